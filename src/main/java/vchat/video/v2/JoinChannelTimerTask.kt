package vchat.video.v2

import android.os.CountDownTimer

/**
 * 加入频道后启动倒计时，结束时仍未接通则挂断
 */
internal class JoinChannelTimerTask(private val presenter: FaceVideo2Presenter, private val timeoutMillis:Long) : Runnable {
    override fun run() {
        // Created once and reused; later runs only restart the same timer.
        if (presenter.joinChannelTimer == null) {
            // Interval equals total time, so onTick does no work and onFinish fires after
            // timeoutMillis ms.
            presenter.joinChannelTimer = object:CountDownTimer(timeoutMillis, timeoutMillis){
                override fun onTick(millisUntilFinished: Long) {

                }
                override fun onFinish() {
                    // Guards the non-null assertion below; a detached view skips the hang-up.
                    if(presenter.isViewAttached) {
                        presenter.contractView!!.hangUpAsFailedCall()
                    }
                }

            }
        }
        presenter.joinChannelTimer?.start()
        presenter.videoAllowed = true
    }
}
