/*
 * Adds a clear icon to an edit text, held in the right-hand compound drawable slot and shown only
 * while the field has focus and holds text. Focus changes and text changes both recompute whether
 * it shows. A tap released inside the icon empties the text, and that text change then hides the
 * icon again. Three optional listeners hear about clear taps, each visibility update and each text
 * change.
 */
package vchat.contacts.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import vchat.contacts.R;

public class ClearableEditText extends AppCompatEditText
{

    private Drawable clearIcon;
    private final Context context;
    private OnClearableClickListener clearListener;
    private OnContentListener contentListener;
    private OnTextChangeListener textChangeListener;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initClearIcon();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initClearIcon();
    }

    private void initClearIcon() {
        this.clearIcon = ContextCompat.getDrawable(this.context, R.mipmap.ic_search_close);
    }

    /**
     * Rebuilds all four compound drawables, keeping left, top and bottom and swapping only the
     * right slot. contentListener is told on every call, even when visibility does not change.
     */
    private void setClearIconVisible(boolean visible) {
        this.setCompoundDrawablesWithIntrinsicBounds(this.getCompoundDrawables()[0], this.getCompoundDrawables()[1], visible ? this.clearIcon : null, this.getCompoundDrawables()[3]);
        if (this.contentListener != null) {
            this.contentListener.onContentChanged(visible);
        }

    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        this.setClearIconVisible(focused && this.length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Clearing through setText("") arrives here with length 0, which hides the icon.
        this.setClearIconVisible(this.hasFocus() && text.length() > 0);
        if (this.textChangeListener != null) {
            this.textChangeListener.onTextChanged(text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 1 is MotionEvent.ACTION_UP, so the hit test runs once per tap, on release.
        if (event.getAction() == 1) {
            Drawable drawable = this.getCompoundDrawables()[2];
            // The hit zone is the icon's width just inside the right padding; with width 600,
            // paddingRight 20 and a 48-wide icon, x from 532 to 580 clears. The slot is null while
            // the icon is hidden, so nothing is cleared then.
            if (drawable != null && event.getX() <= (float)(this.getWidth() - this.getPaddingRight()) && event.getX() >= (float)(this.getWidth() - this.getPaddingRight() - drawable.getBounds().width())) {
                this.setText("");
                if (this.clearListener != null) {
                    this.clearListener.onClear();
                }
            }
        }

        // The event still reaches the base class, so normal edit-text touch handling runs even
        // after a clear.
        return super.onTouchEvent(event);
    }

    public void setOnClearableClickListener(OnClearableClickListener listener) {
        this.clearListener = listener;
    }

    public void setOnContentListener(OnContentListener listener) {
        this.contentListener = listener;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public interface OnTextChangeListener {
        void onTextChanged(CharSequence txt);
    }

    public interface OnClearableClickListener {
        void onClear();
    }

    public interface OnContentListener {
        void onContentChanged(boolean hasContent);
    }
}
