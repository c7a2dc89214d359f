/*
 * Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9.x, com.chad.library.adapter.base.provider.BaseItemProvider,
 * which no registry serves: draws the rows of one view type of a MultipleItemRvAdapter.
 */
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    /** The context of the row being bound; set by the adapter before convert. */
    public Context mContext;
    /** The adapter's data list (the same list object). */
    public List<T> mData;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);

    /** A row of this type was clicked and the adapter has no OnItemClickListener. */
    public void onClick(V helper, T data, int position) {
    }

    /** A row of this type was long-pressed and the adapter has no OnItemLongClickListener. */
    public boolean onLongClick(V helper, T data, int position) {
        return false;
    }
}
