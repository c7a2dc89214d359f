/*
 * Shows a centred dialog for a task red packet whose bean arrives through the fragment arguments.
 * When the view is created, the dialog fills in the task name, the diamond count and a link for
 * more diamonds. Tapping the packet asks the presenter to receive it by task id and type. On
 * success the task name is hidden, the opened drawable and the diamond panel appear, and the
 * packet is disabled. Whether a call is active changes both the link text and whether tapping the
 * link does anything.
 */
package vchat.common.widget.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.call.CallManager
import vchat.common.greendao.im.ImRedPacketReceiveBean
import vchat.common.manager.SchemeManager
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.RedPacketReceiveDialogContract
import vchat.common.presenter.RedPacketReceiveDialogPresenter
import vchat.common.web.view.WebActivity

class RedPacketReceiveDialog : CenterFragmentDialog<RedPacketReceiveDialogContract.Presenter>(), RedPacketReceiveDialogContract.View {

    companion object {

        /**
         * Without a bean nothing is filled in, the task name and link keep their layout
         * visibility, and taps on the packet send nothing.
         */
        fun show(fragmentManager: FragmentManager, bean: ImRedPacketReceiveBean?): RedPacketReceiveDialog {
            val fragment = RedPacketReceiveDialog()
            fragment.arguments = Bundle().apply {
                if (bean != null) {
                    putParcelable("task_receive", bean)
                }
            }
            fragment.show(fragmentManager)
            return fragment
        }
    }

    var bean: ImRedPacketReceiveBean? = null
        private set

    override fun createPresenter(): RedPacketReceiveDialogContract.Presenter {
        return RedPacketReceiveDialogPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            bean = it.getParcelable("task_receive")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_red_packet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatImageView?>(R.id.red_packet_layout)?.setOnClickListener {
            bean?.let {
                mPresenter.receivePacket(it.getTask_id(), it.getTask_type())
            }
        }
        // During an active call the tap is ignored and the dialog stays open. Otherwise, a jump
        // URL that SchemeManager accepts as HTTP opens in WebActivity, and the dialog is dismissed
        // whether or not a page opened.
        view.findViewById<AppCompatTextView?>(R.id.red_packet_receive_more_diamonds)?.setOnClickListener {
            if (!CallManager.getInstance().isCallActive) {
                if (SchemeManager.getInstance().isHttpUrl(bean?.jumpUrl)) {
                    WebActivity.startWithUrl(context, bean?.jumpUrl)
                }
                dismissAllowingStateLoss()
            }
        }
        view.findViewById<AppCompatImageView?>(R.id.dialog_close)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        resetLayout()
    }

    /**
     * Called from onViewCreated, so requireView is valid here; with a null bean it changes no
     * views and tracks nothing.
     */
    private fun resetLayout() {
        bean?.let {
            Analytics.getInstance().trackAction("taskredenvelopes_show", "show", mapOf(Pair("taskname", it.getTaskName())))
            requireView().findViewById<TextView?>(R.id.red_packet_task_name)!!.visibility = View.VISIBLE
            requireView().findViewById<TextView?>(R.id.red_packet_receive_more_diamonds)!!.visibility = View.VISIBLE
            requireView().findViewById<TextView?>(R.id.red_packet_task_name)!!.text = it.getTaskName()
            requireView().findViewById<TextView?>(R.id.red_packet_receive_diamonds_tv)!!.text = String.format("+%d", it.getDiamondNum())
            // The call state is read only once here, so the text does not follow a call starting
            // or ending while the dialog is open; the click handler checks the state again at tap
            // time.
            if (CallManager.getInstance().isCallActive) {
                requireView().findViewById<TextView?>(R.id.red_packet_receive_more_diamonds)!!.text = "完成任务领取更多金币"
            } else {
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append("完成任务领取更多金币，去领取>>")
                // The 16-character string has a full-width comma at index 10, so the span from 11
                // up to 16 (end exclusive) colours only the five characters after the comma;
                // changing the string means moving these indices.
                spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#FF350B")), 11, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                requireView().findViewById<TextView?>(R.id.red_packet_receive_more_diamonds)!!.text = spannableStringBuilder
            }
        }
    }

    override fun onReceivePacketSuccess() {
        bean?.let {
            Analytics.getInstance().trackClick("taskredenvelopes_click", mapOf(Pair("taskname", it.getTaskName())))
        }
        // The link for more diamonds is left as it is. Disabling the packet image stops repeat
        // receive requests.
        requireView().findViewById<AppCompatTextView?>(R.id.red_packet_task_name)!!.visibility = View.GONE
        requireView().findViewById<AppCompatImageView?>(R.id.red_packet_layout)!!.setImageResource(R.drawable.red_packet_dialog_open)
        requireView().findViewById<ConstraintLayout?>(R.id.red_packet_receive_diamonds)!!.visibility = View.VISIBLE
        requireView().findViewById<ImageView?>(R.id.red_packet_layout)!!.isEnabled = false
    }
}
