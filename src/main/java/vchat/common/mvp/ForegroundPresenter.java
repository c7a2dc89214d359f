package vchat.common.mvp;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * An ExecPresenter whose exec start and end reach its ForegroundView.
 */
public class ForegroundPresenter<V extends ForegroundView> extends ExecPresenter<V> {

    @Override
    protected void onExecStart(ExecPresenter.Exec<?> exec) {
        if (mView != null) {
            mView.onExecStart(exec);
        }
    }

    @Override
    protected void onExecEnd(ExecPresenter.Exec<?> exec) {
        if (mView != null) {
            mView.onExecEnd(exec);
        }
    }

    /**
     * The attached view's context: the view itself for an activity, its host for a fragment, null
     * once detached.
     */
    public Context getContext() {
        if (mView instanceof Context) {
            return (Context) mView;
        }
        if (mView instanceof Fragment) {
            return ((Fragment) mView).getContext();
        }
        return null;
    }
}
