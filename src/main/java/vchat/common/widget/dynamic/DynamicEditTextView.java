/*
 * Wraps an inflated edit text with a counter label that shows the current length, capped at
 * maxTextCount, and forwards text changes to an optional outside watcher. While a finger is down
 * on the field, it stops ancestors from intercepting the gesture, so the field can scroll its own
 * text inside a scrolling parent. Content is read back trimmed.
 */
package vchat.common.widget.dynamic;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vchat.common.R;
import vchat.common.widget.TextWatcherAdapter;

public class DynamicEditTextView extends FrameLayout {

    private EditText editText;
    /**
     * Caps only the number shown in the counter; the edit text itself is not limited here.
     */
    private int maxTextCount = 200;
    private TextView countView;
    private TextWatcher textWatcher;

    public DynamicEditTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initView ignores its attrs argument, so both constructors build the same view.
        initView(context, null);
    }

    public DynamicEditTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.dynamic_exittext_content, this);
        editText = (EditText) findViewById(R.id.dynamic_content);
        countView = (TextView) findViewById(R.id.dynamic_content_num);

        editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows min(length, max), so 250 characters with the default 200 displays 200.
                countView.setText(Math.min(s.length(), maxTextCount) + "");
                if (textWatcher != null) {
                    // Only onTextChanged is forwarded; the outside watcher's before and after
                    // callbacks are never called.
                    textWatcher.onTextChanged(s, start, before, count);
                }
            }
        });

        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Held from ACTION_DOWN until UP or CANCEL, so a scrolling parent can't take
                    // over a drag that starts in the field.
                    editText.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    editText.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event to the edit text's own handling of cursor and
                // scrolling.
                return false;
            }
        });
    }

    public String getContent() {
        CharSequence text = editText.getText();
        // Leading and trailing whitespace is dropped, so text of only spaces reads as "".
        return text == null ? "" : text.toString().trim();
    }

    public void setContent(String content) {
        editText.setText(content);
    }

    public void setMaxTextCount(int maxTextCount) {
        this.maxTextCount = maxTextCount;
    }

    /**
     * Replaces any earlier watcher; passing null stops the forwarding.
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

}
