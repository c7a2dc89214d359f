/*
 * A RecyclerView adapter keeps its own copy of the users in dataList. setData, addData, clearData
 * and updateUser change that copy and send the matching notify call, and onBindViewHolder hands
 * each row its position and user.
 */
package vchat.contacts.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vchat.common.greendao.user.User

/**
 * The one-user-per-row home list (UserHomeListFragment); each row is a UserHomeListViewHolder.
 */
class UserHomeListAdapter : RecyclerView.Adapter<UserHomeListViewHolder>() {

    private val dataList = ArrayList<User>()
    private var clickListener: UserHomeListViewHolder.IClickItemListener? = null
    private var userHome: IUserHome? = null

    /**
     * Holders get the listener and home only when they are created in onCreateViewHolder, so
     * holders made before this call keep the earlier value.
     */
    fun setClickListener(listener: UserHomeListViewHolder.IClickItemListener?) {
        clickListener = listener
    }

    fun setUserHome(home: IUserHome?) {
        userHome = home
    }

    fun setData(users: List<User>) {
        dataList.clear()
        dataList.addAll(users)
        notifyDataSetChanged()
    }

    fun addData(users: List<User>) {
        // Only the new range is announced: adding 5 users to 10 rows reports an insert of 5 at
        // position 10.
        val start = dataList.size
        dataList.addAll(users)
        notifyItemRangeInserted(start, users.size)
    }

    fun clearData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /** Replaces the user shown at position (e.g. after a chat toggle). */
    fun updateUser(user: User, position: Int) {
        // A position outside the list changes nothing and sends no notification.
        if (position in dataList.indices) {
            dataList[position] = user
            notifyItemChanged(position)
        }
    }

    fun getItem(position: Int): User? = dataList.getOrNull(position)

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHomeListViewHolder {
        return UserHomeListViewHolder.create(parent, clickListener, userHome)
    }

    override fun onBindViewHolder(holder: UserHomeListViewHolder, position: Int) {
        holder.bind(position, dataList[position])
    }
}
