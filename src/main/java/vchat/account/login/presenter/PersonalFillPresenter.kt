package vchat.account.login.presenter

import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.http.net.RestClient
import java.io.File
import java.util.WeakHashMap
import org.greenrobot.eventbus.EventBus
import vchat.account.login.bean.Information
import vchat.account.login.contract.PersonalFillContract
import vchat.common.entity.response.UserInfo
import vchat.common.event.CloseLoginEvent
import vchat.common.manager.UploadManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast

/**
 * Uploads a picture of the user to storage and hands the view its (key, URL); sends what the old
 * sign-up chain gathered.
 */
class PersonalFillPresenter : ForegroundPresenter<PersonalFillContract.View>() {

    /** type: 0 avatar, 1 and 2 the ID card sides; the view files the result under it. */
    @JvmOverloads
    fun uploadAvatar(file: File?, type: Int = 0) {
        if (file == null) return
        mView?.onFillStart()
        exec(object : ExecPresenter.Exec<Pair<String, String>>() {
            override fun fetchValueSync(): Pair<String, String> = UploadManager.uploadFileBoth(file)

            override fun onGetValueSuccessful(value: Pair<String, String>) {
                mView?.uploadAliImgSuccess(value, type)
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                mView?.uploadAvatarFailed()
                CommonToast.show(error.message)
            }
        })
    }

    /**
     * Sends the profile the old sign-up chain gathered (nickname, gender, birthday, signature,
     * language, nation, avatar); once stored, the chain's screens close and home opens.
     */
    fun updateUserInfo(information: Information?) {
        if (information == null) return
        mView?.onFillStart()
        val params = WeakHashMap<String, Any>()
        information.nickname?.let { params["nickname"] = it }
        if (information.gender != 0) params["sex"] = information.gender
        information.birthday?.let { params["birthday"] = it }
        information.signature?.let { params["profile"] = it }
        information.language?.let { params["lan_key"] = it }
        if (information.nation != 0) params["nation"] = information.nation
        (information.avatar ?: information.avatarUrl)?.let { params["avatar"] = it }
        exec(object : ExecPresenter.Exec<UserInfo>() {
            override fun fetchValueSync(): UserInfo = RestClient.builder()
                .setUrl("/user/userApi/UpdateUserInfo")
                .setParams(params)
                .toSyncClient(UserInfo::class.java)
                .request()

            override fun onGetValueSuccessful(value: UserInfo) {
                UserManager.getInstance().updateUserInfo(value)
                EventBus.getDefault().post(CloseLoginEvent())
                ARouter.getInstance().build("/app/home").navigation()
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                CommonToast.show(error.message)
            }
        })
    }
}
