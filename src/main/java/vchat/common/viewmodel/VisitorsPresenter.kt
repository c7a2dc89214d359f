/*
 * Loads the visitor list through the relation provider inside the presenter's exec coroutine
 * helper and sends the result to the attached view as a list, an empty view or an error view. It
 * registers with the EventBus on attach and unregisters on detach, so any VisitorChangeEvent
 * posted while attached triggers a fresh load.
 */
package vchat.common.viewmodel

import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.event.VisitorChangeEvent
import vchat.common.greendao.user.Visitor
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.provider.ProviderFactory
import vchat.common.widget.CommonToast

class VisitorsPresenter : VisitorsContract.Presenter() {

    private fun loadVisitors() {
        // Failures reported through this listener show a toast with the localized message and
        // switch the view to its error state; mView may be null after detach.
        exec(false, object : ExecPresenter.CoroutineScopeExcetionListener {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                CommonToast.show(error.message)
                mView?.showErrorView()
            }
        }) {
            val visitors: List<Visitor>? = ProviderFactory.getInstance().relationProvider.getVisitors(it)
            // The provider call runs inside exec's coroutine, and view updates switch to the main
            // dispatcher because Android views must be touched on the UI thread.
            withContext(ExecPresenter.mainDispatcher) {
                // A null list and an empty list both lead to the empty view.
                if (!visitors.isNullOrEmpty()) {
                    mView?.showVisitors(visitors)
                } else {
                    mView?.showEmptyView()
                }
            }
        }
    }

    override fun reload() {
        loadVisitors()
    }

    override fun readVisitors(visitTime: Long) {
        // Passes visitTime to the provider with no error listener, and the view is not updated
        // afterwards.
        exec(false) {
            ProviderFactory.getInstance().relationProvider.markVisitorsRead(it, visitTime)
        }
    }

    override fun attachView(view: VisitorsContract.View?) {
        super.attachView(view)
        // Pairs with unregister in detachView, because EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this)
    }

    override fun detachView() {
        super.detachView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, and each event reloads the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VisitorChangeEvent) {
        loadVisitors()
    }

}
