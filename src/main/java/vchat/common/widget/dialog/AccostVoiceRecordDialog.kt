/*
 * A bottom dialog lets the user pick one of the listed voice clips or record a new one, and hands
 * the result to the caller through voiceCallback. A list passed in the arguments by showDialog is
 * shown at once. The dialog presenter then loads voice contents: showVoiceContents replaces the
 * list, and a failed load closes the dialog. A finished recording goes to the AccostVoicePresenter
 * registered in onCreateExtendPresenters, and a successful upload is turned into a VoiceContent
 * for voiceCallback. From onViewCreated to onDestroyView the dialog listens on EventBus, so an
 * OpenCallActivityEvent stops any recording in progress.
 */
package vchat.common.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import kotlinx.android.synthetic.main.dialog_accost_voices.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.R
import vchat.common.call.OpenCallActivityEvent
import vchat.common.entity.VoiceContent
import vchat.common.mvp.BottomFragmentDialog
import vchat.common.widget.AccostVoiceRecordView
import vchat.common.widget.mvp.AccostVoiceContract
import vchat.common.widget.mvp.AccostVoicePresenter
import vchat.common.widget.mvp.AccostVoiceRecordDialogContract
import vchat.common.widget.mvp.AccostVoiceRecordDialogPresenter

class AccostVoiceRecordDialog : BottomFragmentDialog<AccostVoiceRecordDialogContract.Presenter>(),
    AccostVoiceRecordDialogContract.View,
    AccostVoiceContract.View {
    var voiceCallback: ((VoiceContent) -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    /**
     * Holds the latest list: first the one from the arguments, then whatever showVoiceContents
     * delivers, which overwrites it.
     */
    private var voices: List<VoiceContent>? = null

    override fun getDimAmount(): Float {
        return 0.2f
    }

    override fun createPresenter(): AccostVoiceRecordDialogContract.Presenter {
        return AccostVoiceRecordDialogPresenter()
    }

    /**
     * Tells the caller first, then closes with state loss allowed, so the dialog still closes
     * after the host has saved its state.
     */
    override fun onLoadVoiceContentsFailed() {
        dismissCallback?.invoke()
        dismissAllowingStateLoss()
    }

    override fun showVoiceContents(voices: List<VoiceContent>) {
        this.voices = voices
        voice_record_view.setData(voices)
        voice_record_view.visibility = View.VISIBLE
    }

    override fun onSendFailed() {
    }

    override fun onSendSuccess() {
    }

    /**
     * The first VoiceContent argument is left empty here, and the Long duration is narrowed to
     * Int, so 4500L becomes 4500.
     */
    override fun onUploadSuccess(voiceUrl: String, duration: Long) {
        voiceCallback?.invoke(VoiceContent("", duration.toInt(), voiceUrl))
    }

    /**
     * Only notifies the caller; unlike a failed load, the dialog stays open.
     */
    override fun onUploadFailed() {
        dismissCallback?.invoke()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent, so the layout's root is not measured against the dialog's
        // container.
        return inflater.inflate(R.layout.dialog_accost_voices, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        if (args != null) {
            voices = args.getParcelableArrayList("voice_list")
            args.getInt("user_num")
        }
        EventBus.getDefault().register(this)
        // Stays hidden until there is data: it is shown right away when the arguments carried a
        // list, otherwise later by showVoiceContents.
        voice_record_view.visibility = View.GONE
        voices?.let {
            voice_record_view.setData(it)
            voice_record_view.visibility = View.VISIBLE
        }
        voice_record_view.listener = object : AccostVoiceRecordView.IAccostVoice {
            override fun onRecordFinish(path: String, duration: Long) {
                // The cast depends on onCreateExtendPresenters having registered an
                // AccostVoicePresenter before this callback runs.
                val accostVoicePresenter: AccostVoicePresenter =
                        getExtendPresenter(AccostVoicePresenter::class.java) as AccostVoicePresenter
                accostVoicePresenter.uploadLocalAccostVoice(path, duration)
            }

            override fun onSendVoice(voice: VoiceContent) {
                voiceCallback?.invoke(voice)
            }
        }
        // stopRecording does nothing; loadVoiceContents fetches the approved voice contents.
        mPresenter.stopRecording()
        mPresenter.loadVoiceContents()
    }

    /**
     * Delivered on the main thread because it touches the view; the safe call skips the stop when
     * the synthetic view lookup yields null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startVideoCallEvent(event: OpenCallActivityEvent?) {
        voice_record_view?.stopRecording()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so the next onViewCreated can register
        // again without a duplicate registration.
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        registerExtendPresenter(AccostVoicePresenter())
    }

    /**
     * A back press or an outside tap reports to dismissCallback before the base class handles the
     * cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismissCallback?.invoke()
        super.onCancel(dialog)
    }

    companion object {
        /**
         * Puts the list, which may be null, and userNum into the arguments; onViewCreated reads
         * them back under the same keys.
         */
        fun showDialog(
                fragmentManager: FragmentManager,
                list: ArrayList<VoiceContent>?,
                userNum: Int
        ): AccostVoiceRecordDialog {
            val dialog = AccostVoiceRecordDialog()
            val args = Bundle()
            args.putParcelableArrayList("voice_list", list)
            args.putInt("user_num", userNum)
            dialog.arguments = args
            dialog.show(fragmentManager)
            return dialog
        }
    }
}
