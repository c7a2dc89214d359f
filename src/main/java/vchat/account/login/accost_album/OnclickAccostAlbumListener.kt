package vchat.account.login.accost_album

import vchat.common.greendao.user.UserBg

/** Taps on the accost album's photos (AccostAlbumAdapter). */
interface OnclickAccostAlbumListener {
    fun onItemClick(userBg: UserBg, position: Int)

    /** A photo still under review was tapped. */
    fun onReviewingClick(userBg: UserBg, position: Int)

    fun onDeleteClick(userBg: UserBg, position: Int)
}
