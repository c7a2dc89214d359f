/*
 * Drives a host profile and verification screen. It builds a nine-slot photo wall from the owner's
 * background images, validates and submits verification media, binds a verify code, loads verify
 * info with a cached fallback, and submits user info. The items list is shared state: loadProfile
 * fills it and collectBackgrounds reads it. So loadProfile must run before validateVerify or
 * commitVerify, or the photo-wall check fails on an empty list. Network work runs through exec,
 * and results reach mView only from the success or error callbacks or through the main dispatcher.
 */
package vchat.account.login.presenter

import com.blankj.utilcode.util.SPUtils
import com.norvarel.open.manager.SmAntiFraudManager
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.GsonUtil
import com.kevin.core.utils.LogUtil
import kotlinx.coroutines.withContext
import vchat.account.R
import vchat.account.login.contract.MyProfileContract
import vchat.account.login.view.widget.HostVerifyView
import vchat.common.entity.VerifyInfoBean.UpdateVerifyBean
import vchat.common.entity.VerifyInfoBean.VerifyInfo
import vchat.common.entity.response.BaseResponse
import vchat.common.entity.response.UserInfo
import vchat.common.greendao.user.User
import vchat.common.greendao.user.UserBg
import vchat.common.manager.MasterVerifyManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.video.UploadFileContract
import vchat.common.widget.CommonToast

class NewMyProfilePrsenter : MyProfileContract.Presenter() {

    /**
     * Photo-wall slots in display order, rebuilt from scratch on each loadProfile call;
     * collectBackgrounds derives the submitted background list from it.
     */
    private val items = ArrayList<MyProfileContract.Item>()

    override fun saveProfileField(key: String, value: Any) {
    }

    override fun hasVerifyChange(): Boolean {
        // Without a verify manager instance, nothing is treated as changed.
        val verify = MasterVerifyManager.getInstance() ?: return false
        LogUtil.d("alex_ischange", verify.verified.toString()+":"+verify.pending.toString()+":"+verify.savedText+"--------"+verify.newText)
        // Any one of the three flags is enough, so an already verified account reports a change
        // even when its text is unchanged.
        return verify.verified || verify.pending || verify.isTextChanged()
    }

    /**
     * Checks fields in a fixed order and stops at the first gap, showing that gap's toast and
     * returning false. The order is photo wall, then verify video and thumb, then recommend video
     * and thumb, then the greeting.
     */
    fun validateVerify(updateVerifyBean:UpdateVerifyBean):Boolean{
        if (collectBackgrounds().size == 0) {
            CommonToast.show(context.getString(R.string.please_add_photo_wall))
            return false
        }
        if (updateVerifyBean.verify_video.isNullOrEmpty() || updateVerifyBean.verify_video_thumb.isNullOrEmpty()) {
            CommonToast.show(context.getString(R.string.please_add_self_video))
            return false
        }
        if (updateVerifyBean.recommend_video.isNullOrEmpty() || updateVerifyBean.recommend_video_thumb.isNullOrEmpty()){
            CommonToast.show(context.getString(R.string.please_add_recommend_video))
            return false
        }
        // Unlike the video checks this uses &&, so the greeting passes when either the file or its
        // thumbnail is present.
        if (updateVerifyBean.say_hi_file.isNullOrEmpty() && updateVerifyBean.say_hi_thumb.isNullOrEmpty()) {
            CommonToast.show(context.getString(R.string.please_add_auto_message))
            return false
        }
        return true
    }

    fun bindVerifyCode(verifyCode: String) {
        exec(object : ExecPresenter.Exec<BaseResponse?>() {
            override fun fetchValueSync(): BaseResponse {
                return RestClient.builder()
                    .setUrl("/user/userApi/bindVerifyCode")
                    .addParam("verify_code", verifyCode)
                    .toSyncClient(BaseResponse::class.java)
                    .request()
            }

            override fun onGetValueSuccessful(response: BaseResponse?) {
                // organizationName is null when the response is null, and it is passed on as is.
                mView?.onGetOriganName(response?.organizationName)
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                // The base handling runs first, then the view is told that verification failed.
                mView?.onVerifyError()
            }
        })
    }

    override fun loadVerifyInfo() {
        exec(object : ExecPresenter.Exec<VerifyInfo?>(false) {
            // On failure, falls back to the last verify info stored as JSON under
            // key_host_verify_info in the preferences named by the user id. An empty string means
            // nothing is cached, and the view is not called.
            override fun onGetValueError(error: LocaleException) {
                val userId = UserManager.getInstance().userInfo?.userId
                val spKey = SPUtils.getInstance(userId?.toString())
                val verifyJson = spKey.getString("key_host_verify_info","")
                if (verifyJson.isNotEmpty()){
                    val verifyInfo = GsonUtil.fromJson(verifyJson, VerifyInfo::class.java)
                    // In both the fallback and the success path, the view is updated only while it
                    // is attached.
                    if(isViewAttached){
                        mView?.onGetVerifyInfo(verifyInfo)
                    }
                }
            }

            override fun fetchValueSync(): VerifyInfo? {
                // A missing manager yields null, which is still delivered to the view on success.
                return MasterVerifyManager.getInstance()?.fetchVerifyInfo()
            }

            override fun onGetValueSuccessful(verifyInfo: VerifyInfo?) {
                if(isViewAttached){
                    mView?.onGetVerifyInfo(verifyInfo)
                }
            }
        })
    }

    fun loadProfile() {
        exec(false) {
            val owner = User.createOwner()
            val backgrounds = owner.background_img
            // Clearing first keeps repeated loads from appending duplicate slots.
            items.clear()
            var index = 0
            // Real images take indices from 0 in stored order. With 4 images, slots 0–3 hold them
            // and slots 4–8 are empty. With more than 9, repeat gets a negative count and adds
            // nothing.
            backgrounds?.forEach {
                items.add(MyProfileContract.Item(index++, it,null))
            }
            // fill the remaining slots of the nine-slot photo wall with empty items
            repeat(9 - (backgrounds?.size ?: 0)) {
                items.add(MyProfileContract.Item(index++, null,null))
            }
        }
    }

    fun setBottomEnabled(enable:Boolean,userVerify:HostVerifyView?){
        userVerify?.setBottomEnable(enable)
    }

    fun commitVerify(updateVerifyBean:UpdateVerifyBean,recommendItem: UploadFileContract.Item?){
        LogUtil.i("alex_profile",updateVerifyBean.toString())
        // Submission is refused while the recommend item is still uploading; a null item skips
        // this check.
        if (recommendItem?.isUploading() == true) {
            CommonToast.showRes(R.string.text_please_wait_to_upload)
            return
        }
        if (!validateVerify(updateVerifyBean))return
        exec {
            // Maps the greeting type sent to the server. An empty file sends 0. Stored type 1
            // sends 2 for a video and 1 otherwise, type 0 sends 1, and any other type sends 0. For
            // example, type 0 with a file present becomes 1.
            val say_hi_type:Int  = if (!updateVerifyBean.say_hi_file.isNullOrEmpty()){
                when(updateVerifyBean.say_hi_type){
                    1 ->{
                        if (updateVerifyBean.say_hi_isvideo){
                            2
                        }else{
                            updateVerifyBean.say_hi_type
                        }
                    }
                    0 ->{
                        1
                    }else ->0
                }
            }else{
                0
            }
            // The background param is the current photo-wall selection; the String response body
            // is not used.
            RestClient.builder()
                .setUrl("/user/userApi/updateVerifyInfo")
                .addParam("recommend_video", updateVerifyBean.recommend_video)
                .addParam("verify_video", updateVerifyBean.verify_video)
                .addParam("recommend_video_thumb", updateVerifyBean.recommend_video_thumb)
                .addParam("verify_video_thumb", updateVerifyBean.verify_video_thumb)
                .addParam("say_hi_file", updateVerifyBean.say_hi_file)
                .addParam("say_hi_thumb", updateVerifyBean.say_hi_thumb)
                .addParam("say_hi_type",say_hi_type)
                .addParam("say_hi_duration", updateVerifyBean.say_hi_duration)
                .addParam("say_hi_size", updateVerifyBean.say_hi_size)
                .addParam("signature", updateVerifyBean.signature)
                .addParam("background", collectBackgrounds())
                .toSyncClient(String::class.java)
                .request()
            // The success callback is switched to the main dispatcher and runs only after the
            // request has returned.
            withContext(ExecPresenter.mainDispatcher) {
                mView?.onVerifyCommitSuccess()
            }
        }
    }

    override fun submitUserInfo(params: Map<String, Any>) {
        exec(object : ExecPresenter.Exec<UserInfo?>(){
            override fun fetchValueSync(): UserInfo {
                if (SmAntiFraudManager.getInstance().getDeviceId().isNotEmpty()) {
                    SmAntiFraudManager.getInstance().getDeviceId()
                }
                return RestClient.builder().setUrl("/user/userApi/UpdateUserInfo")
                    .setParams(params)
                    .toSyncClient(UserInfo::class.java)
                    .request()
            }
            override fun onGetValueSuccessful(info: UserInfo?) {
                mView?.updateUserInfoUI(info)
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                // After the base handling, the error message is shown as a toast.
                CommonToast.show(error.message)
            }
        })

    }

    /**
     * Keeps only slots that are not placeholders and carry a non-null image, in slot order, so the
     * empty padding added by loadProfile is left out.
     */
    private fun collectBackgrounds(): List<UserBg> {
        val selected = ArrayList<UserBg>()
        items.forEach {
            if (!it.isPlaceholder) {
                val userBg = it.backgroundsImage
                if (userBg != null) {
                    selected.add(userBg)
                }
            }
        }
        return selected
    }

}
