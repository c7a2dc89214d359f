/*
 * Bottom-sheet dialog that records a short voice clip, plays it back and passes the file path and
 * length to the hosting activity. The integer recordState drives everything. Record-button clicks
 * branch on it, the recorder's listener and the playback completion listener move it, and
 * updateStateViews redraws the icon, labels and progress ring from it. Recording waits for the
 * microphone grant, and the grant callback starts it directly. During playback a CountDownTimer
 * polls progress, and the code cancels it when playback ends by click, completion, re-record,
 * submit or pause.
 */
package vchat.account.login.view

import android.Manifest
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.kevin.core.utils.LogUtil
import java.io.File
import vchat.account.R
import vchat.account.login.contract.VoiceSayHiContract
import vchat.common.audio.AudioRecorderUtils
import vchat.common.helper.PermissionHelper
import vchat.common.mvp.BottomFragmentDialog
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.common.util.VoicePlayerUtil
import vchat.common.widget.CircleProgressView
import vchat.common.widget.CommonToast

class AudioRecordFragment : BottomFragmentDialog<ForegroundPresenter<ForegroundView>>(), View.OnClickListener {

    /**
     * Created lazily on first recording and reused for re-records, so the status listener is
     * attached once.
     */
    private var recorder: AudioRecorderUtils? = null

    /**
     * Set only when a recording of at least 3 s finishes; a too-short take leaves any earlier path
     * in place.
     */
    private var filePath: String? = null

    /**
     * Any value outside 0–3 leaves updateStateViews showing the record icon with an empty label.
     */
    private var recordState = 0 // 0 初始化，1 录音中，2 录音结束，3 播放中

    /**
     * Cached after the first grant callback so later clicks skip PermissionHelper; a new instance
     * starts at false again.
     */
    private var permissionGranted = false

    /**
     * Whole seconds truncated from milliseconds, e.g. 7,950 ms gives 7; shown during playback and
     * sent on submit.
     */
    private var seconds = 0

    /**
     * Null until the first playback starts.
     */
    private var timer: CountDownTimer? = null

    companion object {
        /**
         * Shows the dialog at once on the given manager and returns it, so callers do not call
         * show themselves.
         */
        fun newInstance(fragmentManager: FragmentManager): AudioRecordFragment {
            val fragment = AudioRecordFragment()
            fragment.show(fragmentManager)
            return fragment
        }
    }

    /**
     * These callbacks reach views through requireView, so they rely on the fragment's view still
     * existing when they fire.
     */
    private val statusListener = object : AudioRecorderUtils.OnAudioStatusUpdateListener {
        override fun onAmplitudeUpdate(amplitude: Double, duration: Long) {
            seconds = (duration / 1000).toInt()
            // Above 10,000 ms the clip is cut off, e.g. at 10,200 ms the label reads 10s,
            // recording stops and the state becomes finished.
            if (duration > 10000) {
                // 超过时长限制，停止录音
                requireView().findViewById<AppCompatTextView>(R.id.tv_second).text =
                    seconds.toString() + "s"
                recorder!!.stopRecording()
                recordState = 2
                updateStateViews(recordState)
            } else {
                // Below the cap the ring fills linearly over 10 s, e.g. 4,000 ms sets progress
                // 0.4.
                requireView().findViewById<AppCompatTextView>(R.id.tv_second).text =
                    seconds.toString() + "s"
                recordState = 1
                // 动态计算，如果超过限制时间即为100%
                requireView().findViewById<CircleProgressView>(R.id.circle_progress)
                    .setProgress(duration.toFloat() / 10000)
            }
        }

        override fun onRecordFinished(filePath: String, duration: Long) {
            // A short take is dropped from the UI and the state returns to 0 so the next click
            // records afresh.
            if (duration < 3000) {
                // 时间太短,录音不超过3s，录音时间太短
                requireView().findViewById<AppCompatTextView>(R.id.tv_second).text = "0s"
                CommonToast.show(getString(R.string.time_too_short))
                recordState = 0
                updateStateViews(recordState)
            } else {
                recordState = 2
                updateStateViews(recordState)
                requireView().findViewById<AppCompatTextView>(R.id.tv_repeat).visibility =
                    View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.tv_complete).visibility =
                    View.VISIBLE
                LogUtil.d(
                    "AudioRecordFragment", "stop voice, filePath==" + filePath
                )
                // Qualified so the fragment's field is written rather than the parameter that
                // shadows it; this is the only place a path is stored.
                this@AudioRecordFragment.filePath = filePath
            }

        }
    }

    /**
     * Returns true only when a grant is already cached; otherwise it starts an asynchronous
     * request and returns false, and on grant the callback calls startRecording itself instead of
     * replaying the click through onRecordClick.
     */
    private fun checkMicPermission(): Boolean {
        if (permissionGranted) {
            return true
        }
        val helper = PermissionHelper(activity)
        helper.setSuccessListener(object : PermissionHelper.PermissionSuccessListener {
            override fun onPermissionGranted(permission: String) {
                permissionGranted = true
                startRecording()
            }
        })
        helper.requestPermissions(
            Manifest.permission_group.MICROPHONE, Manifest.permission_group.STORAGE
        )
        return false
    }

    private fun onRecordClick() {
        if (!checkMicPermission()) {
            return
        }
        // The single button cycles through the states: idle starts, recording stops, finished
        // plays, playing stops back to finished.
        when (recordState) {
            0 -> { // 开始录音
                startRecording()
            }
            1 -> { // 录音中-停止录音
                // State stays 1 here; only the listener's onRecordFinished sets 2 or 0.
                recorder!!.stopRecording()
            }
            2 -> { // 录音结束，开始播放
                // Does nothing while no recording of sufficient length has been saved.
                filePath?.let {
                    startPlayback(it)
                }
            }
            3 -> { // 播放中，停止播放
                recordState = 2
                timer?.cancel()
                VoicePlayerUtil.getInstance().pausePlayback()
                updateStateViews(recordState)
            }
        }
    }

    /**
     * Enters state 3 before playback so the button turns into stop; the timer starts after
     * playFile so getDuration is read once the file is with the player.
     */
    private fun startPlayback(path: String) {
        recordState = 3
        updateStateViews(
            recordState
        )
        VoicePlayerUtil.getInstance().playFile(File(path),
            object : MediaPlayer.OnCompletionListener {
                // Cancels the poller and returns to state 2; views are refreshed only while the
                // dialog is visible, as completion can arrive after it is hidden.
                override fun onCompletion(mp: MediaPlayer?) {
                    timer?.cancel()
                    recordState = 2
                    if (isVisible) {
                        updateStateViews(recordState)
                    }
                }
            })
        // 启动timer
        startProgressTimer()
    }

    /**
     * Needs the inflated view, hence the call from onViewCreated; the fragment handles all four
     * clicks in onClick.
     */
    private fun bindClickListeners() {
        requireView().findViewById<AppCompatImageView>(R.id.iv_record).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tv_repeat).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tv_complete).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.ic_close).setOnClickListener(this)
    }

    /**
     * Runs for the player's duration and ticks every 200 ms; progress is position over a fixed
     * 10,000 ms, matching the recording cap, so 5,000 ms into playback fills half the ring.
     */
    private fun startProgressTimer() {

        requireView().findViewById<CircleProgressView>(R.id.circle_progress).visibility =
            View.VISIBLE
        LogUtil.i("AudioRecordFragment", "Duration==>" + VoicePlayerUtil.getInstance().getDuration())
        timer = object : CountDownTimer(
            VoicePlayerUtil.getInstance()
                .getDuration().toLong(), 200
        ) {
            override fun onTick(millisUntilFinished: Long) {
                LogUtil.i(
                    "AudioRecordFragment",
                    "current==>" + VoicePlayerUtil.getInstance().getCurrentPosition()
                )
                requireView().findViewById<CircleProgressView>(R.id.circle_progress)
                    .setProgress(
                        VoicePlayerUtil.getInstance().getCurrentPosition()
                            .toFloat() / 10000
                    )
            }

            // Nothing to do here; onCompletion resets the state.
            override fun onFinish() {
            }
        }
        timer?.start()
    }

    /**
     * The tips line is hidden first and only state 0 shows it again; icon and label are applied
     * once at the end from whatever the branch chose.
     */
    private fun updateStateViews(state: Int) {
        var icon = R.mipmap.icon_record_voice
        var tv = ""
        requireView().findViewById<AppCompatTextView>(R.id.tv_record_tips).visibility = View.GONE
        when (state) {
            0 -> {
                requireView().findViewById<AppCompatTextView>(R.id.tv_second).visibility =
                    View.INVISIBLE
                icon = R.mipmap.icon_record_voice
                requireView().findViewById<CircleProgressView>(R.id.circle_progress).visibility =
                    View.GONE
                requireView().findViewById<CircleProgressView>(R.id.circle_progress).setProgress(0f)
                tv = getString(R.string.text_click_to_record)
                requireView().findViewById<AppCompatTextView>(R.id.tv_record_tips).visibility =
                    View.VISIBLE
            }
            1 -> {
                requireView().findViewById<AppCompatTextView>(R.id.tv_second).visibility =
                    View.VISIBLE
                icon = R.mipmap.icon_stop_record
                requireView().findViewById<CircleProgressView>(R.id.circle_progress).visibility =
                    View.VISIBLE
                tv = getString(R.string.click_to_stop_recording)
            }
            2 -> {
                requireView().findViewById<CircleProgressView>(R.id.circle_progress).visibility =
                    View.GONE
                requireView().findViewById<CircleProgressView>(R.id.circle_progress).setProgress(0f)
                icon = R.mipmap.icon_audition
                // The label includes the recorded whole seconds, e.g. 7 for a 7,950 ms clip.
                tv = getString(R.string.common_text_audition_seconds, seconds)
                requireView().findViewById<AppCompatTextView>(R.id.tv_second).text =
                    getString(R.string.text_record_finish)
            }
            3 -> {
                icon = R.mipmap.icon_stop_record
                tv = getString(R.string.text_audition)
                requireView().findViewById<AppCompatTextView>(R.id.tv_second).text =
                    seconds.toString() + "s"
            }
            else -> {
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.iv_record).setImageResource(icon)
        requireView().findViewById<AppCompatTextView>(R.id.tv_record).text = tv
    }

    /**
     * Reuses the recorder after first use so the listener is registered only once.
     */
    private fun startRecording() {
        if (recorder == null) {
            recorder = AudioRecorderUtils()
            recorder!!.setListener(statusListener)
        }
        recordState = 1
        recorder!!.startRecording()
        updateStateViews(recordState)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_record -> {
                onRecordClick()
            }
            // Re-record goes straight to state 1 and restarts the existing recorder while stopping
            // playback; a recorder only exists after a grant, and if it is null nothing records.
            R.id.tv_repeat -> { // 重录
                recordState = 1
                updateStateViews(recordState)
                requireView().findViewById<AppCompatTextView>(R.id.tv_repeat).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.tv_complete).visibility =
                    View.GONE
                recorder?.startRecording()
                VoicePlayerUtil.getInstance().pausePlayback()
                timer?.cancel()
            }
            // Passes the path and whole seconds only if the activity implements
            // VoiceSayHiContract.View; the dialog closes either way.
            R.id.tv_complete -> { //  提交
                timer?.cancel()
                VoicePlayerUtil.getInstance().pausePlayback()
                if (activity is VoiceSayHiContract.View) {
                    (requireActivity() as VoiceSayHiContract.View).onVoiceRecorded(
                        filePath.toString(), seconds
                    )

                }
                dismissAllowingStateLoss()
            }
            R.id.ic_close -> {
                dismissAllowingStateLoss()
            }
            else -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without a parent, so layout params on the XML root are not applied.
        return LayoutInflater.from(context).inflate(R.layout.fragment_audio_record, null)
    }

    /**
     * On pause an active recording is stopped and playback reverts to state 2; states 0 and 2 need
     * nothing.
     */
    override fun onPause() {
        LogUtil.d("AudioRecordFragment", "onPause, currentType:$recordState")
        super.onPause()
        when (recordState) {
            1 -> { // 录音中-停止录音
                // As with the click path, the resulting state comes from onRecordFinished.
                recorder?.stopRecording()
            }
            3 -> { // 播放中，停止播放
                recordState = 2
                // 在播放中, 暂停播放timer
                timer?.cancel()
                VoicePlayerUtil.getInstance().pausePlayback()
                updateStateViews(recordState)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    override fun getCancelOutside(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
