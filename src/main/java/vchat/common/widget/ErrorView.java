/*
 * A vertical, centred view showing the load-error message above a reload button. It attaches no
 * click handler itself; the host gets the button through getBtn and sets its own.
 */
package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import vchat.common.R;

/**
 * A list's load-error state: a message and a retry button (getBtn) for the host to handle.
 */
public class ErrorView extends LinearLayout {
    private final Button btn;

    public ErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(R.string.web_load_error);
        addView(message);
        btn = new Button(context);
        btn.setText(R.string.web_reload);
        addView(btn);
    }

    /**
     * This is the only way to react to a retry, since the view registers no listener on the
     * button.
     */
    public Button getBtn() {
        return btn;
    }
}
