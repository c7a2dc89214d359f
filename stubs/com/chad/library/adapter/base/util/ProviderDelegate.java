/*
 * Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9.x, com.chad.library.adapter.base.util.ProviderDelegate,
 * which no registry serves: the view type -> item provider table of a MultipleItemRvAdapter.
 */
package com.chad.library.adapter.base.util;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ProviderDelegate {

    private final SparseArray<BaseItemProvider> mItemProviders = new SparseArray<>();

    /** The first provider registered for a view type keeps it. */
    public void registerProvider(BaseItemProvider provider) {
        if (provider == null) {
            throw new IllegalArgumentException("ItemProvider can not be null");
        }
        int viewType = provider.viewType();
        if (mItemProviders.get(viewType) == null) {
            mItemProviders.put(viewType, provider);
        }
    }

    public SparseArray<BaseItemProvider> getItemProviders() {
        return mItemProviders;
    }
}
