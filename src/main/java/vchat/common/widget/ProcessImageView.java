/*
 * Overlays a centred white percentage on an image view and shows it only while the progress is
 * between 0 and 99.
 */
package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kevin.core.imageloader.FaceImageView;

/**
 * A chat image with its upload progress over it ("n%" while below 100).
 */
public class ProcessImageView extends FrameLayout {
    private final FaceImageView ivContent;
    private final TextView progressView;

    public ProcessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ivContent = new FaceImageView(context);
        // The image fills the frame, and the progress label is added after it so it draws on top.
        addView(ivContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressView = new TextView(context);
        progressView.setTextColor(0xFFFFFFFF);
        progressView.setVisibility(GONE);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public FaceImageView getIvContent() {
        return ivContent;
    }

    public void setProgress(int progress) {
        // For example, 42 shows "42%", while 100 or any negative value hides the label; the text
        // is updated either way.
        progressView.setVisibility(progress >= 0 && progress < 100 ? VISIBLE : GONE);
        progressView.setText(progress + "%");
    }
}
