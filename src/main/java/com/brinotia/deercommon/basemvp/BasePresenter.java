package com.brinotia.deercommon.basemvp;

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
}
