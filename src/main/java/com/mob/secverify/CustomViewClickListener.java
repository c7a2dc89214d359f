package com.mob.secverify;

import android.view.View;

/**
 * Told when a view the app added to the sign-in page is clicked.
 */
public interface CustomViewClickListener {
    void onClick(View view);
}
