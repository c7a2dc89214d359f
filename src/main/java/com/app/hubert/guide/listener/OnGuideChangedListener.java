package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

/**
 * Told when a guide appears (onShowed) and when it is gone (onRemoved).
 */
public interface OnGuideChangedListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
