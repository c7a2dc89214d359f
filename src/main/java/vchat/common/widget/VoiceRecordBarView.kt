/*
 * Implements a press-and-hold voice recording bar. A touch down sets status to 0 and posts a start
 * runnable, but only once permissions are granted and no call is busy. If status is still 0 when
 * the runnable runs, recording begins: status becomes 1, a progress overlay appears in the top
 * activity's content view and a countdown of maxRecordTime starts. Moving the finger toggles
 * cancellation, and lifting it either discards or stops the recording. The recorder's
 * onRecordFinished result is forwarded to finishRecord, and detaching from the window tears down
 * the pending start, the countdown and any active recording.
 */
package vchat.common.widget

import android.Manifest
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.kevin.core.app.AppManager
import com.kevin.core.app.KlCore
import com.kevin.core.rxtools.RxTools
import com.kevin.core.utils.LogUtil
import rx.Subscriber
import vchat.common.R
import vchat.common.audio.AudioRecorderUtils
import vchat.common.call.CallManager
import vchat.common.helper.PermissionHelper
import vchat.common.util.VoicePlayerUtil

class VoiceRecordBarView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * -1 means idle, 0 means pressed with the start still pending, and 1 means recording; only 1
     * counts as isRecording.
     */
    var status = -1
    var recordUtils: AudioRecorderUtils? = null
    private var recordStartTime: Long = 0
    // Dragging the finger above this offset marks the recording for cancellation
    private val cancelThreshold: Int
    var mainHandler: Handler
    var startRunnable: Runnable? = null
    private var cancelRecord: Boolean = false
    var progressView: VoiceRecordProgressView? = null
    var progressContainer: FrameLayout? = null
    var limitedTimeSubscribe: Subscriber<Long>? = null
    var maxRecordTime = 60
    /**
     * Seconds, since onTouchEvent multiplies it by 1000 and compares it with elapsed milliseconds.
     */
    var minRecordTime = 1f
    /**
     * Receives the file path and duration reported by the recorder's onRecordFinished callback.
     */
    var finishRecord: ((String, Long) -> Unit)? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelStartRunnable()
        cancelCountDown()
        if (isRecording) {
            cancelRecording()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without permissions, this requests the microphone and storage groups and returns false,
        // so the rest of this gesture is not delivered here.
        if (!hasPermissions()) {
            val top = AppManager.getInstance().getTopActivity()
            top?.apply {
                PermissionHelper(top)
                        .requestPermissions(Manifest.permission_group.MICROPHONE, Manifest.permission_group.STORAGE)
            }
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                LogUtil.d(logTag, "down")
                val callManager = CallManager.getInstance()
                // A busy call blocks recording; returning false on the down event also drops the
                // rest of the gesture.
                if (callManager.isBusy) {
                    return false
                }
                status = 0
                cancelRecord = false
                // The minimum-length clock starts at the press, not when recording actually
                // begins.
                recordStartTime = System.currentTimeMillis()
                scheduleStartRecord()
            }
            MotionEvent.ACTION_CANCEL -> LogUtil.d(logTag, "action cancel")
            MotionEvent.ACTION_UP -> {
                LogUtil.d(logTag, "up")
                cancelStartRunnable()
                removeProgressView()
                if (isRecording) {
                    if (cancelRecord) {
                        LogUtil.i(logTag, "out, cancel record")
                        cancelRecording()
                    } else if (System.currentTimeMillis() - recordStartTime < minRecordTime * 1000) {
                        LogUtil.i(logTag, "too short ,cancel record")
                        CommonToast.show(KlCore.getContext().getString(R.string.common_time_to_short))
                        cancelRecording()
                    } else {
                        LogUtil.i(logTag, "finish record")
                        finishRecording()
                    }
                }
                // Resetting here also returns a press that never reached recording to idle.
                status = -1
            }
            MotionEvent.ACTION_MOVE -> if (isRecording) {
                // event.y is relative to this view and cancelThreshold is negative, so the flag is
                // set only while the finger is more than 50 dp above the view's top edge; moving
                // back down clears it.
                cancelRecord = event.y < cancelThreshold
                updateProgressCancelState()
            }
        }
        return true
    }

    /**
     * Discards the recorded data, whereas finishRecording stops and keeps it. Status must be -1
     * before refreshBarView runs so that the bar shows its idle state and removes the overlay.
     */
    fun cancelRecording() {
        LogUtil.i(logTag, "stop record")
        status = -1
        cancelStartRunnable()
        cancelCountDown()
        refreshBarView()
        recordUtils?.discardRecording()
    }

    fun finishRecording() {
        LogUtil.i(logTag, "stop record")
        status = -1
        cancelCountDown()
        refreshBarView()
        recordUtils?.stopRecording()
    }

    fun cancelCountDown() {
        limitedTimeSubscribe?.apply {
            unsubscribe()
            limitedTimeSubscribe = null
        }
    }

    private fun updateProgressCancelState() {
        if (cancelRecord) {
            setProgressCancelled(true)
        } else {
            setProgressCancelled(false)
        }
    }

    /**
     * Chooses the text, background and overlay from isRecording, so callers must set status first.
     */
    private fun refreshBarView() {
        if (isRecording) {
            findViewById<TextView>(R.id.voice_record_bar_text).text = KlCore.getContext().getString(R.string.release_to_send)
            findViewById<AppCompatTextView>(R.id.voice_record_bar_text)
                    .setBackgroundResource(R.drawable.common_shape_bg_deep_gray_50)
            addProgressView()
        } else {
            findViewById<TextView>(R.id.voice_record_bar_text).text = KlCore.getContext().getString(R.string.press_to_say)
            findViewById<AppCompatTextView>(R.id.voice_record_bar_text)
                    .setBackgroundResource(R.drawable.common_shape_bg_gray_50)
            removeProgressView()
        }
    }

    val isRecording: Boolean
        get() = status == 1

    fun hasPermissions(): Boolean {
        return PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun onActionCancel() {
        LogUtil.i(logTag, "action cancel $status")
        if (isRecording) {
            cancelRecording()
        }
    }

    fun removeProgressView() {
        // Does nothing while the overlay is not attached.
        if (progressView?.parent != null) {
            progressContainer?.removeView(progressView)
        }
    }

    fun addProgressView() {
        // The container is looked up once from the top activity's content frame and then reused;
        // with no top activity and no cached container, the overlay is not added.
        val top = AppManager.getInstance().getTopActivity()
        if (progressContainer == null && top != null) {
            val window = top.window
            val decorView = window.decorView
            progressContainer = decorView.findViewById<View>(android.R.id.content) as FrameLayout
        }
        if (progressView == null) {
            progressView = VoiceRecordProgressView(context, null)
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.CENTER
            progressView?.layoutParams = layoutParams
        }
        // A view that already has a parent cannot be added again, so any earlier attachment is
        // removed first.
        if (progressView?.parent != null) {
            progressContainer?.removeView(progressView)
        }
        progressContainer?.addView(progressView)
    }

    fun setProgressCancelled(cancelled: Boolean) {
        progressView?.updateState(cancelled)
    }

    fun startRecording() {
        LogUtil.i(logTag, "start record")
        status = 1
        refreshBarView()
        // The recorder and its listener are created once and reused for later recordings.
        if (recordUtils == null) {
            recordUtils = AudioRecorderUtils()
            recordUtils!!.setListener(object : AudioRecorderUtils.OnAudioStatusUpdateListener {
                override fun onAmplitudeUpdate(amplitude: Double, duration: Long) {
                    progressView?.setVoiceDecibel(amplitude.toInt())
                }

                override fun onRecordFinished(filePath: String, duration: Long) {
                    LogUtil.i(logTag, "record finish $filePath duration:$duration")
                    finishRecord?.invoke(filePath, duration)
                }
            })
        }
        recordUtils!!.startRecording()
        startCountDown()
    }

    fun startCountDown() {
        // Any previous countdown is cancelled first, so only one countdown can end the recording.
        cancelCountDown()
        limitedTimeSubscribe =
                RxTools.countDown(maxRecordTime, object : RxTools.IRxCountDown {
                    override fun onStart() {}
                    override fun onComplete() {
                        LogUtil.i(logTag, "reach max time")
                        finishRecording()
                    }

                    override fun onError() {
                        LogUtil.d(logTag, "error")
                        cancelRecording()
                    }

                    // Each tick rechecks the call state and discards the recording if a call has
                    // become busy.
                    override fun onRemaining(remaining: Int) {
                        LogUtil.d(logTag, "remain $remaining")
                        val callManager = CallManager.getInstance()
                        if (callManager.isBusy) {
                            cancelRecording()
                        }
                    }
                })
    }

    private fun scheduleStartRecord() {
        cancelStartRunnable()
        // Posting defers the start past the current touch event; the status check skips the start
        // if the press has already ended.
        startRunnable = object : Runnable {
            override fun run() {
                if (status == 0) {
                    VoicePlayerUtil.getInstance().release()
                    startRecording()
                }
            }
        }
        mainHandler.post(startRunnable!!)
    }

    private fun cancelStartRunnable() {
        startRunnable?.apply {
            mainHandler.removeCallbacks(this)
            startRunnable = null
        }
    }

    companion object {
        var logTag: String = "app_record_bar_view"
            private set
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_vioce_record_bar, this)
        // Runs while status is -1, so the bar starts in its idle look.
        refreshBarView()
        // Negative on purpose: the pixel distance of 50 dp above the bar's top edge.
        cancelThreshold = -SizeUtils.dp2px(50f)
        mainHandler = Handler(Looper.getMainLooper())
    }
}
