/*
 * Implements the block contract by querying the relation provider inside exec and passing each
 * result to the view on mainDispatcher.
 */
package vchat.contacts.block

import kotlinx.coroutines.withContext
import vchat.common.provider.ProviderFactory

class BlockPresenter : BlockContract.Presenter() {

    override fun loadList() {
        exec {
            val list = ProviderFactory.getInstance().getRelationProvider().queryBlockList(it)
            withContext(mainDispatcher) {
                mView?.showList(list)
            }
        }
    }
    override fun removeBlock(id: Long) {
        exec {
            // Unblocking queries the whole list again instead of removing one row locally, so the
            // view shows the provider's list as it stands after the unblock.
            ProviderFactory.getInstance().getRelationProvider().unblockUsers(it, id)
            val list = ProviderFactory.getInstance().getRelationProvider().queryBlockList(it)
            withContext(mainDispatcher) {
                mView?.showList(list)
            }
        }
    }
}
