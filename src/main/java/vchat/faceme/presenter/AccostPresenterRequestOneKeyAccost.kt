/*
 * Sends a one-key accost request for the ids held in the passed array reference, then hands
 * control to the presenter's main-thread submit step. The response body is not inspected.
 */
package vchat.faceme.presenter

import com.google.gson.JsonArray
import com.brinotia.deercommon.bean.base.BaseResponse
import com.kevin.core.http.net.RestClient
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.StorageContext

internal suspend fun AccostPresenter.requestOneKeyAccost(
    itemArray: Ref.ObjectRef<JsonArray>,
    vc: StorageContext
) {
    //如果一键搭讪的返回数据成功
    RestClient.builder()
        .setUrl("/user/userApi/OneKeyAccost")
        .addParam("mcn_ids", itemArray.element)
        .toSyncClient(BaseResponse::class.java)
        .request()
    // The request is synchronous, so this switch happens only after it returns; accostSubmitOnMain
    // then runs on the main dispatcher, where it can touch the view.
    withContext(ExecPresenter.mainDispatcher) {
        accostSubmitOnMain()
    }
}
