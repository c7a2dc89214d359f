/*
 * Holds the extend presenters of one view, keyed by runtime class, and counts running execs per
 * progress type. The host calls attachPresenters once registration is done and detachPresenters
 * during teardown. startExec and endExec change the count for the exec's progress type and report
 * each new count to the listener.
 */
package vchat.common.mvp;

import android.util.ArrayMap;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.kevin.core.utils.LogUtil;

class PresentersProxy {
    private final PresenterActionListener listener;

    interface PresenterActionListener {

        void onLoadingChange(int type, int count);

    }

    PresentersProxy(PresenterActionListener listener) {
        this.listener = listener;
    }

    /**
     * The key is getClass(), so a second presenter of the same class replaces the first one.
     */
    private final ArrayMap<Class<? extends ForegroundPresenter>, ForegroundPresenter> presenters = new ArrayMap<>();

    /**
     * Hosts read this flag to reject registration while presenters are attached.
     */
    boolean attached = false;

    void attachPresenters(ForegroundView pView) {
        for (ForegroundPresenter presenter : presenters.values()) {
            presenter.attachView(pView);
        }
        attached = true;
    }

    void detachPresenters() {
        for (ForegroundPresenter presenter : presenters.values()) {
            presenter.detachView();
        }
        attached = false;
        // Detached presenters never end their running execs, so their counts drop to zero here.
        for (int i = 0; i < progressCounts.size(); i++) {
            notifyLoadingChange(progressCounts.keyAt(i), 0);
        }
        progressCounts.clear();
    }

    private final SparseArray<Integer> progressCounts = new SparseArray<>();


    <EP extends ForegroundPresenter> EP getPresenter(Class<EP> clazz) {
        return (EP) presenters.get(clazz);
    }

    void endExec(ExecPresenter.Exec<?> exec) {
        LogUtil.log("zhangsan", "");
        int progressType = exec.getProgressType();
        // The count never goes below zero. An end with no matching start gives 0, and a count of 1
        // becomes 0 and its type entry is removed.
        int currentCount = progressCounts.get(progressType, 0) - 1;
        if (currentCount <= 0) {
            progressCounts.remove(progressType);
            currentCount = 0;
        } else {
            progressCounts.put(progressType, currentCount);
        }
        notifyLoadingChange(progressType, currentCount);
    }

    void notifyLoadingChange(int progressType, int count) {
        if (listener != null) {
            listener.onLoadingChange(progressType, count);
        }
    }

    void startExec(ExecPresenter.Exec<?> exec) {
        LogUtil.log("zhangsan", "");
        int progressType = exec.getProgressType();
        // Example: two starts of type 1 report 1 and then 2, so the loading dialog stays up until
        // both have ended.
        int currentCount = progressCounts.get(progressType, 0) + 1;
        progressCounts.put(progressType, currentCount);
        notifyLoadingChange(progressType, currentCount);
    }

    <EP extends ForegroundPresenter> void addPresenter(@NonNull EP pPresenter) {
        presenters.put(pPresenter.getClass(), pPresenter);
    }
}
