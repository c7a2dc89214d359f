package com.brinotia.deercommon.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brinotia.deercommon.basemvp.BasePresenter;
import com.brinotia.deercommon.basemvp.IBaseView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity with a presenter: onCreate makes the presenter (createPresenter), colours the status
 * bar (setStatusBarColor), sets the layout (getLayoutId), binds the views and calls init.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {

    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreatePresenter();
        if (setStatusBarColor() != 0) {
            getWindow().setStatusBarColor(getResources().getColor(setStatusBarColor(), getTheme()));
        }
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            bindButterKnife();
        }
        init(savedInstanceState);
    }

    /**
     * Makes the presenter and attaches this activity to it.
     */
    protected void onCreatePresenter() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    /**
     * The presenter, or null for none.
     */
    protected P createPresenter() {
        return null;
    }

    /**
     * The layout, or 0 to set none.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected void init(Bundle savedInstanceState) {
    }

    /**
     * The status bar's colour resource, or 0 to leave it.
     */
    protected int setStatusBarColor() {
        return 0;
    }

    protected void bindButterKnife() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
