/*
 * Implements the spender presenter by fetching the banner list for the "user" location and passing
 * it to the view. The request runs synchronously inside the block given to exec, and the view
 * callback is then moved onto ExecPresenter.mainDispatcher.
 */
package vchat.faceme.message.presenter

import com.kevin.core.http.net.RestClient
import kotlinx.coroutines.withContext
import vchat.common.entity.response.BannerListResponse
import vchat.common.mvp.ExecPresenter

class SpenderPresenter : SpenderContract.Presenter() {

    override fun getBannerList() {
        exec(false) {
            val response = RestClient.builder().url("/common/commonApi/GetBannerList").addParam("location", "user")
                .toSyncClient(BannerListResponse::class.java).request() as BannerListResponse?
            withContext(ExecPresenter.mainDispatcher) {
                mView?.onGetBannerList(response!!.list)
            }
        }
    }

    override fun getList() {
    }

    override fun remove(targetId: Long?) {
    }

    override fun setRead(id: Long?, position: Int) {
    }

    override fun setAllRead() {
    }

    override fun queryUnreadCounts() {
    }
}
