/*
 * Adapter for the channel tabs, where a tab's title shows as selected while its isChecked flag is
 * set. Tapping an unchecked tab sets isChecked on that tab alone across the shared list and
 * redraws every row. It then passes the tab's channel to the listener given to setOnItemClick.
 */
package vchat.faceme.message.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import vchat.common.entity.response.ConfigInfo
import vchat.faceme.message.R

/**
 * The channel tabs above the friends list; a tap checks that tab alone and reports its channel.
 */
class FriendsTabAdapter(private val activity: Activity?, private val tabs: List<ConfigInfo.UserHomeTab>?) :
    RecyclerView.Adapter<FriendsTabAdapter.TabHolder>() {

    interface ItemClick {
        fun onItemClick(channel: Int)
    }

    private var itemClick: ItemClick? = null

    fun setOnItemClick(click: ItemClick?) {
        itemClick = click
    }

    class TabHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder {
        return TabHolder(LayoutInflater.from(activity ?: parent.context).inflate(R.layout.message_item_friends_tab, parent, false))
    }

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        // tabs cannot be null here, because getItemCount returns 0 for a null list and then no row
        // binds.
        val tab = tabs!![position]
        val title = holder.itemView.findViewById<TextView>(R.id.friends_tab_title)
        title.text = tab.title
        title.isSelected = tab.isChecked
        holder.itemView.setOnClickListener {
            // A tap on the tab that is already checked changes nothing and reports nothing.
            if (tab.isChecked) return@setOnClickListener
            // Tabs are compared by identity, so only the tapped object ends up checked; for
            // example, tapping C in [A, B, C] leaves the flags false, false, true.
            tabs.forEach { it.isChecked = it === tab }
            notifyDataSetChanged()
            itemClick?.onItemClick(tab.channel)
        }
    }

    override fun getItemCount(): Int = tabs?.size ?: 0
}
