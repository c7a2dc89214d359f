package com.mob.secverify;

import com.mob.secverify.callback.VerifyCallback2;
import com.mob.secverify.common.exception.ErrorCode;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.helper.CarrierHelper;
import com.mob.secverify.model.OperatorInfo;
import com.mob.secverify.ope.AbstractOperator;
import com.mob.secverify.ope.ct.CtAuthOperator;


/**
 * One-tap sign-in with the phone number of the SIM: preVerify asks the SIM's operator for a token
 * ahead, verify signs in with it. Only China Telecom SIMs have an operator in this build; any other
 * SIM, or none, fails with INNER_UNKNOWN_OPERATOR so the app can fall back to another sign-in.
 * Callbacks come on a background thread.
 */
public class SecVerify {

    private static AbstractOperator operator;

    public static void setUiSettings(UiSettings settings) {
        SecVerifyCore.getInstance().setUiSettings(settings);
    }

    public static UiSettings getUiSettings() {
        return SecVerifyCore.getInstance().getUiSettings();
    }

    public static void preVerify(final OperationCallback<Void> callback) {
        AbstractOperator op = operator();
        if (op == null) {
            callback.onFailure(new VerifyException(ErrorCode.INNER_UNKNOWN_OPERATOR));
            return;
        }
        op.preVerify(new VerifyCallback2<OperatorInfo>() {
            @Override
            public void onSuccess(OperatorInfo info) {
                callback.onComplete(null);
            }

            @Override
            public void onFailure(VerifyException e) {
                callback.onFailure(e);
            }
        });
    }

    public static void verify(final VerifyCallback callback) {
        AbstractOperator op = operator();
        if (op == null) {
            callback.onFailure(new VerifyException(ErrorCode.INNER_UNKNOWN_OPERATOR));
            return;
        }
        op.verify(new VerifyCallback2<OperatorInfo>() {
            @Override
            public void onSuccess(OperatorInfo info) {
                // The checking token is issued by Mob's server after the carrier's; none is asked
                // for here, so the carrier's token stands for both.
                callback.onComplete(new VerifyResult(info.getToken(), info.getToken(), info.getOperator()));
            }

            @Override
            public void onFailure(VerifyException e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * The operator of the SIM, made once; null when no operator serves it.
     */
    private static synchronized AbstractOperator operator() {
        if (!"CTCC".equals(CarrierHelper.getSimOperatorCode())) {
            return null;
        }
        if (operator == null) {
            operator = new CtAuthOperator();
            // The carrier's app credentials come with Mob's server configuration, which is not
            // fetched in this build.
            operator.setCredentials("", "", "CTCC");
        }
        return operator;
    }
}
