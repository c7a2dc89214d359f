package vchat.faceme.message.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager of the chat list: vertical, and it swallows the inconsistency errors a list that
 * changes while it is laid out can raise, instead of crashing the chat.
 */
public class ConverstionLayoutManager extends LinearLayoutManager {

    public ConverstionLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
