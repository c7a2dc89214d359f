package com.brinotia.deercommon.basemvp;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Presenter bound to one view between attachView and detachView.
 */
public class BasePresenter<V> {

    /**
     * The attached view, or null once detached.
     */
    protected V mView;

    public void attachView(V mView) {
        this.mView = mView;
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    /** The attached view when it is a Context, a Fragment view's context, else null. */
    public Context getContext() {
        if (mView instanceof Context) {
            return (Context) mView;
        }
        if (mView instanceof Fragment) {
            return ((Fragment) mView).getContext();
        }
        return null;
    }
}
