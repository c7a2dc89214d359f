package vchat.common.mvp;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.brinotia.deercommon.basemvp.BasePresenter;

/**
 * A dialog fragment shown in the middle of the screen, as wide as its content.
 */
public abstract class CenterFragmentDialog<P extends BasePresenter> extends BaseFragmentDialog<P> {

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
