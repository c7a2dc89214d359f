/*
 * Builds a tips dialog from a fluent builder: a title, content text, an OK button, a cancel button
 * and a close icon. The constructor inflates the layout and wires the three click handlers. Each
 * handler calls its optional listener and closes the dialog unless that listener returns true.
 * TipsDialogBuilder collects text, styling and listeners. build then creates the dialog, applies
 * these to its views, hands the listeners over, and makes the dialog impossible to close by back
 * press or outside touch.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.kevin.core.app.KlCore;

import vchat.common.R;
import vchat.common.widget.DialogBtnView;

public class VerticalTipsDialog extends BaseDialog {


    private TextView contentView;
    private TextView titleView;
    private DialogBtnView okButton;
    private DialogBtnView cancelButton;
    private View closeView;
    /**
     * Filled in by build after construction. A null listener means the button only closes the
     * dialog, and a listener that returns true keeps it open.
     */
    private DialogBtnListener<VerticalTipsDialog> okListener;
    private DialogBtnListener<VerticalTipsDialog> cancelListener;
    private DialogBtnListener<VerticalTipsDialog> closeListener;

    public static TipsDialogBuilder builder() {
        return new TipsDialogBuilder();
    }

    public VerticalTipsDialog(Context context) {
        super(context);
        initViews();
    }


    /**
     * Cancel and close go through cancel(), while OK uses dismiss(). On an Android Dialog,
     * cancel() also fires any cancel listener before it dismisses.
     */
    private void onCancelClick(View view) {
        if (cancelListener != null) {
            if (!cancelListener.onClick(this, view)) {
                cancel();
            }
        } else {
            cancel();
        }
    }

    private void onCloseClick(View view) {
        if (closeListener != null) {
            if (!closeListener.onClick(this, view)) {
                cancel();
            }
        } else {
            cancel();
        }

    }

    private void initViews() {
        setContentView(R.layout.tip_dialog_vertical);
        titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.content);
        okButton = findViewById(R.id.btn_ok);
        closeView = findViewById(R.id.iv_close);
        // Only the OK button is null-checked. cancelButton and closeView are used directly below,
        // so the layout must contain both.
        if (okButton != null) {
            okButton.setOnClickListener(view -> {
                if (okListener != null) {
                    if (!okListener.onClick(this, view)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            });
        }
        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(view -> onCancelClick(view));

        closeView.setOnClickListener(view -> onCloseClick(view));
    }

    public static class TipsDialogBuilder {
        /**
         * Title, OK text and cancel text default to string resources. They are read from the
         * app-wide context when the builder is constructed.
         */
        private CharSequence title = KlCore.getContext().getString(R.string.common_text_tips);
        private CharSequence content;
        private CharSequence okText = KlCore.getContext().getString(R.string.dialog_ok);
        private CharSequence cancelText = KlCore.getContext().getString(R.string.common_text_cancel);
        /**
         * -1 marks an unset drawable; build skips the matching setter for these.
         */
        private @DrawableRes
        int okIcon = -1;
        private @DrawableRes
        int okBackground = -1;
        private @DrawableRes
        int cancelBackground = -1;
        /**
         * Build skips a size only when it is -1, so the default of 16 is always applied.
         */
        private int okTextSize = 16;
        private int cancelTextSize = 16;
        /**
         * -1 as a colour int is opaque white. Build passes both text colours through without
         * checking, so the default sets white text.
         */
        private @ColorInt
        int okTextColor = -1;
        private @ColorInt
        int cancelTextColor = -1;
        private DialogBtnListener okListener;
        private DialogBtnListener cancelListener;
        private DialogBtnListener closeListener;
        private boolean showButtons = true;
        private boolean showClose = false;

        /**
         * Package-private, so callers outside the package get instances through
         * VerticalTipsDialog.builder().
         */
        TipsDialogBuilder() {
        }

        public TipsDialogBuilder setOkTextColor(@ColorInt int okTextColor) {
            this.okTextColor = okTextColor;
            return this;
        }

        public VerticalTipsDialog build(Context context) {
            VerticalTipsDialog baseDialog = new VerticalTipsDialog(context);
            // Only null hides the title or content. An empty string keeps the view visible, just
            // with no text.
            baseDialog.titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
            if (title != null) {
                baseDialog.titleView.setText(title);
            }
            baseDialog.contentView.setVisibility(content == null ? View.GONE : View.VISIBLE);
            if (content != null) {
                baseDialog.contentView.setText(content);
            }
            // Null or empty OK text leaves the button with whatever text the layout gives it.
            if (!TextUtils.isEmpty(okText)) {
                baseDialog.okButton.setBtnText(okText);
            }
            if (okIcon != -1) {
                baseDialog.okButton.setBtnIcon(okIcon);
            }
            if (okBackground != -1) {
                baseDialog.okButton.setBtnBackground(okBackground);
            }
            if (okTextSize != -1) {
                baseDialog.okButton.setBtnTextSize(okTextSize);
            }

            baseDialog.okButton.setBtnTextColor(okTextColor);
            // With buttons shown, an empty cancel text swaps the cancel button for the close icon,
            // whatever showClose says; otherwise showClose alone decides the icon. With buttons
            // off, cancel and close are both hidden, but the OK button stays.
            if (showButtons) {
                if (TextUtils.isEmpty(cancelText)) {
                    baseDialog.closeView.setVisibility(View.VISIBLE);
                    baseDialog.cancelButton.setVisibility(View.GONE);
                } else {
                    if (showClose) {
                        baseDialog.closeView.setVisibility(View.VISIBLE);
                    } else {
                        baseDialog.closeView.setVisibility(View.GONE);
                    }
                    baseDialog.cancelButton.setVisibility(View.VISIBLE);
                    baseDialog.cancelButton.setBtnText(cancelText);
                }
                // Cancel size, colour and background are only applied when buttons are shown.
                if (cancelTextSize != -1) {
                    baseDialog.cancelButton.setBtnTextSize(cancelTextSize);
                }
                baseDialog.cancelButton.setBtnTextColor(cancelTextColor);
                if (cancelBackground != -1) {
                    baseDialog.cancelButton.setBtnBackground(cancelBackground);
                }
            } else {
                baseDialog.closeView.setVisibility(View.GONE);
                baseDialog.cancelButton.setVisibility(View.GONE);
            }
            baseDialog.okListener = okListener;
            baseDialog.cancelListener = cancelListener;
            baseDialog.closeListener = closeListener;
            // Back press and outside touches can't close the dialog, so only the OK, cancel and
            // close views can.
            baseDialog.setCanceledOnTouchOutside(false);
            baseDialog.setCancelable(false);
            return baseDialog;
        }

        public TipsDialogBuilder setCancelBackground(@DrawableRes int cancelBackground) {
            this.cancelBackground = cancelBackground;
            return this;
        }

        public TipsDialogBuilder setCancelText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public TipsDialogBuilder setCancelTextColor(@ColorInt int cancelTextColor) {
            this.cancelTextColor = cancelTextColor;
            return this;
        }

        /**
         * Resolves the string at once through the app-wide context, not the context later passed
         * to build.
         */
        public TipsDialogBuilder setContentResId(@StringRes int contentResId) {
            this.content = KlCore.getContext().getString(contentResId);
            return this;
        }

        public TipsDialogBuilder setCancelTextSize(@ColorInt int cancelTextSize) {
            this.cancelTextSize = cancelTextSize;
            return this;
        }

        public TipsDialogBuilder setOkBackground(@DrawableRes int okBackground) {
            this.okBackground = okBackground;
            return this;
        }

        public TipsDialogBuilder setOkTextResId(@StringRes int okTextResId) {
            this.okText =KlCore.getContext().getString(okTextResId);
            return this;
        }

        public TipsDialogBuilder setOkTextSize(int okTextSize) {
            this.okTextSize = okTextSize;
            return this;
        }

        public TipsDialogBuilder setCancelListener(DialogBtnListener<VerticalTipsDialog> cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }


        public TipsDialogBuilder setCloseListener(DialogBtnListener<VerticalTipsDialog> closeListener) {
            this.closeListener = closeListener;
            return this;
        }


        public TipsDialogBuilder setShowButtons(boolean showButtons) {
            this.showButtons = showButtons;
            return this;
        }

        public TipsDialogBuilder setOkListener(DialogBtnListener<VerticalTipsDialog> okListener) {
            this.okListener = okListener;
            return this;
        }

        public TipsDialogBuilder setShowClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        public TipsDialogBuilder setTitleResId(@StringRes int titleResId) {
            this.title = KlCore.getContext().getString(titleResId);
            return this;
        }
    }
}
