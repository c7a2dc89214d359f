package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Placeholder shown in place of a call's video; destroy takes its content out.
 */
public class FakeVideoView extends FrameLayout {
    public FakeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void destroy() {
        removeAllViews();
    }
}
