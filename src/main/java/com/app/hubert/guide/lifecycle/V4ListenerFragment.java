/*
 * Forwards the fragment's start, stop, view-destroy and destroy callbacks to a FragmentLifecycle
 * set through setLifecycle, each after the superclass method has run.
 */
package com.app.hubert.guide.lifecycle;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.util.LogUtil;

public class V4ListenerFragment extends Fragment {

    /**
     * setLifecycle must be called before the fragment starts, because every callback uses this
     * field without a null check.
     */
    FragmentLifecycle lifecycle;

    public void setLifecycle(FragmentLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.debug("onDestroy: ");
        lifecycle.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lifecycle.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debug("onStart: ");
        lifecycle.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycle.onStop();
    }
}
