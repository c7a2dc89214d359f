/*
 * Centered fragment dialog with a message and confirm/cancel buttons that reports every button tap
 * to a single listener. The Builder copies the content, button texts and listener into a new
 * instance. onViewCreated binds them once the view is inflated. Neither button closes the dialog
 * by itself, so the listener must dismiss it.
 */
package vchat.common.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kevin.core.app.KlCore;

import vchat.common.R;
import vchat.common.mvp.CenterFragmentDialog;

public class ConfirmDialog extends CenterFragmentDialog implements View.OnClickListener {
    private TextView contentView;
    private TextView confirmButton;
    private TextView cancelButton;
    private CharSequence content;
    private CharSequence cancelText;
    private CharSequence confirmText;
    private OnClickListener listener;

    /**
     * Values are copied at build, so changing the builder afterwards does not affect a dialog
     * already built.
     */
    public static class Builder {
        private CharSequence content;
        private CharSequence cancelText;
        private CharSequence confirmText;
        private OnClickListener listener;

        public ConfirmDialog build() {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.content = content;
            dialog.cancelText = cancelText;
            dialog.confirmText = confirmText;
            dialog.listener = listener;
            return dialog;
        }

        /**
         * The string is resolved through the context that KlCore returns, at the time of this
         * call.
         */
        public Builder setConfirmText(int textRes) {
            this.confirmText = KlCore.getContext().getString(textRes);
            return this;
        }

        public Builder setContentRes(int textRes) {
            this.content = KlCore.getContext().getString(textRes);
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setListener(OnClickListener listener) {
            this.listener = listener;
            return this;
        }
    }

    public interface OnClickListener {
        void onButtonClick(ConfirmDialog dialog, View view, int which);
    }

    /**
     * This method handles both buttons. With no listener, taps do nothing, and the dialog stays
     * open.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            // 1 for the confirm button, 2 for the cancel button
            int which = v == confirmButton ? 1 : 2;
            listener.onButtonClick(this, v, which);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.confirm_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view.findViewById(R.id.content);
        confirmButton = view.findViewById(R.id.btn_confirm);
        cancelButton = view.findViewById(R.id.btn_cancel);

        // A null content shows an empty message.
        contentView.setText(content);
        // Null or empty texts leave the layout's default button labels.
        if (cancelText != null && cancelText.length() > 0) {
            cancelButton.setText(cancelText);
        }
        if (confirmText != null && confirmText.length() > 0) {
            confirmButton.setText(confirmText);
        }
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }
}
