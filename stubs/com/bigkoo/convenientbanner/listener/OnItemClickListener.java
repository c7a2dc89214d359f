/*
 * Stand-in for ConvenientBanner 2.1.x, com.bigkoo.convenientbanner.listener.OnItemClickListener
 * (no registry serves it): a page was clicked.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
