package vchat.common.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.brinotia.deercommon.base.BaseActivity;
import com.brinotia.deercommon.basemvp.BasePresenter;
import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.common.R;

/**
 * A page with the app's tool bar above the subclass content; the tool bar's left image closes
 * the page. Subclasses give the content layout and set their views up in initView.
 */
public abstract class TitleBaseActivity<P extends BasePresenter> extends BaseActivity<P> {

    protected FaceToolbar toolbar;

    protected abstract int getContentLayout();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_title_base;
    }

    /** The subclass content goes in with the layout, so that the views are bound once both stand. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        LinearLayout root = findViewById(R.id.common_title_root);
        View content = LayoutInflater.from(this).inflate(getContentLayout(), root, false);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        toolbar = findViewById(R.id.common_title_toolbar);
        toolbar.leftClick(v -> finish());
        initView(savedInstanceState);
    }
}
