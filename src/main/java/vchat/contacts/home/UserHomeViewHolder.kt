/*
 * Binds one row of up to two users to the left and right HomeUserItemView slots. A present user is
 * shown and wired, and an absent one is made INVISIBLE, which keeps its slot's space in the row.
 * The listener's getItemIndex maps the adapter position to the left user's index, and the right
 * user gets that index plus one. That index feeds the click map, onClickItem and the highlight
 * check against the shared selectedPosition, while chat toggles pass the raw adapter position. The
 * listener must be non-null whenever a row has a user.
 */
package vchat.contacts.home

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kevin.core.utils.LogUtil
import vchat.common.analytics.Analytics
import vchat.common.entity.UserRowData
import vchat.common.greendao.user.User
import vchat.common.widget.HomeUserItemView
import vchat.contacts.R

class UserHomeViewHolder(
    itemView: View,
    itemSizeArray: IntArray,
    private val clickListener: IClickItemListener?,
    private val userHome: IUserHome?
) : RecyclerView.ViewHolder(itemView) {
    /**
     * findViewById returns null when the id is missing from the layout, and that slot then stays
     * unbound.
     */
    private var leftItemView: HomeUserItemView? = itemView.findViewById(R.id.user_left)
    private var rightItemView: HomeUserItemView? = itemView.findViewById(R.id.user_right)

    fun bind(position: Int, rowData: UserRowData) {
        LogUtil.featLog("UserHomeViewHolder", "onBindViewHolder() position== $position ")
        // bind left user
        val channel = userHome?.getChannelText()
        if (rowData.leftUser != null) {
            leftItemView?.setVisibility(View.VISIBLE)
            // The !! throws NullPointerException when a left user exists but no listener was
            // given.
            val itemIndex = clickListener!!.getItemIndex(position)
            // The highlight compares against the companion's selectedPosition, shared by every
            // holder, so a change to it shows only after the row is rebound.
            leftItemView?.bind(rowData.leftUser!!, itemIndex, channel, selectedPosition == itemIndex)
            // set left item click listener
            leftItemView?.setOnClickListener(View.OnClickListener {
                // The user is read from rowData at tap time, while itemIndex is fixed at bind
                // time.
                val leftUser = rowData.leftUser
                leftUser?.let { user ->
                    val map = HashMap<String, String>()
                    if (!TextUtils.isEmpty(user.getLabel_name())) map.put(
                        "label_name",
                        user.getLabel_name()
                    )
                    // Item index, not adapter position: if getItemIndex(4) returns 8, the left
                    // user logs 8 and the right logs 9.
                    map.put("position", "" + itemIndex)
                    map.put("anchor_id", "" + user.getUserId())

                    if (userHome != null) {
                        map.put("channel", userHome.getChannelText())
                    }
                    if (!TextUtils.isEmpty(user.getNearbyTag())) {
                        map.put("tag", "nearby")
                    }

                    Analytics.getInstance().trackClick("700", map)
                    clickListener.onClickItem(itemIndex, user)
                }
            })
            // 聊天按钮
            leftItemView?.mChatButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Both slots of a row send the same adapter position here, unlike the item
                    // index used for clicks.
                    clickListener.onChatToggle(rowData.leftUser!!, !rowData.leftUser!!.getIsChat(), position)
                }
            })
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's width, so a lone left user stays
            // the same size.
            leftItemView?.setVisibility(View.INVISIBLE)
        }
        // bind right user
        if (rowData.rightUser != null) {
            rightItemView?.setVisibility(View.VISIBLE)
            // The right user's index is always one more than the left user's index for the same
            // row.
            val itemIndex = clickListener!!.getItemIndex(position) + 1
            rightItemView?.bind(rowData.rightUser!!, itemIndex, channel, selectedPosition == itemIndex)
            // set right item click listener
            rightItemView?.setOnClickListener(View.OnClickListener {
                val rightUser = rowData.rightUser
                rightUser?.let { user ->
                    val map = HashMap<String, String>()
                    if (!TextUtils.isEmpty(user.getLabel_name())) map.put(
                        "label_name",
                        user.getLabel_name()
                    )
                    map.put("position", "" + itemIndex)
                    map.put("anchor_id", "" + user.getUserId())
                    if (userHome != null) {
                        map.put("channel", userHome.getChannelText())
                    }
                    if (!TextUtils.isEmpty(user.getNearbyTag())) {
                        map.put("tag", "nearby")
                    }
                    Analytics.getInstance().trackClick("700", map)
                    clickListener.onClickItem(itemIndex, user)
                }
            })
            // 聊天按钮
            rightItemView?.mChatButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    clickListener.onChatToggle(rowData.rightUser!!, !rowData.rightUser!!.getIsChat(), position)
                }
            })
        } else {
            rightItemView?.setVisibility(View.INVISIBLE)
        }
    }

    interface IClickItemListener {
        fun onClickItem(position: Int, user: User)
        fun onChatToggle(user: User, chat: Boolean, position: Int)
        fun getItemIndex(adapterPosition: Int): Int
    }

    companion object {
        /**
         * Shared by all holders; a slot is highlighted only while its item index equals this
         * value, and -1 is the default.
         */
        var selectedPosition: Int = -1

        fun create(parent: ViewGroup,
                   itemSizeArray: IntArray,
                   listener: IClickItemListener?,
                   home: IUserHome?): UserHomeViewHolder {
            // attachToRoot is false because RecyclerView attaches the holder's view itself.
            val view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_user_row, parent, false)
            val viewHolder = UserHomeViewHolder(view, itemSizeArray, listener, home)
            return viewHolder
        }
    }
}
