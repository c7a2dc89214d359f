/*
 * Reuses the shared tip_dialog layout with its title, cancel button and close icon hidden, and
 * wires the confirm button to dismiss; setContent fills the message text.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import vchat.common.R;

/**
 * Asks about the call's quality: a message and a button that closes it.
 */
public class CallQualityDialog extends BaseDialog {
    public CallQualityDialog(Context context) {
        super(context);
        setContentView(R.layout.tip_dialog);
        findViewById(R.id.dialog_title).setVisibility(View.GONE);
        findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        findViewById(R.id.iv_close).setVisibility(View.GONE);
        TextView confirm = findViewById(R.id.btn_confirm);
        confirm.setText(R.string.dialog_ok);
        confirm.setOnClickListener(v -> dismiss());
    }

    public void setContent(String content) {
        ((TextView) findViewById(R.id.content)).setText(content);
    }

    /**
     * Overloads Dialog's one-argument setCancelable, which it calls for the back-key flag, and
     * sets outside-touch cancelling alongside.
     */
    public void setCancelable(boolean cancelable, boolean canceledOnTouchOutside) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }
}
