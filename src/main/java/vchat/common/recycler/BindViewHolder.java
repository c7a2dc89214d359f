/*
 * Caches child views by id so each lookup runs once per row, and offers chained setters that cast
 * those views. addOnClickListener makes a click report the holder's item field, which the adapter
 * refreshes on every bind. As a result, a recycled row reports its current item rather than the
 * one it held when the click was registered.
 */
package vchat.common.recycler;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a BaseBindAdapter: finds its views once and reports clicks on the views registered
 * with addOnClickListener to the adapter.
 */
public class BindViewHolder<T> extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final BaseBindAdapter<T> adapter;
    T item;

    BindViewHolder(@NonNull View itemView, BaseBindAdapter<T> adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            // An id equal to the row's own id returns the row itself; an id that is not found is
            // searched again on each call, since a stored null reads as absent.
            view = itemView.getId() == id ? itemView : itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public BindViewHolder<T> setText(@IdRes int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public BindViewHolder<T> setImageResource(@IdRes int id, @DrawableRes int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
        return this;
    }

    public BindViewHolder<T> addOnClickListener(@IdRes int id) {
        View view = getView(id);
        if (view != null) {
            view.setOnClickListener(v -> adapter.onChildClick(item, v));
        }
        return this;
    }
}
