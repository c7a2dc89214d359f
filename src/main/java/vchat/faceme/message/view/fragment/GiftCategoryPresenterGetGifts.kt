/*
 * Requests the gift tools of one category, sending id as the type parameter, and passes the
 * GiftToolsResponse to showGifts.
 */
package vchat.faceme.message.view.fragment

import com.kevin.core.http.net.RestClient
import kotlinx.coroutines.withContext
import vchat.common.entity.response.GiftToolsResponse
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.StorageContext

internal suspend fun GiftCategoryPresenter.getGifts(id: Int, context: StorageContext) {
    val builder = RestClient.builder()
    builder.setUrl("/common/commonApi/GetGiftTools")
    builder.addParam("type", id)
    val result = builder.toSyncClient(GiftToolsResponse::class.java)
        .execute()
    // showGifts runs on ExecPresenter.mainDispatcher only after execute has returned.
    withContext(ExecPresenter.mainDispatcher) {
        showGifts(result)
    }
}
