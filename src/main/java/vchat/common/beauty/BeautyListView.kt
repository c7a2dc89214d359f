/*
 * Shows a horizontal RecyclerView over its own copy of a BeautyEffect list, with one selected
 * index that the adapter reads. setData replaces the items, the selection and the listener
 * together. A tap moves the selection, redraws, then reports the position and effect.
 * clearSelection unmarks every row without calling the listener.
 */
package vchat.common.beauty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vchat.common.R
import vchat.common.base.adapter.OnItemClickListener

/**
 * The horizontal list of beauty effects in BeautyPanelView: shows the given effects, marks the
 * selected one, and hands a tap to the listener with its position and effect.
 */
class BeautyListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val items = ArrayList<BeautyEffect>()
    /**
     * -1 means no selection: no bound position equals it, so every row shows as unselected.
     */
    private var selectedIndex = -1
    private var listener: OnItemClickListener<BeautyEffect>? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = EffectAdapter()
    }

    /** Shows [effects] with [selected] marked (-1 for none). */
    fun setData(effects: List<BeautyEffect>?, selected: Int, listener: OnItemClickListener<BeautyEffect>?) {
        // Copies into the view's own list, so adding to or removing from the caller's list
        // afterwards does not change what is shown; null leaves the list empty.
        items.clear()
        if (effects != null) {
            items.addAll(effects)
        }
        // Not checked against the size: an index past the end simply marks no row.
        selectedIndex = selected
        this.listener = listener
        adapter?.notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedIndex = -1
        adapter?.notifyDataSetChanged()
    }

    private inner class EffectAdapter : Adapter<EffectHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.beauty_list_item_view, parent, false)
            return EffectHolder(view)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: EffectHolder, position: Int) {
            val effect = items[position]
            holder.name.text = effect.name
            holder.itemView.isSelected = position == selectedIndex
            holder.itemView.setOnClickListener { v ->
                val pos = holder.adapterPosition
                // Taps on a holder without a current adapter position are dropped.
                if (pos == NO_POSITION) return@setOnClickListener
                selectedIndex = pos
                // Redraws every row, so the previously selected row loses its mark.
                notifyDataSetChanged()
                // Uses the position read at tap time, not the one from binding, so the reported
                // effect matches the row as it is now.
                listener?.onItemClick(v, pos, items[pos])
            }
        }
    }

    private class EffectHolder(view: View) : ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.beauty_name_view)
    }
}
