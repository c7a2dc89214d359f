/*
 * Requests the gift backpack list synchronously as a GiftToolsResponse, then passes it to
 * showGiftPackage on ExecPresenter.mainDispatcher.
 */
package vchat.faceme.message.view.fragment

import com.kevin.core.http.net.RestClient
import kotlinx.coroutines.withContext
import vchat.common.entity.response.GiftToolsResponse
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.StorageContext

internal suspend fun GiftCategoryPresenter.getGiftPackage(context: StorageContext) {
    val builder = RestClient.builder()
    builder.setUrl("/common/commonApi/GetGiftBackpacks")
    val result = builder.toSyncClient(GiftToolsResponse::class.java)
        .execute()
    // Only the display call switches dispatcher; execute runs in the caller's coroutine context.
    withContext(ExecPresenter.mainDispatcher) {
        showGiftPackage(result)
    }
}
