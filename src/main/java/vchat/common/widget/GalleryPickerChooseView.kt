/*
 * Shows a horizontal strip of photo slots whose contents live in paths, where a null or empty
 * entry is an empty slot, plus a title counting filled slots and a send button. index marks the
 * current slot, which addPath fills and item taps change, and removePath clears a slot by
 * position. Every state change goes through updateUi, which rebinds the whole list, since the
 * adapter reads paths and index straight from this view. The view starts hidden, and addPath does
 * nothing until setMaxCount has created slots.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView

import kotlin.math.max
import kotlin.math.min

import vchat.common.R

class GalleryPickerChooseView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Current slot, clamped to 0 through paths.size - 1 by setIndex and addPath; with zero slots
     * it clamps to 0.
     */
    private var index = 0
    private var paths = arrayOfNulls<String>(0)
    /**
     * Holds a reference back to this view so bound items can read paths and index and call
     * selectIndex and removePath.
     */
    private val adapter: Adapter = Adapter(this)
    private var viewCache: HashMap<Int, View?>? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.gallery_picker_choose_view, this)
        (findCachedView(R.id.recycler_view) as RecyclerView).adapter = adapter
        (findCachedView(R.id.recycler_view) as RecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        visibility = View.GONE
    }

    private fun updateUi() {
        // The button is enabled only when at least one slot is filled, and drawn at half opacity
        // otherwise.
        val size = getSize()
        (findCachedView(R.id.btn) as TextView).isEnabled = size != 0
        (findCachedView(R.id.btn) as TextView).alpha = if ((findCachedView(R.id.btn) as TextView).isEnabled) {
            1f
        } else {
            .5f
        }
        (findCachedView(R.id.title) as TextView).setText("${KlCore.getContext().getString(R.string.choose_your_photos)} $size - ${paths.size}")
        adapter.notifyDataSetChanged()
    }

    private fun getSize(): Int {
        var i = 0
        for (it in paths) {
            // An empty string counts as an empty slot, the same test the adapter uses to hide the
            // close button.
            if (it != null && it.isNotEmpty()) {
                i++
            }
        }
        return i
    }

    fun addPath(path: String, updateIndex: Boolean) {
        if (paths.isEmpty()) {
            return
        }
        // Overwrites the current slot even if it already holds a path.
        paths[index] = path
        if (updateIndex) {
            // Advances but stays on the last slot, for example with 3 slots index 2 stays 2, so
            // the next addPath replaces the last photo.
            index = max(min(index + 1, paths.size - 1), 0)
            (findCachedView(R.id.recycler_view) as RecyclerView).smoothScrollToPosition(index)
        }
        updateUi()
    }

    fun selectIndex(index: Int) {
        // Selecting the current slot again skips the refresh and scroll; the new index is not
        // clamped.
        if (this.index != index) {
            this.index = index
            updateUi()
            (findCachedView(R.id.recycler_view) as RecyclerView).smoothScrollToPosition(index)
        }
    }

    fun removePath(index: Int) {
        // index is left where it was, so the next addPath fills the current slot, not the one just
        // cleared.
        paths[index] = null
        updateUi()
    }

    /**
     * Lets the caller attach its own click handling to the send button.
     */
    fun getSendBtn(): View {
        return findCachedView(R.id.btn) as TextView
    }

    /**
     * Sets the number of slots, all empty; index is clamped to the new row.
     */
    fun setMaxCount(count: Int) {
        paths = arrayOfNulls(count)
        // Clamps the old index to the new slot count and refreshes the UI.
        setIndex(index)
    }

    fun setIndex(index: Int) {
        this.index = max(min(index, paths.size - 1), 0)
        updateUi()
    }

    // Looks up a child view by id and caches it
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    private class Adapter(val chooser: GalleryPickerChooseView) :
        RecyclerView.Adapter<Adapter.ItemView>() {

        override fun onBindViewHolder(holder: ItemView, position: Int) {
            // Empty slots are passed to setImageUrl as null.
            holder.imageView.setImageUrl(chooser.paths[position])
            // The marker appears only on the current slot, and the close button only on filled
            // slots.
            holder.outButton.visibility = if (position == chooser.index) {
                View.VISIBLE
            } else {
                View.GONE
            }
            holder.closeButton.visibility = if (chooser.paths[position].isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // Listeners capture the bind-time position; this holds because updateUi rebinds every
            // item after each change.
            holder.itemView.setOnClickListener {
                chooser.selectIndex(position)
            }

            holder.closeButton.setOnClickListener {
                chooser.removePath(position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemView {
            return ItemView(parent)
        }

        override fun getItemCount(): Int {
            // Counts all slots, filled or empty, so each slot always has a list item.
            return chooser.paths.size
        }

        private class ItemView(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.choose_view_item, parent, false)
        ) {
            val imageView: FaceImageView = itemView.findViewById(R.id.face_image_view)
            val closeButton: View = itemView.findViewById(R.id.choose_close)
            val outButton: View = itemView.findViewById(R.id.choose_out)
        }

    }

}
