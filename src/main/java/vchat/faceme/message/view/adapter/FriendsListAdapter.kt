/*
 * Binds ConversationFriendBean rows for a friends list, showing avatar, optional frame, nickname
 * and intimacy label. Tapping a row opens the contact detail page for that row's user.
 */
package vchat.faceme.message.view.adapter

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import vchat.common.widget.IntimateDegreeLabelView
import vchat.common.widget.MessageListAvatarView
import vchat.faceme.message.R
import vchat.faceme.message.model.ConversationFriendBean

class FriendsListAdapter : BaseQuickAdapter<ConversationFriendBean, BaseViewHolder>(R.layout.intimate_list_item) {

    override fun convert(helper: BaseViewHolder?, item: ConversationFriendBean?) {
        item?.let {
            helper?.getView<MessageListAvatarView>(R.id.user_avatar)?.setAvatar(it.avatar)
            // One branch runs on every bind, so a recycled view never keeps the frame of the row
            // it showed before.
            if (it.avatarFrame.isNullOrEmpty()) {
                helper?.getView<MessageListAvatarView>(R.id.user_avatar)?.hideAvatarFrame()
            } else {
                helper?.getView<MessageListAvatarView>(R.id.user_avatar)?.setAvatarFrame(it.avatarFrame)
            }
            helper?.setText(R.id.user_nickname, it.nickname)
            // A degree of zero or below hides the label; e.g. degree 3 shows it and passes degree,
            // userId and avatar to updateDegree.
            if (it.degree <= 0) {
                helper?.getView<IntimateDegreeLabelView>(R.id.intimate_degree_label)?.visibility = View.GONE
            } else {
                helper?.getView<IntimateDegreeLabelView>(R.id.intimate_degree_label)?.visibility = View.VISIBLE
                helper?.getView<IntimateDegreeLabelView>(R.id.intimate_degree_label)?.updateDegree(it.degree, it.userId, it.avatar)
            }
            // Here `it` is the item captured at bind time, so the tap opens the user shown in this
            // row.
            helper?.itemView?.setOnClickListener { _ ->
                ARouter.getInstance().build("/contacts/detail")
                        .withLong("user_id", it.userId)
                        .navigation(mContext)
            }
        }
    }
}
