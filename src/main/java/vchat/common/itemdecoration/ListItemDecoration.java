package vchat.common.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a gap of the given size (px) under every row of a list but the last.
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public ListItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.set(0, 0, 0, position >= 0 && position < count - 1 ? spacing : 0);
    }
}
