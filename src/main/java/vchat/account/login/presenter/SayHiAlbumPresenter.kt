/*
 * Tells the view that an album image submission succeeded by calling onSubmitSuccess inside an
 * exec block.
 */
package vchat.account.login.presenter

import vchat.account.login.contract.SayHiAlbumContract

class SayHiAlbumPresenter : SayHiAlbumContract.Presenter() {

    override fun submitAlbumImage(url: String) {
        exec {
            viewOf(this@SayHiAlbumPresenter)?.onSubmitSuccess()
        }
    }

    private fun viewOf(sayHiAlbumPresenter: SayHiAlbumPresenter) = sayHiAlbumPresenter.mView
}
