/*
 * Concrete presenter for LuckyAccostActivity; it adds nothing to its contract base.
 */
package vchat.faceme.message.view.activity

class LuckyAccostPresenter : LuckyAccostContract.Presenter()
