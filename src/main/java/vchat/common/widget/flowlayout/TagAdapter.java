package vchat.common.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Makes the tag views of a TagFlowLayout and hears their selection changes.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    private final Set<Integer> preselected = new HashSet<>();

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Positions shown selected when the adapter is set on the layout. */
    public void setSelectedList(Collection<Integer> positions) {
        preselected.clear();
        if (positions != null) {
            preselected.addAll(positions);
        }
    }

    Set<Integer> getPreCheckedList() {
        return preselected;
    }

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
