/*
 * Fragment base that adds extend presenters and a blocking loading dialog to BaseFragment. Extend
 * presenters registered in onCreateExtendPresenters are attached before the main presenter and are
 * detached together with the view. The loading dialog's proxy lives until the fragment is
 * destroyed. Exec callbacks pass through a PresentersProxy, which counts work per progress type
 * and feeds a ForegroundViewProxy.
 */
package vchat.common.mvp;

import androidx.annotation.NonNull;

import com.brinotia.deercommon.base.BaseFragment;

/**
 * 允许其他页面呼出弹窗的模版
 */
public abstract class ForegroundFragment<P extends ForegroundPresenter<?>> extends BaseFragment<P> implements ForegroundView {

    private final PresentersProxy presentersProxy = new PresentersProxy(this::onLoadingChange);
    private final ForegroundViewProxy foregroundViewProxy = new ForegroundViewProxy(this::getContext);

    /**
     * Lookup uses the exact runtime class, and a class that was never registered throws rather
     * than returning null.
     */
    protected <EP extends ForegroundPresenter<?>> EP getExtendPresenter(Class<EP> tClass) {
        ForegroundPresenter presenter = presentersProxy.getPresenter(tClass);
        if (presenter == null)
            throw new RuntimeException(tClass + "这种类型的注册过了？在onCreateExtendPresenters里面执行registExtendPresenter，注入扩展Presenter");
        return (EP) presenter;
    }

    protected void onCreateExtendPresenters() {

    }

    @Override
    protected final void onCreatePresenter() {
        onCreateExtendPresenters();
        presentersProxy.attachPresenters(this);
        super.onCreatePresenter();
    }

    @Override
    public void onDestroyView() {
        // Presenters are released in onDestroyView. clear() is one-way, so it runs in onDestroy and a
        // recreated view still gets the loading dialog.
        presentersProxy.detachPresenters();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        foregroundViewProxy.clear();
        super.onDestroy();
    }

    @Override
    public final void onExecEnd(ExecPresenter.Exec<?> exec) {
        presentersProxy.endExec(exec);
    }

    @Override
    public final void onExecStart(ExecPresenter.Exec<?> exec) {
        presentersProxy.startExec(exec);
    }

    protected void onLoadingChange(int type, int count) {
        foregroundViewProxy.handleLoadingChange(type, count);
    }

    protected <EP extends ForegroundPresenter<?>> void registerExtendPresenter(@NonNull EP pPresenter) {
        // This throws while presenters are attached; the detach in onDestroyView allows
        // registration again for a recreated view.
        if (presentersProxy.attached)
            throw new RuntimeException("请在onCreateExtendPresenters方法中调用");
        presentersProxy.addPresenter(pPresenter);
    }
}
