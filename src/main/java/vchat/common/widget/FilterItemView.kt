/*
 * Renders one filter group as a titled, icon-headed row of tappable tags, one tag per item of a
 * FilterData, and keeps the chosen tag positions in selectedIndexs. setFilterData fills the header
 * and builds a TagAdapter whose selection callbacks switch each tag's background and update
 * selectedIndexs, then attaches it to the TagFlowLayout. Tag 0 is treated as exclusive against the
 * other tags. Child views are looked up through findCachedView, whose map is shared by all lookups
 * in the view.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView

import vchat.common.R
import vchat.common.entity.FilterData
import vchat.common.util.DisplayUtil
import vchat.common.widget.flowlayout.FlowLayout
import vchat.common.widget.flowlayout.TagAdapter
import vchat.common.widget.flowlayout.TagFlowLayout

class FilterItemView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    var data: FilterData? = null
    /**
     * Positions of selected tags, matching item order in the FilterData; replaced on each
     * successful setFilterData call.
     */
    var selectedIndexs = ArrayList<Int>()

    private var viewCache: HashMap<Int, View?>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_filteritem, this)
    }

    private fun createTagView(text: String): View {
        // Padding is converted from dp to px, 7dp top and bottom and 16dp left and right; the gray
        // background matches the one unSelected restores.
        val btnTopBottomPadding = DisplayUtil.dip2px(KlCore.getContext(), 7f)
        val btnLeftRightPadding = DisplayUtil.dip2px(KlCore.getContext(), 16f)
        val textView = TextView(context)
        textView.text = text
        textView.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black, null))
        textView.textSize = 12f
        textView.setPadding(btnLeftRightPadding, btnTopBottomPadding, btnLeftRightPadding, btnTopBottomPadding)
        textView.setBackgroundResource(R.drawable.common_shape_bg_gray_15)
        return textView
    }

    fun removeSelectedIndex(position: Int) {
        // Matches by element value rather than by list position, removes only the first match and
        // does nothing when the position is absent.
        val iterator = selectedIndexs.iterator()
        while (iterator.hasNext()) {
            val obj = iterator.next()
            if (obj == position) {
                iterator.remove()
                break
            }
        }
    }

    fun setFilterData(filterData: FilterData) {
        // With null or empty items, data, selection and views keep whatever the previous call set.
        if (filterData.getItems() == null || filterData.getItems()!!.size <= 0) {
            return
        }
        data = filterData
        // Replaces selectedIndexs with a copy, which may be the list a submit stored in
        // filterData. getSelectedIndex() must not be null here, or !! throws.
        selectedIndexs = ArrayList(filterData.getSelectedIndex()!!)
        // Texts keep item order, so tag position i always refers to item i.
        val arrayList = ArrayList<String>()
        if (filterData.getItems() != null) {
            for (item in filterData.getItems()!!) {
                arrayList.add(item.text)
            }
        }
        (findCachedView(R.id.item_title) as AppCompatTextView).setText(filterData.getName())
        (findCachedView(R.id.item_logo) as FaceImageView).setImageUrl(filterData.getIcon());

        val adapter: TagAdapter<String> = object : TagAdapter<String>(arrayList) {
            override fun onSelected(i: Int, view: View?) {
                super.onSelected(i, view)
                view?.setBackgroundResource(R.drawable.common_filter_item_selected_bg)
                // Only a newly recorded index touches tag 0, so a repeated callback for a known
                // index changes nothing more.
                if (!selectedIndexs.contains(i)) {
                    selectedIndexs.add(i)
                    // Choosing tag 0 calls selectOnly(0); choosing any other tag calls
                    // unselect(0), so tag 0 and the rest are not kept together.
                    if (i == 0) {
                        (findCachedView(R.id.item_options) as TagFlowLayout).selectOnly(0)
                    } else {
                        (findCachedView(R.id.item_options) as TagFlowLayout).unselect(0)
                    }
                }
            }

            override fun unSelected(i: Int, view: View?) {
                super.unSelected(i, view)
                view?.setBackgroundResource(R.drawable.common_shape_bg_gray_15)
                // Keeps selectedIndexs in step with the deselected tag.
                removeSelectedIndex(i)
            }

            override fun getView(flowLayout: FlowLayout?, i: Int, s: String): View {
                return createTagView(s)
            }
        }
        // The selected list and the minimum of one are set on the adapter and layout before the
        // adapter is attached.
        adapter.setSelectedList(selectedIndexs)
        (findCachedView(R.id.item_options) as TagFlowLayout).setMinSelectCount(1)
        (findCachedView(R.id.item_options) as TagFlowLayout).setAdapter(adapter)
    }

    // Looks up a child view by id and caches it
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null result is also stored, but because only non-null entries skip the lookup, it is
        // searched again on the next call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
