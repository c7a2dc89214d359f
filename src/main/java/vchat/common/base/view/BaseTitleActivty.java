/*
 * Wraps a subclass's content layout inside a shared title-bar screen. init inflates the layout
 * from getContentLayoutId into the bar root and sizes a spacer view to the status bar. It then
 * wires the left and right bar areas to onBackClicked and onRightClick, binds ButterKnife, and
 * calls initView last.
 */
package vchat.common.base.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brinotia.deercommon.base.BaseActivity;

import vchat.common.R;
import vchat.common.util.DisplayUtil;

@Deprecated
public abstract class BaseTitleActivty extends BaseActivity {

    public abstract int getContentLayoutId();

    public abstract void initView();

    public View locationView;

    /**
     * By default the back area closes the activity; subclasses override this to change that.
     */
    public void onBackClicked() {
        finish();
    }

    public void onRightClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_title_activity;
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void init(Bundle mSavedInstanceState) {
        LinearLayout layoutBarRoot = (LinearLayout) findViewById(R.id.layout_bar_root);
        // The view is inflated with no parent, so the next line sets match-parent params by hand.
        View contentView = LayoutInflater.from(this).inflate(getContentLayoutId(), null);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layoutBarRoot.addView(contentView);
        locationView = findViewById(R.id.view_location);
        // On API 22 the spacer is hidden; on every other version its height is set to the status
        // bar height.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) locationView.getLayoutParams();
            int statusBarHeight = DisplayUtil.getStatusHeight(this);
            layoutParams.height = statusBarHeight;
            locationView.setLayoutParams(layoutParams);
        } else {
            locationView.setVisibility(View.GONE);
        }
        findViewById(R.id.layout_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });
        findViewById(R.id.layout_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });
        // Runs after the content view has been added, so the subclass's views are already in the
        // hierarchy when binding and initView run.
        bindButterKnife();
        initView();
    }

    /**
     * The empty body means calls to setTitleColor have no effect here.
     */
    @Override
    public void setTitleColor(int color) {
    }
}
