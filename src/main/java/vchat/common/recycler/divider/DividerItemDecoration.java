package vchat.common.recycler.divider;

import android.content.Context;

/**
 * The list divider of the app's dialogs (the platform's line between rows).
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
