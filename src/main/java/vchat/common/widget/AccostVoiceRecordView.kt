/*
 * Shows a user's recorded greeting voices as up to five rows, each with a play button, or a record
 * prompt when the list is empty, and also holds a recording bar. The fields status and
 * currentPlayingIndex are the shared playback state. playVoice decides whether to stop before
 * playing, playUrl starts the player and sets the icon, and the player's completion callback or
 * stopPlaying resets both fields. Tapping a row's body hands that voice to listener instead of
 * playing it, and a finished recording from the bar also goes to listener. setData must run before
 * the click handlers have anything to act on.
 */
package vchat.common.widget

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.app.KlCore
import com.kevin.core.utils.LogUtil

import vchat.common.R
import vchat.common.entity.VoiceContent
import vchat.common.util.VoicePlayerUtil

/**
 * @des 录制、播放打招呼语音的组件
 */
class AccostVoiceRecordView(context: Context?, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    /**
     * Stays null until setData runs, so every click handler does nothing before then. Entry i is
     * read by the fixed handlers of row voice_(i+1).
     */
    var voices: List<VoiceContent>? = null
    /**
     * Receives sent voices and finished recordings. While it is null, row taps and recording
     * results are dropped.
     */
    var listener: IAccostVoice? = null
    var status = -1 // 3: 正在播放, -1: 未播放
    var currentPlayingIndex = -1 // 当前正在播放的voice index
    /**
     * Every branch ends with index stored and url playing. When another item is playing, it is
     * stopped first so its icon goes back to play. Tapping the item that is already playing also
     * stops it and starts it again from the start; it does not pause. Example: item 0 is playing
     * and item 2 is tapped, so isOtherPlaying(2) is true, stopPlaying resets icon 0, and then item
     * 2 plays.
     */
    fun playVoice(index: Int, url: String) {
        val otherPlaying = isOtherPlaying(index)
        val currentPlaying = isCurrentPlaying(index)
        LogUtil.d(
            "dev_voice_record",
            "play $index isCurrentPlaying:$currentPlaying  otherPlaying:$otherPlaying"
        )
        if (!currentPlaying && !otherPlaying) {
            currentPlayingIndex = index
            playUrl(url)
        } else if (otherPlaying) {
            stopPlaying()
            currentPlayingIndex = index
            playUrl(url)
        } else if (currentPlaying) {
            stopPlaying()
            currentPlayingIndex = index
            playUrl(url)
        }
    }

    /**
     * 是否其他item在播放
     */
    private fun isOtherPlaying(index: Int): Boolean {
        // Needs playback active and a real index (not -1) that differs from the tapped one.
        return if (status == 3 && index != currentPlayingIndex && currentPlayingIndex != -1) {
            true
        } else {
            false
        }
    }

    /**
     * 是否当前item正在播放
     */
    private fun isCurrentPlaying(index: Int): Boolean {
        // True only while playback is active on exactly this index.
        return if (status == 3 && index == currentPlayingIndex) {
            true
        } else {
            false
        }
    }

    /**
     *  更新播放image
     */
    private fun updatePlayButton(index: Int, isPlaying: Boolean) {
        // Maps index 0..4 to buttons voice_1..voice_5. Any other index, including -1, changes no
        // icon.
        when (index) {
            0 -> {
                if (isPlaying) {
                    findViewById<AppCompatImageView>(R.id.voice_1_play_btn)
                        .setImageResource(R.mipmap.accost_voice_pause_btn)
                } else {
                    findViewById<AppCompatImageView>(R.id.voice_1_play_btn)
                        .setImageResource(R.mipmap.accost_voice_play_icon)
                }
            }
            1 -> {
                if (isPlaying) {
                    findViewById<AppCompatImageView>(R.id.voice_2_play_btn)
                        .setImageResource(R.mipmap.accost_voice_pause_btn)
                } else {
                    findViewById<AppCompatImageView>(R.id.voice_2_play_btn)
                        .setImageResource(R.mipmap.accost_voice_play_icon)
                }
            }
            2 -> {
                if (isPlaying) {
                    findViewById<AppCompatImageView>(R.id.voice_3_play_btn)
                        .setImageResource(R.mipmap.accost_voice_pause_btn)
                } else {
                    findViewById<AppCompatImageView>(R.id.voice_3_play_btn)
                        .setImageResource(R.mipmap.accost_voice_play_icon)
                }
            }
            3 -> {
                if (isPlaying) {
                    findViewById<AppCompatImageView>(R.id.voice_4_play_btn)
                        .setImageResource(R.mipmap.accost_voice_pause_btn)
                } else {
                    findViewById<AppCompatImageView>(R.id.voice_4_play_btn)
                        .setImageResource(R.mipmap.accost_voice_play_icon)
                }
            }
            4 -> {
                if (isPlaying) {
                    findViewById<AppCompatImageView>(R.id.voice_5_play_btn)
                        .setImageResource(R.mipmap.accost_voice_pause_btn)
                } else {
                    findViewById<AppCompatImageView>(R.id.voice_5_play_btn)
                        .setImageResource(R.mipmap.accost_voice_play_icon)
                }
            }
        }
    }

    fun stopPlaying() {
        LogUtil.d("dev_voice_record", "stop $status")
        // Does nothing while idle, so callers may call it freely. The icon must be reset before
        // currentPlayingIndex becomes -1, because updatePlayButton(-1) would leave the pause icon
        // showing.
        if (status == 3) {
            status = -1
            updatePlayButton(currentPlayingIndex, false)
            currentPlayingIndex = -1
            VoicePlayerUtil.getInstance().pausePlayback()
        }
    }

    fun stopRecording() {
        // Tells the recording bar to cancel, ending any recording it has in progress.
        findViewById<VoiceRecordBarView>(R.id.voice_record_bar)?.let {
            it.onActionCancel()
        }
    }

    /**
     * Callers must set currentPlayingIndex before calling, because the icon change reads it.
     * playVoice always does this.
     */
    fun playUrl(url: String) {
        status = 3
        LogUtil.d("dev_voice_record", "play url:$url")
        // 更新音频图标
        updatePlayButton(currentPlayingIndex, true)
        // Runs when playback completes. It reads currentPlayingIndex at that moment to reset the
        // icon, then marks the view idle.
        VoicePlayerUtil.getInstance().playPath(url) {
            LogUtil.d("dev_voice_record", "play complete")
            status = -1
            // 更新音频图标
            updatePlayButton(currentPlayingIndex, false)
            currentPlayingIndex = -1
        }
    }

    fun setData(voices: List<VoiceContent>) {
        this.voices = voices
        // An empty list hides all rows and shows only the record button and prompt.
        if (voices.isEmpty()) {
            findViewById<ImageView>(R.id.voice_record_btn).visibility = View.VISIBLE
            findViewById<TextView>(R.id.voice_record_text).visibility = View.VISIBLE
            findViewById<ViewGroup>(R.id.voices_layout).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.voice_record_btn).visibility = View.GONE
            findViewById<TextView>(R.id.voice_record_text).visibility = View.GONE
            findViewById<ViewGroup>(R.id.voices_layout).visibility = View.VISIBLE
            // Rows are shown by count: row k is visible when the list has at least k entries.
            // Entries after the fifth get no row.
            findViewById<ViewGroup>(R.id.voice_1).visibility = View.VISIBLE
            if (voices.size > 1) {
                findViewById<ViewGroup>(R.id.voice_2).visibility = View.VISIBLE
            } else {
                findViewById<ViewGroup>(R.id.voice_2).visibility = View.GONE
            }
            if (voices.size > 2) {
                findViewById<ViewGroup>(R.id.voice_3).visibility = View.VISIBLE
            } else {
                findViewById<ViewGroup>(R.id.voice_3).visibility = View.GONE
            }
            if (voices.size > 3) {
                findViewById<ViewGroup>(R.id.voice_4).visibility = View.VISIBLE
                // Example: with exactly 4 voices, voice_5 is INVISIBLE, so it keeps its space in
                // the layout without showing. With 5 or more, the check below makes it VISIBLE.
                findViewById<ViewGroup>(R.id.voice_5).visibility = View.INVISIBLE //凑位置
            } else {
                findViewById<ViewGroup>(R.id.voice_4).visibility = View.GONE
                findViewById<ViewGroup>(R.id.voice_5).visibility = View.GONE
            }
            if (voices.size > 4) {
                findViewById<ViewGroup>(R.id.voice_5).visibility = View.VISIBLE
            }
        }
    }

    init {
        // Inflates the layout into this view. Every findViewById in this block depends on it, so
        // it must come first.
        LayoutInflater.from(context).inflate(R.layout.view_accost_vioce_record, this)
        // The prompt comes from an HTML string resource, so markup in it is rendered as styled
        // text.
        var text =
            Html.fromHtml(KlCore.getContext().getString(R.string.no_accost_click_to_record))
        findViewById<AppCompatTextView>(R.id.voice_record_text).setText(
            SpannableString(text)
        )
        findViewById<AppCompatImageView>(
            R.id.voice_1_play_btn
        ).setOnClickListener {
            // Each play button reads its own fixed index. An entry with a null url does not play.
            voices?.let {
                it[0].url?.let { url -> playVoice(0, url) }
            }
        }
        findViewById<AppCompatImageView>(
            R.id.voice_2_play_btn
        ).setOnClickListener {
            voices?.let {
                it[1].url?.let { url -> playVoice(1, url) }
            }
        }
        findViewById<AppCompatImageView>(
            R.id.voice_3_play_btn
        ).setOnClickListener {
            voices?.let {
                it[2].url?.let { url -> playVoice(2, url) }
            }
        }
        findViewById<AppCompatImageView>(
            R.id.voice_4_play_btn
        ).setOnClickListener {
            voices?.let {
                it[3].url?.let { url -> playVoice(3, url) }
            }
        }
        findViewById<AppCompatImageView>(
            R.id.voice_5_play_btn
        ).setOnClickListener {
            voices?.let {
                it[4].url?.let { url -> playVoice(4, url) }
            }
        }
        // Tapping a row's body sends that voice through listener instead of playing it. Without a
        // listener, the tap does nothing.
        findViewById<ConstraintLayout>(R.id.voice_1).setOnClickListener {
            voices?.let { list ->
                listener?.let {
                    LogUtil.d("dev_voice_record", "send voice 0")
                    it.onSendVoice(list[0])
                }
            }
        }
        findViewById<ConstraintLayout>(R.id.voice_2).setOnClickListener {
            voices?.let { list ->
                listener?.let {
                    LogUtil.d("dev_voice_record", "send voice 1")
                    it.onSendVoice(list[1])
                }
            }
        }
        findViewById<ConstraintLayout>(R.id.voice_3).setOnClickListener {
            voices?.let { list ->
                listener?.let {
                    LogUtil.d("dev_voice_record", "send voice 2")
                    it.onSendVoice(list[2])
                }
            }
        }
        findViewById<ConstraintLayout>(R.id.voice_4).setOnClickListener {
            voices?.let { list ->
                listener?.let {
                    LogUtil.d("dev_voice_record", "send voice 3")
                    it.onSendVoice(list[3])
                }
            }
        }
        findViewById<ConstraintLayout>(R.id.voice_5).setOnClickListener {
            voices?.let { list ->
                listener?.let {
                    LogUtil.d("dev_voice_record", "send voice 4")
                    it.onSendVoice(list[4])
                }
            }
        }
        // The prompt text and the record button open the same recording route.
        findViewById<AppCompatTextView>(R.id.voice_record_text).setOnClickListener {
            ARouter.getInstance().build("/account/record_say_hi")
                .navigation(this.context)
        }
        findViewById<AppCompatImageView>(R.id.voice_record_btn).setOnClickListener {
            ARouter.getInstance().build("/account/record_say_hi")
                .navigation(this.context)
        }
        // Passes a finished recording's path and duration from the bar to listener.
        findViewById<VoiceRecordBarView>(R.id.voice_record_bar).finishRecord = { path, duration ->
            listener?.let {
                LogUtil.d("dev_voice_record", "send voice 0")
                it.onRecordFinish(path, duration)
            }
        }
    }

    fun setMinRecordTime(time: Float) {
        // Forwarded as-is to the bar, whose own code decides the unit.
        findViewById<VoiceRecordBarView>(R.id.voice_record_bar).minRecordTime = time
    }

    /**
     * Implemented by the host to receive new recordings and the voices the user picks to send.
     */
    interface IAccostVoice {
        fun onRecordFinish(path: String, duration: Long)
        fun onSendVoice(voice: VoiceContent)
    }
}
