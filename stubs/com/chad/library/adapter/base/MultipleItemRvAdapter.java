/*
 * Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9.x, com.chad.library.adapter.base.MultipleItemRvAdapter,
 * which no registry serves: an adapter whose rows come in several view types, each drawn by a
 * registered BaseItemProvider (its layout, convert and click callbacks).
 */
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

/**
 * Rows are drawn by item providers that the subclass registers through finishInitialize; every
 * provider shares the adapter's data list. Each row's view type picks its provider, which supplies
 * the row layout, binds the row, and handles clicks when the adapter has no listener of its own.
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    private SparseArray<BaseItemProvider> mItemProviders;
    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(data);
    }

    /** Call once from the subclass constructor, after the providers exist: registers them. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
        mItemProviders = mProviderDelegate.getItemProviders();
        for (int i = 0; i < mItemProviders.size(); i++) {
            mItemProviders.valueAt(i).mData = mData;
        }
    }

    /** The view type of this item; a provider with the same viewType() draws it. */
    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider provider = provider(viewType);
        return createBaseViewHolder(parent, provider.layout());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider provider = provider(helper.getItemViewType());
        provider.mContext = helper.itemView.getContext();
        provider.mData = mData;
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        provider.convert(helper, item, position);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onItemViewClick(V holder, View v, int position) {
        if (getOnItemClickListener() != null) {
            super.onItemViewClick(holder, v, position);
            return;
        }
        T item = getItem(position);
        if (item != null) {
            provider(holder.getItemViewType()).onClick(holder, item, position);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onItemViewLongClick(V holder, View v, int position) {
        if (getOnItemLongClickListener() != null) {
            return super.onItemViewLongClick(holder, v, position);
        }
        T item = getItem(position);
        return item != null && provider(holder.getItemViewType()).onLongClick(holder, item, position);
    }

    /**
     * A view type with no provider throws IllegalStateException in this stub; the library reads
     * the provider without a check and fails on the null instead.
     */
    private BaseItemProvider provider(int viewType) {
        BaseItemProvider provider = mItemProviders == null ? null : mItemProviders.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("no item provider registered for view type " + viewType
                    + " (call finishInitialize() and register one in registerItemProvider())");
        }
        return provider;
    }
}
