/*
 * Drives matching through `MasterMatchManager` using two coroutine timers. `startMatch` issues a
 * start request, increments `count` and arms a 10-second timer that calls `nextMatch` on expiry.
 * The first match also arms a 60-second timer that cancels matching, shows a toast and closes the
 * view. `nextMatch` starts another match until `count` exceeds the manager's `remainCount`, then
 * cancels. The mode from `startMatch` is kept in `voiceMode`, so later cancel requests send the
 * same code: 2 for voice, 1 otherwise.
 */
package vchat.contacts.match.master

import com.kevin.core.http.net.exception.RestException
import com.kevin.core.utils.LogUtil

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import vchat.common.manager.MasterMatchManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast

class MasterMatchPresenter : MasterMatchContract.Presenter() {
    val logTag = "kevin_mastermatch"

    private var countDownJob: Job? = null
    private var oneMinuteJob: Job? = null
    private var voiceMode = false
    /**
     * Counts only start requests that returned without throwing. It is never reset in this class,
     * so it spans the screen's lifetime.
     */
    var count = 0

    private fun startOneMinuteCountDown() {
        // Cancelling any earlier job keeps exactly one 60-second timer alive.
        oneMinuteJob?.cancel()
        oneMinuteJob = exec(false) {
            delay(60000L)
            try {
                MasterMatchManager.getInstanceLazy().cancelMatching(if (voiceMode) 2 else 1)
            } catch (e: RestException) {
                LogUtil.log(logTag, "one minute error,cord:" + e.errorCode + " msg:" + e.message)
            }
            withContext(ExecPresenter.mainDispatcher) {
                CommonToast.show("暂无用户接听")
                mView?.close()
            }
        }
    }

    override fun cancelMatch() {
        // On failure the default handling runs and the view still closes, so cancelling always
        // ends the screen.
        exec(true, object : DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                mView?.close()
            }
        }) {
            MasterMatchManager.getInstanceLazy().cancelMatching(if (voiceMode) 2 else 1)
            withContext(ExecPresenter.mainDispatcher) {
                mView?.close()
            }
        }
    }

    override fun cancelOneMinuteCountDown() {
        oneMinuteJob?.cancel()
    }

    override fun nextMatch() {
        LogUtil.log(logTag, "next match, count:$count remainCount:" + MasterMatchManager.getInstanceLazy().remainCount)
        // Example: with `remainCount` 2, `count` 2 starts a third match and `count` 3 shows the
        // toast and cancels.
        if (count > MasterMatchManager.getInstanceLazy().remainCount) {
            // 没有可选用户
            CommonToast.show("暂无用户接听")
            cancelMatch()
        } else {
            startMatch(false, voiceMode)
        }
    }

    override fun startMatch(oneMinute: Boolean, voice: Boolean) {
        voiceMode = voice
        // The key is cleared before each new start request, not carried over from the previous
        // candidate.
        MasterMatchManager.getInstanceLazy().matchKey = ""
        exec(false, object : DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                CommonToast.show(error.message)
                mView?.close()
            }
        }) {
            MasterMatchManager.getInstanceLazy().startMatching(if (oneMinute) 1 else 0, if (voice) 2 else 1)
            // Because this follows the call, a `startMatching` that throws goes to the error
            // listener, which closes the view without counting or arming timers.
            count++
            startCountDown()
            if (oneMinute) startOneMinuteCountDown()
        }
    }

    fun startCountDown() {
        // Cancelling first means each new candidate gets a fresh 10 seconds instead of inheriting
        // the previous deadline.
        countDownJob?.cancel()
        countDownJob = exec(false) {
            delay(10000L)
            LogUtil.log(logTag, "time out")
            // An unanswered candidate is treated like a decline, so the same `remainCount` check
            // applies.
            nextMatch()
        }
    }

    override fun stopCountDown() {
        countDownJob?.cancel()
    }
}
