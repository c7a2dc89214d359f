/*
 * Activity base that adds extend presenters and a blocking loading dialog to BaseActivity, and
 * controls how the status and navigation bars look. Extend presenters registered in
 * onCreateExtendPresenters are attached before the main presenter is created and are detached in
 * onDestroy. Exec start and end callbacks flow through a PresentersProxy into a
 * ForegroundViewProxy, which shows the loading dialog while progress type 1 has running work.
 * onCreate sets the status bar icon mode from light(), and expandActivity lets subclasses draw
 * under the system bars.
 */
package vchat.common.mvp;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brinotia.deercommon.base.BaseActivity;

import vchat.common.R;

/**
 * 谁在前台就自动呼出弹窗的Activity模版
 */
public abstract class ForegroundActivity<P extends ForegroundPresenter> extends BaseActivity<P> implements ForegroundView {

    private final PresentersProxy presentersProxy = new PresentersProxy(this::onLoadingChange);
    private final ForegroundViewProxy foregroundViewProxy = new ForegroundViewProxy(() -> ForegroundActivity.this);

    /**
     * These are bit flags for expandActivity: they can be combined with |, and 0 expands neither
     * bar.
     */
    protected static final int EXPAND_DEFAULT = 0;//展开无效果
    protected static final int EXPAND_STATUS_BAR = 1; //展开状态栏
    protected static final int EXPAND_NAVIGATION = 2; //展开导航栏

    protected <EP extends ForegroundPresenter> EP getExtendPresenter(Class<EP> tClass) {
        ForegroundPresenter presenter = presentersProxy.getPresenter(tClass);
        if (presenter == null)
            throw new RuntimeException(tClass + "这种类型的注册过了？在onCreateExtendPresenters里面执行registerExtendPresenter，注入扩展Presenter");
        return (EP) presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses override light() to choose dark or light status bar icons for this activity.
        setStatusBarMode(light());
    }

    @Override
    protected final void onCreatePresenter() {
        onCreateExtendPresenters();
        presentersProxy.attachPresenters(this);
        super.onCreatePresenter();
    }

    @Override
    protected void onDestroy() {
        presentersProxy.detachPresenters();
        foregroundViewProxy.clear();
        super.onDestroy();
    }

    @Override
    public final void onExecEnd(ExecPresenter.Exec<?> exec) {
        presentersProxy.endExec(exec);
    }

    @Override
    public final void onExecStart(ExecPresenter.Exec<?> exec) {
        presentersProxy.startExec(exec);
    }

    protected void onLoadingChange(int type, int count) {
        foregroundViewProxy.handleLoadingChange(type, count);
    }

    @Override
    public void setContentView(int layoutResId) {
        // The one-argument form always binds views after inflating; call the two-argument form
        // with false to skip binding.
        setContentView(layoutResId, true);
    }

    @Override
    protected void bindButterKnife() {

    }

    /**
     * 设置Activity的DecorView的部分
     * 可以叠加多个Flag
     */
    protected void expandActivity(int flag) {
        // Example: expandActivity(EXPAND_STATUS_BAR | EXPAND_NAVIGATION), which is 3, takes both
        // expand branches, while expandActivity(EXPAND_NAVIGATION), which is 2, restores the
        // status bar but makes the navigation bar translucent.
        Window window = getWindow();
        View decorView = window.getDecorView();
        if ((flag & EXPAND_STATUS_BAR) != 0) {
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //窗口涂上状态栏的颜色
                window.setStatusBarColor(Color.TRANSPARENT);
                //让contentView延伸到状态栏并且设置状态栏颜色透明
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                // setStatusBarColor needs API 21, so older versions only get a translucent status
                // bar through the window flag.
                window.getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            }
        } else {
            // Undoes the layout changes of the branch above and restores the status bar color, so passing 0 restores the default layout.
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // setStatusBarColor() returns a color resource id, which is resolved here; by
                // default it is white.
                window.setStatusBarColor(getResources().getColor(setStatusBarColor()));
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
            } else {
                window.getAttributes().flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        if ((flag & EXPAND_NAVIGATION) != 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Deprecated
    public ForegroundPresenter getContactPresenter() {
        return (ForegroundPresenter) mPresenter;
    }

    protected void onCreateExtendPresenters() {

    }

    @Override
    protected int setStatusBarColor() {
        return R.color.white;
    }

    /**
     * 状态栏是否使用浅色模式（深色图标）
     */
    protected boolean light() {
        return true;
    }

    protected void setContentView(int layoutResId, boolean isButterKnife) {
        super.setContentView(layoutResId);
        if (isButterKnife) super.bindButterKnife();
    }

    protected <EP extends ForegroundPresenter> void registerExtendPresenter(@NonNull EP pPresenter) {
        if (presentersProxy.attached)
            throw new RuntimeException("请在onCreateExtendPresenters方法中调用");
        presentersProxy.addPresenter(pPresenter);
    }

    private void setStatusBarMode(boolean isLight) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0或者更高
            View decorView = getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // Only the light status bar bit is set or cleared, so other visibility flags, such as
            // those from expandActivity, are kept.
            systemUiVisibility = isLight ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : systemUiVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }

}
