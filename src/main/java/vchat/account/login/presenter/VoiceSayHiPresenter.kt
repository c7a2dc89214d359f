/*
 * Manages the user's list of say-hi voice clips. It can load the list from verification info, save
 * an edited list, or upload a new clip and then save the list with that clip appended. Both saving
 * paths send the whole list as one JSON string under say_hi_voice to UserHelloVoiceSet, and on
 * success they show the list the server returns. On failure the view gets the list that was being
 * sent, so the local edit stays visible.
 */
package vchat.account.login.presenter

import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.GsonUtil
import java.io.File
import vchat.account.login.contract.VoiceSayHiContract
import vchat.common.entity.VerifyInfoBean.VerifyInfo
import vchat.common.entity.VoiceContent
import vchat.common.entity.response.VoiceSayHiResponse
import vchat.common.manager.MasterVerifyManager
import vchat.common.manager.UploadManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException

class VoiceSayHiPresenter : VoiceSayHiContract.Presenter() {

    override fun loadVerifyVoice() {
        exec(object : ExecPresenter.Exec<VerifyInfo?>() {
            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                // A failure shows false, the error message and no list.
                viewOf(this@VoiceSayHiPresenter)?.showVoiceContents(false, error.message,null)
            }

            override fun fetchValueSync(): VerifyInfo? {
               return MasterVerifyManager.getInstance()?.fetchVerifyInfo()
            }

            override fun onGetValueSuccessful(value: VerifyInfo?) {
                // If the verify info is null, the view receives a null list.
                viewOf(this@VoiceSayHiPresenter)?.showVoiceContents(true, "",value?.sayHiVoice)
            }
        })
    }

    override fun saveVoiceList(data: List<VoiceContent>) {
        exec(object : ExecPresenter.Exec<VoiceSayHiResponse>() {
            override fun fetchValueSync(): VoiceSayHiResponse {
                val params = HashMap<String, Any>().apply {
                    // The list is serialized as a single JSON string rather than as separate
                    // params.
                    put("say_hi_voice", GsonUtil.ObjectToString(data))
                }
                return RestClient.builder()
                    .setUrl("/user/userApi/UserHelloVoiceSet")
                    .setParams(params)
                    .toSyncClient(VoiceSayHiResponse::class.java)
                    .request()
            }

            override fun onGetValueSuccessful(response: VoiceSayHiResponse) {
                viewOf(this@VoiceSayHiPresenter)?.showVoiceContents(true, "", response.say_hi_voice)
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                viewOf(this@VoiceSayHiPresenter)?.run {
                   // The caller's unsaved list is shown again together with the error message.
                   showVoiceContents(false, error.message, data)
                }
            }
        })
    }

    override fun appendVoice(list: List<VoiceContent>?, newVoiceLocalPath: String, duration: Int) {
        // The list is copied so the caller's list is left unchanged, and a null list becomes an
        // empty one.
        val voiceList = mutableListOf<VoiceContent>()
        if (list != null) voiceList.addAll(list)
        exec(object : ExecPresenter.Exec<VoiceSayHiResponse>() {
            override fun fetchValueSync(): VoiceSayHiResponse {
                // The upload runs first and its url goes into the new entry. If the upload throws,
                // nothing is appended and no request is sent. For example, two existing clips plus
                // a finished upload send three entries.
                val url = UploadManager.uploadFile(File(newVoiceLocalPath))
                // The entry keeps the local path, with an empty first field and status 0.
                voiceList.add(VoiceContent("", duration, url, 0, newVoiceLocalPath))
                val params = HashMap<String, Any>().apply {
                    put("say_hi_voice", GsonUtil.ObjectToString(voiceList))
                    put("user_id", UserManager.getInstance().getUserInfo()?.userId.toString())
                }
                return RestClient.builder()
                    .setUrl("/user/userApi/UserHelloVoiceSet")
                    .setParams(params)
                    .toSyncClient(VoiceSayHiResponse::class.java)
                    .request()
            }

            override fun onGetValueSuccessful(response: VoiceSayHiResponse) {
                viewOf(this@VoiceSayHiPresenter)?.run {
                    // Sets the appended entry's status to 1; with two earlier clips, that entry is
                    // at index 2. The view is then given the server's list, not voiceList.
                    voiceList[voiceList.size - 1].status = 1
                    showVoiceContents(true, "", response.say_hi_voice)
                }
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                viewOf(this@VoiceSayHiPresenter)?.run {
                    // Unlike saveVoiceList, this passes an empty message. voiceList contains the
                    // new clip only if the upload finished before the failure.
                    showVoiceContents(false, "", voiceList)
                }
            }
        })
    }

    private fun viewOf(presenter: VoiceSayHiPresenter) = presenter.mView
}
