/*
 * Keeps its own copy of the rows, inflates every row from the one layout a subclass names in
 * getLayoutId, and has bind fill it. onBindViewHolder stores the row's item in the holder before
 * bind runs. Click handlers that bind registers through the holder then report the current item to
 * the listener set with setClickListener1.
 */
package vchat.common.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are made from one layout and filled by bind; clicks on registered
 * child views come to the OnItemChildClickListener1 with the row's item.
 */
public abstract class BaseBindAdapter<T> extends RecyclerView.Adapter<BindViewHolder<T>> {

    public interface OnItemChildClickListener1 {
        void onItemClick(Object item, android.view.View view);
    }

    /**
     * setData copies into this list instead of keeping the caller's, and getData hands out this
     * same list, so changes made through it are not announced to the RecyclerView.
     */
    private final List<T> data = new ArrayList<>();
    private OnItemChildClickListener1 clickListener1;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void bind(@NonNull BindViewHolder<T> holder, T item, int position);

    public void setData(List<? extends T> items) {
        data.clear();
        // A null list just empties the adapter.
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public void setClickListener1(OnItemChildClickListener1 listener) {
        this.clickListener1 = listener;
    }

    /**
     * Does nothing while no listener is set.
     */
    void onChildClick(T item, android.view.View view) {
        if (clickListener1 != null) {
            clickListener1.onItemClick(item, view);
        }
    }

    @NonNull
    @Override
    public BindViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindViewHolder<>(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder<T> holder, int position) {
        T item = data.get(position);
        holder.item = item;
        bind(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
