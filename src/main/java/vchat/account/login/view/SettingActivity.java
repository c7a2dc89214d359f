/*
 * Shows a settings screen whose rows appear or stay hidden depending on the logged-in user, the
 * build channel and remote config, and sends taps on those rows to other screens. onCreate
 * inflates the layout, binds views, sets the company name, adjusts row visibility and registers
 * for EventBus events; onDestroy unregisters and saves a float typed into the skin_enhance field.
 * Every bound row click lands in onViewClicked, which branches on the view id. Logout runs in
 * order: confirm dialog, loader shown, presenter logout, then onLoggedOut opens the login page and
 * hides the loader when that page reports it can be cancelled.
 */
package vchat.account.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.brinotia.deercommon.ui.FaceToolbar;
import com.kevin.core.http.ui.KlLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.account.R;
import vchat.account.R2;
import vchat.account.login.contract.SettingContract$Presenter;
import vchat.account.login.contract.SettingContract$View;
import vchat.account.login.presenter.SettingPresenter;
import vchat.common.call.CallManager;
import vchat.common.entity.response.UserInfo;
import vchat.common.event.BindInvitationEvent;
import vchat.common.login.ILoginSpi;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.LocalH5Provider;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.util.FMUtil;
import vchat.common.util.ParamsUtils;
import vchat.common.widget.CommonToast;
import vchat.common.widget.dialog.TipsDialog;

/**
 * Opened by router path. Logout goes through the presenter, which answers by calling
 * onLoggedOut.
 */
@Route(path = "/account/setting")
public class SettingActivity extends ForegroundActivity<SettingContract$Presenter> implements SettingContract$View {
    @BindView(R2.id.toolbar)
    FaceToolbar toolbar;
    @BindView(R2.id.setting_news)
    LinearLayout mSettingNews;
    @BindView(R2.id.setting_secret)
    LinearLayout mSettingSecret;
    @BindView(R2.id.setting_about)
    LinearLayout mSettingAbout;
    @BindView(R2.id.bind_invitation)
    LinearLayout bindInvitation;
    @BindView(R2.id.setting_charge)
    LinearLayout mSettingCharge;
    @BindView(R2.id.setting_search)
    LinearLayout mSettingSearch;
    @BindView(R2.id.setting_company)
    TextView mSettingCompany;
    /**
     * Elapsed-realtime timestamp of the previous tap on the toolbar's right text. It starts at 0,
     * so the first tap after boot almost always counts as a fresh sequence.
     */
    private long lastClickTime;
    /**
     * Number of taps that followed the previous one within a second. The right-text listener is
     * the only code that changes it.
     */
    private int clickCount;


    // Blank toolbar text that counts quick successive taps; the count resets after more than five
    private void setupRightTextClick() {
        // The spaces give the text view some width to tap while showing nothing.
        toolbar.getRightText().setText("         ");
        toolbar.getRightText().setVisibility(View.VISIBLE);
        toolbar.rightTextClick((view) -> {
            long currentTime = SystemClock.elapsedRealtime();
            // Example: taps at 5000, 5300, 5600 … ms. The first tap resets the count to 0, and
            // each later tap adds one. The seventh tap takes the count to 6, which is over 5, so
            // it goes back to 0. A gap longer than 1000 ms resets the count at any point.
            if (currentTime - lastClickTime > 1000) {
                clickCount = 0;
                lastClickTime = currentTime;
            } else {
                clickCount++;
                lastClickTime = currentTime;
                if (clickCount > 5) {
                    clickCount = 0;
                }
            }
        });
    }

    /**
     * Shown with true just before the presenter's logout call, and with false from the login-page
     * callback in onLoggedOut.
     */
    private void setLogoutLoading(boolean show) {
        if (show) {
            KlLoader.showLoading(this, "正在为您退出应用...");
        } else {
            KlLoader.dismissLoading();
        }
    }

    @Nullable
    @Override
    protected SettingContract$Presenter createPresenter() {
        return new SettingPresenter();
    }

    /**
     * Runs on the main thread because it changes a view. It only receives events while the
     * activity is registered, between the end of onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindInvitationEvent(BindInvitationEvent event) {
        bindInvitation.setVisibility(View.GONE);
    }

    @Override
    public void onLoggedOut() {
        // The loader from the logout dialog stays on screen until the login page calls
        // canCancelLoading.
        FMUtil.showLoginPage(new ILoginSpi.ILoginPageShowAndCanCancelLoading() {
            @Override
            public void canCancelLoading() {
                // If the activity is already closing, the loader is left alone.
                if (!isFinishing()) {
                    setLogoutLoading(false);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because the generated binding looks
        // up required views by id and throws if any of them is missing.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        toolbar.leftClick(view -> finish());

        toolbar.setLeftTitle(getString(R.string.common_text_settings));

        // The channel decides which company name is shown
        String channel = ParamsUtils.getChannel();
        // Channel 911003 or 911004 shows the Hubei company string; any other value shows the
        // Shanghai one. Because the literal's equals is called, a null channel simply takes the
        // else branch.
        if (("911003".equals(channel)) || ("911004".equals(channel))) {
            mSettingCompany.setText(getResources().getString(R.string.company_name_hubei));
        } else {
            mSettingCompany.setText(getResources().getString(R.string.company_name_shanghai));
        }

        // The search row is only ever made visible here, for channel 911999; other channels keep
        // the visibility set in the layout.
        if ("911999".equals(channel)) {
            mSettingSearch.setVisibility(View.VISIBLE);
        }


        setupRightTextClick();
        // With no user info, the account-security, invitation and charge rows all keep their
        // layout visibility.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            boolean mcnAndOnlineMaster = userInfo.isMcnUser() || userInfo.isOnLineMasterUser();
            // The config info and its commonConfig are read without checks, so both must already
            // be loaded when this screen opens.
            int deleteAuthOpen = ConfigManager.getInstance().getConfigInfo().commonConfig.deleteAccountSwitch;
            // Example: an MCN user with the switch at 1 gets GONE, and a plain user with the
            // switch at 1 gets VISIBLE. Any switch value other than 1 hides the row.
            findViewById(R.id.account_security).setVisibility(!mcnAndOnlineMaster && deleteAuthOpen == 1 ? View.VISIBLE : View.GONE);

            // Only a value of 0 shows the row and attaches its click handler. This row is not in
            // the @OnClick list, so this listener is its only one.
            if (UserManager.getInstance().getUserInfo().bindInvitation == 0) {
                bindInvitation.setVisibility(View.VISIBLE);
                bindInvitation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is read from config when the row is tapped, not when the screen
                        // is created.
                        LocalH5Provider.getInstance().openUrl(SettingActivity.this, ConfigManager.getInstance().getConfigInfo().h5.bind_invitation_code, "");
                    }
                });
            }
        }

        // This code never hides the charge row; it only shows it for MCN users.
        if (userInfo != null && userInfo.isMcnUser()) {
            mSettingCharge.setVisibility(View.VISIBLE);
        }

        // Registration comes after view binding, so bindInvitationEvent always finds
        // bindInvitation set.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of onCreate.
        EventBus.getDefault().unregister(this);
        // Example: the text "1.5" is stored as 1.5f. Empty or non-numeric text, or a missing view,
        // throws inside the try, and nothing is stored.
        EditText editText = findViewById(R.id.skin_enhance);
        try {
            float value = Float.parseFloat(editText.getText().toString());
            SPUtils.getInstance().put("skin_enhance", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R2.id.setting_news, R2.id.setting_secret, R2.id.setting_about, R2.id.setting_search,
            R2.id.setting_charge, R2.id.blocked, R2.id.logout, R2.id.account_security, R2.id.account_young})
    public void onViewClicked(View view) {
        // Each id tested here is one from the @OnClick list, whose clicks the binding class
        // forwards to this method.
        int id = view.getId();
        if (id == R.id.setting_news) {
            ARouter.getInstance().build("/account/setting/news").navigation(this);
        } else if (id == R.id.setting_secret) {
            // While a call is active, a toast replaces navigation to the secret settings.
            if (CallManager.getInstance().isCallActive()) {
                CommonToast.show(getString(R.string.setting_video_secret_content));
            } else {
                ARouter.getInstance().build("/account/setting/secret").navigation(this);
            }
        } else if (id == R.id.setting_about) {
            ARouter.getInstance().build("/account/setting/about").navigation(this);
        } else if (id == R.id.setting_charge) {
            // The same call check guards the charge screen.
            if (CallManager.getInstance().isCallActive()) {
                CommonToast.show(getString(R.string.setting_video_charge_forbid_content));
            } else {
                ARouter.getInstance().build("/account/charge").navigation(this);
            }
        } else if (id == R.id.blocked) {
            ARouter.getInstance().build("/contacts/block").navigation(this);

        }  else if (id == R.id.logout) {
            // A new confirm dialog is built on every tap of logout.
            TipsDialog.TipsDialogBuilder builder = TipsDialog.builder();
            builder.title(getString(R.string.common_text_logout));
            builder.content(getString(R.string.user_setting_main_dialog_logout_content));
            // The loader appears before the presenter request. The request's answer arrives
            // through onLoggedOut.
            builder.onPositive((dialog, which) -> {
                setLogoutLoading(true);
                mPresenter.logout();
                return false;
            });
            builder.negativeText(getString(R.string.common_text_cancel));
            builder.positiveText(getString(R.string.common_text_quit));
            builder.build(this).show();

        } else if (id == R.id.account_security) {
            // These two screens are started with explicit intents, not through the router.
            startActivity(new Intent(this, AccountSecurityActivity.class));

        } else if (id == R.id.account_young) {
            startActivity(new Intent(this, SettingYoungActivity.class));

        } else if (id == R.id.setting_search) {
            ARouter.getInstance().build("/account/setting/search").navigation(this);
        }
    }
}
