/*
 * Lets a user log in with a phone number and an SMS code. init binds the views, formats the phone
 * field, restores a saved number and resumes any resend cooldown that is still running. Text
 * watchers then keep the confirm and get-code buttons in step through refreshButtons. Sending a
 * code goes through the presenter. onPhoneCodeSent stores the send time under the shared cooldown
 * key and starts a 60-second countdown that also controls the get-code button. A submit comes
 * either from the confirm button or as soon as a full code is typed; it first passes through the
 * privacy dialog unless a config update is running, then validates and hands the phone and code to
 * the presenter.
 */
package vchat.account.login.eddielogin;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.brinotia.deercommon.utils.StatusBarUtil;

import vchat.account.R;
import vchat.account.login.contract.LoginContract;
import vchat.account.login.presenter.PhoneCodeLoginPresenter;
import vchat.account.login.utils.KeyboardUtil;
import vchat.account.login.utils.NetworkUtil;
import vchat.account.login.utils.RegexUtil;
import vchat.account.login.view.dialog.NotGetCaptchaDialog;
import vchat.account.login.view.dialog.PrivacyProtocolDialog;
import vchat.account.login.view.widget.ClearEditText;
import vchat.common.manager.ConfigManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.util.ClickUtil;
import vchat.common.widget.CommonToast;

@Route(path = "/account/phone_code_login")
public class PhoneCodeLoginActivity extends ForegroundActivity<PhoneCodeLoginPresenter> implements View.OnClickListener, LoginContract.PhoneCodeView {

    public ClearEditText phoneEdit;
    public ClearEditText captchaEdit;
    public TextView getCaptchaView;
    public TextView toPwdLoginView;
    public TextView notGetCaptchaView;
    public TextView confirmButton;
    public TextView titleView;
    public View line1;
    public View line2;
    public ImageView sendDiamondIcon;
    public LinearLayout recommendGirlsLayout;
    /**
     * Colour of the get-code text while it is tappable; if it is still 0 when init runs, it falls
     * back to login_light_color.
     */
    protected int textColorRes;
    private NotGetCaptchaDialog notGetCaptchaDialog;
    /**
     * Non-null only while a countdown runs; startCountDown uses it to refuse a second timer, and
     * onFinish and onDestroy set it back to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Cached result of the last 11-digit check, which onClick reads to ignore get-code taps;
     * refreshButtons and checkPrivacyAndSubmit recompute it.
     */
    private boolean phoneValid = false;
    /**
     * Kept so checkPrivacyAndSubmit can tell whether a privacy dialog is already attached and
     * avoid stacking another.
     */
    private PrivacyProtocolDialog privacyDialog = null;

    @Nullable
    @Override
    protected PhoneCodeLoginPresenter createPresenter() {
        return new PhoneCodeLoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_code_login;
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        textColorRes = textColorRes == 0 ? R.color.login_light_color : textColorRes;
        phoneEdit = (ClearEditText) findViewById(R.id.edt_login_phone);
        captchaEdit = (ClearEditText) findViewById(R.id.edt_login_captcha);
        getCaptchaView = (TextView) findViewById(R.id.tv_get_captcha);
        toPwdLoginView = (TextView) findViewById(R.id.tv_to_pwd_login);
        notGetCaptchaView = (TextView) findViewById(R.id.tv_not_get_captcha);
        confirmButton = (TextView) findViewById(R.id.btn_confirm);
        titleView = (TextView) findViewById(R.id.login_title);
        line1 = (View) findViewById(R.id.view_line_1);
        line2 = (View) findViewById(R.id.view_line_2);
        sendDiamondIcon = (ImageView) findViewById(R.id.ic_send_diamond);

        recommendGirlsLayout = (LinearLayout) findViewById(R.id.ll_recommend_girls);
        getCaptchaView.setOnClickListener(this);
        notGetCaptchaView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // The phone formatter can put spaces into the field, which is why every length and format
        // check below strips spaces first.
        HolderUtil.addTextSizeWatcher(phoneEdit, 16, 20);
        HolderUtil.addTextSizeWatcher(captchaEdit, 16, 20);
        HolderUtil.addPhoneFormatter(phoneEdit);
        //设置字体
        phoneEdit.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/qtt_num_typeface.ttf"));
        captchaEdit.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/qtt_num_typeface.ttf"));

        HolderUtil.fillSavedPhone(this, phoneEdit, false);
        //检查验证码冷却倒计时
        long[] ttl = new long[1];
        // Looks up the cooldown tied to the send time stored under this key; while it is still
        // running, the remaining time lands in ttl[0], so reopening the screen mid-cooldown
        // resumes the countdown without rewriting the stored time.
        boolean isReducing = CaptchaUtil.checkCaptchaCooldown(this, "key_find_pwd_countdown_tel", ttl);
        if (isReducing) {
            startCountDown(ttl[0], false);
        }

        // Runs once before the watchers are attached, so the buttons match any restored phone
        // number.
        refreshButtons();
        captchaEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshButtons();
                // 当验证码输入完成后，自动弹提示框
                checkPrivacyAndSubmit();
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshButtons();
            }
        });
    }

    private void refreshButtons() {
        // Example: "123 4567 8901" becomes 12345678901, length 11, so phoneValid is true; with the
        // code "1234" (length 4) confirm is enabled, and with "123" it is not.
        phoneValid = phoneEdit.getText().toString().replace(" ", "").length() == 11;
        if (phoneValid && captchaEdit.getText().toString().length() >= 4) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
        getCaptchaView.setEnabled(phoneValid);
        long[] ttl = new long[1];
        // The get-code text takes the active colour only when the number is valid and no cooldown
        // is running; otherwise it shows the hint colour, even though the enabled state above
        // depends on the number alone.
        if (phoneValid && !CaptchaUtil.checkCaptchaCooldown(this, "key_find_pwd_countdown_tel", ttl)) {
            getCaptchaView.setTextColor(getResources().getColor(textColorRes));
        } else {
            getCaptchaView.setTextColor(getResources().getColor(R.color.login_input_hint_color));
        }
    }

    /**
     * 当验证码输入完成后，自动弹提示框
     */
    private void checkPrivacyAndSubmit() {
        if (privacyDialog != null && privacyDialog.isAdded()) { // 隐私协议弹窗显示期间不再弹出
            return;
        }
        phoneValid = phoneEdit.getText().toString().replace(" ", "").length() == 11;
        if (phoneValid && captchaEdit.getText().toString().length() >= 4) {

            boolean isUpdating = ConfigManager.getInstance().isRunning;
            // A fresh dialog is created on each qualifying call, even on the update path where it
            // is never shown.
            privacyDialog = new PrivacyProtocolDialog();

            // 更新过程中，不弹出隐私协议授权弹窗
            if (isUpdating) {
                // While ConfigManager reports an update running, login goes ahead without asking
                // for privacy consent.
                submitLogin();
                return;
            }
            privacyDialog.setAction(new PrivacyProtocolDialog.IAction() {
                @Override
                public void onAgree() {
                    submitLogin();
                }
            });

            privacyDialog.show(getSupportFragmentManager());
        }
    }

    private void startCountDown(long ttl, boolean setLastTime) {
        // Only one timer runs at a time; a call during a countdown does nothing, including the
        // time write below.
        if (countDownTimer != null) return;

        if (setLastTime) {
            // Only a fresh send records the time; the resumed countdown from init passes false, so
            // the original send time stays the reference.
            SPUtils.getInstance().put("key_find_pwd_countdown_tel", System.currentTimeMillis());
        }
        if (getCaptchaView == null) return;
        // The selected state marks the button as counting down; onFinish clears it.
        if (getCaptchaView.isSelected()) {
            return;
        } else {
            getCaptchaView.setSelected(true);
            getCaptchaView.setEnabled(false);
        }
        countDownTimer = new CountDownTimer(ttl, 1000) {

            @Override
            public void onFinish() {

                // Recomputes the enabled state and colour first, so get-code is tappable again for
                // a valid number.
                refreshButtons();
                getCaptchaView.setSelected(false);
                getCaptchaView.setText(R.string.account_get_code);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 59999 ms left shows as 59s.
                long s = millisUntilFinished / 1000;
                getCaptchaView.setText(s + "s后重发");
            }
        }.start();
    }

    @Override
    public void onPhoneCodeSent() {
        CommonToast.show("验证码已发送");

        // 60000 ms with a tick every second; passing true records now as the send time for later
        // cooldown checks.
        startCountDown(60 * 1000, true);
        refreshButtons();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (R.id.tv_get_captcha == id) {
            String phone = phoneEdit.getText().toString().replace(" ", "");
            if (ClickUtil.isFastClick()) return;

            // Relies on phoneValid from the last refreshButtons run, that is, from the last phone
            // edit.
            if (!phoneValid) return;
            //检查验证码冷却倒计时
            long[] ttl = new long[1];
            boolean isReducing = CaptchaUtil.checkCaptchaCooldown(this, "key_find_pwd_countdown_tel", ttl);
            if (isReducing) {
                CommonToast.show("请稍后再试");
                return;
            }
            captchaEdit.requestFocus();
            // Focus and keyboard move to the code field before the request goes out.
            KeyboardUtil.showSoftKeyboard(captchaEdit);
            mPresenter.sendSmsCode(phone);

        } else if (R.id.tv_not_get_captcha == id) {
            // The dialog is created once and reused on later taps.
            if (notGetCaptchaDialog == null) {
                notGetCaptchaDialog = new NotGetCaptchaDialog();
            }
            notGetCaptchaDialog.show(getSupportFragmentManager());
        } else if (R.id.btn_confirm == id) {
            checkPrivacyAndSubmit();
        }
    }

    public void submitLogin() {
        // This guard also covers the auto-submit path, so a call that follows the previous one too
        // quickly is dropped.
        if (ClickUtil.isFastClick())
            return;
        String phone = phoneEdit.getText().toString().replace(" ", "");

        if (!RegexUtil.isMobileNumber(phone)) {
            CommonToast.show("您输入的手机号不正确");
            return;
        }
        // The number is saved as soon as it passes the format check and before the code and
        // network checks, so it is restored next time even if this attempt stops there.
        HolderUtil.savePhone(this, phone);

        String captcha = captchaEdit.getText().toString();
        if (TextUtils.isEmpty(captcha)) return;
        if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonToast.show("网络尚未连接");
            return;
        }

        mPresenter.loginByPhoneCode(phone, captcha);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks no longer update the views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected int setStatusBarColor() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setTranslucent(this);
        return R.color.common_transparent;
    }
}
