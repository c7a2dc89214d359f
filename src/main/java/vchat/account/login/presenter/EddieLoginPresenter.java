package vchat.account.login.presenter;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.mob.secverify.OperationCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;

import java.util.HashMap;
import java.util.Map;

import vchat.account.login.bean.OneKeyLoginBean;
import vchat.account.login.contract.LoginContract;
import vchat.common.entity.response.UserInfo;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;

/**
 * One-key login: the carrier confirms the SIM's number through SecVerify (preVerify, then
 * verify), and the server signs in with the carrier's token. A failed sign-in reaches
 * onLoginFailed, on which the screen falls back to the phone-code login.
 */
public class EddieLoginPresenter extends LoginContract.EddiePresenter {

    /**
     * Asks the carrier for the SIM's number first; whatever that answers, the screen hears it
     * (onPreVerifyResult) and goes on with verify.
     */
    public void preVerify() {
        SecVerify.preVerify(new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                if (mView != null) mView.onPreVerifyResult("", 0, "");
            }

            @Override
            public void onFailure(VerifyException e) {
                if (mView != null) mView.onPreVerifyResult("", e.getCode(), e.getMessage());
            }
        });
    }

    /** The carrier sign-in itself; a refusal reaches onLoginFailed. */
    public void verify() {
        if (mView == null) return;
        mView.onLoginStart();
        SecVerify.verify(new VerifyCallback() {
            @Override
            public void onComplete(Object data) {
                VerifyResult result = (VerifyResult) data;
                if (mView != null) {
                    mView.onVerifySuccess(result.getOperator(), result.getToken(), result.getOpToken(), "");
                }
            }

            @Override
            public void onFailure(VerifyException e) {
                if (mView != null) mView.onLoginFailed(e.getCode(), "verify", e.getMessage(), "");
            }
        });
    }

    /** The carrier's token stands for the number until the server reads it. */
    public void checkMobAuth(String operator, String token, String openId, String uniqueId) {
        if (mView != null) {
            mView.onOneKeyLoginResult(new OneKeyLoginBean(token, ""));
        }
    }

    public void loginByOneKey(OneKeyLoginBean bean) {
        exec(new ExecPresenter.Exec<UserInfo>() {
            @Override
            protected UserInfo fetchValueSync() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("login_type", 2);
                params.put("login_account", bean.getTelephone());
                params.put("mob_token", bean.getMobToken());
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/user/userApi/RegisterOrLoginUser");
                builder.setParams(params);
                return (UserInfo) builder.toSyncClient(UserInfo.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(UserInfo userInfo) {
                if (mView != null) mView.onUserInfo(userInfo);
            }

            @Override
            protected void onGetValueError(LocaleException error) {
                if (mView != null) mView.onLoginFailed(error.getCode(), "loginByOneKey", error.getMessage(), "");
            }
        });
    }
}
