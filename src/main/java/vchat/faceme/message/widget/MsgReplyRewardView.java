/*
 * Text popup for the reply reward. setReplyRewardNum writes the amount into the
 * message_reply_reward string, and show makes the popup visible and hides it again 3 seconds
 * later.
 */
package vchat.faceme.message.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import vchat.faceme.message.R;

/**
 * Popup of the reply reward: shows the coins earned for a while, then hides itself.
 */
public class MsgReplyRewardView extends AppCompatTextView {
    private static final long SHOW_MILLIS = 3000;
    /**
     * A single Runnable instance is kept so that removeCallbacks can find and cancel the pending
     * hide.
     */
    private final Runnable hide = () -> setVisibility(View.GONE);

    public MsgReplyRewardView(Context context) {
        this(context, null);
    }

    public MsgReplyRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundResource(R.drawable.message_shape_record_tips);
    }

    public void setReplyRewardNum(int rewardNum) {
        setText(getContext().getString(R.string.message_reply_reward, rewardNum));
    }

    public void show() {
        // Cancels any pending hide, so calling show again restarts the full 3 seconds instead of
        // hiding early.
        removeCallbacks(hide);
        setVisibility(View.VISIBLE);
        postDelayed(hide, SHOW_MILLIS);
    }
}
