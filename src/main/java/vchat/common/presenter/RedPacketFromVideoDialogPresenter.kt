/*
 * Opens a red packet by id through a blocking pay-center request and hands the parsed
 * ReadPacketFromVideoResponse, or a failure, to the dialog view.
 */
package vchat.common.presenter

import com.kevin.core.http.net.RestClient
import kotlinx.coroutines.withContext
import vchat.common.entity.ReadPacketFromVideoResponse
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.mvp.RedPacketFromVideoDialogContract
import vchat.common.widget.CommonToast

class RedPacketFromVideoDialogPresenter : RedPacketFromVideoDialogContract.Presenter() {

    override fun readPacketFromVideo(packetId: Long) {
        execUntilEnd(true,object : ExecPresenter.DefaultCoroutineScopeExcetionListener(){
            // The default listener handling runs first, then the error's message is toasted and
            // the view is told the open failed.
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                CommonToast.showToast(error.message)
                mView?.onReadPacketFailed()
            }
        }) {
            val map = HashMap<String,Any>()
            // The id is sent as a Long under red_packet_id and is the only request parameter.
            map["red_packet_id"] = packetId
            // execute blocks until the body is parsed. If it throws, the success callback below is
            // never reached.
            val response = RestClient.buildUpon().apply {
                setUrl("pay/payCenterApi/openRedPacket")
                setParams(map)
            }.toSyncClient(ReadPacketFromVideoResponse::class.java).execute()
            // The view is only touched on ExecPresenter.mainDispatcher. If mView is null by then, the response
            // is dropped.
            withContext(ExecPresenter.mainDispatcher){
                mView?.onReadPacketSuccess(response)
            }
        }
    }

}
