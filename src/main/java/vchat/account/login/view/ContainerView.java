package vchat.account.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The place in a layout where a picker puts its wheels (SelectBirthdayActivity's birthday picker).
 */
public class ContainerView extends FrameLayout {

    public ContainerView(Context context) {
        super(context);
    }

    public ContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
