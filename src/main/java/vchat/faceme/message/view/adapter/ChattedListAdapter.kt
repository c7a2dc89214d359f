/*
 * Binds ChattedItem rows for a list of users already chatted with: avatar with an online dot and
 * an optional frame, nickname, sex and age, an intimacy label and a chat date line. The date
 * line's left margin depends on the intimacy label's visibility, which updateDegree may change, so
 * the label is updated before the margin is chosen. Tapping a row logs a click and opens the
 * private conversation for the item's ryId.
 */
package vchat.faceme.message.view.adapter

import android.view.View
import android.view.ViewGroup.MarginLayoutParams

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import com.alibaba.android.arouter.launcher.ARouter

import java.util.HashMap

import vchat.common.analytics.Analytics
import vchat.common.constant.Values
import vchat.common.entity.response.ChattedItem
import vchat.common.widget.IntimateDegreeLabelView
import vchat.common.widget.MessageListAvatarView
import vchat.common.widget.main.UserAgeView
import vchat.faceme.message.R

class ChattedListAdapter : BaseQuickAdapter<ChattedItem, BaseViewHolder>(R.layout.chatted_list_item) {

    override fun convert(helper: BaseViewHolder?, item: ChattedItem?) {
        item ?: return
        // 用户头像
        val avatarView = helper?.getView<MessageListAvatarView>(R.id.user_avatar)
        avatarView?.setAvatar(item.avatar)
        // Only status 2 shows the online dot; any other value hides it, which also clears a dot
        // left over from a recycled row.
        if (item.onlineStatus == 2) {
            avatarView?.setOnlineStatusVisible(true)
        } else {
            avatarView?.setOnlineStatusVisible(false)
        }
        if (item.avatarFrame.isNullOrEmpty()) {
            avatarView?.hideAvatarFrame()
        } else {
            avatarView?.setAvatarFrame(item.avatarFrame)
        }
        // 用户昵称
        helper?.setText(R.id.user_nickname, item.nickname)
        // 用户年龄性别
        val userAgeView = helper?.getView<UserAgeView>(R.id.user_age_view)
        userAgeView?.setSexAndAge(item.sex, item.age)
        // 用户亲密度
        val intimateDegreeLabel = helper?.getView<IntimateDegreeLabelView>(R.id.intimate_degree_label)
        intimateDegreeLabel?.updateDegree(item.degree, item.userId, item.avatar)

        val chattedDateInfo = helper?.getView<AppCompatTextView>(R.id.chat_date_info)
        chattedDateInfo?.text = item.chatDateInfo
        val layoutParams = chattedDateInfo?.layoutParams
        // Keeps the existing params when they already carry margins; otherwise copies their size
        // into new MarginLayoutParams so setMargins has something to apply to.
        val marginParams = if (layoutParams is MarginLayoutParams) layoutParams else MarginLayoutParams(layoutParams)
        // When the label is gone, the date sits flush at 0dp; otherwise it is pushed 12dp right of
        // the label. Both cases use a 6dp top margin.
        if (intimateDegreeLabel?.visibility == View.GONE) {
            marginParams?.setMargins(SizeUtils.dp2px(0F), SizeUtils.dp2px(6F), 0, 0)
        } else {
            marginParams?.setMargins(SizeUtils.dp2px(12F), SizeUtils.dp2px(6F), 0, 0)
        }
        chattedDateInfo?.layoutParams = marginParams

        // Copied into locals so the click listener captures the values of the row being bound now.
        val userId = item.userId
        val targetId = item.ryId
        helper?.itemView?.setOnClickListener {
            val eventParams = HashMap<String, String>()
            eventParams["target_id"] = userId.toString()
            Analytics.getInstance().trackClick("ChattedList_click", eventParams)

            ARouter.getInstance().build("/message/conversation/detail")
                    .withString("targetId", targetId)
                    .withInt("type", Values.PRIVATE_CONVERSATION_TYPE)
                    .navigation(mContext)
        }
    }
}
