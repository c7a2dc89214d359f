/*
 * Builds a plain AppCompat dialog with a title, a message, an optional single title or edit field,
 * and ok and cancel buttons. The constructor inflates the layout and looks up the views at once,
 * so FaceDialogBuilder.build can configure them before the dialog is shown. Both buttons call
 * their listener, if one is set, and then dismiss. Settings left unset keep the layout's defaults,
 * because build only touches a view when its setting is non-empty or true.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.alibaba.android.arouter.utils.TextUtils;

import vchat.common.R;

public class FaceCommonDialog extends AppCompatDialog {

    TextView               dialogTitle;
    TextView               contentView;
    TextView               titleOne;
    TextView               okButton;
    TextView               cancelButton;
    View                   twoLayout;
    EditText               editView;
    OnOkListener           okListener;
    OnCancelListener       cancelListener;

    public FaceCommonDialog(Context context) {
        // Inflating in the constructor rather than onCreate means the view fields are ready as
        // soon as the constructor returns.
        super(context, R.style.common_dialog);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.common_face_dialog );

        dialogTitle = findViewById(R.id.dialog_title );
        contentView = findViewById(R.id.content );
        titleOne = findViewById(R.id.title_one );
        twoLayout = findViewById(R.id.two_layout);
        editView = findViewById(R.id.edit );

        okButton = findViewById(R.id.btn_ok);
        // Buttons are null-checked in case the layout lacks them; the listener field is read at
        // tap time, so one assigned after construction still takes effect.
        if (okButton != null)
            okButton.setOnClickListener(view -> {
                if (okListener != null)
                    okListener.ok(this, view);
                // Dismissal follows the listener call and happens whether or not a listener is
                // set.
                dismiss();
            });
        cancelButton = findViewById(R.id.btn_cancel);
        if (cancelButton != null)
            cancelButton.setOnClickListener(view -> {
                if (cancelListener != null)
                    cancelListener.onCancel(this, view );
                dismiss();
            });
    }

    public static FaceDialogBuilder builder() {
        return new FaceDialogBuilder();
    }


    public static class FaceDialogBuilder {
        private String           title          ;
        private String           content        ;
        private String           titleOne       ;
        private String           okText         ;
        private String           cancelText      ;
        private OnOkListener     okListener     ;
        private OnCancelListener cancelListener ;
        private boolean          hideCancel     ;
        private boolean          editMode       ;
        /**
         * Starts as true, so unless changed a tap outside closes the dialog.
         */
        private boolean          cancelOutside = true;


        public FaceDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public FaceDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public FaceDialogBuilder setOkText(String okText) {
            this.okText = okText;
            return this;
        }

        public FaceDialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public FaceDialogBuilder setOkListener(OnOkListener okListener) {
            this.okListener = okListener;
            return this;
        }

        public FaceCommonDialog build(Context context) {
            FaceCommonDialog dialog = new FaceCommonDialog(context );

            if (!TextUtils.isEmpty(title))
                dialog.dialogTitle.setText(title );

            if (!TextUtils.isEmpty(content)) {
                dialog.contentView.setVisibility(View.VISIBLE);
                dialog.contentView.setText(content );
            }

            // A single title replaces the two-part title area: two_layout is hidden and title_one
            // shown with the text.
            if (!TextUtils.isEmpty(titleOne)) {
                dialog.twoLayout.setVisibility(View.GONE);
                dialog.titleOne.setVisibility(View.VISIBLE);
                dialog.titleOne.setText(titleOne);
            }

            // Runs after the content step, so edit mode hides the message even when content was
            // set.
            if (editMode) {
                dialog.editView.setVisibility(View.VISIBLE);
                dialog.contentView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(okText))
                dialog.okButton.setText(okText );
            if (!TextUtils.isEmpty(cancelText))
                dialog.cancelButton.setText(cancelText );

            // Listeners are copied only when present; with none, a tap just dismisses.
            if (okListener != null)
                dialog.okListener = okListener;


            if (cancelListener != null)
                dialog.cancelListener = cancelListener;

            if (hideCancel)
                dialog.cancelButton.setVisibility(View.GONE);
            // Applied on every build, so the default of true holds unless the builder value
            // changes.
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }

    public interface OnOkListener {
        void ok(FaceCommonDialog dialog, View view);
    }
    public interface OnCancelListener {
        void onCancel(FaceCommonDialog dialog, View view);
    }
}
