/*
 * Lists recorded voice greetings with a numbered title, review status and duration per row, and
 * lets the user play, stop or delete each one. A tap either stops the clip playing from that
 * item's path or calls playOrDownload, which plays a local file or downloads it first. The
 * playVoiceIcon field remembers the row icon last switched by setPlayIcon, so a later row and the
 * playback completion callback can reset it to the play image. A long press asks for confirmation
 * and passes the list without that item to the presenter.
 */
package vchat.account.login.adapter

import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.io.File

import vchat.account.R
import vchat.account.login.presenter.VoiceSayHiPresenter
import vchat.common.entity.VoiceContent
import vchat.common.im.MessageFileDownloadManager
import vchat.common.util.SavePathUtils
import vchat.common.util.VoicePlayerUtil
import vchat.common.widget.dialog.ConfirmDialog

class VoiceSayHiAdapter(private val presenter: VoiceSayHiPresenter) :
    BaseQuickAdapter<VoiceContent, BaseViewHolder>(R.layout.voice_say_hi_item, null), BaseQuickAdapter.OnItemLongClickListener {

    init {
        setOnItemLongClickListener(this)
    }

    private var playVoiceIcon: ImageView? = null

    private fun playVoice(path: String, position: Int) {
        VoicePlayerUtil.getInstance().playFile(File(path), MediaPlayer.OnCompletionListener {
            playVoiceIcon?.setImageResource(R.mipmap.icon_play_voice)
        })
    }

    private fun playOrDownload(holder: BaseViewHolder, content: VoiceContent) {
        val position = data.indexOf(content)
        // A non-blank playPath whose file still exists is played directly; otherwise the clip is
        // fetched from content.url.
        if (!content.playPath.isNullOrBlank()) {
            if (File(content.playPath).exists()) {
                playVoice(content.playPath!!, position)
                setPlayIcon(holder, true)
                return
            }
        }
        val savePath = SavePathUtils.getFilePath(content.url, ".acc")
        MessageFileDownloadManager().downloadFile(content.url, savePath, object :
            MessageFileDownloadManager.IMessageDownload {
            override fun onSuccess(path: String) {
                // Remembering the downloaded path lets the next tap play the file directly and
                // lets the stop check in convert match it.
                content.playPath = path
                playVoice(path, position)
                setPlayIcon(holder, true)
            }

            override fun onError(e: Throwable?) {
            }

            override fun onProgress(soFarBytes: Int, totalBytes: Int) {
            }
        })
    }

    private fun setPlayIcon(holder: BaseViewHolder, playing: Boolean) {
        val view = holder.getView<ImageView>(R.id.ic_play_voice)
        // When another row is switched, the old row's icon is reset to the play image first, so
        // the earlier row does not keep the stop image.
        if (view != playVoiceIcon) {
            playVoiceIcon?.setImageResource(R.mipmap.icon_play_voice)
        }
        view.setImageResource(if (playing) R.mipmap.icon_stop_voice else R.mipmap.icon_play_voice)
        playVoiceIcon = view
    }

    override fun convert(helper: BaseViewHolder, item: VoiceContent) {
        val index = data.indexOf(item)
        helper.getView<TextView>(R.id.tv_title).text =
            mContext.getString(R.string.voice_say_hi_item_title, index + 1)

        // Status 0 or 1 shows the auditing text, 3 shows the failed text, and any other value, for
        // example 2, hides the label.
        if (item.status == 0 || item.status == 1 || item.status == 3) {
            helper.getView<TextView>(R.id.tv_verify_status).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tv_verify_status).text =
                mContext.getString(if (item.status == 3) R.string.text_auditing_fail else R.string.text_auditing)
        } else {
            helper.getView<TextView>(R.id.tv_verify_status).visibility = View.GONE
        }

        // A duration of 12 shows as 12 followed by a double quote mark.
        helper.getView<TextView>(R.id.tv_duration).text = item.duration.toString() + "\""
        helper.getView<View>(R.id.play_voice_layout).setOnClickListener {
            // Only a tap on the item whose path is playing stops playback.
            if (VoicePlayerUtil.getInstance().isPlaying && VoicePlayerUtil.getInstance().playingPath.equals(item.playPath)) {
                VoicePlayerUtil.getInstance().release()
                setPlayIcon(helper, false)
            } else {
                playOrDownload(helper, item)
            }
        }
        helper.getView<View>(R.id.play_voice_layout).setOnLongClickListener {
            // index is the position this row had when it was bound.
            onItemLongClick(this@VoiceSayHiAdapter, helper.itemView, index);
        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        val builder = ConfirmDialog.Builder()
        builder.setContentRes(R.string.delete_voice_say_hi_title)
        builder.setListener { dialog, view, which ->
            if (which == 1) {
                // Button 1 removes the item from a copy, leaving the adapter's data unchanged
                // here, and 2 only dismisses.
                val list = ArrayList(data)
                list.removeAt(position)
                presenter.saveVoiceList(list)
                dialog.dismiss()
            } else if (which == 2) {
                dialog.dismiss()
            }
        }
        val dialog = builder.build()
        dialog.show((mContext as AppCompatActivity).supportFragmentManager)
        return true
    }
}
