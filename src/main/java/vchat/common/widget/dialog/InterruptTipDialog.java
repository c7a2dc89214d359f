/*
 * Built only through the builder, which collects texts, flags and one listener, and build fills a
 * tip_dialog instance from them. Both buttons call cancel rather than dismiss, so the single
 * OnCancelListener set in build is the one path to the listener: a button click, the back key and,
 * if enabled, a touch outside all end there.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import vchat.common.R;

/**
 * Tells the user that something was stopped (a ban, a failed call). Its button, or cancelling it,
 * calls the listener's onCancel.
 */
public class InterruptTipDialog extends BaseDialog {

    public interface IInterrupt {
        void onCancel();
    }

    public static InterruptTipsDialogBuilder builder() {
        return new InterruptTipsDialogBuilder();
    }

    /**
     * Private, so build is the only place that creates one.
     */
    private InterruptTipDialog(Context context) {
        super(context);
        setContentView(R.layout.tip_dialog);
    }

    public static class InterruptTipsDialogBuilder {
        private CharSequence title;
        private CharSequence content;
        private CharSequence confirmText;
        private boolean cancelOnTouchOutside;
        /**
         * Defaults to one button: the cancel button stays hidden unless setSingleButton(false) is
         * called.
         */
        private boolean singleButton = true;
        private IInterrupt listener;

        public InterruptTipsDialogBuilder setTitle(CharSequence title) { this.title = title; return this; }
        public InterruptTipsDialogBuilder setContent(CharSequence content) { this.content = content; return this; }
        public InterruptTipsDialogBuilder setConfirmText(CharSequence text) { this.confirmText = text; return this; }
        public InterruptTipsDialogBuilder setCancelOnTouchOutside(boolean b) { this.cancelOnTouchOutside = b; return this; }
        public InterruptTipsDialogBuilder setSingleButton(boolean single) { this.singleButton = single; return this; }
        public InterruptTipsDialogBuilder setListener(IInterrupt listener) { this.listener = listener; return this; }
        public InterruptTipsDialogBuilder setInterruptListener(IInterrupt listener) { return setListener(listener); }

        public InterruptTipDialog build(Context context) {
            InterruptTipDialog dialog = new InterruptTipDialog(context);
            TextView titleView = dialog.findViewById(R.id.dialog_title);
            // A null title or content hides its line; an empty one still shows it.
            titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
            titleView.setText(title);
            TextView contentView = dialog.findViewById(R.id.content);
            contentView.setVisibility(content == null ? View.GONE : View.VISIBLE);
            contentView.setText(content);
            dialog.findViewById(R.id.iv_close).setVisibility(View.GONE);
            TextView cancel = dialog.findViewById(R.id.btn_cancel);
            cancel.setVisibility(singleButton ? View.GONE : View.VISIBLE);
            cancel.setText(R.string.common_text_cancel);
            cancel.setOnClickListener(v -> dialog.cancel());
            TextView confirm = dialog.findViewById(R.id.btn_confirm);
            // With no confirm text set this passes null, which leaves the button blank rather than
            // keeping the layout's text.
            confirm.setText(confirmText);
            confirm.setOnClickListener(v -> dialog.cancel());
            // Back-key cancelling keeps the Dialog default of on; only outside touches are
            // configured here.
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            // The listener is read once here; later setListener calls on the builder do not reach
            // a dialog already built.
            final IInterrupt l = listener;
            dialog.setOnCancelListener(d -> {
                if (l != null) l.onCancel();
            });
            return dialog;
        }
    }
}
