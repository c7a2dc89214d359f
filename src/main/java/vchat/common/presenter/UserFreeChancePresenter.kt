/*
 * Fetches the user's free-chance state with one parameterless request and passes the result to the
 * view.
 */
package vchat.common.presenter

import com.kevin.core.http.net.RestClient
import vchat.common.entity.FreeChanceCheck
import vchat.common.mvp.ExecPresenter

class UserFreeChancePresenter : UserFreeChanceContract.Presenter() {

    fun loadFreeChance() {
        exec(object : ExecPresenter.Exec<FreeChanceCheck>(false) {
            // The blocking call lives here, and its return value is what onGetValueSuccessful
            // receives. There is no error override.
            override fun fetchValueSync(): FreeChanceCheck {
                return RestClient.buildUpon().apply {
                    setUrl("/user/userApi/UserFreeChanceShow")
                }.toSyncClient(FreeChanceCheck::class.java).execute()
            }

            override fun onGetValueSuccessful(data: FreeChanceCheck) {
                // If mView is null, the data is dropped.
                mView?.showFreeChance(data)
            }
        })
    }
}
