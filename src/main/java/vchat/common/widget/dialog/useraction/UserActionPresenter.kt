/*
 * Blocks or unblocks a user through a relation provider found by route path. The change runs
 * inside exec, and afterwards a toast is shown and the view is told, but only while the view is
 * still attached.
 */
package vchat.common.widget.dialog.useraction

import com.alibaba.android.arouter.launcher.ARouter
import vchat.common.R
import vchat.common.greendao.user.UserBase
import vchat.common.mvp.ExecPresenter
import vchat.common.provider.contacts.IRelationProvider
import vchat.common.widget.CommonToast

class UserActionPresenter : UserActionContract.Presenter() {

    /**
     * Resolved by route path once, when the presenter is constructed.
     */
    private val relationProvider: IRelationProvider =
        ARouter.getInstance().build("/contacts/model/interface").navigation() as IRelationProvider

    override fun updateBlockState(block: Boolean, user: UserBase) {
        exec(object : ExecPresenter.Exec<Boolean>() {
            // Blocking stores the whole user in the block list, while unblocking removes it by
            // userId only. The return value tells the success callback which message to show.
            override fun fetchValueSync(): Boolean {
                if (block) {
                    relationProvider.blockUsers(storageContext, user)
                } else {
                    relationProvider.unblockUsers(storageContext, user.userId)
                }
                return block;
            }

            override fun onGetValueSuccessful(value: Boolean) {
                // A view that detached while the change ran gets neither the toast nor the
                // onBlockStateChanged callback.
                if (isViewAttached()) {
                    CommonToast.showRes(
                        if (value) R.string.text_contacts_detail_block_success
                        else R.string.text_contacts_detail_unblock_success
                    )
                    mView?.onBlockStateChanged()
                }
            }
        })
    }
}
