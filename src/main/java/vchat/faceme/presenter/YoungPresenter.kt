/*
 * Presenter for YoungContract that adds nothing to the base presenter.
 */
package vchat.faceme.presenter

import vchat.faceme.contract.YoungContract

class YoungPresenter : YoungContract.Presenter() {
}
