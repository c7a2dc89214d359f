/*
 * Wraps an AccostAlbumAdapter in a RecyclerView and exposes list updates and tap handling as plain
 * functions, so the hosting screen never touches the adapter or the listener interface directly.
 */
package vchat.account.login.accost_album

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vchat.common.greendao.user.UserBg

/** The accost album's photo grid (activity_accost_album), three a row, on AccostAlbumAdapter. */
class AccostAlbumRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private val albumAdapter = AccostAlbumAdapter()

    init {
        layoutManager = GridLayoutManager(context, 3)
        adapter = albumAdapter
    }

    /** The photos shown; the live list, changes to it are not drawn until the next setData. */
    fun getData(): MutableList<UserBg> = albumAdapter.getData()

    fun setData(list: List<UserBg>) = albumAdapter.setData(list)

    /**
     * Copies the current photos, appends userBg last and passes the copy to setData, so the
     * adapter receives a new list instead of one it already holds.
     */
    fun addItem(userBg: UserBg) {
        val list = ArrayList(albumAdapter.getData())
        list.add(userBg)
        albumAdapter.setData(list)
    }

    fun setCallbacks(
        itemClick: (UserBg, Int) -> Unit,
        reviewingClick: (UserBg, Int) -> Unit,
        deleteClick: (UserBg, Int) -> Unit
    ) {
        // Each interface method forwards its photo and position unchanged to the matching lambda.
        albumAdapter.setListener(object : OnclickAccostAlbumListener {
            override fun onItemClick(userBg: UserBg, position: Int) = itemClick(userBg, position)

            override fun onReviewingClick(userBg: UserBg, position: Int) = reviewingClick(userBg, position)

            override fun onDeleteClick(userBg: UserBg, position: Int) = deleteClick(userBg, position)
        })
    }
}
