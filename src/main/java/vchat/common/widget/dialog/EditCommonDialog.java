/*
 * Shows a centered dialog with one text field, a live "length/100" counter and confirm and cancel
 * buttons, set up through the nested Builder. The Builder stores texts and a listener, and build
 * assigns them straight to the dialog's fields, which onViewCreated then pushes into the inflated
 * views. Button taps reach onClick, which forwards the typed text or a cancel to the
 * OnClickListener. The dialog never dismisses itself, so the listener receives the dialog instance
 * to close it.
 */
package vchat.common.widget.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.kevin.core.app.KlCore;

import java.util.Objects;

import vchat.common.R;
import vchat.common.mvp.CenterFragmentDialog;

public class EditCommonDialog extends CenterFragmentDialog implements View.OnClickListener {

    private CharSequence   content;
    private CharSequence   hint;
    private CharSequence   confirmText;
    private CharSequence   cancelText;
    private EditText       editContent;
    private TextView       numberText;
    private TextView       confirmButton;
    private TextView       cancelButton;
    private OnClickListener listener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.edit_common_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taps outside the card do not close it; requireNonNull throws if the fragment has no
        // dialog at this point.
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(false);

        editContent = view.findViewById(R.id.edit_content);
        numberText = view.findViewById(R.id.number);
        confirmButton = view.findViewById(R.id.btn_confirm);
        cancelButton = view.findViewById(R.id.btn_cancel);
        // Custom labels replace the layout's default button text only when non-empty, so a null or
        // "" label keeps the default.
        if (cancelText != null && cancelText.length() > 0)
            cancelButton.setText(cancelText );
        if (confirmText != null && confirmText.length() > 0)
            confirmButton.setText(confirmText );
        editContent.setHint(hint);
        editContent.setText(content );
        // The counter is the current character count over a fixed 100, e.g. content "hello" gives
        // "5/100". It is set here because the watcher is added afterwards and so does not fire for
        // this initial text.
        numberText.setText(editContent.getText().toString().length() + "/100");


        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);


        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed from the field's whole text on every change, so pastes and deletions
                // update the count too.
                numberText.setText(editContent.getText().toString().length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // In this branch v is the confirm button, so type is 1, and the field text is passed
        // exactly as typed, untrimmed.
        if (v.getId() == R.id.btn_confirm) {
            if (listener != null)
                listener.onConfirm(this, v, v == confirmButton ? 1 : 2, editContent.getText().toString());
        } else if (v.getId() == R.id.btn_cancel) {
            // The keyboard is hidden only when a listener exists; onCancel then gets type 2, since
            // v is the cancel button.
            if (listener != null) {
                KeyboardUtils.hideSoftInput(editContent );
                listener.onCancel(this, v, v == confirmButton ? 1 : 2);

            }
        }
    }

    /**
     * Each build call makes a new dialog carrying the same stored values, so one Builder can
     * produce several dialogs.
     */
    public static class Builder {

        private CharSequence   content;
        private CharSequence   hint;
        private CharSequence   confirmText;
        private CharSequence   cancelText;
        private OnClickListener listener;

        public Builder setContent(CharSequence text) {
            this.content = text;
            return this;
        }

        public Builder setHintRes(int resId) {
            // The hint is resolved from the app-wide context at call time, so an invalid resource
            // id throws here rather than when the dialog shows.
            this.hint = KlCore.getContext().getString(resId);
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public EditCommonDialog build() {
            EditCommonDialog dialog = new EditCommonDialog();
            dialog.content = this.content;
            dialog.hint = this.hint;
            dialog.cancelText = this.cancelText;
            dialog.confirmText = this.confirmText;
            dialog.listener = this.listener;
            return dialog;
        }
    }

    /**
     * type is 1 for the confirm button and 2 for the cancel button; contentStr is the field text
     * at tap time.
     */
    public interface OnClickListener {
        void onConfirm(EditCommonDialog dialog, View view, int type, String contentStr);

        void onCancel(EditCommonDialog dialog, View view, int type);
    }
}
