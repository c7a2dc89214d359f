/*
 * A ScrollView whose measured height never exceeds 207dp, so content taller than that scrolls
 * inside the cap.
 */
package vchat.account.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.blankj.utilcode.util.SizeUtils;

public class MaxHeightScrollView extends ScrollView {
    /**
     * Converted to pixels once per instance using the screen density, so the cap is 207dp on every
     * display.
     */
    private final int maxHeight = SizeUtils.dp2px(207);

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // caps the height at maxHeight whatever the parent allows
        int heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
