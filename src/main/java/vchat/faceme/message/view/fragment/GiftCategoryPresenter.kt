/*
 * Loads the gifts for one page of the gift panel and passes them to the attached
 * GiftCategoryFragment.
 */
package vchat.faceme.message.view.fragment

import vchat.common.entity.GiftBean
import vchat.common.entity.response.GiftToolsResponse
import vchat.common.mvp.ForegroundPresenter

/**
 * Loads the gifts of one gift panel tab; tab -1 is the user's backpack.
 */
class GiftCategoryPresenter : ForegroundPresenter<GiftCategoryFragment>() {

    fun loadGifts(tabId: Int) {
        // Tab -1 (TAB_BACKPACK) loads the backpack; any other id loads the catalogue for that tab.
        exec(false) { context ->
            if (tabId == GiftCategoryFragment.TAB_BACKPACK) getGiftPackage(context) else getGifts(tabId, context)
        }
    }

    fun showGifts(response: GiftToolsResponse?) {
        // A null response or list shows an empty page, and nothing happens when no view is
        // attached.
        mView?.showGifts(response?.list ?: ArrayList<GiftBean>())
    }

    fun showGiftPackage(response: GiftToolsResponse?) {
        mView?.showGifts(response?.list ?: ArrayList<GiftBean>())
    }
}
