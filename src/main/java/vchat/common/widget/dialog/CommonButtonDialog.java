/*
 * Builds on tip_dialog with the cancel button and close icon hidden; the title, message and
 * positive button are filled by setters that write straight into the layout's views.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import vchat.common.R;

/**
 * A title, a message and one positive button that runs its action and closes the dialog.
 */
public class CommonButtonDialog extends BaseDialog {

    public interface OnClickListener {
        void onClick();
    }

    public CommonButtonDialog(Context context) {
        super(context);
        setContentView(R.layout.tip_dialog);
        findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        findViewById(R.id.iv_close).setVisibility(View.GONE);
    }

    /**
     * A String argument picks this overload over Dialog's setTitle(CharSequence), so the text goes
     * into the layout's title view.
     */
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.content)).setText(message);
    }

    public void setPositiveButton(String text, OnClickListener listener) {
        TextView confirm = findViewById(R.id.btn_confirm);
        confirm.setText(text);
        // The listener runs before dismiss, so it still sees the dialog showing; a null listener
        // only closes it.
        confirm.setOnClickListener(v -> {
            if (listener != null) listener.onClick();
            dismiss();
        });
    }

    public void show(boolean cancelable, boolean canceledOnTouchOutside) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        show();
    }
}
