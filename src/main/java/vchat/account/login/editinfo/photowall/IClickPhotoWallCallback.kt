package vchat.account.login.editinfo.photowall

import vchat.common.greendao.user.UserBg

/** Taps on a photo wall cell, as PhotoWallViewHolder hands them on. */
interface IClickPhotoWallCallback {
    fun onPhotoClick(userBg: UserBg, position: Int)

    /** The blank last cell was tapped. */
    fun onAddPhotoClick(userBg: UserBg, position: Int)

    fun onDeleteClick(userBg: UserBg, position: Int)

    /** A photo under review was tapped; it can't be changed yet. */
    fun onEditDenied(userBg: UserBg, position: Int)
}
