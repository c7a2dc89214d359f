package vchat.account.login.contract

import vchat.common.mvp.ForegroundView

/**
 * A screen that uploads a picture of the user (avatar, ID card side) through PersonalFillPresenter.
 */
interface PersonalFillContract {

    interface View : ForegroundView {
        fun onFillStart()

        /** Despite its name, heard when the upload failed. */
        fun onFillSuccess()

        /** path: (storage key, URL) of the uploaded picture; type: 0 avatar, 1/2 ID card sides. */
        fun showFillResult(path: Pair<String, String>, type: Int)
    }
}
