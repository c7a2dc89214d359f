/*
 * Centered fragment dialog with a title, a message and confirm/cancel buttons. Each button is
 * routed to its own listener method. build copies the title, content, texts and listener into a
 * fresh instance, and onViewCreated binds them after inflation. No handler here dismisses, so
 * closing is left to the listener.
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

public class ConfirmTitleDialog extends CenterFragmentDialog implements View.OnClickListener {
    private TextView titleView;
    private TextView contentView;
    private TextView confirmButton;
    private TextView cancelButton;

    private CharSequence title;
    private CharSequence content;
    private CharSequence cancelText;
    private CharSequence confirmText;
    private OnClickListener listener;

    /**
     * Values are copied at build. Resource-based setters resolve their strings through the context
     * that KlCore returns, at the time of the call.
     */
    public static class Builder {
        private CharSequence title;
        private CharSequence content;
        private CharSequence cancelText;
        private CharSequence confirmText;
        private OnClickListener listener;

        public ConfirmTitleDialog build() {
            ConfirmTitleDialog dialog = new ConfirmTitleDialog();
            dialog.title = title;
            dialog.content = content;
            dialog.cancelText = cancelText;
            dialog.confirmText = confirmText;
            dialog.listener = listener;
            return dialog;
        }

        public Builder setConfirmText(CharSequence text) {
            this.confirmText = text;
            return this;
        }

        public Builder setContentRes(int textRes) {
            this.content = KlCore.getContext().getString(textRes);
            return this;
        }

        public Builder setListener(OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTitleRes(int textRes) {
            this.title = KlCore.getContext().getString(textRes);
            return this;
        }
    }

    /**
     * Both methods receive the dialog, so the listener can dismiss it.
     */
    public interface OnClickListener {
        void onConfirm(ConfirmTitleDialog dialog, View view, int which);
        void onCancel(ConfirmTitleDialog dialog, View view, int which);
    }


    /**
     * Buttons are matched by view id, not by the button fields. A click from a view with neither
     * id, or with no listener set, does nothing.
     */
    @Override
    public void onClick(View v) {
        // which: 1 for the confirm button, 2 otherwise
        if (v.getId() == R.id.btn_confirm){
            if (listener != null) {
                // which is 1 here when v is the confirmButton field.
                int which = v == confirmButton ? 1 : 2;
                listener.onConfirm(this, v, which);
            }
        } else if (v.getId() == R.id.btn_cancel){
            if (listener != null) {
                // A view with the cancel id is not confirmButton, so which is 2 in this branch.
                int which = v == confirmButton ? 1 : 2;
                listener.onCancel(this, v, which);
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.confirm_title_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.title);
        contentView = view.findViewById(R.id.content);
        confirmButton = view.findViewById(R.id.btn_confirm);
        cancelButton = view.findViewById(R.id.btn_cancel);

        contentView.setText(content);
        // A null title or content shows as empty text.
        titleView.setText(title);
        // Null or empty button texts leave the layout's default labels.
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
