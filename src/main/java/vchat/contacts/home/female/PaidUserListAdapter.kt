/*
 * Binds each OnlineUser to a PaidUserListItemView and wires its two clicks. A click on the row
 * opens the user detail route by userId. The chat button either reports the user to actionListener
 * or, once a chat exists, opens the private conversation by ryId. The item layout's root must be a
 * PaidUserListItemView, since convert casts to it.
 */
package vchat.contacts.home.female

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import vchat.common.constant.Values
import vchat.common.entity.OnlineUser
import vchat.contacts.R

class PaidUserListAdapter : BaseQuickAdapter<OnlineUser, BaseViewHolder>(R.layout.item_paid_user_list_item) {

    interface IUserAction {
        fun onItemAction(targetUserId:Long, position: Int)
    }

    var actionListener: IUserAction? = null


    override fun convert(helper: BaseViewHolder, item: OnlineUser) {
        (helper.itemView as PaidUserListItemView).apply {
            bindUser(item, helper.adapterPosition)
            setOnClickListener {
                ARouter.getInstance().build("/contacts/detail")
                    .withLong("user_id", item.userId)
                    .navigation()
            }
            mChatButton?.setOnClickListener {
                // adapterPosition is read when the button is clicked, not at bind time, so the
                // reported position follows later list changes.
                if (!item.isChat) {
                    actionListener?.onItemAction(item.userId, helper.adapterPosition)
                } else {
                    ARouter.getInstance().build("/message/conversation/detail")
                        .withString("targetId", item.ryId)
                        .withInt("type", Values.PRIVATE_CONVERSATION_TYPE)
                        .navigation(helper.itemView.context)
                }
            }
        }
    }


}
