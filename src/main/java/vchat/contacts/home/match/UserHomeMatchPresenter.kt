/*
 * Runs a random match from the home screen. startMatching reads the user's VIP info, then either
 * opens the recharge dialog or calls realMatch. realMatch requests a match key and schedules a
 * delayed check that may cancel the match. cancelMatch sends that key to the server, and the
 * prepared and cancelled flags decide whether the delayed check still fires. acceptMatch
 * separately fetches another user's profile for the view.
 */
package vchat.contacts.home.match

import android.os.SystemClock
import com.brinotia.deercommon.bean.base.BaseResponse
import com.kevin.core.app.AppHandler
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import kotlinx.coroutines.withContext
import vchat.common.entity.ParallelMatch
import vchat.common.greendao.user.User
import vchat.common.manager.LocalH5Provider
import vchat.common.manager.VipManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast
import vchat.contacts.R

/**
 * 匹配
 *  1. 检查钻石是否充足
 *  2. 开始匹配, 30s 后仍未准备通话则取消匹配
 *  3. 通过接口拿到用户信息
 */
class UserHomeMatchPresenter : UserHomeMatchContract.IPresenter() {

    /**
     * Filled by realMatch once the request returns; cancelMatch sends whatever it holds at the
     * moment it runs.
     */
    var matchKey: String = ""

    private var prepared: Boolean = false

    /**
     * Set only by cancelMatch and never cleared, so once true the delayed check in realMatch does
     * nothing.
     */
    private var cancelled: Boolean = false

    /**
     * matchMode true sends match_type 1 and false sends 2; startMatching passes isVideo as
     * matchMode. Any exception in the request goes to matchFailed, and the delayed check is
     * scheduled only after the key is stored.
     */
    private fun realMatch(startTime: Long, matchMode: Boolean) {
        exec(false, object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                matchFailed(startTime)
            }
        }) {
            val builder = RestClient.builder()
            builder.url("/user/userApi/startRandomMatch")
            builder.addParam("match_type", if (matchMode) 1 else 2)
            val parallelMatch = builder.build(ParallelMatch::class.java).execute()
            matchKey = parallelMatch.matchKey
            // Cancels the match 30 s (30000 ms) after the key arrives unless prepareCall or
            // cancelMatch has run by then, or the view is gone. prepared is only ever set true,
            // never cleared in this class.
            AppHandler.runDelayed({
                if (!isPrepared() && !cancelled && mView != null) {
                    cancelMatch(false)
                }
            }, 30000L)
        }
    }

    private fun matchFailed(startTime: Long) {
        mView?.matchFailed(0L)
    }

    fun isPrepared(): Boolean {
        return prepared
    }

    override fun startMatching(isFree: Boolean, isVideo: Boolean) {
        LogUtil.d("UserHomeMatchPresenter", "startPredestinedMatch() 开始匹配")
        // Read from the elapsed-time clock, which is unaffected by wall-clock changes, and handed
        // on to realMatch and matchFailed.
        val startTime = SystemClock.elapsedRealtime()
        exec(object : ExecPresenter.Exec<VipManager.VipInfo?>(false, false) {
            override fun fetchValueSync(): VipManager.VipInfo? {
                return VipManager.getInstanceLazy().getVipInfoSafe()
            }

            override fun onGetValueSuccessful(result: VipManager.VipInfo?) {
                // A missing VipInfo counts as 0 diamonds. Below 50, and unless isFree is set,
                // the user is sent to recharge and the screen closes without matching.
                if ((result?.let { it.diamond } ?: 0L) < 50 && !isFree) {
                    LocalH5Provider.getInstance().showRechargeDiamondsDialog(
                            context, "", "?from=41", "match"
                    )
//                    失败处理
                    CommonToast.showRes(R.string.diamond_no_enough_tips)
                    mView?.finishIfAlive()
                } else {
                    realMatch(startTime, matchMode = isVideo)
                }
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                matchFailed(startTime)
            }

        })
    }

    /**
     * Looks up the profile with slave_id set to targetUserId, then switches to the main dispatcher
     * so the view callback runs on the UI thread.
     */
    override fun acceptMatch(targetUserId: Long) {
        exec(false, object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                matchFailed(0L)
            }
        }) {
            val builder = RestClient.builder()
            builder.url("/user/userApi/getOtherUserInfo")
            builder.addParam("slave_id", targetUserId)
            val otherUser = builder.build(User::class.java).execute()
            withContext(ExecPresenter.mainDispatcher) {
                mView?.onUserReceived(otherUser)
            }
        }
    }

    /**
     * cancelled is set before the request starts, so a pending delayed check already sees it. The
     * toast appears only for a timed-out cancel where byUser is false. Both the success path and
     * the error path finish the activity.
     */
    override fun cancelMatch(byUser: Boolean) {
        cancelled = true
        execUntilEnd(false, object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                if (!byUser) {
                    CommonToast.show("未匹配到合适的TA，请稍后再试")
                }
                mView?.finishActivity()
            }
        }) {
            val builder = RestClient.builder()
            builder.url("/user/userApi/cancelRandomMatchCall")
            builder.addParam("match_key", matchKey)
            builder.build(BaseResponse::class.java).execute()
            withContext(ExecPresenter.mainDispatcher) {
                if (!byUser) {
                    CommonToast.show("未匹配到合适的TA，请稍后再试")
                }
                mView?.finishActivity()
            }
        }
    }

    /**
     * Only sets the flag, which makes the pending delayed check in realMatch skip its cancel.
     */
    override fun prepareCall() {
        this.prepared = true
    }
}
