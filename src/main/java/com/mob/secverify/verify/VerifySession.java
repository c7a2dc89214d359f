package com.mob.secverify.verify;

import com.mob.secverify.callback.VerifyCallback2;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.model.ConfigEntry;
import com.mob.secverify.model.InitConfig;
import com.mob.secverify.model.OperatorInfo;
import com.mob.secverify.ope.AbstractOperator;

/**
 * One sign-in attempt through the SDK's configuration: VerifyChecker finds the SIM operator's
 * config entry in the init config and the operator for it, which then pre-verifies.
 */
public class VerifySession {

    public void preVerify(final VerifyCallback2<OperatorInfo> callback) {
        VerifyChecker checker = new VerifyChecker();
        if (!checker.checkPrivacy(callback)) {
            return;
        }
        try {
            InitConfig config = checker.getConfig(checker.getTimeout(true));
            ConfigEntry entry = checker.checkOperatorClosed(true, null, config);
            AbstractOperator operator = checker.resolveOperator(null, entry);
            operator.preVerify(callback != null ? callback : new VerifyCallback2<OperatorInfo>() {
                @Override
                public void onSuccess(OperatorInfo info) {
                }

                @Override
                public void onFailure(VerifyException e) {
                }
            });
        } catch (VerifyException e) {
            if (callback != null) {
                callback.onFailure(e);
            }
        }
    }
}
