/*
 * The builder holds texts and two listeners; build inflates invest_money_notice_dialog, fills
 * title and message, and wires both buttons to report the checkbox before dismissing. The dialog
 * is made non-cancelable, so neither the back key nor an outside touch closes it and one of the
 * buttons has to.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import vchat.common.R;

/**
 * Recharge notice: a message, a "don't remind me today" box and ok / cancel. Each listener learns
 * whether the box was ticked; the dialog closes after it.
 */
public class InvestMoneyNoticeDialog extends BaseDialog {

    public interface InvestOnOkListener {
        void onClick(InvestMoneyNoticeDialog dialog, View view, boolean clickChecked);
    }

    public interface InvestOnCancelListener {
        void onClick(InvestMoneyNoticeDialog dialog, View view, boolean clickChecked);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private InvestMoneyNoticeDialog(Context context) {
        super(context);
        setContentView(R.layout.invest_money_notice_dialog);
    }

    public static class Builder {
        private CharSequence title;
        private CharSequence message;
        private InvestOnOkListener okListener;
        private InvestOnCancelListener cancelListener;

        public Builder setTitle(CharSequence title) { this.title = title; return this; }
        public Builder setMessage(CharSequence message) { this.message = message; return this; }
        public Builder setOkListener(InvestOnOkListener l) { this.okListener = l; return this; }
        public Builder setCancelListener(InvestOnCancelListener l) { this.cancelListener = l; return this; }

        /**
         * The builder keeps no reference to the dialog, so one builder can build several, each
         * with the same listeners.
         */
        public InvestMoneyNoticeDialog build(Context context) {
            InvestMoneyNoticeDialog dialog = new InvestMoneyNoticeDialog(context);
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.content)).setText(message);
            // The box is read at click time, not at build, so each listener sees whatever state
            // the user last left it in.
            CheckBox check = dialog.findViewById(R.id.cb_no_remind);
            dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
                // A null listener is skipped and the button only closes the dialog.
                if (okListener != null) okListener.onClick(dialog, v, check.isChecked());
                dialog.dismiss();
            });
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onClick(dialog, v, check.isChecked());
                dialog.dismiss();
            });
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
