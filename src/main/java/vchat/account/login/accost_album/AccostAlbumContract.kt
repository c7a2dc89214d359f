/*
 * The view shows album results and upload outcomes; the presenter loads the album, uploads one
 * file, and commits the full list.
 */
package vchat.account.login.accost_album

import vchat.common.greendao.user.UserBg
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

object AccostAlbumContract {
    interface View: ForegroundView {
        fun showAlbum(list: List<UserBg>?, success: Boolean)

        /**
         * index is the value that was passed to uploadPhoto.
         */
        fun onPhotoUploaded(fileUrl: String, index: Int, success: Boolean)
    }

    abstract class Presenter : ForegroundPresenter<AccostAlbumContract.View>() {
        abstract fun loadAlbum()

        abstract fun uploadPhoto(filePath: String, index: Int)

        abstract fun commitAlbum(album: List<UserBg>)
    }
}
