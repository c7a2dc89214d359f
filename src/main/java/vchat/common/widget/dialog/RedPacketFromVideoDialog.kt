/*
 * Shows a centred dialog for a red packet tied to a video. The packet bean is passed in through
 * the fragment arguments and read back in onCreate. When the packet image is tapped, its id is
 * sent to the presenter, which answers through onReadPacketSuccess or onReadPacketFailed. Success
 * swaps in the opened drawable, shows the coin amount and disables further taps. Showing and
 * opening the packet are both reported to Analytics, keyed by the packet id.
 */
package vchat.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.entity.ReadPacketFromVideoResponse
import vchat.common.greendao.im.ImRedPacketFromVideo
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.RedPacketFromVideoDialogContract
import vchat.common.presenter.RedPacketFromVideoDialogPresenter

class RedPacketFromVideoDialog : CenterFragmentDialog<RedPacketFromVideoDialogContract.Presenter>(), RedPacketFromVideoDialogContract.View {

    companion object {

        /**
         * A null bean leaves the arguments empty, so video stays null: no show event is tracked
         * and tapping the packet sends no request.
         */
        fun show(fragmentManager: FragmentManager, bean: ImRedPacketFromVideo?): RedPacketFromVideoDialog {
            val fragment = RedPacketFromVideoDialog()
            fragment.arguments = Bundle().apply {
                if (bean != null) {
                    putParcelable("task_receive", bean)
                }
            }
            fragment.show(fragmentManager)
            return fragment
        }
    }

    /**
     * Restored from the fragment arguments in onCreate, so it is rebuilt when the framework
     * recreates the fragment; only this class can assign it.
     */
    var video: ImRedPacketFromVideo? = null
        private set

    override fun createPresenter(): RedPacketFromVideoDialogContract.Presenter {
        return RedPacketFromVideoDialogPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            video = it.getParcelable("task_receive")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_red_packet_from_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap while the image is enabled issues a new read request; the image is disabled
        // only after a success.
        view.findViewById<AppCompatImageView?>(R.id.red_packet_layout)?.setOnClickListener {
            video?.let {
                mPresenter.readPacketFromVideo(it.getRed_packet_id())
            }
        }
        view.findViewById<AppCompatImageView?>(R.id.dialog_close)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        resetLayout()
    }

    private fun resetLayout() {
        video?.let {
            Analytics.getInstance().trackAction("videoredenvelopes_show", "show", mapOf(Pair("taskname", "${it.getRed_packet_id()}")))
        }
    }

    override fun onReadPacketFailed() {
        // do Nothing
    }

    override fun onReadPacketSuccess(bean: ReadPacketFromVideoResponse) {
        video?.let {
            Analytics.getInstance().trackClick("videoredenvelopes_click", mapOf(Pair("taskname", "${it.getRed_packet_id()}")))
        }
        // These lookups use requireView and non-null assertions, so this callback must arrive
        // while the view exists and the layout contains these ids.
        requireView().findViewById<AppCompatImageView?>(R.id.red_packet_layout)!!.setImageResource(R.drawable.red_packet_dialog_open_2)
        requireView().findViewById<ConstraintLayout?>(R.id.red_packet_receive_diamonds)!!.run {
            visibility = View.VISIBLE
            // A coin value of 25, for example, is shown as +25; the %d format needs an integer
            // argument.
            requireView().findViewById<TextView?>(R.id.red_packet_receive_diamonds_tv)!!.text = String.format("+%d", bean.getX_coin())
            requireView().findViewById<ImageView?>(R.id.red_packet_layout)!!.isEnabled = false
        }
    }
}
