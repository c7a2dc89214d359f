package vchat.account.login.contract

import vchat.common.mvp.ForegroundPresenter

abstract class `SayHiAlbumContract$Presenter` : ForegroundPresenter<`SayHiAlbumContract$View`>() {

    /**
     * Album items are chosen by their URL string, not by position.
     */
    abstract fun selectAlbumItem(url: String)

}
