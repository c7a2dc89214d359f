/*
 * A confirm dialog that can only be made through its builder. The builder collects the message,
 * the two button texts and the listeners. build inflates the layout, fills it, and wires each
 * button to run its listener and then dismiss.
 */
package vchat.common.widget;

import android.content.Context;
import android.widget.TextView;

import vchat.common.R;
import vchat.common.widget.dialog.BaseDialog;

/**
 * A message with a cancel and a confirm button; either button closes it after its listener.
 */
public class MessageConfirmDialog extends BaseDialog {

    public interface OnClickListener {
        void onClick(TextView view);
    }

    public static MessageConfirmDialogBuilder builder() {
        return new MessageConfirmDialogBuilder();
    }

    /**
     * Private, so every instance comes from build, which fills the views this layout provides.
     */
    private MessageConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.message_confirm_dialog);
    }

    public static class MessageConfirmDialogBuilder {
        private CharSequence message;
        private CharSequence confirmText;
        private CharSequence cancelText;
        private OnClickListener confirmListener;
        private OnClickListener cancelListener;

        public MessageConfirmDialogBuilder setMessage(CharSequence message) { this.message = message; return this; }
        public MessageConfirmDialogBuilder setConfirmText(CharSequence text) { this.confirmText = text; return this; }
        public MessageConfirmDialogBuilder setCancelText(CharSequence text) { this.cancelText = text; return this; }
        public MessageConfirmDialogBuilder setConfirmListener(OnClickListener l) { this.confirmListener = l; return this; }
        public MessageConfirmDialogBuilder setCancelListener(OnClickListener l) { this.cancelListener = l; return this; }

        /**
         * Unset texts become empty labels. Listener fields are read from the builder when a button
         * is clicked, so a listener set on the builder after build still runs.
         */
        public MessageConfirmDialog build(Context context) {
            MessageConfirmDialog dialog = new MessageConfirmDialog(context);
            ((TextView) dialog.findViewById(R.id.content)).setText(message);
            TextView confirm = dialog.findViewById(R.id.btn_confirm);
            TextView cancel = dialog.findViewById(R.id.btn_cancel);
            confirm.setText(confirmText);
            cancel.setText(cancelText);
            confirm.setOnClickListener(v -> {
                // A null listener is skipped, and the button only closes the dialog.
                if (confirmListener != null) confirmListener.onClick(confirm);
                dialog.dismiss();
            });
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onClick(cancel);
                dialog.dismiss();
            });
            // Back presses and outside touches do not close the dialog, so only the two buttons
            // can dismiss it.
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
