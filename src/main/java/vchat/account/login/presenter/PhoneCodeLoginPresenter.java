/*
 * Drives phone-number login. sendSmsCode asks the server to text a verification code, and
 * loginByPhoneCode exchanges the number and code for a UserInfo through RegisterOrLoginUser.
 * Before that request it gets an anti-fraud identifier, waiting up to three seconds for
 * ShuMeiThread when no device id exists yet. Error codes 80001 and 2005 are treated as a blocked
 * account: a customer-service URL is fetched and a ForbidDialog is shown instead of logging in. A
 * non-null UserInfo is stored in UserManager, and the flow then either routes to the profile-fill
 * page or completes login, finishing the login activities when the context is an Activity.
 */
package vchat.account.login.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.brinotia.deercommon.bean.base.BaseResponse;
import com.norvarel.open.manager.ShuMeiThread;
import com.norvarel.open.manager.SmAntiFraudManager;
import com.kevin.core.app.AppHandler;
import com.kevin.core.app.AppManager;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.http.net.exception.RestException;
import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import vchat.account.R;
import vchat.account.login.contract.LoginContract;
import vchat.common.analytics.Analytics;
import vchat.common.entity.response.ConfigInfo;
import vchat.common.entity.response.SmsCodeResponse;
import vchat.common.entity.response.UserInfo;
import vchat.common.im.RongyunUtily;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.LoginManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.perferrer.GoogleReferrerManager;
import vchat.common.util.JSONUtils;
import vchat.common.util.PushAliasUtil;
import vchat.common.widget.CommonToast;
import vchat.common.widget.dialog.ForbidDialog;

public class PhoneCodeLoginPresenter extends LoginContract.PhoneCodePresenter {


    /**
     * Posts the number and this app's package name to SendSms. The view is told the code was sent
     * only if it is still attached; failures go through the base handling and then show their
     * message as a toast.
     */
    public void sendSmsCode(String telephone) {

        exec(new ExecPresenter.Exec<BaseResponse>() {
            @Override
            protected BaseResponse fetchValueSync() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("telephone", telephone);
                params.put("package_name", KlCore.getContext().getPackageName());
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/common/commonApi/SendSms");
                builder.setParams(params);
                // The response is parsed as SmsCodeResponse but only used as its BaseResponse
                // supertype.
                return (BaseResponse) builder.toSyncClient(SmsCodeResponse.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(BaseResponse baseResponse) {
                if (mView != null) {
                    ((LoginContract.PhoneCodeView) mView).onPhoneCodeSent();
                }

            }

            @Override
            protected void onGetValueError(@NotNull LocaleException error) {
                super.onGetValueError(error);
                CommonToast.show(error.getMessage());
            }
        });
    }

    /**
     * Shared by every login attempt on this presenter and starts empty. fetchValueSync overwrites
     * it with either the existing device id or the box id delivered to the withBoxId callback.
     */
    private String antiFraudToken = "";

    public void loginByPhoneCode(final String phone, final String code) {
        RxTools2Kt.runOnDefault(new IExec<UserInfo>() {


            // Builds the dialog on the current top Activity and does nothing when there is none.
            // It is not cancelable by touching outside, so the user must press the OK button.
            private void showForbidDialog(String message, String kefuUrl) {
                Activity curActivity = ActivityUtils.getTopActivity();
                if (curActivity != null) {
                    ForbidDialog forbidDialog = new ForbidDialog(curActivity, curActivity.getString(R.string.system_tips), message, "", kefuUrl);
                    forbidDialog.setOkMessage(curActivity.getString(R.string.common_text_i_got_it));
                    forbidDialog.setCanceledOnTouchOutside(false);
                    forbidDialog.show();
                }

            }


            @Override
            public UserInfo fetchValueSync() throws Exception {


                // With no device id yet, ShuMeiThread is started with a one-count latch and this
                // thread waits for it. After three seconds await returns and login continues
                // anyway; an interrupt is also ignored.
                if (SmAntiFraudManager.Companion.getInstance().getDeviceId().isEmpty()) {
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    ShuMeiThread shuMeiThread = new ShuMeiThread(countDownLatch);
                    Thread thread = new Thread(shuMeiThread);
                    thread.start();
                    try {
                        countDownLatch.await(3, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {

                    }
                    // The token is assigned only when the callback runs, so antiFraudToken keeps
                    // its previous value until then.
                    SmAntiFraudManager.Companion.getInstance().withBoxId(token -> {
                        antiFraudToken = token;
                        return null;
                    });
                } else {
                    antiFraudToken = SmAntiFraudManager.Companion.getInstance().getDeviceId();
                }

                Map<String, Object> params = new HashMap<>();
                // login_type 1 marks this as a code login. The same map is reused for the
                // customer-service request below.
                params.put("login_type", 1);
                params.put("login_account", phone);
                params.put("code", code);
                params.put("mac", DeviceUtils.getMacAddress());
                // 验证码不写入日志
                Map<String, Object> logParams = new HashMap<>(params);
                logParams.remove("code");
                Log.e("PhoneCodeLoginPresenter", "fetchValueSync: robin3 ApiConstants.REGISTER_OR_LOGIN_USER--->/user/userApi/RegisterOrLoginUser,params->" + JSONUtils.toJson(logParams));
                UserInfo userInfo = null;
                String forbidError = "";
                try {
                    RestClientBuilder builder = RestClient.builder();
                    builder.setUrl("/user/userApi/RegisterOrLoginUser");
                    builder.setParams(params);
                    userInfo = (UserInfo) builder.toSyncClient(UserInfo.class).execute();
                } catch (RestException e) {
                    // Only 80001 and 2005 are handled here; every other RestException is rethrown
                    // and reaches onGetValueError.
                    if (e.getErrorCode() == 80001
                            || e.getErrorCode() == 2005) {
                        RestClientBuilder builder = RestClient.builder();
                        builder.setUrl("/user/userApi/GetCustomerServiceUrl");
                        builder.setParams(params);
                        String responseStr = (String) builder.toSyncClient(String.class).execute();
                        JSONObject jsonObject = new JSONObject(responseStr);
                        JSONObject dataJson = jsonObject.optJSONObject("data");
                        // When the response has no "data" object the dialog gets an empty URL
                        // rather than failing.
                        String kefuUrl = dataJson != null ? dataJson.optString("customer_service") : "";
                        forbidError = e.getMessage();

                        // 在主线程弹窗
                        String finalForbidError = forbidError;
                        AppHandler.runOnMainThread(() -> showForbidDialog(finalForbidError,kefuUrl));
                    } else {
                        throw e;
                    }
                }
                // After the blocked-account path userInfo is still null, which
                // onGetValueSuccessful treats as "stop here".
                return userInfo;
            }

            @Override
            public void onGetValueSuccessful(UserInfo userInfo) {
                // Null means either the blocked-account dialog was already shown or the server
                // returned no user, so neither login nor navigation happens.
                if(userInfo==null){
                    Log.e("PhoneCodeLoginPresenter", "onGetValueSuccessful: /matche/user/userApi/RegisterOrLoginUser 返回用户信息为空---->");
                    return;
                }

                GoogleReferrerManager.getInstance().reportReferrer();
                Log.e("PhoneCodeLoginPresenter", "onSuccess: onGetValueSuccessful userId--->" + userInfo.userId);
                UserManager.getInstance().updateUserInfo(userInfo);
                ConfigInfo configInfo  = ConfigManager.getInstance().getConfigInfo();
                ConfigInfo.LoginConfig loginConfig = configInfo.login;
                boolean showUserFillPage = userInfo.isShowUserFillPage();
                boolean enableFeature = loginConfig != null && loginConfig.isShow;

                // All three must hold to open the fill page: the server asks for it, the config's
                // login feature is shown, and this phone is not the configured skipped user. For
                // example, if skipedUser equals userInfo.telephone, normal login runs.
                if (showUserFillPage && enableFeature && !TextUtils.equals(loginConfig.skipedUser, userInfo.telephone)) {
                    Bundle bundle = new Bundle();
                    Postcard fillInfo = ARouter.getInstance().build("/account/fill_first_page");
                    fillInfo.with(bundle);
                    fillInfo.navigation();
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                        AppManager.getInstance().finishLoginActivities();
                    }
                    // Returning here skips onLoginSuccess, IM setup and push alias setup for users
                    // sent to the fill page.
                    return;
                }


                // Runs after updateUserInfo, so initRongyunAndAnalytics reads the user just
                // stored.
                LoginManager.getInstance().onLoginSuccess();
                RongyunUtily.getInstance().initAfterLogin();
                UserManager.getInstance().initRongyunAndAnalytics(UserManager.getInstance().getUserInfo());
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                    AppManager.getInstance().finishLoginActivities();
                }
                PushAliasUtil.setAlias(String.valueOf(userInfo.userId));
            }

            @Override
            public void onGetValueError(@NotNull LocaleException error) {
                // Reports the failure as a "code_inner_login_fail" event before telling the user.
                // Blocked-account codes get the dialog with no service URL; anything else shows a
                // toast.
                LogUtil.e("PhoneCodeLoginPresenter", "onGetValueError: code--->" + error.getCode() + ",msg--->" + error.getMessage());
                HashMap<String, String> params = new HashMap<>();
                params.put("code", "code_inner_login_fail");
                String msg = "验证码调用内部接口失败，登录失败";
                if (error != null) {
                    msg += ",code=" + error.getCode() + ",error_msg=" + error.getMessage();
                } else {
                    msg += ",error==null";
                }
                params.put("msg", msg);
                Analytics.getInstance().trackClick("oneKeyLogin", params);

                if (error.getCode() == 80001
                        || error.getCode() == 2005) {
                    showForbidDialog(error.getMessage(),"");
                } else {
                    CommonToast.show(error.getMessage());
                }
            }
        });
    }
}
