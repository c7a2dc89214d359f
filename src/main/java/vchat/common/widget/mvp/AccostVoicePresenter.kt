/*
 * Uploads recorded accost voice clips and sends them to one target user through a blocking REST
 * request. Each public method runs its work through exec with a listener that reports failure to
 * the view. sendLocalAccostVoice uploads and then sends, uploadLocalAccostVoice only uploads and
 * hands back the URL, and sendRemoteAccostVoice sends an already uploaded URL. Success callbacks
 * switch to the main dispatcher before touching mView.
 */
package vchat.common.widget.mvp

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.brinotia.deercommon.bean.base.BaseResponse
import com.kevin.core.http.net.RestClient
import java.io.File
import kotlinx.coroutines.withContext
import vchat.common.manager.UploadManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast

class AccostVoicePresenter : AccostVoiceContract.Presenter() {

    private fun requestAccostVoice(url: String, duration: Long, userId: Long) {
        val targetUsers = JsonArray()
        targetUsers.add(userId)
        val accostVoiceInfo = JsonObject()
        // Duration arrives in milliseconds and is sent as whole seconds, rounded down, with a
        // floor of one: 500 ms gives 1, and 2500 ms gives 2.
        accostVoiceInfo.addProperty("duration", if (duration / 1000 == 0L) 1L else duration / 1000)
        accostVoiceInfo.addProperty("size", 0)
        accostVoiceInfo.addProperty("url", url)
        val request = RestClient.builder().apply {
            setUrl("/user/userApi/McnAccost")
            addParam("target_users", targetUsers)
            addParam("accost_voice_info", accostVoiceInfo)
        }
        // The call blocks the coroutine until the server answers, and the response body is not
        // read.
        request.toSyncClient(BaseResponse::class.java).execute()
    }

    fun sendLocalAccostVoice(path: String, duration: Long, userId: Long) {
        exec(object : DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                mView?.onSendFailed()
            }
        }, {
            // 上传录音
            val url = UploadManager.uploadFile(File(path))
            //发送录音
            requestAccostVoice(url, duration, userId)
            // View callbacks must run on the main dispatcher, not the worker that ran the upload.
            withContext(ExecPresenter.mainDispatcher) {
                mView?.onSendSuccess()
            }
        })
    }

    fun uploadLocalAccostVoice(path: String, duration: Long) {
        exec(object : DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                mView?.onUploadFailed()
            }
        }, {
            // 上传录音
            val url = UploadManager.uploadFile(File(path))
            withContext(ExecPresenter.mainDispatcher) {
                mView?.onUploadSuccess(url, duration)
            }
        })
    }

    fun sendRemoteAccostVoice(url: String, duration: Long, userId: Long) {
        exec(object : DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                // Unlike the local paths, this failure path also shows the error message as a
                // toast.
                CommonToast.show(error.message)
                mView?.onSendFailed()
            }
        }, {
            // This duration is in seconds, so it is scaled to milliseconds for
            // requestAccostVoice's division: 3 becomes 3000, then 3 again.
            requestAccostVoice(url, duration * 1000, userId)
            withContext(ExecPresenter.mainDispatcher) {
                mView?.onSendSuccess()
            }
        })
    }
}
