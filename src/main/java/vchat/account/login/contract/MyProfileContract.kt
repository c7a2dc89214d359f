package vchat.account.login.contract

import vchat.common.entity.VerifyInfoBean
import vchat.common.entity.response.UserInfo
import vchat.common.greendao.user.UserBg
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * The profile screens (first fill, my profile) and their presenters.
 */
interface MyProfileContract {

    interface View : ForegroundView {

        fun onGetVerifyInfo(verifyInfo: VerifyInfoBean.VerifyInfo?)

        fun onGetOriganName(organizationName: String?)

        fun onVerifyError()

        fun onVerifyCommitSuccess()

        fun updateUserInfoUI(userInfo: UserInfo?)
    }

    /**
     * Declares the shared profile field setter; each subclass keeps its own parameter storage.
     */
    abstract class Presenter : ForegroundPresenter<View>() {

        /**
         * The value is typed Any, so its expected type depends on the key.
         */
        abstract fun saveProfileField(key: String, value: Any)

        /** Whether the host verification has changes not submitted yet. */
        abstract fun hasVerifyChange(): Boolean

        abstract fun loadVerifyInfo()

        abstract fun submitUserInfo(userParams: Map<String, Any>)
    }

    /**
     * One slot of the nine-slot photo wall: its index, the photo in it and the local file still
     * on its way up, if any. A slot with neither is a placeholder.
     */
    class Item(val index: Int, val backgroundsImage: UserBg?, val localPath: String?) {
        val isPlaceholder: Boolean
            get() = backgroundsImage == null && localPath == null
    }
}
