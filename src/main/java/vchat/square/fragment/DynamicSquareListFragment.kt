/*
 * Shows the square list of posts. Its first page loads once the view exists, and the list reloads
 * from the start after a successful publish event, which arrives over the default EventBus between
 * registration here and unregistration in onDestroy. Ids the adapter marks as exposed go to the
 * presenter after each data display and when the tab is hidden, and are then cleared.
 */
package vchat.square.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.event.PublishDynamicEvent
import vchat.square.model.DynamicContentData
import vchat.square.presenter.ContentListPresenter
import vchat.square.widget.NoDynamicView

class DynamicSquareListFragment : BaseDynamicListFragment() {
    override fun getListType(): Int {
        return 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().register(this)

        // The second argument 0 starts from the beginning, the same call refresh makes.
        mPresenter.loadContentList(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    public override fun showData(data: DynamicContentData?, clean: Boolean) {

        super.showData(data, clean)
        reportVisibleItems()
    }

    override fun createEmptyView(parent: ViewGroup): View {
        val emptyView = NoDynamicView(parent.context)
        emptyView.setPublishDynamicVisible(false)
        return emptyView
    }

    public override fun refresh() {

        mPresenter.loadContentList(0, 0)
    }

    override fun loadMore() {

        // Only the second argument differs from refresh: the stored cursor in place of 0.
        mPresenter.loadContentList(0, cursor)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun publishDynamicResult(event: PublishDynamicEvent?) {
        // A post just published shows at the top of the square.
        if (event?.success == true) {
            refresh()
        }
    }

    private fun reportVisibleItems() {

        adapter?.let {

            // The ids are copied first, so clearing them on the adapter leaves the list handed to
            // the presenter intact.
            val ids = ArrayList(it.exposedIds)

            if (ids.size > 0) {
                (mPresenter as ContentListPresenter).createViewers(ids)
                it.clearExposedIds()
            }
        }
    }

    fun setTabVisible(visible: Boolean) {
        // Hiding the tab flushes what was shown so far, and showing it reports nothing.
        if (!visible) {
            reportVisibleItems()
        }
    }
}
