package vchat.account.login.contract

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/** The say-hi album screen (SayHiAlbumActivity) and its presenter. */
interface SayHiAlbumContract {

    interface View : ForegroundView {
        fun onSubmitSuccess()
    }

    abstract class Presenter : ForegroundPresenter<View>() {

        /**
         * The uploaded image goes by its URL string, not by position.
         */
        abstract fun submitAlbumImage(url: String)

    }
}
