/*
 * A centred dialog that asks the user to open notification settings and reports the choice through
 * an optional ConfirmListener. The close button calls cancel and the settings button calls
 * confirm, and each then dismisses the dialog. Analytics records a receive event when the dialog
 * is shown through show and a tracking event on the settings tap.
 */
package vchat.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import kotlinx.android.synthetic.main.dialog_notify_push_setting.*

import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.common.util.ClickUtil

/**
 * Notification push setting dialog box
 */
class NotifySettingDialog : CenterFragmentDialog<ForegroundPresenter<ForegroundView>>() {

    /**
     * Optional; when it is unset, both buttons still dismiss the dialog without notifying anyone.
     */
    private var listener: ConfirmListener? = null

    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

    /**
     *
     * Click listener callback
     */
    interface ConfirmListener {

        fun confirm()

        fun cancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so layout parameters from the root element are not applied
        // against the dialog container.
        return inflater.inflate(R.layout.dialog_notify_push_setting, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With back and outside taps disabled, the two buttons are the only way to close the
        // dialog, so the listener always gets confirm or cancel.
        isCancelable = false
        id_dialog_close.setOnClickListener {
            listener?.cancel()
            dismissAllowingStateLoss()
        }
        tv_open_setting.setOnClickListener {
            // Rapid repeated taps are dropped, so confirm and the tracking event are not sent
            // twice.
            if(ClickUtil.isFastClick()){
                return@setOnClickListener
            }
            Analytics.getInstance().trackEvent("504")
            listener?.confirm()
            dismissAllowingStateLoss()
        }
    }

    override fun show(fragmentManager: FragmentManager?) {
        super.show(fragmentManager)
        // Recorded after super.show and only through this overload, so other ways of showing the
        // dialog send no receive event.
        Analytics.getInstance().trackReceive("503")
    }
}
