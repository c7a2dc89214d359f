/*
 * Shows the mine screen's operation entries as a four-column grid and hands each cell tap to
 * MineFragmentNew.onOperationClick. setData first strips entries of type fangkejilu from the given
 * list in place. It hides the view if nothing remains, and otherwise installs a fresh adapter
 * bound to that same list. callback lets the host receive the first cell's view when that cell's
 * name matches the fixed label checked during binding.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kevin.core.imageloader.FaceImageView
import vchat.account.R
import vchat.account.login.bean.MineOperation
import vchat.account.login.view.MineFragmentNew

class MineHorizontalOpView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    /**
     * Invoked from onBindViewHolder, so it can fire again each time the first cell is rebound.
     */
    var callback : ((View) -> Unit)? = null

    private var visitorPosition = 0

    fun setData(dataList: MutableList<MineOperation>?) {
        // Removing through the iterator changes the caller's list; a null list skips this step.
        dataList?.listIterator()?.apply {
            while (hasNext()) {
                if ("fangkejilu" == this.next().type) {
                    remove()
                }
            }
        }

        // The view hides both for a null list and for one emptied by the filtering above.
        if (dataList == null || dataList.isEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        // The adapter reads dataList directly, so later changes to that list reach the grid only
        // when it rebinds.
        adapter = object : Adapter<OpViewHolder>() {
            override fun onBindViewHolder(holder: OpViewHolder, position: Int) {
                val operation = dataList[position]
                holder.itemView.findViewById<FaceImageView>(R.id.op_icon).setImageUrl(operation.icon)
                holder.itemView.findViewById<TextView>(R.id.op_name).text = operation.name
                holder.itemView.setOnClickListener {
                    MineFragmentNew.onOperationClick(context, operation)
                }
                if ("fangkejilu" == operation.type) {
                    visitorPosition = position
                }

                if (position == 0 && "我的魅力" == operation.name) {
                    callback?.invoke(holder.itemView)
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpViewHolder {
                return OpViewHolder(parent)
            }

            override fun getItemCount(): Int {
                return dataList.size
            }
        }
        // Four spans per row: for example, six entries give a row of four and a row of two.
        layoutManager = GridLayoutManager(context, 4)
    }


    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    class OpViewHolder(parentView: ViewGroup) : ViewHolder(
        LayoutInflater.from(parentView.context).inflate(R.layout.mine_horizontal_item_view, parentView, false)
    )
}
