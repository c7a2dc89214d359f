/*
 * A centred horizontal button row with an icon before a text label. The icon stays hidden until
 * setBtnIcon gives it an image, and the other setters restyle the label or the whole view's
 * background.
 */
package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

/**
 * A dialog button: an optional icon before its label.
 */
public class DialogBtnView extends LinearLayout {
    private final ImageView iconView;
    private final TextView textView;

    public DialogBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        // The icon takes no space until setBtnIcon makes it visible; no shown method hides it
        // again.
        iconView.setVisibility(GONE);
        addView(iconView);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView);
    }

    public void setBtnText(CharSequence text) {
        textView.setText(text);
    }

    public CharSequence getBtnText() {
        return textView.getText();
    }

    public void setBtnIcon(@DrawableRes int icon) {
        iconView.setImageResource(icon);
        iconView.setVisibility(VISIBLE);
    }

    public void setBtnBackground(@DrawableRes int background) {
        // This replaces the background of the whole row, not just the label's.
        setBackgroundResource(background);
    }

    public void setBtnTextSize(int sizeSp) {
        // The size is read as scaled pixels, so it follows the user's font-size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setBtnTextColor(@ColorInt int color) {
        textView.setTextColor(color);
    }
}
