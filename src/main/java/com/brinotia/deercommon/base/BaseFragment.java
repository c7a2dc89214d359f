/*
 * Base fragment for the MVP views: onCreateView makes and attaches the presenter, inflates
 * getLayoutId, binds ButterKnife fields to that view and calls init with it. onDestroyView
 * detaches the presenter and unbinds before the fragment's own teardown, so each new view gets a
 * fresh presenter.
 */
package com.brinotia.deercommon.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brinotia.deercommon.basemvp.BasePresenter;
import com.brinotia.deercommon.basemvp.IBaseView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment with a presenter: the view is inflated from getLayoutId, bound, and handed to init.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {

    protected P mPresenter;
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set in onAttach, so it is available before onCreateView runs.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreatePresenter();
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding needs the inflated view, and init runs after it so bound fields are ready.
        unbinder = ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    /**
     * Makes the presenter and attaches this fragment to it.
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
    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected void init(View viewRoot) {
    }

    @Override
    public void onDestroyView() {
        // mView becomes null here, so presenter work that finishes later sees isViewAttached() as
        // false.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
