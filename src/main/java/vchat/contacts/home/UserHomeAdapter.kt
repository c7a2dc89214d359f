/*
 * Feeds a RecyclerView whose items are either UserRowData rows of one or two users or banner
 * lists, picking a view type per item and creating UserHomeViewHolder or BannerViewHolder to
 * match. setData replaces the items, appendData extends them, and replaceUser swaps one user
 * inside a row. Grid positions count user cells rather than rows, computed by getGridPosition, and
 * selectVideoItem uses them to set the static UserHomeViewHolder.selectedPosition shared by every
 * row holder. The constructor derives cell sizes from the screen's short side and resets that
 * selection to -1, so a new adapter starts with nothing selected.
 */
package vchat.contacts.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kevin.core.app.KlCore
import kotlin.random.Random
import vchat.common.entity.KBanner
import vchat.common.entity.UserRowData
import vchat.common.greendao.user.User
import vchat.common.util.ScreenUtil
import vchat.common.widget.KBannerView
import vchat.contacts.R

class UserHomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var userHome: IUserHome? = null

    /**
     * View type for every item that is not UserRowData; rows use userRowViewType (0) from the
     * companion.
     */
    private var bannerViewType = 1

    fun setUserHome(userHome: IUserHome?) {
        this.userHome = userHome
    }

    private var itemClickListener: UserHomeViewHolder.IClickItemListener? = null

    fun setItemClickListener(itemClickListener: UserHomeViewHolder.IClickItemListener?) {
        this.itemClickListener = itemClickListener
    }

    val dataList: ArrayList<Any> = ArrayList()
    /**
     * Cell width, then two spacing values in pixels, handed to each UserHomeViewHolder created;
     * filled once in init.
     */
    private val itemSizes: IntArray

    fun replaceUser(user: User, position: Int) {
        // The user replaces whichever side has the same userId, left checked first; the row is
        // redrawn even when neither side matches, and a non-row item is left untouched.
        val item = dataList[position]
        if (item is UserRowData) {
            val rowData = item
            if (rowData.leftUser != null && rowData.leftUser!!.userId == user.userId) {
                rowData.setLeftUser(user)
            } else if (rowData.rightUser != null && rowData.rightUser!!.userId == user.userId) {
                rowData.setRightUser(user)
            }
            notifyItemChanged(position)
        }
    }

    fun setData(userHomeModelList: List<Any>) {
        // An empty list keeps the current items, so clearing goes through clearData instead.
        if (userHomeModelList.isNotEmpty()) {
                dataList.clear()
                dataList.addAll(userHomeModelList)
                notifyDataSetChanged()
        }
    }

    fun appendData(
        userHomeModelList: List<Any>,
        positionBefore: Int
    ) {
        // Rows from positionBefore to the old end took a user and are redrawn; the new rows are
        // inserted after them.
        val sizeBefore = dataList.size
        // Example: sizeBefore 10 and positionBefore 8 redraw items 8 and 9, and four new items are
        // inserted at 10 to 13.
        notifyItemRangeChanged(positionBefore, sizeBefore - positionBefore)
        if (userHomeModelList.isNotEmpty()) {
            dataList.addAll(userHomeModelList)
            notifyItemRangeInserted(sizeBefore, userHomeModelList.size)
        }
    }

    fun clearData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Picks a random user with a preview video among the rows [start]..[end] and marks it as
     * the selected one, unless the current selection is already inside that range.
     * Users of the preview list come first, then goddesses, then everyone else.
     */
    fun selectVideoItem(start: Int, end: Int) {
        // Any exception, such as start or end outside dataList, ends the call quietly without
        // selecting anything.
        try {
            // Example: rows [pair, pair, single] with start 0 and end 2 give grid range 0 to 4;
            // the end is bumped by one below only when the last row has a right user, so both its
            // cells are covered.
            val startGridPosition = getGridPosition(start, dataList)
            var endGridPosition = getGridPosition(end, dataList)
            val previewPositions = ArrayList<Int>()
            val goddessPositions = ArrayList<Int>()
            val otherPositions = ArrayList<Int>()
            val endItem = dataList[end]
            if (endItem is UserRowData && endItem.rightUser != null) {
                endGridPosition++
            }
            val selectedPosition = UserHomeViewHolder.selectedPosition
            // An existing selection inside the range is kept; the -1 set in init is never inside,
            // since grid positions start at 0.
            if (startGridPosition <= selectedPosition && endGridPosition >= selectedPosition) {
                return
            }
            for (index in start..end) {
                val item = dataList[index]
                // The left user takes the row's grid position and the right user the next one;
                // only users with a non-empty videoWebp are candidates, each in one group only,
                // preview list checked first.
                val gridPosition = getGridPosition(index, dataList)
                if (item is UserRowData) {
                    val leftUser = item.leftUser
                    if (leftUser != null && !leftUser.videoWebp.isNullOrEmpty()) {
                        when {
                            leftUser.isPreviewList -> previewPositions.add(gridPosition)
                            leftUser.isGoddess -> goddessPositions.add(gridPosition)
                            else -> otherPositions.add(gridPosition)
                        }
                    }
                    val rightUser = item.rightUser
                    if (rightUser != null && !rightUser.videoWebp.isNullOrEmpty()) {
                        when {
                            rightUser.isPreviewList -> previewPositions.add(gridPosition + 1)
                            rightUser.isGoddess -> goddessPositions.add(gridPosition + 1)
                            else -> otherPositions.add(gridPosition + 1)
                        }
                    }
                }
            }
            // The first non-empty group wins outright, so a single preview-list user beats any
            // number of goddesses.
            val candidates = when {
                previewPositions.isNotEmpty() -> previewPositions
                goddessPositions.isNotEmpty() -> goddessPositions
                otherPositions.isNotEmpty() -> otherPositions
                else -> null
            }
            if (candidates != null) {
                // Uniform pick inside the chosen group; the whole list is rebound so the old and
                // new selection both redraw.
                UserHomeViewHolder.selectedPosition = candidates[Random.nextInt(candidates.size)]
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    fun getItem(position: Int): Any? {
        // Returns null for an out-of-range position, unlike direct dataList indexing.
        return if (position < 0 || itemCount <= position) null else dataList[position]
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] is UserRowData) {
            userRowViewType
        } else {
            bannerViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < 0 || position >= dataList.size) {
            return
        }
        val item = dataList[position]
        if (holder.itemViewType == userRowViewType) {
            if (item is UserRowData && holder is UserHomeViewHolder) {
                holder.bind(position, item)
            }
        } else {
            // Each BannerViewHolder takes banner data on its first bind only; later binds return
            // early while dataBound is true.
            if (item is List<*> && holder is BannerViewHolder) {
                if (holder.dataBound) {
                    return
                }
                holder.dataBound = true
                holder.banner?.run {
                    setData(item as List<KBanner>)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        if (viewType == userRowViewType) {
            holder = UserHomeViewHolder.create(parent, itemSizes, itemClickListener, userHome)
        } else {
            holder = BannerViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_list_banner, parent, false)
            )
        }
        return holder
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up once by id in the inflated layout; when absent, binding sets no data but still
         * marks the holder bound.
         */
        val banner: KBannerView?
        var dataBound = false

        init {
            banner = itemView.findViewById(R.id.home_banner)
        }
    }

    companion object {
        /**
         * Value 0 for user rows, distinct from the adapter's bannerViewType of 1.
         */
        private var userRowViewType = 0

        /**
         * Counts user cells before listPosition: a row with a right user takes two, any other item
         * one. Example: [pair, banner, single, pair] with listPosition 3 gives 2+1+1 = 4; a
         * position at or past the end returns the total cell count.
         */
        fun getGridPosition(listPosition: Int, dataList: List<*>): Int {
            var position = 0
            for (i in dataList.indices) {
                if (i == listPosition) {
                    return position
                }
                val row = dataList[i]
                if (row is UserRowData && row.rightUser != null) {
                    position += 2
                } else {
                    position++
                }
            }
            return position
        }
    }

    init {
        // Two columns share the short side minus 40dp; e.g. a 1080px short side where 40dp is
        // 120px gives (1080-120)/2 = 480px.
        val shortVideoWith = (ScreenUtil.getScreenShortSide(KlCore.getContext()) - ScreenUtil.dp2pxDefault(
            40f
        )) / 2
        itemSizes = intArrayOf(
            shortVideoWith,  //0
            ScreenUtil.dp2px(10f),  //1
            ScreenUtil.dp2px(7f)
        )
        // Reset here because the selection is static and would otherwise survive from an earlier
        // adapter.
        UserHomeViewHolder.selectedPosition = -1
    }
}
