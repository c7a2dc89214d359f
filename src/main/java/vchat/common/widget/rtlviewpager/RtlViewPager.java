package vchat.common.widget.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The tabs' pager (the app runs left to right, so it pages as a plain ViewPager).
 */
public class RtlViewPager extends ViewPager {
    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
