/*
 * Declares the home page contract, pairing a presenter bound to this View through
 * ForegroundPresenter with the view callbacks it reports to. The presenter covers accost, app
 * update, task, unread count, recommendation, VIP, storage permission, location, recharge guide
 * and new user checks, plus clearing stored data and notifications. Several calls take a value
 * that reappears in a matching view callback: checkOnly, fromSignInMine and from. An
 * implementation can pass each one through so the view knows which request a result belongs to.
 */
package vchat.faceme.contract

import android.app.Activity
import android.content.Context
import vchat.common.entity.RechargeGuideResponse
import vchat.common.entity.RecommendMcnUserInfo
import vchat.common.entity.SignInItemData
import vchat.common.entity.TaskItemData
import vchat.common.entity.response.AppUpdateInfo
import vchat.common.entity.response.GoddnessCheckResponse
import vchat.common.entity.response.UserNewInfo
import vchat.common.greendao.user.UserBase
import vchat.common.manager.VipManager
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * describe: 首页接口
 */
interface NewMainPageContract {
    abstract class Presenter : ForegroundPresenter<View>(){
        abstract fun accostCheck(checkOnly: Boolean)
        abstract fun checkAppUpdate()
        abstract fun taskCheck(fromSignInMine: Boolean)
        abstract fun getUnreadCount()
        abstract fun getRecommendMcnInfo(from: String)
        abstract fun checkMasterActive()
        abstract fun fetchVipInfo()
        /**
         * The Activity is nullable, so an implementation must cope with a call made without one.
         */
        abstract fun requestStoragePermission(activity: Activity?)
        abstract fun reportLocationCity()
        abstract fun checkRechargeGuide()
        /**
         * This is the only presenter call here that returns a value; all the others return
         * nothing.
         */
        abstract fun newbieGuideShown(): Boolean
        /** Fetches the new user's welcome and hands it to showNewUserDialog. */
        abstract fun checkNewUser()
        abstract fun clearDao()
        /**
         * The Context is nullable, so an implementation must handle a call with no context.
         */
        abstract fun clearAllNotifications(mContext: Context?)
    }

    interface View : ForegroundView {
        fun showNewUserDialog(soldInfo: UserNewInfo)
        /**
         * checkOnly has the same name and type as the flag given to Presenter.accostCheck.
         */
        fun showAccostDialog(soProxyUsers: List<UserBase>, showTime: Long, checkOnly: Boolean)
        fun showAccostEnter()
        fun toCheckAccostDialog()
        fun getMessageCount(count: Int)
        /**
         * Both lists are nullable, so the view must handle a missing task or sign-in list, and
         * fromSignInMine matches the flag given to Presenter.taskCheck.
         */
        fun showTaskDialog(signInTasks: MutableList<TaskItemData>?, signInList: MutableList<SignInItemData>?, fromSignInMine: Boolean)
        /**
         * Unlike getMessageCount, the count here is nullable.
         */
        fun getCountSuccess(count: Int?)
        fun toCheckTask()
        fun storagePermission()
        fun onShowActiveDialog(goddnessCheckResponse: GoddnessCheckResponse)
        /**
         * from matches the string given to Presenter.getRecommendMcnInfo.
         */
        fun getRecommendMcnInfoSuccess(recommendMcnUserInfo: RecommendMcnUserInfo, from: String)
        fun onGetVipInfo(mVipInfo: VipManager.VipInfo?)
        /**
         * The update info is nullable, so the dialog must handle a call made without it.
         */
        fun showAppUpdateDialog(AppInfo: AppUpdateInfo?)
        fun checkRechargeGuide()
        fun checkNewbieGuide()
        fun onRechargeGuideResponse(data: RechargeGuideResponse)
        fun onGetRechargeDialogTimes(times: Int)
    }
}
