/*
 * Starts a guide for the given fragment by returning a new Builder, whose show() builds and
 * displays it.
 */
package com.app.hubert.guide;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

/**
 * Entry point: NewbieGuide.with(fragment).addGuidePage(page)...show() shows the guide.
 */
public class NewbieGuide {

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }
}
