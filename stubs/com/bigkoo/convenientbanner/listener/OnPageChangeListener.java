/*
 * Stand-in for ConvenientBanner 2.1.x, com.bigkoo.convenientbanner.listener.OnPageChangeListener
 * (no registry serves it): scrolling of the banner and the page now shown.
 */
package com.bigkoo.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnPageChangeListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int index);
}
