/*
 * Obtains a one-tap login token from the carrier's access-code SDK and turns its JSON reply into
 * an OperatorInfo for the verify flow. onCredentialsSet sets up the SDK, so it must run before
 * sendRequest. sendRequest ignores its network, url and params arguments, which is why buildUrl
 * and buildParams can return null. Each reply, including a malformed one, is answered through
 * onSuccess or onFailure on the given callback.
 */
package com.mob.secverify.ope.ct;

import android.net.Network;

import cn.com.chinatelecom.account.api.Helper;
import cn.com.chinatelecom.account.api.AccessCodeCallback;
import cn.com.chinatelecom.account.api.AccessCodeClient;
import cn.com.chinatelecom.account.sdk.CtAuth;

import com.mob.secverify.SecLogger;
import com.mob.secverify.model.OperatorInfo;
import com.mob.secverify.callback.VerifyCallback2;
import com.mob.secverify.common.exception.ErrorCode;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.helper.CarrierHelper;
import com.mob.secverify.ope.AbstractOperator;

import org.json.JSONObject;

/**
 * 运营商：中国电信
 */
public class CtAuthOperator extends AbstractOperator {
    @Override
    public String getOperatorId() {
        return "CTAccountSdk_HY_v4.5.0_all";
    }

    @Override
    public String buildUrl(boolean isOnePass) {
        return null;
    }

    @Override
    public Object buildParams(boolean isOnePass) {
        return null;
    }

    @Override
    public void onCredentialsSet(String appId, String appKey) {
        // Initializes the SDK from the context, clientId and clientSecret fields; the appId and
        // appKey arguments are not read here.
        CtAuth.getInstance().init(context, clientId, clientSecret, true);
    }

    @Override
    public void sendRequest(Network network, String url, Object params, VerifyCallback2<OperatorInfo> callback, boolean isOnePass) {
        AccessCodeClient.getInstance().requestAccessCode(null, new AccessCodeCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt yields 0 when the key is absent, so a reply with no result field is
                    // taken as success.
                    int errCode = jsonObject.optInt("result");
                    if (errCode == 0) {
                        SecLogger.getInstance().log(getOperatorTag() + " response :" + result);
                        JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                        final String token = jsonObject1.optString("accessCode");
                        // expiredTime is read as seconds and turned into an absolute
                        // epoch-millisecond deadline; for example, 3600 becomes the current time
                        // plus 3,600,000 ms.
                        final long tokenExpire = jsonObject1.optLong("expiredTime") * 1000 + System.currentTimeMillis();
                        final String phone = jsonObject1.optString("number");
                        String gwAuth = jsonObject1.optString("gwAuth");
                        gwAuth = Helper.sgwret(gwAuth);
                        // The token passed on is the access code, a colon, then the lowercased
                        // output of Helper.gscret over the app id and the gwAuth value after
                        // Helper.sgwret.
                        final String md5Token = token + ":" + Helper.gscret(SecLogger.getInstance().getAppId(), gwAuth).toLowerCase();
                        OperatorInfo operatorInfo = new OperatorInfo(clientId, md5Token, "CTCC", phone, tokenExpire, 0, requestSubId);
                        callback.onSuccess(operatorInfo);
                    } else {
                        callback.onFailure(new VerifyException(errCode, result));
                    }
                } catch (Throwable t) {
                    // Two kinds of reply end here: one that is not JSON, and a success reply with
                    // no data object. In the second case optJSONObject returns null, so the next
                    // call throws. Both are reported with the generic inner pre-verify error code,
                    // using the stack trace as the message.
                    SecLogger.getInstance().logError(getOperatorTag() + " response :" + t);
                    final String msg = CarrierHelper.stackTraceOf(t);
                    callback.onFailure(new VerifyException(ErrorCode.INNER_PREVERIFY_OTHER.getCode(), msg));
                }
            }
        });
    }
}
