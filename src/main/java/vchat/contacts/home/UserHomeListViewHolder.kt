/*
 * Binds one User to a HomeUserListItemView row and wires two taps. A tap on the row builds a
 * tracking map and forwards to the listener. A tap on the chat button asks the listener to flip
 * the user's chat state. create inflates the row, and bind must run for every position because
 * both listeners capture that bind's position and user.
 */
package vchat.contacts.home

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kevin.core.utils.LogUtil
import vchat.common.analytics.Analytics
import vchat.common.greendao.user.User
import vchat.common.widget.HomeUserListItemView
import vchat.contacts.R

/**
 * Holder for a list with one user per row. A tap sends a "700" click event before calling
 * onClickItem.
 */
class UserHomeListViewHolder(
    itemView: View,
    private val clickListener: IClickItemListener?,
    private val userHome: IUserHome?
) : RecyclerView.ViewHolder(itemView) {
    /**
     * The cast throws ClassCastException if the inflated root is not a HomeUserListItemView; the
     * nullable type only makes the later calls null-safe.
     */
    private var listItemView = itemView as HomeUserListItemView?

    fun bind(position: Int, user: User) {
        LogUtil.featLog("UserHomeViewHolder", "onBindViewHolder() position== $position ")
        // Channel text is read once here for display, while the click handler calls getChannelText
        // again at tap time, so the two can differ if the channel changes in between.
        val channel = userHome?.getChannelText()
        listItemView?.setVisibility(View.VISIBLE)
        listItemView?.bindUser(user, position, channel)
        // Each bind replaces the previous listener, so a recycled view always reports the position
        // and user of its latest bind.
        listItemView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val map = HashMap<String, String>()
                // label_name is added only when non-empty; for example, a user at position 3 with
                // no label and a nearby tag gives {position=3, anchor_id=<id>, tag=nearby} plus
                // channel when userHome is set.
                if (!TextUtils.isEmpty(user.getLabel_name())) map.put(
                    "label_name",
                    user.getLabel_name()
                )
                map.put("position", "" + position)
                map.put("anchor_id", "" + user.getUserId())
                if (userHome != null) {
                    map.put("channel", userHome.getChannelText())
                }
                if (!TextUtils.isEmpty(user.getNearbyTag())) {
                    // The value is always the fixed string "nearby", never the tag's own text.
                    map.put("tag", "nearby")
                }
                Analytics.getInstance().trackClick("700", map)
                if (clickListener != null) {
                    clickListener.onClickItem(position, user)
                }
            }
        })
        // 聊天按钮
        listItemView?.mChatButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (clickListener != null) {
                    // Passes the inverse of the current getIsChat value; this holder never changes
                    // the user itself, so the listener must update and rebind for the next tap to
                    // flip back.
                    clickListener.onChatToggle(user, !user.getIsChat(), position)
                }
            }
        })
    }

    interface IClickItemListener {
        fun onClickItem(position: Int, user: User)
        fun onChatToggle(user: User, chat: Boolean, position: Int)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: IClickItemListener?,
            home: IUserHome?
        ): UserHomeListViewHolder {
            // attachToRoot is false because RecyclerView attaches the holder's view itself.
            val view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_user_list_item, parent, false)
            val viewHolder = UserHomeListViewHolder(view, listener, home)
            return viewHolder
        }
    }
}
