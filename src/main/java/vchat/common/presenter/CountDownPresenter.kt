/*
 * Runs a one-second tick loop in a coroutine and tells the view, on the main dispatcher, once the
 * tick count reaches the requested wait.
 */
package vchat.common.presenter

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import vchat.common.mvp.ExecPresenter

class CountDownPresenter : CountDownContract.Presenter() {

    private var timerJob: Job? = null
    private var mCurrentTime: Int = 0

    fun startTimer(waittingTime: Int) {
        // Restarting cancels any running timer, so only one loop ticks.
        timerJob?.cancel()
        mCurrentTime = 0

        // Counts seconds and notifies the view once the waiting time is reached
        timerJob = exec(false) {
            delay(1000)
            while (true) {
                mCurrentTime += 1
                // Because the check is >=, a wait of 0 or 1 fires after the first tick, and a wait
                // of 3 fires after three seconds.
                if (mCurrentTime >= waittingTime) {
                    withContext(ExecPresenter.mainDispatcher) { mView.onCountDownFinished() }
                    timerJob?.cancel()
                }
                delay(1000)
            }
        }
    }

    override fun detachView() {
        super.detachView()
        timerJob?.cancel()
        mCurrentTime = 0
    }
}
