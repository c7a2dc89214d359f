package vchat.contacts.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import vchat.common.call.CallPresenter
import vchat.common.entity.OnlineUser
import vchat.contacts.R
import vchat.contacts.home.female.PaidUserListItemView

/**
 * The online users list of the female home (ActiveUserFragment): a tap on a row opens the user's
 * page, the row's button calls the user by video through the host's CallPresenter.
 */
class HomeListAdapter(private val callPresenter: CallPresenter?) :
    BaseQuickAdapter<OnlineUser, BaseViewHolder>(R.layout.item_paid_user_list_item) {

    override fun convert(helper: BaseViewHolder, item: OnlineUser) {
        (helper.itemView as PaidUserListItemView).apply {
            bindUser(item, helper.adapterPosition)
            setOnClickListener {
                ARouter.getInstance().build("/contacts/detail")
                    .withLong("user_id", item.userId)
                    .navigation(context)
            }
            mChatButton?.setOnClickListener {
                callPresenter?.callVideoSimple(item, "5")
            }
        }
    }
}
