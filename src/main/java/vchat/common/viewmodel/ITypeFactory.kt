/*
 * Puts view-type choice, holder creation and binding for items of type T in one object; item is
 * null for rows that carry no data.
 */
package vchat.common.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface ITypeFactory<T: Any> {
    fun getItemViewType(item: T?, position: Int): Int
    fun createViewHolder(viewType: Int, itemView: View, listener: VisitorsViewHolder.IClickItemListener?): RecyclerView.ViewHolder
    fun bindViewHolder(holder: RecyclerView.ViewHolder, item: T?, position: Int)
}
