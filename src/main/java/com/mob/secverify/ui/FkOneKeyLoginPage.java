/*
 * Shows the one-tap login screen, connects its layout to the OneKeyLoginListener callbacks, and
 * reports each user action to the SecVerifyCore event listener with a numeric action code before
 * deciding whether to close. onViewCreated builds PageSettings from the current orientation and
 * applies window styling, then addView installs the layout. terminal needs those settings and does
 * not finish the activity without them. Whether login and other-login close the page depends on
 * flags copied from SecVerifyCore at construction, so a host that turns them off must call
 * terminal itself.
 */
package com.mob.secverify.ui;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.mob.secverify.ResourcePrefix;
import com.mob.secverify.SecLogger;
import com.mob.secverify.SecVerifyCore;
import com.mob.secverify.model.OperatorInfo;
import com.mob.secverify.callback.OneKeyLoginListener;
import com.mob.secverify.helper.ActivityDisplayUtils;
import com.mob.secverify.ui.component.CommonProgressDialog;
import com.mob.secverify.ui.component.OneKeyLoginLayout;

public class FkOneKeyLoginPage extends BasePage implements OneKeyLoginListener {
    private final static String TAG = "FkOneKeyLoginPage";

    private OneKeyLoginLayout oneKeyLoginLayout;
    private String operatorName;
    private PageSettings settings;
    /**
     * Set from SecVerifyCore in each constructor, so these true defaults are always overwritten.
     */
    private boolean isFinish = true;
    private boolean otherLoginFinish = true;
    /**
     * Holds the checkbox state across refresh, which rebuilds the page.
     */
    private boolean restoreCheckboxState = false;
    private String fakeNum;

    public FkOneKeyLoginPage() {
        this.isFinish = SecVerifyCore.getInstance().isLoginFinish();
        this.otherLoginFinish = SecVerifyCore.getInstance().isOtherLoginFinish();
    }

    /**
     * fakeNum is the number shown on the page and returned by getFakeNumber; the no-argument
     * constructor leaves it null.
     */
    public FkOneKeyLoginPage(String fakeNum) {
        this.isFinish = SecVerifyCore.getInstance().isLoginFinish();
        this.otherLoginFinish = SecVerifyCore.getInstance().isOtherLoginFinish();
        this.fakeNum = fakeNum;
    }

    @Override
    protected void getTitleStyle(TitleStyle titleStyle) {}

    private ViewGroup contentView;
    private OperatorInfo verifyResult;

    /**
     * Called at the end of onViewCreated. After setContentView, the first child of
     * android.R.id.content is the new layout, so contentView and its click listener are bound to
     * it, replacing the view onViewCreated looked up before the layout was set.
     */
    private void addView() {
        oneKeyLoginLayout = new OneKeyLoginLayout(activity, operatorName, fakeNum, this);
        activity.setContentView(oneKeyLoginLayout);
        // The number is also passed to the layout constructor; this extra setFakeNum call is made
        // only when it is non-empty.
        if (!TextUtils.isEmpty(fakeNum)) {
            oneKeyLoginLayout.setFakeNum(fakeNum);
        }
        if (activity != null) {
            contentView = (ViewGroup) ((ViewGroup) activity.getWindow()
                    .getDecorView().findViewById(android.R.id.content)).getChildAt(0);
            if (contentView != null) {
                contentView.setOnClickListener(this);
            }
        }
    }

    /**
     * Reports action 4 and always tries to close, unlike login and doOtherLogin, whose closing is
     * conditional.
     */
    @Override
    public void cancelLogin() {
        if (SecVerifyCore.getInstance().getEventListener() != null) {
            SecVerifyCore.getInstance().getEventListener().onAction(4, null);
        }
        terminal();
    }

    @Override
    public void doOtherLogin() {
        if (SecVerifyCore.getInstance().getEventListener() != null) {
            SecVerifyCore.getInstance().getEventListener().onAction(3, null);
        }
        // When the other-login flag was off at construction, the page stays open after reporting
        // action 3.
        if (otherLoginFinish) {
            terminal();
        }
    }

    @Override
    protected int getContentViewId() {
        // Resolves the layout by resource name, the current prefix plus _page_one_key_login,
        // through SecLogger rather than an R constant.
        return SecLogger.getInstance().getResourceId(SecLogger.getInstance().getAppId(), ResourcePrefix.getPrefix() + "_page_one_key_login");
    }

    @Override
    public String getFakeNumber() {
        // Each read reports action 1 with the number, so the listener hears of every call.
        if (SecVerifyCore.getInstance().getEventListener() != null) {
            SecVerifyCore.getInstance().getEventListener().onAction(1, fakeNum);
        }
        return fakeNum;
    }

    @Override
    public void login() {
        if (SecVerifyCore.getInstance().getEventListener() != null) {
            // verifyResult is whatever setVerifyResult last stored, or null if it was never
            // called.
            SecVerifyCore.getInstance().getEventListener().onAction(2, verifyResult);
        }
        if (isFinish) {
            terminal();
        }
    }

    @Override
    public void onDestroy() {
        // Releases UiRegister, lets the layout's adapter clean up, dismisses any progress dialog
        // left showing, and reports action 5 last.
        super.onDestroy();
        UiRegister.getInstance().release();
        if (oneKeyLoginLayout != null && oneKeyLoginLayout.getLoginAdapter() != null) {
            oneKeyLoginLayout.getLoginAdapter().onDestroy();
        }
        CommonProgressDialog.dismissProgressDialog();
        if (SecVerifyCore.getInstance().getEventListener() != null) {
            SecVerifyCore.getInstance().getEventListener().onAction(5, null);
        }
    }

    @Override
    protected void onError(Throwable t) {
        if (SecVerifyCore.getInstance().getEventListener() != null) {
            SecVerifyCore.getInstance().getEventListener().onAction(14, t);
        }
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // Only the release of Back is consumed here and turned into a cancel; the press itself and
        // all other keys go to the base class.
        switch (event.getAction()) {
            case KeyEvent.ACTION_UP:
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK: {
                        cancelLogin();
                        return true;
                    }
                }
                break;
        }
        return super.onKeyEvent(keyCode, event);
    }

    @Override
    protected boolean onLeftEvent() {
        cancelLogin();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (oneKeyLoginLayout != null && oneKeyLoginLayout.getLoginAdapter() != null) {
            oneKeyLoginLayout.getLoginAdapter().onResume();
        }
    }

    @Override
    protected void onViewClicked(View view) {
        super.onViewClicked(view);
        int id = view.getId();
        // A tap on the root layout closes the page only when the settings allow closing on a
        // background click. Before onViewCreated has built settings, the field is null and the tap
        // is ignored.
        if (contentView != null && id == contentView.getId()) {
            if (settings != null && settings.isDialogBackgroundClickClose()) {
                cancelLogin();
            }
        }
    }

    @Override
    protected void onViewCreated() {
        if (SecVerifyCore.getInstance().getEventListener() != null) {
            SecVerifyCore.getInstance().getEventListener().onAction(0, null);
        }
        ActivityDisplayUtils.enableCutoutMode(activity);
        if (activity != null) {
            int orientation = activity.getResources().getConfiguration().orientation;
            // Settings depend on orientation, so they are built before the transition and
            // immersive-style calls that take them.
            settings = ActivityDisplayUtils.buildPageSettings(orientation);
            ActivityDisplayUtils.overrideTransition(activity, settings);
            ActivityDisplayUtils.lockOrientation(activity);
            ActivityDisplayUtils.applyImmersiveStyle(activity, settings);
            // Without an immersive theme, on API 21 and up the flag is cleared so the window no
            // longer draws the system bar backgrounds itself.
            if (settings == null || !settings.isImmersiveTheme()) {
                if (Build.VERSION.SDK_INT >= 21) {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }
            }
            // 点击背景布局，页面close
            contentView = (ViewGroup) ((ViewGroup) activity.getWindow()
                    .getDecorView().findViewById(android.R.id.content)).getChildAt(0);
            if (contentView != null) {
                contentView.setOnClickListener(this);
            }
            addView();
        }
    }

    /**
     * Saves the checkbox state, re-runs onCreate, then writes the state to whatever layout the
     * field holds afterwards and resumes, so the user's checkbox choice survives the rebuild. The
     * save must come before onCreate and the restore after it.
     */
    public void refresh() {
        if (oneKeyLoginLayout != null) {
            restoreCheckboxState = oneKeyLoginLayout.getCheckboxState();
        }
        onCreate();
        if (oneKeyLoginLayout != null) {
            oneKeyLoginLayout.resetCheckboxState(restoreCheckboxState);
        }
        onResume();
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setVerifyResult(OperatorInfo verifyResult) {
        this.verifyResult = verifyResult;
    }

    public void terminal() {
        // UiRegister is released before the guards, so it is released even when the page cannot be
        // finished. Without an activity, or with settings never built, nothing is finished.
        UiRegister.getInstance().release();
        if (activity == null) {
            return;
        }
        if (settings == null) {
            return;
        }
        // overridePendingTransition applies to the finish call just before it, which is why it
        // follows finish. A custom finish animation takes priority. Otherwise the first enabled
        // option among translate, right translate, bottom translate, zoom and fade picks a pair of
        // anim resources named from the prefix. If none is enabled, the system default transition
        // is used.
        activity.finish();
        if (settings.hasFinishActivityAnim()) {
            activity.overridePendingTransition(settings.getFinishInAnim(),
                    settings.getFinishOutAnim());
        } else {
            if (settings.isTranslateAnim()) {
                activity.overridePendingTransition(
                        SecLogger.getInstance().getAnimResId(activity, ResourcePrefix.getPrefix() + "_translate_in"),
                        SecLogger.getInstance().getAnimResId(activity, ResourcePrefix.getPrefix() + "_translate_out"));
            } else if (settings.isRightTranslateAnim()) {
                activity.overridePendingTransition(
                        SecLogger.getInstance().getAnimResId(activity, ResourcePrefix.getPrefix() + "_translate_right_in"),
                        SecLogger.getInstance().getAnimResId(activity, ResourcePrefix.getPrefix() + "_translate_left_out"));
            } else if (settings.isBottomTranslateAnim()) {
                activity.overridePendingTransition(
                        SecLogger.getInstance().getAnimResId(activity, ResourcePrefix.getPrefix() + "_translate_bottom_in"),
                        SecLogger.getInstance().getAnimResId(activity, ResourcePrefix.getPrefix() + "_translate_bottom_out"));
            } else if (settings.isZoomAnim()) {
                activity.overridePendingTransition(
                        SecLogger.getInstance().getAnimResId(activity, ResourcePrefix.getPrefix() + "_zoom_in"),
                        SecLogger.getInstance().getAnimResId(activity, ResourcePrefix.getPrefix() + "_zoom_out"));
            } else if (settings.isFadeAnim()) {
                activity.overridePendingTransition(
                        SecLogger.getInstance().getAnimResId(activity, ResourcePrefix.getPrefix() + "_fade_in"),
                        SecLogger.getInstance().getAnimResId(activity, ResourcePrefix.getPrefix() + "_fade_out"));
            }
        }
    }
}
