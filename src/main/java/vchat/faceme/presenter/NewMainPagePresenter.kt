package vchat.faceme.presenter

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.brinotia.deercommon.bean.base.BaseResponse
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.TimeUtils
import kotlinx.coroutines.withContext
import vchat.common.entity.RecommendMcnUserInfo
import vchat.common.entity.response.AppUpdateInfo
import vchat.common.entity.response.TaskListResponse
import vchat.common.entity.response.UserNewInfo
import vchat.common.greendao.user.UserBase
import vchat.common.manager.VipManager
import vchat.common.mvp.ExecPresenter
import vchat.faceme.contract.NewMainPageContract

/**
 * The main screen's requests. The home dialogs run as a chain: accost users (one-key accost),
 * then the tasks and 7-day sign-in, then the newbie award and the new-user match (GetNewUserInfo),
 * each step asked for when the one before has closed or had nothing to show.
 */
class NewMainPagePresenter : NewMainPageContract.Presenter() {

    /** Answer of GetAccostUsers: the users offered for one-key accost. */
    class AccostUsersResponse : BaseResponse() {
        var list: ArrayList<UserBase>? = null
        var showTime: Long = 0
    }

    /**
     * Asks once a day: ticking "don't show today" in the accost dialog stores the time under
     * key_app_accost_hide_select, and until the next day the chain goes on to the tasks.
     */
    override fun accostCheck(checkOnly: Boolean) {
        val hiddenAt = SPUtils.getInstance().getLong("key_app_accost_hide_select", 0L)
        if (hiddenAt >= TimeUtils.getTodayStart().time) {
            mView?.toCheckTask()
            return
        }
        exec(false, object : DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: vchat.common.mvp.LocaleException) {
                super.onGetValueError(source, error)
                mView?.toCheckTask()
            }
        }) {
            val response = RestClient.builder()
                .setUrl("/user/userApi/GetAccostUsers")
                .toSyncClient(AccostUsersResponse::class.java)
                .execute()
            withContext(ExecPresenter.mainDispatcher) {
                val users = response?.list
                if (users.isNullOrEmpty()) {
                    mView?.toCheckTask()
                } else {
                    mView?.showAccostDialog(users, response.showTime, checkOnly)
                }
            }
        }
    }

    override fun checkAppUpdate() {
        exec(false) {
            val info = RestClient.builder()
                .setUrl("/common/commonApi/AppUpdate")
                .toSyncClient(AppUpdateInfo::class.java)
                .execute()
            // As the about screen has it: only a higher version with a package to fetch is offered.
            if (info != null && info.newVersion > info.oldVersion && !info.url.isNullOrEmpty()) {
                withContext(ExecPresenter.mainDispatcher) { mView?.showAppUpdateDialog(info) }
            }
        }
    }

    override fun taskCheck(fromSignInMine: Boolean) {
        exec(false, object : DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: vchat.common.mvp.LocaleException) {
                super.onGetValueError(source, error)
                mView?.checkNewbieGuide()
            }
        }) {
            val response = RestClient.builder()
                .setUrl("/user/userApi/GetTaskList")
                .toSyncClient(TaskListResponse::class.java)
                .execute()
            withContext(ExecPresenter.mainDispatcher) {
                if (response == null || (response.taskList.isNullOrEmpty() && response.signList.isNullOrEmpty())) {
                    mView?.checkNewbieGuide()
                } else {
                    mView?.showTaskDialog(response.taskList, response.signList, fromSignInMine)
                }
            }
        }
    }

    override fun getUnreadCount() {
    }

    /** The host the server recommends after a failed call, if any. */
    override fun getRecommendMcnInfo(from: String) {
        exec(false) {
            val info = RestClient.builder()
                .setUrl("/user/userApi/GetPaidUserRecMcn")
                .toSyncClient(RecommendMcnUserInfo::class.java)
                .execute()
            if (info?.user != null) {
                withContext(ExecPresenter.mainDispatcher) { mView?.getRecommendMcnInfoSuccess(info, from) }
            }
        }
    }

    override fun checkMasterActive() {
    }

    override fun fetchVipInfo() {
        exec(false) {
            val info = VipManager.instance.requestVipInfo()
            withContext(ExecPresenter.mainDispatcher) { mView?.onGetVipInfo(info) }
        }
    }

    override fun requestStoragePermission(activity: Activity?) {
    }

    override fun reportLocationCity() {
    }

    override fun checkRechargeGuide() {
    }

    /** True once the newbie award has been shown; the first call marks it shown. */
    override fun newbieGuideShown(): Boolean {
        val shown = SPUtils.getInstance().getBoolean(KEY_NEWBIE_SHOWN, false)
        if (!shown) {
            SPUtils.getInstance().put(KEY_NEWBIE_SHOWN, true)
        }
        return shown
    }

    override fun checkNewUser() {
        exec(false) {
            val info = RestClient.builder()
                .setUrl("/user/userApi/GetNewUserInfo")
                .toSyncClient(UserNewInfo::class.java)
                .execute()
            withContext(ExecPresenter.mainDispatcher) { info?.let { mView?.showNewUserDialog(it) } }
        }
    }

    override fun clearDao() {
    }

    override fun clearAllNotifications(mContext: Context?) {
        (mContext?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
    }

    companion object {
        const val KEY_NEWBIE_SHOWN = "key_app_newbie_award_shown"
    }
}
