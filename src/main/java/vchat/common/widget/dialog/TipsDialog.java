/*
 * Gathering settings is kept apart from building: TipsDialogBuilder keeps texts, colours,
 * backgrounds, visibilities, the cancelable flag and the two listeners, and build writes them into
 * one new dialog whose layout the builder names. Both buttons go through onButton, which reads the
 * listener the dialog holds and dismisses unless it returned true. The close icon dismisses
 * without any listener.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.kevin.core.app.KlCore;

import vchat.common.R;

/**
 * Tips dialog: a title, a content text, a confirm and a cancel button and a close icon. A button's
 * listener returning true keeps the dialog open. Built through builder(); the builder's several
 * spellings of a setter (confirm / positive / right, cancel / negative / left) set the same thing.
 */
public class TipsDialog extends BaseDialog {

    /**
     * Copied from the builder in build; the click handlers read these fields when clicked.
     */
    private DialogBtnListener<TipsDialog> confirmListener;
    private DialogBtnListener<TipsDialog> cancelListener;

    public static TipsDialogBuilder builder() {
        return new TipsDialogBuilder();
    }

    /**
     * Package-private: outside the package only the builder makes one.
     */
    TipsDialog(Context context, @LayoutRes int layoutId) {
        super(context);
        setContentView(layoutId);
    }

    private void onButton(DialogBtnListener<TipsDialog> listener, View view) {
        // A missing listener counts as false, so a button with no listener simply closes the
        // dialog. Example: a confirm listener returning true leaves the dialog on screen for the
        // caller to dismiss.
        if (listener == null || !listener.onClick(this, view)) {
            dismiss();
        }
    }

    public static class TipsDialogBuilder {
        /**
         * Defaults are resolved once, when the builder is made, from KlCore's context; the content
         * alone starts as null, which hides its line.
         */
        private CharSequence title = KlCore.getContext().getString(R.string.common_text_tips);
        private CharSequence content;
        private CharSequence confirmText = KlCore.getContext().getString(R.string.common_text_confirm);
        private CharSequence cancelText = KlCore.getContext().getString(R.string.common_text_cancel);
        /**
         * A layout passed in must hold btn_confirm, btn_cancel, dialog_title and content, which
         * build uses without a null check; only iv_close may be absent.
         */
        private int layoutId = R.layout.tip_dialog;
        private Drawable confirmBackground;
        private Drawable cancelBackground;
        /**
         * Boxed so null can mean unset; only a set colour replaces the layout's own.
         */
        private Integer confirmTextColor;
        private Integer cancelTextColor;
        /**
         * Applies only while the cancel text is non-empty; an empty or null text hides the button
         * whatever this says.
         */
        private int cancelVisibility = View.VISIBLE;
        /**
         * The close icon stays hidden unless asked for.
         */
        private int closeVisibility = View.GONE;
        /**
         * Governs both the back key and touches outside the window.
         */
        private boolean cancelable = true;
        private DialogBtnListener<TipsDialog> confirmListener;
        private DialogBtnListener<TipsDialog> cancelListener;

        TipsDialogBuilder() {
        }

        /**
         * Resolves a string resource against the same context the defaults use.
         */
        private static String str(@StringRes int resId) {
            return KlCore.getContext().getString(resId);
        }

        /** A null title hides the title line. */
        public TipsDialogBuilder setTitle(CharSequence title) { this.title = title; return this; }
        public TipsDialogBuilder title(CharSequence title) { return setTitle(title); }

        public TipsDialogBuilder setContent(CharSequence content) { this.content = content; return this; }
        public TipsDialogBuilder setMessage(CharSequence content) { return setContent(content); }
        public TipsDialogBuilder content(CharSequence content) { return setContent(content); }
        /**
         * The resource becomes text immediately, in the context's current configuration, not at
         * build.
         */
        public TipsDialogBuilder setContentRes(@StringRes int resId) { return setContent(str(resId)); }

        public TipsDialogBuilder setConfirmText(CharSequence text) { this.confirmText = text; return this; }
        public TipsDialogBuilder setConfirmRes(@StringRes int resId) { return setConfirmText(str(resId)); }
        public TipsDialogBuilder positiveText(CharSequence text) { return setConfirmText(text); }
        public TipsDialogBuilder setPositiveText(@StringRes int resId) { return setConfirmText(str(resId)); }
        public TipsDialogBuilder setRightText(CharSequence text) { return setConfirmText(text); }

        public TipsDialogBuilder setCancelText(CharSequence text) { this.cancelText = text; return this; }
        public TipsDialogBuilder setCancelRes(@StringRes int resId) { return setCancelText(str(resId)); }
        public TipsDialogBuilder negativeText(CharSequence text) { return setCancelText(text); }
        public TipsDialogBuilder setNegativeText(@StringRes int resId) { return setCancelText(str(resId)); }
        public TipsDialogBuilder setLeftText(CharSequence text) { return setCancelText(text); }

        public TipsDialogBuilder setConfirmListener(DialogBtnListener<TipsDialog> l) { this.confirmListener = l; return this; }
        public TipsDialogBuilder setOnConfirmListener(DialogBtnListener<TipsDialog> l) { return setConfirmListener(l); }
        public TipsDialogBuilder setBtnListener(DialogBtnListener<TipsDialog> l) { return setConfirmListener(l); }
        public TipsDialogBuilder setPositiveListener(DialogBtnListener<TipsDialog> l) { return setConfirmListener(l); }
        public TipsDialogBuilder onPositive(DialogBtnListener<TipsDialog> l) { return setConfirmListener(l); }
        public TipsDialogBuilder setRightListener(DialogBtnListener<TipsDialog> l) { return setConfirmListener(l); }

        public TipsDialogBuilder setCancelListener(DialogBtnListener<TipsDialog> l) { this.cancelListener = l; return this; }
        public TipsDialogBuilder setOnCancelListener(DialogBtnListener<TipsDialog> l) { return setCancelListener(l); }
        public TipsDialogBuilder setNegativeListener(DialogBtnListener<TipsDialog> l) { return setCancelListener(l); }
        public TipsDialogBuilder setLeftListener(DialogBtnListener<TipsDialog> l) { return setCancelListener(l); }

        /** A layout holding the same ids as tip_dialog. */
        public TipsDialogBuilder setLayout(@LayoutRes int layoutId) { this.layoutId = layoutId; return this; }
        public TipsDialogBuilder setLayoutId(@LayoutRes int layoutId) { return setLayout(layoutId); }

        public TipsDialogBuilder setConfirmBackground(Drawable d) { this.confirmBackground = d; return this; }
        /**
         * setButtonBackground and setBackground both set the confirm background;
         * setButtonFrameBackground sets the cancel one.
         */
        public TipsDialogBuilder setButtonBackground(Drawable d) { return setConfirmBackground(d); }
        public TipsDialogBuilder setBackground(Drawable d) { return setConfirmBackground(d); }
        public TipsDialogBuilder setCancelBackground(Drawable d) { this.cancelBackground = d; return this; }
        public TipsDialogBuilder setButtonFrameBackground(Drawable d) { return setCancelBackground(d); }

        public TipsDialogBuilder setConfirmTextColor(int color) { this.confirmTextColor = color; return this; }
        public TipsDialogBuilder setCancelTextColor(int color) { this.cancelTextColor = color; return this; }
        /** The callers give it with the framed (cancel) button's background, whose text it colours. */
        public TipsDialogBuilder setTextColor(int color) { return setCancelTextColor(color); }

        public TipsDialogBuilder setCancelVisibility(int visibility) { this.cancelVisibility = visibility; return this; }
        public TipsDialogBuilder setCloseVisibility(int visibility) { this.closeVisibility = visibility; return this; }
        public TipsDialogBuilder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

        /**
         * Each call makes a new dialog; the builder stays usable and can build again with the same
         * settings.
         */
        public TipsDialog build(Context context) {
            TipsDialog dialog = new TipsDialog(context, layoutId);
            TextView titleView = dialog.findViewById(R.id.dialog_title);
            // A null title or content hides its line, while an empty string still shows an empty
            // one. Example: setTitle(null) hides the default tips title.
            titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
            titleView.setText(title);
            TextView contentView = dialog.findViewById(R.id.content);
            contentView.setVisibility(content == null ? View.GONE : View.VISIBLE);
            contentView.setText(content);
            TextView confirm = dialog.findViewById(R.id.btn_confirm);
            confirm.setText(confirmText);
            // Background and colour are left to the layout when not set, so a custom layout keeps
            // its own styling.
            if (confirmBackground != null) confirm.setBackground(confirmBackground);
            if (confirmTextColor != null) confirm.setTextColor(confirmTextColor);
            TextView cancel = dialog.findViewById(R.id.btn_cancel);
            cancel.setText(cancelText);
            if (cancelBackground != null) cancel.setBackground(cancelBackground);
            if (cancelTextColor != null) cancel.setTextColor(cancelTextColor);
            // Example: setCancelText("") with cancelVisibility VISIBLE still gives a one-button
            // dialog.
            cancel.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : cancelVisibility);
            View close = dialog.findViewById(R.id.iv_close);
            // A custom layout may lack iv_close, so it is the one view checked for null.
            if (close != null) {
                close.setVisibility(closeVisibility);
                close.setOnClickListener(v -> dialog.dismiss());
            }
            // Stored on the dialog rather than captured, so the click lambdas read the dialog's
            // own fields at click time.
            dialog.confirmListener = confirmListener;
            dialog.cancelListener = cancelListener;
            confirm.setOnClickListener(v -> dialog.onButton(dialog.confirmListener, v));
            cancel.setOnClickListener(v -> dialog.onButton(dialog.cancelListener, v));
            // Both flags take the same value: a non-cancelable dialog closes neither on the back
            // key nor on an outside touch, only through a button or the close icon.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        /**
         * Same as build; either name returns a dialog the caller still has to show.
         */
        public TipsDialog create(Context context) {
            return build(context);
        }
    }
}
