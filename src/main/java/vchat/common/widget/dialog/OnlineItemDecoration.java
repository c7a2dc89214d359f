/*
 * Adds margin pixels of space above and below every RecyclerView item, leaving the sides at zero;
 * margin defaults to 0, which adds no space.
 */
package vchat.common.widget.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class OnlineItemDecoration extends RecyclerView.ItemDecoration {
    int margin;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = margin;
        outRect.bottom = margin;
    }
}
