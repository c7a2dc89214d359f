package vchat.account.login.contract

import vchat.common.mvp.ForegroundView

/**
 * A screen that uploads a picture of the user (avatar, ID card side) through PersonalFillPresenter.
 */
interface PersonalFillContract {

    interface View : ForegroundView {
        fun onFillStart()

        fun uploadAvatarFailed()

        /** path: (storage key, URL) of the uploaded picture; type: 0 avatar, 1/2 ID card sides. */
        fun uploadAliImgSuccess(path: Pair<String, String>, type: Int)
    }
}
