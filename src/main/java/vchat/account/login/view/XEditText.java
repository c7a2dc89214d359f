/*
 * Wraps an AppCompatEditText so that one replaceable listener receives every text change,
 * forwarded by a TextWatcher attached in the constructor. Callers can also read the text with all
 * spaces removed.
 */
package vchat.account.login.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text whose content is read without the spaces a formatter puts in (getTextEx), and that
 * hands its text changes to one OnXTextChangeListener.
 */
public class XEditText extends AppCompatEditText {

    public interface OnXTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    private OnXTextChangeListener listener;

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The watcher is added once and checks listener on each event, so setting or replacing the
        // listener later needs no new watcher; with no listener the events are dropped.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (listener != null) listener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) listener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.afterTextChanged(s);
            }
        });
    }

    public void setOnXTextChangeListener(OnXTextChangeListener listener) {
        this.listener = listener;
    }

    /** The text without spaces. */
    public String getTextEx() {
        Editable text = getText();
        // A null Editable gives an empty string; otherwise every ASCII space is removed, so "12 34
        // 5" becomes "12345", while tabs and other whitespace stay.
        return text == null ? "" : text.toString().replace(" ", "");
    }
}
