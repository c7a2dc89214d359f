package vchat.account.login.presenter

import java.io.File
import vchat.account.login.contract.PersonalFillContract
import vchat.common.manager.UploadManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast

/**
 * Uploads a picture of the user to storage and hands the view its (key, URL).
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
                mView?.showFillResult(value, type)
                mView?.onFillSuccess()
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                CommonToast.show(error.message)
            }
        })
    }
}
