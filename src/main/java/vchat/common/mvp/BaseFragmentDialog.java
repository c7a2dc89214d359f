/*
 * Base dialog fragment that connects an optional main presenter and any number of extend
 * presenters to its view, and shows a blocking loading dialog while tracked work runs. When the
 * view is created, extend presenters registered in onCreateExtendPresenters are attached first,
 * then createPresenter supplies the main one, and all of them are detached in onDestroyView. Exec
 * start and end callbacks go to a PresentersProxy, which counts them per progress type and passes
 * each new count through onLoadingChange to a ForegroundViewProxy that shows or hides the loading
 * dialog.
 */
package vchat.common.mvp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brinotia.deercommon.basemvp.BasePresenter;

import vchat.common.R;

public abstract class BaseFragmentDialog<P extends BasePresenter> extends DialogFragment implements ForegroundView {
    protected P mPresenter;
    private final PresentersProxy presentersProxy = new PresentersProxy(this::onLoadingChange);
    private final ForegroundViewProxy foregroundViewProxy = new ForegroundViewProxy(this::getContext);

    /**
     * Presenters are looked up by their exact runtime class, so asking for a superclass or
     * interface of a registered presenter throws instead of returning null.
     */
    protected <EP extends ForegroundPresenter> EP getExtendPresenter(Class<EP> tClass) {
        ForegroundPresenter presenter = presentersProxy.getPresenter(tClass);
        if (presenter == null)
            throw new RuntimeException(tClass + "这种类型的注册过了？在onCreateExtendPresenters里面执行registerExtendPresenter，注入扩展Presenter");
        return (EP) presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (getDialog() == null) {
            // no dialog was created: do not show as a dialog and dismiss
            setShowsDialog(false);
            dismiss();
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before onCreateDialog builds the dialog from it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fragment_dialog_theme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Outside touches and the back key both follow getCancelOutside, so a subclass that
        // returns false gets a dialog that neither of them closes.
        dialog.setCanceledOnTouchOutside(getCancelOutside());
        setCancelable(getCancelOutside());
        return dialog;
    }

    protected void onCreateExtendPresenters() {

    }

    protected void onCreatePresenter() {
        // Extend presenters must be registered before attachPresenters sets the attached flag,
        // because registerExtendPresenter throws once that flag is true.
        onCreateExtendPresenters();
        presentersProxy.attachPresenters(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        presentersProxy.detachPresenters();
        foregroundViewProxy.clear();
        super.onDestroyView();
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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onCreatePresenter();
    }

    protected <EP extends ForegroundPresenter> void registerExtendPresenter(@NonNull EP pPresenter) {
        // Registration is accepted only before attach, or after a detach has reset the flag for a
        // new view.
        if (presentersProxy.attached)
            throw new RuntimeException("请在onCreateExtendPresenters方法中调用");
        presentersProxy.addPresenter(pPresenter);
    }

    public void show(FragmentManager fragmentManager) {
        try {
            // getActivity is null until the fragment is added, so this guard only matters when
            // show is called on an instance that is already attached.
            if (getActivity() != null) {
                if (getActivity().isDestroyed())
                    return;
                if (getActivity().isFinishing())
                    return;
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // An instance that is already added is not added a second time, and any exception from
            // the transaction is swallowed, so a failed show does nothing.
            if (!isAdded()) {
                transaction.add(this, "fragmentDialog");
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception ignored) {

        }
    }

    protected P createPresenter() {
        return null;
    }

    protected boolean getCancelOutside() {
        return true;
    }

}
