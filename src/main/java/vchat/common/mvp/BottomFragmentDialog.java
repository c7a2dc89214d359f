package vchat.common.mvp;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.brinotia.deercommon.basemvp.BasePresenter;

/**
 * A dialog fragment anchored to the bottom of the screen, full width.
 */
public abstract class BottomFragmentDialog<P extends BasePresenter> extends BaseFragmentDialog<P> {

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, getCustomHeight());
            window.setDimAmount(getDimAmount());
        }
    }

    /**
     * How dark the screen behind the dialog gets, 0 to 1.
     */
    protected float getDimAmount() {
        return 0.6f;
    }

    /** The dialog's height (a size or a LayoutParams constant). */
    public int getCustomHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
