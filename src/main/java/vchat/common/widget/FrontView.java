package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The floating call window's frame; the remote video view is put in it.
 */
public class FrontView extends FrameLayout {
    public FrontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
