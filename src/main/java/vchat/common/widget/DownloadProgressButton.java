package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The update dialog's button: shows its text, or "text progress%" while a download runs
 * (state 1); state 0 is idle.
 */
public class DownloadProgressButton extends AppCompatTextView {
    private int state;

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public CharSequence getCurrentText() {
        return getText();
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    public void setProgressText2(CharSequence text, int progress) {
        setText(text + " " + progress + "%");
    }
}
