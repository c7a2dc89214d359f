/*
 * Adapter for the call history list, with a single view type, 0, for every entry, so each row is
 * drawn by CallConversationProvider.
 */
package vchat.faceme.message.view.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import vchat.common.entity.UserCallHistory
import vchat.faceme.message.view.viewholder.CallConversationProvider

/**
 * Call history list; every row is drawn by CallConversationProvider.
 */
class ConversationCallAdapter(context: Context?, data: List<UserCallHistory>?) :
    MultipleItemRvAdapter<UserCallHistory, BaseViewHolder>(data) {

    init {
        // mContext is assigned before finishInitialize, so it is already in place when provider
        // registration runs.
        mContext = context
        finishInitialize()
    }

    override fun getViewType(t: UserCallHistory?): Int = 0

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(CallConversationProvider())
    }
}
