package com.mob.secverify.ui.component;

/**
 * The app's own part of the sign-in page (OneKeyLoginManager.setLoginAdapter), told when the page
 * resumes and when it is destroyed.
 */
public class LoginAdapter {

    public void onResume() {
    }

    public void onDestroy() {
    }
}
