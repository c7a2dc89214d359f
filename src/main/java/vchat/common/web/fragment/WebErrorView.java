/*
 * Builds a vertically centered message and reload button in code. A click calls the listener set
 * through setListener, and does nothing while none is set.
 */
package vchat.common.web.fragment;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import vchat.common.R;

/**
 * Shown in place of the page when it fails to load; its button asks for a reload.
 */
public class WebErrorView extends LinearLayout {

    public interface IErrorView {
        void onReload();
    }

    private IErrorView listener;

    public WebErrorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(R.string.web_load_error);
        addView(message);
        Button reload = new Button(context);
        reload.setText(R.string.web_reload);
        // The lambda reads the field at click time, so a listener set after construction still
        // takes effect, and setting null turns the button off.
        reload.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReload();
            }
        });
        addView(reload);
    }

    public void setListener(IErrorView listener) {
        this.listener = listener;
    }
}
