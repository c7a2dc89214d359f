/*
 * Keeps its own copy of the photo list and redraws cells as the list changes. Each bind hands the
 * holder the current callback along with its item and position, so a holder acts only on what it
 * was last bound with.
 */
package vchat.account.login.editinfo.photowall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vchat.account.R
import vchat.common.greendao.user.UserBg

/** The photo wall's cells (PhotoWallEditView): one UserBg each, the blank last one adds. */
class PhotoWallAdapter : RecyclerView.Adapter<PhotoWallViewHolder>() {

    private val userBgList = ArrayList<UserBg>()
    private var callback: IClickPhotoWallCallback? = null
    private var userSex = 0

    fun setUserSex(sex: Int) {
        userSex = sex
    }

    fun setCallback(callback: IClickPhotoWallCallback) {
        this.callback = callback
        // Rebinds every cell so that existing holders pick up the new callback, which is handed
        // over only in onBindViewHolder.
        notifyDataSetChanged()
    }

    /**
     * The returned list is the adapter's own, not a copy, so it reflects later edits.
     */
    fun getUserBgList(): List<UserBg> = userBgList

    /**
     * Copies the entries, so later changes to the caller's list don't reach the adapter.
     */
    fun resetPhotoList(list: List<UserBg>) {
        userBgList.clear()
        userBgList.addAll(list)
        notifyDataSetChanged()
    }

    fun updatePhoto(userBg: UserBg, position: Int) {
        // Out-of-range positions are ignored; for example, position 3 with 3 items changes
        // nothing.
        if (position in userBgList.indices) {
            userBgList[position] = userBg
            notifyItemChanged(position)
        }
    }

    fun deletePhoto(userBg: UserBg?, position: Int) {
        if (position in userBgList.indices) {
            userBgList.removeAt(position)
            // later cells move up, and each holder keeps the position it was bound with
            notifyDataSetChanged()
        }
    }

    fun addPhoto(userBg: UserBg) {
        userBgList.add(userBg)
        // The new item goes last: with 4 items before, it lands at index 4.
        notifyItemInserted(userBgList.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoWallViewHolder {
        return PhotoWallViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_photo_wall_edit, parent, false))
    }

    override fun onBindViewHolder(holder: PhotoWallViewHolder, position: Int) {
        holder.callback = callback
        holder.bind(userBgList[position], position)
    }

    override fun getItemCount(): Int = userBgList.size
}
