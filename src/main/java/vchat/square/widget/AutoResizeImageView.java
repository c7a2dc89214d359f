package vchat.square.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.kevin.core.imageloader.FaceImageView;

/**
 * The single picture of a post, sized to the picture's own shape: the width is what the row
 * gives, the height follows the width / height ratio, capped so tall pictures stay a square.
 */
public class AutoResizeImageView extends FaceImageView {

    private float aspectRatio = 1f;

    public AutoResizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** ratio = width / height of the picture; 0 or less keeps the last one. */
    public void setAspectRatio(float ratio) {
        if (ratio > 0 && ratio != aspectRatio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    public void loadImage(String url) {
        setImageUrl(url);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (width / Math.max(aspectRatio, 1f) + 0.5f);
        if (aspectRatio < 1f) {
            // A tall picture gets a square box rather than a very long row.
            height = width;
        }
        setMeasuredDimension(width, height);
    }
}
