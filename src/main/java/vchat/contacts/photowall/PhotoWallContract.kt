/*
 * Defines the contract between the photo wall screen and its presenter: the view draws one Item
 * per slot and can close itself, the presenter loads, edits and saves the slots, and Item carries
 * a slot's saved and uploading backgrounds plus upload progress.
 */
package vchat.contacts.photowall

import vchat.common.greendao.user.UserBg
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface PhotoWallContract {

    interface View : ForegroundView {

        fun showItem(item: PhotoWallContract.Item)

        fun closePage()

    }

    class Item {
        var index = 0
        var defaultBg: UserBg? = null
        var uploadingBg: UserBg? = null

        /**
         * Progress and the uploading flag are private and exposed through explicit getters and
         * setters; the view reads both when drawing the mask.
         */
        private var progress = 0
        private var uploading = false

        constructor()

        /** A slot at index with its saved background and the one being uploaded, if any. */
        constructor(index: Int, defaultBg: UserBg?, uploadingBg: UserBg?) {
            this.index = index
            this.defaultBg = defaultBg
            this.uploadingBg = uploadingBg
        }

        /**
         * The upload's progress in percent, shown over the slot while isUploading.
         */
        fun setProgress(progress: Int) {
            this.progress = progress
        }

        fun setUploading(uploading: Boolean) {
            this.uploading = uploading
        }

        fun getProgress(): Int {
            return progress
        }

        fun isUploading(): Boolean {
            return uploading
        }

        fun getUserBg(): UserBg? {
            // A pending upload takes precedence over the saved background; defaultBg is returned
            // only when uploadingBg is null.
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
