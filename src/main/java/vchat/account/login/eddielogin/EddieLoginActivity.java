/*
 * Runs the one-tap phone-number login screen and falls back to SMS-code login when it fails. A
 * click on the one-tap button first needs phone-state permission, then protocol consent, and then
 * grants the SDK policy. After that the presenter's callbacks run in order: preVerify leads to
 * onPreVerifyResult, which calls verify; onVerifySuccess calls checkMobAuth; onOneKeyLoginResult
 * calls loginByOneKey, which ends in onUserInfo or onLoginFailed. Success either opens the
 * first-fill profile page or completes the login. Any SDK or login failure goes through
 * onOneKeyLoginFailed, which reports analytics, opens the phone-code login page and closes this
 * screen.
 */
package vchat.account.login.eddielogin;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.brinotia.deercommon.utils.StatusBarUtil;
import com.kevin.core.app.AppHandler;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.ui.KlLoader;
import com.kevin.core.http.utils.NetWorkUtil;
import com.kevin.core.utils.DataCleanManager;
import com.kevin.core.utils.LogUtil;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.datatype.UiSettings;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import vchat.account.R;
import vchat.account.login.bean.Information;
import vchat.account.login.bean.OneKeyLoginBean;
import vchat.account.login.contract.AppRouterBase;
import vchat.account.login.contract.LoginContract;
import vchat.account.login.presenter.EddieLoginPresenter;
import vchat.account.login.view.dialog.PrivacyProtocolDialog;
import vchat.account.login.view.widget.font.FontsUtil;
import vchat.common.analytics.Analytics;
import vchat.common.entity.response.ConfigInfo;
import vchat.common.entity.response.UserInfo;
import vchat.common.event.ConversationClearDaoEvent;
import vchat.common.helper.PermissionHelper;
import vchat.common.im.RongyunUtily;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.LoginManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.util.ClickUtil;
import vchat.common.util.DeviceInfoUtil;
import vchat.common.util.DisplayUtil;
import vchat.common.widget.CommonToast;

@Route(path = "/account/eddie_login")
public class EddieLoginActivity extends ForegroundActivity<EddieLoginPresenter> implements LoginContract.EddieView, View.OnClickListener {

    private ImageView appIcon;
    private TextView phoneText;
    private Button cmccLoginButton;
    private ImageView closeImage;
    private TextView protocolText;
    private CheckBox agreeCheckBox;
    private LinearLayout protocolLayout;
    private Button otherLoginButton;
    private ImageView loginBackground;
    /**
     * Created in init with loginType 1; onUserInfo copies the logged-in user's nickname and avatar
     * into it.
     */
    private Information information;
    /**
     * Makes sure the "/app/sdk" router's initSdk runs at most once per activity, even if the box
     * is unchecked and checked again.
     */
    private boolean sdkInitialized = false;

    private void initViews() {
        closeImage = findViewById(R.id.iv_close_login);
        loginBackground = findViewById(R.id.fiv_login_bg);
        appIcon = findViewById(R.id.img_app_icon);
        phoneText = findViewById(R.id.tv_phone);
        cmccLoginButton = findViewById(R.id.tv_cmcc_login);
        otherLoginButton = findViewById(R.id.tv_other_login);
        protocolText = findViewById(R.id.tv_protocol);
        agreeCheckBox = findViewById(R.id.agree_checkbox);
        protocolLayout = findViewById(R.id.protocol_layout);

        // The SDKs are only initialized once the user has agreed to the protocol
        agreeCheckBox.setOnCheckedChangeListener((buttonView, b) -> {
            if (b && !sdkInitialized) {
                sdkInitialized = true;
                AppRouterBase appRouter = (AppRouterBase) ARouter.getInstance().build("/app/sdk").navigation();
                appRouter.initSdk(this);
            }
        });

        // isProtocolAgreed returns false, so the protocol row stays visible and the box starts
        // unchecked.
        if (isProtocolAgreed()) {
            protocolLayout.setVisibility(View.GONE);
        } else {
            agreeCheckBox.setChecked(false);
        }
    }

    /**
     * Applied right before each one-tap attempt so the SDK's own verification screen uses these
     * images, colors and sizes.
     */
    private void setSecVerifyUiSettings() {
        SecVerify.setUiSettings(new UiSettings.Builder().setBackgroundImgId(R.mipmap.login_bg).setNavCloseImgId(R.drawable.accost_float_close_icon).setNumberColorId(R.color.white).setNumberSizeId(30)
                .setSwitchAccColorId(R.color.white)//切换按钮字体颜色
                .setSwitchAccTextSize(18)           //切换按钮字体大小
                .setLoginBtnImgId(R.drawable.alh_btn_login_normal)   //登录按钮图片资源
                .setLoginBtnTextSize(16)            //设置登录按钮文字尺寸
                .setLoginBtnWidth(240)              //登录按钮宽度
                .setLoginBtnHeight(45)              //登录按钮高度
                .setCheckboxImgId(R.drawable.login_policy_checkbox_button_selector)      //选择框图片资源  单选框对号
                .setAgreementColorId(R.color.gray)  //协议栏中自定义开发者的协议颜色
                .setAgreementBaseTextColorId(R.color.white)    //自定义协议栏中非协议部分文字颜色
                .build());
    }

    private void setAppIcon() {
        appIcon.setImageResource(R.mipmap.ic_app_login);
    }

    private void navigateToPhoneCodeLogin() {
        ARouter.getInstance()
                .build("/account/phone_code_login")
                .navigation();
    }

    private boolean isProtocolAgreed() {
        return false;
    }

    /**
     * The status bar is translucent (see setStatusBarColor), so content draws under it and each
     * margin here adds its height. For example, with a 72px status bar at density 3, the icon's
     * top margin is 72 + 270 = 342px.
     */
    private void adjustLayoutMargins() {
        int statusHeight = StatusBarUtil.getStatusBarHeight(this);
        // The protocol row is raised above the navigation bar, plus 16dp, only when the device has
        // one; otherwise it keeps its layout margin.
        if (StatusBarUtil.checkDeviceHasNavigationBar(this)) {
            int navigationHeight = StatusBarUtil.getNavigationHeight(this);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) protocolLayout.getLayoutParams();
            int bottomMargin = DisplayUtil.dip2px(this, 16);
            layoutParams.bottomMargin = navigationHeight + bottomMargin;
            protocolLayout.setLayoutParams(layoutParams);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) appIcon.getLayoutParams();
        int topMargin = DisplayUtil.dip2px(this, 90);
        layoutParams.topMargin = statusHeight + topMargin;
        appIcon.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) closeImage.getLayoutParams();
        layoutParams1.topMargin = statusHeight;
        closeImage.setLayoutParams(layoutParams1);
    }

    /**
     * The flag argument is not read; the dialog's retry passes false and the click path passes
     * true.
     */
    private void startOneKeyLogin(boolean flag) {
        // Without consent nothing is sent to the SDK. Accepting the dialog checks the box and
        // calls this method again, which then takes the else branch.
        if (!agreeCheckBox.isChecked() && !isProtocolAgreed()) {
            Toast.makeText(this, getString(R.string.agree_protocol), Toast.LENGTH_SHORT).show();
            PrivacyProtocolDialog dialog = new PrivacyProtocolDialog();
            dialog.setAction(() -> {
                agreeCheckBox.setChecked(true);
                startOneKeyLogin(false);
            });
            dialog.show(getSupportFragmentManager());
        } else {
            setSecVerifyUiSettings();
            // Policy consent is reported to MobSDK before any verification. The presenter is only
            // called from onComplete; a failure goes straight to the fallback path.
            MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
                @Override
                public void onComplete(Void data) {
                    showLoading(true);
                    // preVerify starts 1000ms after the loading dialog is shown, not at once.
                    AppHandler.runDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.preVerify();
                        }
                    }, 1000L);
                    Map<String, String> analyticsMap = new HashMap<>();
                    analyticsMap.put("msg", "点击一键登录");
                    analyticsMap.put("code", "req_login");
                    // enable4G is "true"/"false" only when not on Wi-Fi; on Wi-Fi mobile-data
                    // state is recorded as "un-know".
                    if (!NetWorkUtil.isWifiConnected(KlCore.getApplication())) {
                        analyticsMap.put("enable4G", NetWorkUtil.isMobileDataEnabled(KlCore.getApplication()) ? "true" : "false");
                    } else {
                        analyticsMap.put("enable4G", "un-know");
                    }
                    Analytics.getInstance().trackClick("oneKeyLogin", analyticsMap);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // The SDK failure has no numeric code, so the throwable's hashCode is reported
                    // in its place.
                    EddieLoginActivity.this.onOneKeyLoginFailed(throwable.hashCode(), throwable.getMessage());
                }
            });
        }
    }

    private void showLoading(boolean flag) {
        if (flag)
            KlLoader.showLoading(this, "登录中...");
        else
            KlLoader.hideLoading();
    }

    @Override
    public void onLoginStart() {
        // Called when loginByOneKey starts; it hides the loading dialog shown before preVerify.
        showLoading(false);
    }

    @Nullable
    @Override
    protected EddieLoginPresenter createPresenter() {
        return new EddieLoginPresenter();
    }

    @Override
    public void onVerifySuccess(String operator, String token, String openId, String uniqueId) {
        // Second verification step: passes the carrier result to the presenter, whose login data
        // comes back through onOneKeyLoginResult.
        mPresenter.checkMobAuth(operator, token, openId, uniqueId);
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        // The loading dialog is hidden first so a null result doesn't leave it on screen.
        showLoading(false);
        if (userInfo == null || !(userInfo instanceof UserInfo))
            return;
        Map paramsMap = new HashMap<>();
        paramsMap.put("action", "login");
        paramsMap.put("member_id", userInfo.userId);
        paramsMap.put("oaid", DeviceInfoUtil.getOaid(this));
        information.nickname = userInfo.nickname;
        information.avatar = userInfo.avatar;
        Log.e("EddieLoginActivity", "loginSuccess: dev3 result--->" + new Gson().toJson(userInfo));
        UserManager.getInstance().updateUserInfo(userInfo);
        ConfigInfo config = ConfigManager.getInstance().getConfigInfo();
        ConfigInfo.LoginConfig loginConfig = config.login;
        // The fill page opens only if all three hold: the server config enables it, the user still
        // needs to fill it in, and the config's skipedUser is not this user's telephone. For
        // example, isShow true and a fill-page user, but skipedUser equal to the telephone, takes
        // the else branch and finishes login directly.
        boolean isFillUserPage = userInfo.isShowUserFillPage();
        boolean isShowUserFillPage = loginConfig != null && loginConfig.isShow;
        boolean isJumpUserFillPage = isShowUserFillPage && isFillUserPage && !TextUtils.equals(loginConfig.skipedUser, userInfo.telephone);
        if (isJumpUserFillPage) {
            Bundle bundle = new Bundle();
            Postcard postcard = ARouter.getInstance().build("/account/fill_first_page");
            postcard.with(bundle);
            postcard.navigation();
            finish();
        } else {
            // Completes the normal login. The existing chat connection is logged out before the IM
            // client and analytics are started again with the user info stored on the line above.
            LoginManager.Companion.getInstance().onLoginSuccess();
            RongyunUtily.getInstance().logout();
            UserManager.getInstance().initRongyunAndAnalytics(UserManager.getInstance().getUserInfo());
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eddie_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initViews();
        adjustLayoutMargins();
        information = new Information();
        information.loginType = 1;
        otherLoginButton.setOnClickListener(this);
        cmccLoginButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        setAppIcon();

        // The saved number is shown only when SIM information is available; otherwise phoneText
        // keeps its layout text.
        if (!TextUtils.isEmpty(DeviceInfoUtil.getSimInfo(KlCore.getApplication()))) {
            String phone = HolderUtil.getSavedPhone(KlCore.getApplication());
            Log.e("EddieLoginActivity", "init: dev3---phone----》" + phone);
            if (!TextUtils.isEmpty(phone)) {
                SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder(phone);
                // Two ranges get the custom typeface: characters 0–2 and 9 to the end. For an
                // 11-character number, that is the first three and last two characters.
                stringBuilder1.setSpan(FontsUtil.getInstance(this).getTypefaceSpan(), 0, 3, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder1.setSpan(FontsUtil.getInstance(this).getTypefaceSpan(), 9, stringBuilder1.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                phoneText.setText(stringBuilder1);
            }
        }
        HolderUtil.setProtocolLinks(this, protocolText, "fast_login");
    }

    @Override
    public void onOneKeyLoginResult(OneKeyLoginBean oneKeyLoginBean) {
        mPresenter.loginByOneKey(oneKeyLoginBean);
    }

    /**
     * Shared by SDK failures and server login failures. It records SIM and network state, opens
     * the phone-code login page and closes this activity, so every failure ends on the SMS-code
     * screen.
     */
    public void onOneKeyLoginFailed(int code, String error) {
        showLoading(false);
        Map<String, String> analyticsMap = new HashMap<>();
        analyticsMap.put("code", "sdk_login_fail");
        analyticsMap.put("sim", TextUtils.isEmpty(DeviceInfoUtil.getSimInfo(KlCore.getApplication())) ? "获取不到sim卡" : DeviceInfoUtil.getSimInfo(KlCore.getApplication()));
        analyticsMap.put("msg", "一键登录sdk失败" + error + ",code=" + code);
        if (!NetWorkUtil.isWifiConnected(KlCore.getApplication())) {
            analyticsMap.put("enable4G", NetWorkUtil.isMobileDataEnabled(KlCore.getApplication()) ? "true" : "false");
        } else {
            analyticsMap.put("enable4G", "un-know");
        }
        Analytics.getInstance().trackClick("oneKeyLogin", analyticsMap);
        ARouter.getInstance()
                .build("/account/phone_code_login")
                .navigation();
        finish();
    }

    @Override
    public void onLoginFailed(int code, String method, String message, String extra) {
        // The presenter may call this off the main thread, so the loading dialog, toast and
        // navigation are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
                CommonToast.show("一键登录失败，即将跳转验证码登录页面...");
                LogUtil.e("EddieLoginActivity", "loginByOneKey--onFailed: message--->" + message + ",code=" + code);
                onOneKeyLoginFailed(code, message);
            }
        });
    }

    @Override
    public void onLoginError(Throwable throwable) {
        showLoading(false);
    }

    @SuppressLint({"WrongConstant", "InlinedApi"})
    @Override
    public void onClick(View view) {
        // Debounces repeated taps so that rapid clicks don't start two logins or open two dialogs.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (R.id.tv_cmcc_login == id) {
            // One-tap login needs both phone permissions; if they are refused, only a toast is
            // shown and no login starts.
            PermissionHelper helper = new PermissionHelper(this);
            helper.setSuccessListener(data -> startOneKeyLogin(true));
            helper.setFailListener((permissions, message, errorCode) -> CommonToast.showShort("未授予电话权限，不能手机号一键登录"));
            helper.requestPermissions("android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS");
        } else if (id == R.id.iv_close_login) {
            finish();
        } else if (id == R.id.tv_other_login) {
            Map<String, String> eddieLogin = new HashMap<>();
            // Records whether consent was given before the tap: "1" if checked, "2" if not.
            eddieLogin.put("type", agreeCheckBox.isChecked() ? "1" : "2");
            Analytics.getInstance().trackClick("check_type", eddieLogin);
            if (!agreeCheckBox.isChecked()) {
                Toast.makeText(this, getString(R.string.agree_protocol), Toast.LENGTH_SHORT).show();
                PrivacyProtocolDialog dialog = new PrivacyProtocolDialog();
                dialog.setAction(() -> {
                    agreeCheckBox.setChecked(true);
                    navigateToPhoneCodeLogin();
                });
                dialog.show(getSupportFragmentManager());
            } else {
                navigateToPhoneCodeLogin();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opening this screen with type "logoff" wipes local data: a conversation-clear event is
        // posted first, then the app's cached data and all of its user data are removed.
        if ("logoff".equals(getIntent().getStringExtra("type"))) {
            LogUtil.e("dev3", "logout And logoff: 注销了账号");
            EventBus.getDefault().post(new ConversationClearDaoEvent());
            DataCleanManager.cleanApplicationData(KlCore.getApplication());
            ((ActivityManager) KlCore.getApplication().getSystemService("activity")).clearApplicationUserData();
        }
    }

    @Override
    public void onPreVerifyResult(String operator, int code, String message) {
        Log.e("EddieLoginActivity", "onResult: dev3 operator--->" + operator + ",code-->" + code + ",message--->" + message);
        // Each pre-verify result is tracked under the same error code with the raw operator, code
        // and message. verify is then called whatever the code was.
        Map analyticsMap = new HashMap<>();
        analyticsMap.put("code", "get_one_key_login_phone_error");
        analyticsMap.put("enable4G", "un-konw");
        analyticsMap.put("msg", message);
        analyticsMap.put("r_code", code);
        analyticsMap.put("operator", operator);
        Analytics.getInstance().trackClick("oneKeyLogin", analyticsMap);
        mPresenter.verify();
    }

    @Override
    protected int setStatusBarColor() {
        // The translucent, light-mode status bar is why adjustLayoutMargins offsets views by the
        // status bar height.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setTranslucent(this);
        return R.color.common_transparent;
    }
}
