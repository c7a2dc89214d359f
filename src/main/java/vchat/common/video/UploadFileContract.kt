package vchat.common.video

import vchat.common.entity.VerifyInfoBean.UpdateVerifyBean
import vchat.common.greendao.user.UserBg
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * Callbacks a foreground view receives while files are uploaded.
 */
public interface UploadFileContract {
    public interface View : ForegroundView {
        public fun onUploadComplete(first: String, second: String):Unit
        public fun onItemUploaded(item: Item):Unit
        public fun onError():Unit
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun uploadFile(path: String)
        abstract fun uploadProgressFile(userBg: UserBg, shouldResize: Boolean, rawInitProgressIn: Int)
        abstract fun commitVerify(updateVerifyBean: UpdateVerifyBean, recommendItem: Item?)
    }

    /**
     * One file on its way up: status is its progress (0 to 100), userBg the uploaded file once
     * done, type the kind of upload the caller asked for.
     */
    class Item(var userBg: UserBg?, var type: Int) {
        var status: Int = 0
            private set
        var uploading: Boolean = false
        var duration: Int = 0
        var size: Long = 0

        fun setProgress(progress: Int) {
            status = progress
        }
    }
}
