package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

/**
 * Told when a guide appears (OooO00o) and when it is gone (OooO0O0).
 */
public interface OnGuideChangedListener {

    void OooO00o(Controller controller);

    void OooO0O0(Controller controller);
}
