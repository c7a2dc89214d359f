/*
 * Base fragment for swipe-back screens. getLayout returns either a layout resource id, which is
 * inflated, or a ready View, which is used as is. The root is then bound with ButterKnife, passed
 * to onBindView and wrapped for swipe-back, and the binding is released in onDestroy.
 */
package com.kevin.core.delegates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public abstract class BaseDelegate extends SwipeBackFragment {

    private Unbinder unbinder = null;

    public abstract Object getLayout();
    public abstract void onBindView(@Nullable Bundle savedInstanceState, View rootView);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView;
        if (this.getLayout() instanceof Integer) {
            rootView = inflater.inflate((Integer) this.getLayout(), container, false);
        }else{
            // Any non-Integer result is cast to View, so another type fails with
            // ClassCastException, and null gives a null root.
            rootView = (View) this.getLayout();
        }
        // With a null root there is no binding and no onBindView call, and null is passed on to
        // attachToSwipeBack.
        if (rootView != null) {
            unbinder = ButterKnife.bind(this, rootView);
            onBindView(savedInstanceState, rootView);
        }
        return attachToSwipeBack(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
