/*
 * Keeps one app-wide floating window that holds a call's remote video view while the user is away
 * from the call screen. show() records the call details and logs analytics, then
 * checkPermissionAndShow() either calls showWindow() or, when a permission is missing, offers a
 * settings dialog. showWindow() inflates the window, moves the remote view into it, adds it
 * through WindowManager and moves another task to the front. Touches drag the window and snap it
 * to a screen side, and a short tap, or going to the background without background-start
 * permission, goes through handleClick(), which dismisses the window and hands the remote view
 * back to the listener. init() also watches resumed activities and reopens the call screen when a
 * call is active and no window is showing.
 */
package vchat.common.video;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.brinotia.deercommon.utils.StatusBarUtil;
import com.kevin.core.app.KlCore;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vchat.common.R;
import vchat.common.analytics.Analytics;
import vchat.common.call.CallManager;
import vchat.common.util.ActivityLifecycleCallbacksAdapter;
import vchat.common.util.PopWindowPermissionUtils;
import vchat.common.util.ScreenUtil;
import vchat.common.widget.FrontView;
import vchat.common.widget.Utils;
import vchat.common.widget.dialog.PopWindowSettingDialog;

public class FaceVideoFloatWindowManager implements View.OnTouchListener, Utils.OnAppStatusChangedListener {

    /**
     * Created lazily on the first showWindow() and reused with layoutParams afterwards, so the
     * window reopens where the last drag left it.
     */
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View floatView;
    private FrontView smallWindow;
    private FaceImageView blurView;
    /**
     * True from a successful addView in showWindow() until dismiss() removes the window; it blocks
     * a second show and gates bindRemoteView, removeRemoteView and dismiss.
     */
    private boolean isShowing = false;
    private long targetId;
    private boolean isVideo;
    private boolean showBlur = false;
    /**
     * downX/downY are the grab point inside the view at ACTION_DOWN; touchX/touchY are raw screen
     * coordinates with the status bar height removed from Y; their difference is the window's
     * top-left.
     */
    private float downX, downY, touchX, touchY;
    private long downTime;
    private OnViewClick clickListener;
    /**
     * Entries are substrings matched against full activity class names, not exact names.
     */
    private final List<String> ignoredActivities = new ArrayList<>();

    /**
     * Holder is loaded only on the first call here, so the single instance is created lazily and
     * class initialization makes that creation happen once.
     */
    public static FaceVideoFloatWindowManager getInstance() {
        return Holder.instance;
    }

    private static final class Holder {
        public static final FaceVideoFloatWindowManager instance = new FaceVideoFloatWindowManager();
    }

    public void init(Application application) {
        // The same instance is passed for both arguments; onBackground and onForeground below are
        // its app status callbacks.
        Utils.registerAppStatusChangedListener(getInstance(), getInstance());

        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Activities matched by the ignore list never trigger the redirect below.
                if (isIgnoredActivity(activity.getClass().getName())) {
                    return;
                }
                if (CallManager.getInstance().isCallActive()
                        && !isShowing()
                ) {
                    // 从小窗口跳转回来
                    Postcard postcard = ARouter.getInstance().build("/video/face_video_v2");
                    postcard.withTransition(R.anim.common_anim_right_to_center, R.anim.core_anim_center_to_left);
                    postcard.navigation(KlCore.getContext());
                    LogUtil.d("FVFloatWindow", "onActivityResumed, Jump to FaceVideo2");
                }
            }
        });

        // Because matching uses contains, "com.x.FaceVideo2Activity" matches ".FaceVideo2Activity"
        // whatever its package is.
        addIgnoredActivity(".FaceVideo2Activity");
        addIgnoredActivity(".H5PayActivity");
    }

    /**
     * Adding an entry that is already present does nothing.
     */
    public void addIgnoredActivity(String activity) {
        if (!ignoredActivities.contains(activity)) {
            ignoredActivities.add(activity);
        }
    }

    private boolean isIgnoredActivity(@NonNull String activityName) {
        for (String activity : ignoredActivities) {
            if (activityName.contains(activity)) {
                return true;
            }
        }
        return false;
    }

    private void checkPermissionAndShow(View view, OnViewClick clickListener) {
        Activity topActivity = ActivityUtils.getTopActivity();
        // Each flag is true when the matching permission is missing, despite the "canShow"
        // wording.
        boolean canShowStartInBackground = !PopWindowPermissionUtils.hasBackgroundStartPermission(topActivity);
        boolean canShowPopWindow = !PopWindowPermissionUtils.hasOverlayPermission(topActivity);
        // The window opens directly only when both permissions are granted; otherwise the dialog
        // below is used and the window is not shown in this call.
        if (!canShowPopWindow && !canShowStartInBackground) {
            showWindow(topActivity, view, clickListener);
            return;
        } else {
            LogUtil.d("FVFloatWindow", "checkPermission, canShowStartInBackground:" + canShowStartInBackground + ", canShowPopWindow:" + canShowPopWindow);
        }

        // The dialog is told whether background start is missing; if both are missing, confirm
        // opens the app details settings first, since that branch is checked first.
        PopWindowSettingDialog dialog = new PopWindowSettingDialog(canShowStartInBackground);
        dialog.setConfirmListener(new PopWindowSettingDialog.ConfirmListener() {
            @Override
            public void confirm() {
                if (canShowStartInBackground) {
                    PopWindowPermissionUtils.openAppDetailSettings(topActivity);
                } else {
                    PopWindowPermissionUtils.openOverlaySettings(topActivity);
                }
            }

            @Override
            public void dismiss() {

            }
        });

        // When the top activity is not a FragmentActivity, no dialog appears and nothing else
        // happens.
        if (topActivity instanceof FragmentActivity) {
            dialog.show(((FragmentActivity) topActivity).getSupportFragmentManager());
        }
    }

    public void show(View remoteView,
                     long targetId,
                     boolean isVideo,
                     boolean showBlur,
                     OnViewClick clickListener) {
        LogUtil.d("FVFloatWindow", "show");
        // These fields are stored and the analytics sent before the isShowing check, so a repeated
        // show() while visible still updates them and logs a click but changes nothing on screen.
        this.targetId = targetId;
        this.isVideo = isVideo;
        this.showBlur = showBlur;

        HashMap<String, String> params = new HashMap<>();
        params.put("target_id", targetId + "");
        params.put("is_video", isVideo ? "1" : "0");
        Analytics.getInstance().trackClick("smallwindow_btn_click", params);

        if (isShowing) {
            return;
        }

        checkPermissionAndShow(remoteView, clickListener);
    }

    public boolean isShowing() {
        return isShowing;
    }

    private void showWindow(Activity activity, View remoteView, OnViewClick clickListener) {
        Context context = KlCore.getContext();
        LogUtil.d("FVFloatWindow", "showWindow");
        if (this.windowManager == null) {
            this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Zero type and flags here are replaced just below; the transparent pixel format lets
            // the window's rounded or clear areas show what is beneath.
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    0,
                    0,
                    PixelFormat.TRANSPARENT);
            // Not focusable and not touch modal, so keys stay with the app below and touches
            // outside the small window pass through to it.
            this.layoutParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // From Android O on, overlay windows must use TYPE_APPLICATION_OVERLAY; earlier
            // versions use TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                this.layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            // Left|top gravity makes x and y offsets from the screen's top-left, which
            // updateWindowPosition() relies on.
            this.layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            this.layoutParams.x = 0;
            this.layoutParams.y = 0;
        }
        this.clickListener = clickListener;
        // A new view is inflated on every show because dismiss() drops the previous one.
        this.floatView = View.inflate(context, R.layout.layout_video_window, null);
        this.smallWindow = floatView.findViewById(R.id.video_small_window);
        this.blurView = floatView.findViewById(R.id.shape_blur_view);
        this.blurView.setVisibility(showBlur ? View.VISIBLE : View.GONE);
        this.floatView.setOnTouchListener(this);
        if (remoteView != null) {
            // A view can have only one parent, so it is detached from its current container first;
            // addView would throw otherwise.
            if (remoteView.getParent() != null) {
                ((ViewGroup) remoteView.getParent()).removeView(remoteView);
            }
            this.smallWindow.addView(remoteView);
        }
        windowManager.addView(this.floatView, this.layoutParams);
        // Moving the task happens after addView so the overlay already exists when the app leaves
        // the foreground.
        bringOtherTaskToFront(activity);
        this.isShowing = true;
    }

    /**
     * Walks the activity list from its end and moves the task of the first other activity whose
     * moveTaskToFront does not throw; failures are swallowed and the next one is tried. If none
     * succeeds, the given activity's whole task is sent to the back.
     */
    private void bringOtherTaskToFront(Activity activity) {
        List<Activity> activities = ActivityUtils.getActivityList();
        int size = activities.size();
        boolean moved = false;
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        for (int i = size - 1; i >= 0; --i) {
            Activity temp = activities.get(i);
            if (temp != activity) {
                try {
                    am.moveTaskToFront(temp.getTaskId(), 0);
                    moved = true;
                    LogUtil.d("FVFloatWindow", "moveTaskToFront");
                    break;
                } catch (Exception e) {
                }
            }
        }
        if (!moved) {
            activity.moveTaskToBack(true);
            LogUtil.d("FVFloatWindow", "moveChatTaskToBack");
        }
    }

    /**
     * Replaces any view in the window and returns true; returns false and changes nothing when no
     * window is showing. Unlike showWindow(), this does not detach the view from an existing
     * parent.
     */
    public boolean bindRemoteView(View view) {
        if (isShowing()) {
            LogUtil.d("FVFloatWindow", "bindRemoteView");
            smallWindow.removeAllViews();
            smallWindow.addView(view);
            return true;
        }
        return false;
    }

    public boolean removeRemoteView() {
        if (isShowing()) {
            LogUtil.d("FVFloatWindow", "removeRemoteView");
            smallWindow.removeAllViews();
            return true;
        }
        return false;
    }

    /**
     * Children are removed first so the remote view is free to be reattached elsewhere. If
     * removeView throws IllegalArgumentException it is logged, and isShowing and the fields keep
     * their values.
     */
    public void dismiss() {
        LogUtil.d("FVFloatWindow", "dismiss");
        try {
            if (!isShowing) {
                return;
            }
            smallWindow.removeAllViews();
            windowManager.removeView(floatView);
            floatView = null;
            smallWindow = null;
            clickListener = null;
            isShowing = false;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    /**
     * Example: downX 40, touchX 300 gives x 260. On finish with screen width 1080 and view width
     * 200, 260+100 < 540 snaps x to 0; with touchX 800, x 760 and 860 ≥ 540 snaps x to 880. Y is
     * never snapped.
     */
    private void updateWindowPosition(Context context, boolean isFinish) {
        if (floatView == null) {
            return;
        }
        int targetX = (int) (touchX - downX);
        int targetY = (int) (touchY - downY);
        if (isFinish) {
            if (targetX + floatView.getWidth() / 2 < ScreenUtil.getScreenWidth(context) / 2) {
                targetX = 0;
            } else {
                targetX = ScreenUtil.getScreenWidth(context) - floatView.getWidth();
            }
        }

        layoutParams.x = targetX;
        layoutParams.y = targetY;
        windowManager.updateViewLayout(floatView, layoutParams);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        touchX = event.getRawX();
        touchY = event.getRawY() - StatusBarUtil.getStatusBarHeight(v.getContext());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // getX/getY are relative to the view, keeping the grab offset so the window does
                // not jump under the finger while dragging.
                downX = event.getX();
                downY = event.getY();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                updateWindowPosition(v.getContext(), false);
                break;
            case MotionEvent.ACTION_UP:
                // touch offset
                float xOffset = Math.abs(event.getX() - downX);
                float yOffset = Math.abs(event.getY() - downY);
                updateWindowPosition(v.getContext(), true);
                // touch down time
                long intervalTime = System.currentTimeMillis() - downTime;
                // A tap means less than 5px of movement on each axis and release within 300ms; for
                // example 3px in 200ms is a click, while 6px is only a drag. The snap above runs
                // in both cases.
                if (xOffset < 5 && yOffset < 5 && intervalTime < 300) {
                    handleClick(v, true);
                }
                break;
        }
        // Consuming every event keeps the following MOVE and UP events coming to this listener.
        return true;
    }

    @Override
    public void onBackground() {
        // Closing here goes through handleClick() with isClickOp false, so the listener gets the
        // remote view with realClick false and no click analytics are sent.
        if (isShowing()) {
            // 不允许后台弹窗
            if (!PopWindowPermissionUtils.hasBackgroundStartPermission(KlCore.getContext())) {
                LogUtil.d("FVFloatWindow", "onBackground, dismiss small window");
                handleClick(null, false);
            }
        }
    }

    @Override
    public void onForeground() {

    }

    private void handleClick(View v, boolean isClickOp) {
        LogUtil.d("FVFloatWindow", "onClick, realClick:" + isClickOp);
        // The listener and the child view are read before dismiss() clears clickListener and
        // smallWindow; dismiss() also detaches the child, so the listener gets a view it can
        // reattach.
        OnViewClick onViewClick = clickListener;
        View remoteView = smallWindow.getChildAt(0);
        dismiss();
        if (onViewClick != null) {
            onViewClick.onClick(v, remoteView, isClickOp);
        }
        if (isClickOp) {
            HashMap<String, String> params = new HashMap<>();
            params.put("target_id", targetId + "");
            params.put("is_video", isVideo ? "1" : "0");
            Analytics.getInstance().trackClick("smallwindow_home_click", params);
        }
    }

    /**
     * source is null when the window is closed because the app went to the background.
     */
    public interface OnViewClick {
        void onClick(View source, View remoteView, boolean realClick);
    }
}
