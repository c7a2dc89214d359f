/*
 * Stand-in for Android-PickerView 4.1.x, com.bigkoo.pickerview.listener.CustomListener (no
 * registry serves it): lets the app wire up the custom top layout of a picker.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
