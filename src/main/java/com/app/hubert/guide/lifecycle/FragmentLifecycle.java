package com.app.hubert.guide.lifecycle;

/**
 * Lifecycle callbacks forwarded by V4ListenerFragment; each does nothing unless overridden.
 */
public interface FragmentLifecycle {

    default void onStart() {
    }

    default void onStop() {
    }

    default void onDestroyView() {
    }

    default void onDestroy() {
    }
}
