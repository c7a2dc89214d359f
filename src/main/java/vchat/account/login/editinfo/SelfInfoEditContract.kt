package vchat.account.login.editinfo

import vchat.common.entity.VerifyInfoBean
import vchat.common.entity.response.UserInfo
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/** The profile edit screen (SelfInfoEditFragment) and its presenter (SelfInfoEditPresenter). */
interface SelfInfoEditContract {

    interface IView : ForegroundView {
        fun showUserInfo(userInfo: UserInfo)

        /** Whether edits wait to be saved: the host shows its save button. */
        fun setSaveVisible(visible: Boolean)

        fun showVerifyInfo(verifyInfo: VerifyInfoBean.VerifyInfo)
    }

    abstract class IPresenter : ForegroundPresenter<IView>() {
        abstract fun loadUserInfo()

        /** Stages one edited field; uploadUserInfo sends every staged field at once. */
        abstract fun updateUserInfo(key: String, value: Any)

        abstract fun uploadUserInfo()
    }
}
