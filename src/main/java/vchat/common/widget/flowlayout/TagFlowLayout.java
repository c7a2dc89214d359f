/*
 * A FlowLayout builds one child per adapter item in setAdapter, so child index and adapter
 * position match, and select and unselect rely on that to find a tag's view. Taps go through
 * toggle, which applies the count limits. select and unselect update the selected set, the view's
 * selected state and the adapter callback together, and only when the set really changes.
 */
package vchat.common.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout of the adapter's tags. A tap toggles a tag, keeping at most maxSelectCount
 * (-1: no limit; 1 moves the one selection) and at least minSelectCount selected.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private int maxSelectCount = -1;
    private int minSelectCount = 0;
    private boolean clickAble = true;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        // The old selection goes with the old views. setAdapter calls getCount at once, so it
        // needs a non-null adapter.
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = getTagView(adapter, i);
            final int position = i;
            view.setOnClickListener(v -> {
                if (clickAble) {
                    toggle(position);
                }
            });
            addView(view);
        }
        // Preselected positions outside the new children are skipped. The rest go through select
        // directly, so maxSelectCount does not limit them.
        for (int position : adapter.getPreCheckedList()) {
            if (position >= 0 && position < getChildCount()) {
                select(position);
            }
        }
    }

    private <T> View getTagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public void setMinSelectCount(int count) {
        this.minSelectCount = count;
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }

    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(selected);
    }

    private void toggle(int position) {
        if (selected.contains(position)) {
            if (selected.size() > minSelectCount) {
                unselect(position);
            }
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            // The set keeps insertion order, so this is the one current selection. Example: with
            // max 1 and {2} selected, a tap on 4 leaves {4}.
            unselect(selected.iterator().next());
            select(position);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            select(position);
        }
    }

    private void select(int position) {
        if (selected.add(position)) {
            View view = getChildAt(position);
            view.setSelected(true);
            adapter.onSelected(position, view);
        }
    }

    public void unselect(int position) {
        if (selected.remove(position)) {
            View view = getChildAt(position);
            view.setSelected(false);
            adapter.unSelected(position, view);
        }
    }

    /** Leaves only the given position selected. */
    public void selectOnly(int position) {
        // Looping over a copy lets unselect change the set during the loop. An already selected
        // position stays selected without a second onSelected call.
        for (Integer other : getSelectedList()) {
            if (other != position) {
                unselect(other);
            }
        }
        select(position);
    }
}
