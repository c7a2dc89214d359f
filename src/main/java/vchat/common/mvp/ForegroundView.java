package vchat.common.mvp;

import com.brinotia.deercommon.basemvp.IBaseView;

/**
 * A view that is told when its presenters' execs start and end, so it can show or hide loading.
 */
public interface ForegroundView extends IBaseView {

    void onExecStart(ExecPresenter.Exec<?> exec);

    void onExecEnd(ExecPresenter.Exec<?> exec);
}
