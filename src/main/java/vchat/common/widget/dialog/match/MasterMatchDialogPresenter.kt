/*
 * Runs a one-click match dialog where the user accepts or lets an incoming voice or video match
 * expire. accept first rejects at once if a call or video conflict is already active. Otherwise it
 * cancels the countdown, fetches the user's diamond balance and call prices, and either accepts
 * the match or rejects it and opens recharge. startCountdown stores its job in pendingJob so a
 * later accept can stop it. All view updates are switched to the main dispatcher.
 */
package vchat.common.widget.dialog.match

import com.brinotia.deercommon.bean.base.BaseResponse
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import vchat.common.call.CallManager
import vchat.common.entity.ChargeInfo
import vchat.common.manager.MasterMatchManager
import vchat.common.manager.VideoConflictManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast

class MasterMatchDialogPresenter : MasterMatchDialogContract.Presenter() {
    /**
     * Countdown job from startCountdown; it stays null until startCountdown runs.
     */
    private var pendingJob: Job? = null
    override fun accept(uid: Long, isVoice: Boolean) {
        val isBusy = CallManager.getInstance().isBusy
        // No request is made in this case, and the same type code as the accept request, 2 for
        // voice and 1 for video, is used for the rejection.
        if (isBusy || VideoConflictManager.getInstanceLazy().isConflicting) {
            LogUtil.d("kevin_mastermatch", "is in call")
            MasterMatchManager.getInstanceLazy().rejectCall(if (isVoice) 2 else 1)
            mView?.onClose()
            return
        }

        // Cancelled before the charge request so the timeout cannot reject the call while the
        // balance is being checked.
        pendingJob?.cancel()
        exec(listener = object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            // A failed request shows its message and closes the dialog without sending a
            // rejection.
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                CommonToast.show(error.message)
                mView?.onClose()
            }
        }) {
            val chargeInfo = RestClient.newBuilder()
                    .setUrl("/pay/payCenterApi/getChargeInfoAndDiamond")
                    .addParam("to_user_id", uid)
                    .toSyncClient(ChargeInfo::class.java)
                    .execute()
            LogUtil.d("kevin_mastermatch", "diamond:${chargeInfo?.diamond}  need:${chargeInfo?.video_charge_num}  need:${chargeInfo?.voice_charge_num}")
            // If voice costs 30 and the balance is 50, the call is accepted; with a balance of 20
            // it is rejected.
            val chargeNeed = if (isVoice) chargeInfo.voice_charge_num else chargeInfo.video_charge_num
            if (chargeInfo.diamond >= chargeNeed) {
                MasterMatchManager.getInstanceLazy().onPageOut()
                if (!MasterMatchManager.getInstanceLazy().matchKey.isNullOrEmpty()) {
                    // call_type: 1 = video, 2 = voice
                    RestClient.newBuilder()
                            .setUrl("/user/userApi/AcceptOneClickCall")
                            .addParam("match_key", MasterMatchManager.getInstanceLazy().matchKey)
                            .addParam("call_type", if (isVoice) 2 else 1)
                            .toSyncClient(BaseResponse::class.java)
                            .execute()
                }
                // Cleared whether or not the accept request was sent, so the key is not reused.
                MasterMatchManager.getInstanceLazy().matchKey = ""
                withContext(ExecPresenter.mainDispatcher) {
                    mView?.onClose()
                }
            } else {
                // not enough diamonds: reject the call and offer a recharge
                MasterMatchManager.getInstanceLazy().rejectCall(if (isVoice) 2 else 1)
                withContext(ExecPresenter.mainDispatcher) {
                    mView?.openRecharge()
                }
            }
        }
    }

    override fun startCountdown(isVoice: Boolean) {
        // 10 second countdown; when it runs out the call is rejected and the dialog closed
        pendingJob = exec(false) {
            // The button shows 10 down to 1, one per second, so rejection comes about ten seconds
            // after the start.
            for (i in 10 downTo 1) {
                withContext(ExecPresenter.mainDispatcher) {
                    mView?.updateAcceptButton(i)
                }
                delay(1000)
            }
            MasterMatchManager.getInstanceLazy().rejectCall(if (isVoice) 2 else 1)
            withContext(ExecPresenter.mainDispatcher) {
                mView?.onClose()
            }
        }

    }

}
