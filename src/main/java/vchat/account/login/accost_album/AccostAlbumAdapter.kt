/*
 * RecyclerView adapter that draws a list of UserBg items and forwards taps to an optional
 * listener. onBindViewHolder chooses each row's tag text, delete button and click targets from
 * bgStatus. setData replaces the whole list and redraws every row. The view holder looks up its
 * three child views once and hands them out through getters.
 */
package vchat.account.login.accost_album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.kevin.core.imageloader.FaceImageView

import vchat.account.R
import vchat.common.greendao.user.UserBg

class AccostAlbumAdapter: RecyclerView.Adapter<AccostAlbumAdapter.AccostAlbumViewHolder>() {
    /**
     * Owned by the adapter, but getData returns this same list, so changes made through it appear
     * only after the next notify call.
     */
    private val data = ArrayList<UserBg>()

    private var listener: OnclickAccostAlbumListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccostAlbumViewHolder {
        return AccostAlbumViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_accost_album, parent, false))
    }

    override fun onBindViewHolder(holder: AccostAlbumViewHolder, position: Int) {

        val userBg = data[position]

        // Status 1 shows a tag, hides the delete button and sends row taps to onReviewingClick;
        // every other status shows the delete button.
        if (userBg.bgStatus == 1) {
            holder.getImageView().apply {
                setPlaceholderResource(R.drawable.common_icon_img_def)
                setImageUrl(userBg.thumbnail)
            }
            holder.getTagView().apply {
                this.visibility = View.VISIBLE
                this.text = "审核中"
            }
            holder.getDeleteView().visibility = View.GONE
            // Listeners are set again on each bind because holders are reused, and each captures
            // the position it had at bind time.
            holder.itemView.setOnClickListener{
                listener?.onReviewingClick(userBg, position)
            }
        } else {
            holder.getImageView().apply {
                setPlaceholderResource(R.drawable.common_icon_img_def)
                setImageUrl(userBg.thumbnail)
            }


            // Only status 3 gets a tag here; other statuses hide it, since a reused holder may
            // still show one from an earlier row.
            if (userBg.bgStatus == 3) {
                holder.getTagView().apply {
                    this.visibility = View.VISIBLE
                    this.text = "审核未通过"
                }
            } else {
                holder.getTagView().visibility = View.GONE
            }

            // Set back to visible because a reused holder may have had it hidden by a status 1
            // row.
            holder.getDeleteView().visibility = View.VISIBLE
            holder.itemView.setOnClickListener { listener?.onItemClick(userBg, position) }
            holder.getDeleteView().setOnClickListener { listener?.onDeleteClick(userBg, position) }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Copies the given items, so later changes to dataList do not reach the adapter.
     */
    fun setData(dataList: List<UserBg>) {
        data.clear()
        data.addAll(dataList)
        notifyDataSetChanged()
    }

    fun getListener(): OnclickAccostAlbumListener? {
        return listener
    }

    fun setListener(listener: OnclickAccostAlbumListener?) {
        this.listener = listener
    }

    fun getData(): MutableList<UserBg> {
        return data
    }

    class AccostAlbumViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val imageView: FaceImageView
        private val tagView: TextView
        private val deleteView: ImageView

        init {
            imageView = itemView.findViewById(R.id.image_view)
            tagView = itemView.findViewById(R.id.tag_view)
            deleteView = itemView.findViewById(R.id.delete_view)
        }

        fun getImageView(): FaceImageView {
            return imageView
        }

        fun getTagView(): TextView {
            return tagView
        }

        fun getDeleteView(): ImageView {
            return deleteView
        }
    }

}
