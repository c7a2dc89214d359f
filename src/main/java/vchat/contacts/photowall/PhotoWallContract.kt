package vchat.contacts.photowall

import vchat.common.greendao.user.UserBg
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface PhotoWallContract {

    interface View : ForegroundView {

        fun showItem(item: PhotoWallContract.Item)

        fun closePage()

    }

    /**
     * One photo wall slot. Its index is the child position in photo_view_layout.
     */
    class Item {
        var index = 0
        var defaultBg: UserBg? = null
        var uploadingBg: UserBg? = null

        private var progress = 0
        private var uploading = false

        /**
         * Any value below 100 counts as uploading, and setProgress(100) ends it.
         */
        fun setProgress(progress: Int) {
            uploading = progress < 100
            this.progress = progress
        }

        fun getProgress(): Int {
            return progress
        }

        fun isUploading(): Boolean {
            return uploading
        }

        /**
         * A photo being uploaded takes precedence over the saved one.
         */
        fun getUserBg(): UserBg? {
            val uploading = uploadingBg
            if (uploading == null) {
                return defaultBg
            }
            return uploading
        }

    }

    abstract class Presenter : ForegroundPresenter<PhotoWallContract.View>() {

        abstract fun loadPhotos()

        abstract fun addPhoto(bg: UserBg)

        abstract fun save()

        abstract fun hasUnsavedChanges(): Boolean

        abstract fun changeItem(item: Item)

        abstract fun deleteItem(item: Item)
    }

}
