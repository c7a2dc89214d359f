/*
 * Confirm/cancel dialog whose texts and callbacks are set through chained setters and applied when
 * the dialog is created. The private constructor inflates the layout and finds the views straight
 * away. onCreate runs when the dialog is first shown and copies the stored title, content, button
 * texts and listeners into those views, so the setters must be called before showing.
 * showWithOptions chooses how the dialog can be cancelled, and the confirm button's self-dismiss
 * also depends on that choice.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;

import javax.annotation.Nullable;

import vchat.common.R;

public class CommonDialog extends AppCompatDialog {
    public interface CancelListener {
        void cancel();
    }

    public interface ConfirmListener {
        void confirm();
    }

    private String title = "";
    private String content = "";
    /**
     * Read only by the confirm handler. It is true by default and set by showWithOptions.
     */
    private boolean cancelable = true;

    private String cancelText;
    protected TextView cancelButton;
    private CancelListener cancelListener;

    private String confirmText;
    private ConfirmListener confirmListener;
    protected TextView confirmButton;

    protected AppCompatImageView closeButton;
    protected TextView contentView;
    private TextView titleView;

    public CommonDialog(Context context) {
        this(context, R.style.CommonDialogTheme);
    }

    private void initViews() {
        setContentView(R.layout.common_dialog);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        closeButton = findViewById(R.id.iv_close);
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(R.id.tv_confirm);
    }

    /**
     * Stores cancelable for the confirm handler and also applies it to back-press cancellation
     * before showing.
     */
    public void showWithOptions(boolean cancelOnTouchOutside, boolean cancelable) {
        this.cancelable = cancelable;

        setCanceledOnTouchOutside(cancelOnTouchOutside);
        setCancelable(cancelable);

        super.show();
    }

    /**
     * Null or empty text keeps the layout's own label. The listener is optional.
     */
    public CommonDialog setCancelButton(@Nullable String cancelText, @Nullable CancelListener cancelListener) {
        this.cancelText = cancelText;
        this.cancelListener = cancelListener;
        return this;
    }

    public CommonDialog setConfirmButton(@Nullable String confirmText, ConfirmListener confirmListener) {
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        return this;
    }

    public CommonDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        contentView.setText(content);
        titleView.setText(title);
        closeButton.setOnClickListener((v) -> dismiss());

        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        // Cancel always dismisses, after running the listener if one is set.
        cancelButton.setOnClickListener((v) -> {
            if (cancelListener != null) {
                cancelListener.cancel();
            }
            dismiss();
        });

        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
        confirmButton.setOnClickListener((v) -> {
            if (confirmListener != null) {
                confirmListener.confirm();
            }
            // with a confirm listener set, closing is left to the caller
            if (cancelable && confirmListener== null) {
                dismiss();
            }
        });

        // The cancel button is always shown and the close icon is always hidden, whatever the
        // setters did.
        cancelButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.GONE);

        // Applies the window size once, after the first layout pass of the content. The listener
        // removes itself first, so later layouts do not reapply it.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Window window = CommonDialog.this.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        });
        super.onCreate(savedInstanceState);
    }

    /**
     * The views are found here rather than in onCreate, so they already exist when onCreate's
     * first lines use them.
     */
    private CommonDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }


}
