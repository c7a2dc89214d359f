package vchat.faceme.message.view.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import vchat.faceme.message.presenter.ConversationPresenter
import vchat.faceme.message.utily.ConversationItemHandler

/**
 * Long press on a call history row: a delete popup; a confirmed delete removes that user's call
 * history from the store and the fragment drops the row.
 */
class ConversationLongClickListener(private val fragment: ConversationCallFragment) : BaseQuickAdapter.OnItemLongClickListener {

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int): Boolean {
        if (position < 0 || position >= fragment.dataList.size) return false
        val history = fragment.dataList[position]
        ConversationItemHandler.itemLongClick(fragment.requireContext(), history.user, view,
            object : ConversationItemHandler.IConversationItemHandle {
                override fun onDelete() {
                    val presenter = ConversationPresenter()
                    presenter.attachView(fragment)
                    presenter.deleteCallHistory(history)
                }

                override fun onMarkRead() {}

                override fun onDismiss() {}
            })
        return true
    }
}
