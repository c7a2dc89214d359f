/*
 * Loads the say-hi menu from the AccostMenu endpoint and hands the parsed SayHiSettingData to the
 * view.
 */
package vchat.account.login.presenter

import com.kevin.core.http.net.RestClient
import vchat.account.login.bean.SayHiSettingData
import vchat.account.login.contract.SayHiSettingContract
import vchat.common.mvp.ExecPresenter

class SayHiSettingPresenter : SayHiSettingContract.Presenter() {

    /**
     * Fetches the say-hi menu from the server and shows it; nothing is sent.
     */
    override fun loadSayHiSetting() {
        exec(object : ExecPresenter.Exec<SayHiSettingData?>(false) {

            // The request carries no params, and the response body is parsed into
            // SayHiSettingData, which may be null.
            override fun fetchValueSync(): SayHiSettingData? {
                return RestClient.builder()
                        .setUrl("/user/userApi/AccostMenu")
                        .toSyncClient(SayHiSettingData::class.java)
                        .request()
            }

            override fun onGetValueSuccessful(data: SayHiSettingData?) {
                // A null result is passed on unchanged, and the call is skipped when mView is
                // null.
                viewOf(this@SayHiSettingPresenter)?.showSayHiSetting(data)
            }
        })
    }

    private fun viewOf(sayHiSettingPresenter: SayHiSettingPresenter) = sayHiSettingPresenter.mView
}
