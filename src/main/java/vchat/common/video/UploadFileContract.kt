/*
 * Defines the contract for uploading a file: the presenter starts an upload either from a path or
 * from a UserBg, and reports back to the view through completion, per-item progress and error
 * callbacks. Item holds the state of one upload: its progress, the resulting UserBg, an uploading
 * flag, a duration and a size. Each of these is written only through its own setter and read
 * through a getter.
 */
package vchat.common.video

import vchat.common.greendao.user.UserBg
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

public interface UploadFileContract {
    public interface View : ForegroundView {
        /**
         * Hands back the local path together with the url, so the view can pair the finished
         * upload with the file it started from.
         */
        public fun onUploadComplete(localPath: String, url: String):Unit
        public fun onUploadProgress(item: Item):Unit
        public fun onError():Unit
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun uploadFile(path: String)
        abstract fun uploadProgessFile(userBg: UserBg, shouldResize: Boolean, type: Int)
    }

    /**
     * One file on its way up: status is its progress (0 to 100), userBg the uploaded file once
     * done, type the kind of upload the caller asked for.
     */
    class Item(userBg: UserBg?, var type: Int) {
        /**
         * Writable only through setProgress, which stores the value exactly as given.
         */
        var status: Int = 0
            private set
        private var bg: UserBg? = userBg
        private var uploading: Boolean = false
        /**
         * Defaults to 0 and keeps that value until setDuration is called.
         */
        private var durationSeconds: Int = 0
        private var bytes: Long = 0

        val userBg: UserBg?
            get() = bg
        val duration: Int
            get() = durationSeconds
        val size: Long
            get() = bytes
        /** The same as status. */
        val progress: Int
            get() = status

        fun isUploading(): Boolean = uploading

        fun setProgress(progress: Int) {
            status = progress
        }

        fun setUserBg(userBg: UserBg?) {
            bg = userBg
        }

        fun setUploading(uploading: Boolean) {
            this.uploading = uploading
        }

        fun setDuration(duration: Int) {
            durationSeconds = duration
        }

        fun setSize(size: Long) {
            bytes = size
        }
    }
}
