package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.brinotia.deercommon.ui.FaceToolbar;

/**
 * The screens' title bar: holds a FaceToolbar whose back button finishes nothing until a
 * leftClick listener is set.
 */
public class ContactTitleBar extends FrameLayout {
    private final FaceToolbar toolbar;

    public ContactTitleBar(Context context) {
        this(context, null);
    }

    public ContactTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        toolbar = new FaceToolbar(context);
        addView(toolbar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public FaceToolbar getToolbar() {
        return toolbar;
    }
}
