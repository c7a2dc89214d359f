/*
 * Binds one call-history row for a multi-type list adapter. convert sets the background from the
 * row's position and fills the avatar and name from the history's user. It then wires the two
 * buttons and writes the status line from the call record. The message button navigates through
 * ARouter to the private conversation screen, while the call button is only reported to the
 * adapter as a child click.
 */
package vchat.faceme.message.view.viewholder

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.kevin.core.app.KlCore
import com.kevin.core.utils.TimeUtils
import vchat.common.constant.Values
import vchat.common.entity.UserCallHistory
import vchat.common.greendao.user.UserBase
import vchat.common.widget.UserAvatarView
import vchat.common.widget.UserNameView
import vchat.faceme.message.R

class CallConversationProvider : BaseItemProvider<UserCallHistory, BaseViewHolder>() {

    /**
     * The adapter routes items of view type 0 to this provider.
     */
    override fun viewType(): Int {
        return 0
    }

    override fun layout(): Int {
        return R.layout.item_call_list
    }

    override fun convert(holder: BaseViewHolder, conversation: UserCallHistory, position: Int) {
        // The user may be null; the avatar, the name and the chat target then receive null.
        val info = conversation.user
        setItemBackground(holder)
        holder.getView<UserAvatarView>(R.id.iv_avatar).apply {
            setUser(info)
            setVipLogoSize(20, 20)
        }
        holder.getView<UserNameView>(R.id.tv_nickname)
            .apply {
                text = info?.showRemarkName
                setUserNameColor(
                    info,
                    ContextCompat.getColor(KlCore.getContext(), R.color.common_text_color_main)
                )
            }
        holder.setListener(info)
        setContent(holder, conversation)
    }

    private fun BaseViewHolder.setListener(userInfo: UserBase?) {
        getView<AppCompatImageView>(R.id.to_message).setOnClickListener {
            val postcard = ARouter.getInstance()
                .build("/message/conversation/detail")
            postcard.withInt("type", Values.PRIVATE_CONVERSATION_TYPE)
            postcard.withString("targetId", userInfo?.ryId)
            postcard.navigation()
        }
        // What tapping to_call does is left to the adapter's item child click listener.
        addOnClickListener(R.id.to_call)
    }

    protected fun setContent(holder: BaseViewHolder, conversation: UserCallHistory) {
        // Nothing is written to tv_content when history is null.
        conversation.history?.let {
            // Type 0 shows a red missed-call label with no icon; any other type shows a gray
            // duration with a voice or video icon.
            if (it.type == 0) {
                holder.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.common_color_red))
                holder.setText(R.id.tv_content, mContext.getString(R.string.missed_call))
                // Clearing the icons matters because a recycled row may still hold one from an
                // answered call.
                holder.getView<TextView>(R.id.tv_content).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                holder.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.common_color_999999))
                // callType 0 picks the voice icon; any other value picks the video icon.
                if (it.callType == 0) {
                    val drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_call_voice)
                    holder.getView<TextView>(R.id.tv_content).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                } else {
                    val drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_call_video)
                    holder.getView<TextView>(R.id.tv_content).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
                holder.setText(R.id.tv_content, TimeUtils.formatDuration(it.callDuration))
            }
        }
    }


    fun setItemBackground(holder: BaseViewHolder) {
        // Row 0 gets the top-rounded background; row 3, or a position of -1, gets the square one.
        if (holder.adapterPosition == 0) {
            holder.itemView.background = ContextCompat.getDrawable(KlCore.getContext(), R.drawable.common_item_bg_upcornor_selector)
        } else {
            holder.itemView.background = ContextCompat.getDrawable(KlCore.getContext(), R.drawable.common_item_bg_nocornor_selector)
        }
    }
}
