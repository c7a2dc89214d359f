/*
 * Stand-in for ConvenientBanner 2.1.x, com.bigkoo.convenientbanner.holder.CBViewHolderCreator (no
 * registry serves it): makes the holder of each page. The app passes it as a lambda, so the page
 * layout has a default: 0 means the banner's app:cb_itemLayout.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    default int getLayoutId() {
        return 0;
    }
}
