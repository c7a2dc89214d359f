package vchat.faceme.message.widget;

import android.content.Context;

/**
 * Round mark shown while the finger is outside the record button (red: release to cancel).
 */
public class RecordDeleteProgressView extends RecordProgressView {

    public RecordDeleteProgressView(Context context) {
        super(context, 0xFFE03A3A);
    }
}
