/*
 * Claims a task reward by sending the task id and type, ignores the returned body, and signals
 * only success to the dialog view.
 */
package vchat.common.presenter

import com.brinotia.deercommon.bean.base.BaseResponse
import com.kevin.core.http.net.RestClient
import kotlinx.coroutines.withContext
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.mvp.RedPacketReceiveDialogContract
import vchat.common.widget.CommonToast

class RedPacketReceiveDialogPresenter : RedPacketReceiveDialogContract.Presenter() {


    override fun receivePacket(taskId: Int, taskType: String) {
        execUntilEnd(true,object : ExecPresenter.DefaultCoroutineScopeExcetionListener(){
            // Errors are only toasted here. Unlike the success path, the view gets no failure
            // callback.
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                CommonToast.showToast(error.message)
            }
        }) {

            val map = HashMap<String,Any>()
            map["task_id"] = taskId
            // Both values travel in one parameter map, with the id kept as an Int and the type as
            // given.
            map["task_type"] = taskType

            // The parsed BaseResponse is discarded, so moving on only means execute returned
            // without throwing.
            RestClient.buildUpon().apply {
                setUrl("/user/userApi/taskRewardReceive")
                setParams(map)
            }.toSyncClient(BaseResponse::class.java).execute()

            // The view callback is switched to ExecPresenter.mainDispatcher. A null mView gets nothing.
            withContext(ExecPresenter.mainDispatcher){
                mView?.onReceivePacketSuccess()
            }

        }

    }
}
