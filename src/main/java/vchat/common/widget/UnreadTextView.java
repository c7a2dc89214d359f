package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An unread badge: hidden at 0, the number up to 99, "99+" above.
 */
public class UnreadTextView extends AppCompatTextView {
    public UnreadTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(int number) {
        setVisibility(number > 0 ? VISIBLE : GONE);
        setText(number > 99 ? "99+" : String.valueOf(number));
    }
}
