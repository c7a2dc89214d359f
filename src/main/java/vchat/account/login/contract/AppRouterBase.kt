/*
 * Router provider contract whose implementations initialize an SDK for an activity.
 */
package vchat.account.login.contract

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface AppRouterBase : IProvider {
    fun initSdk(activity: Activity)
}
