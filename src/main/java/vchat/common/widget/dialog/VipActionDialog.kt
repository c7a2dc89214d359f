/*
 * A bottom sheet that offers two VIP actions, invite and send, and reports taps on them to a
 * VipActionInterface. The companion show creates the dialog, sets the listener, attaches an empty
 * arguments Bundle and shows it. onViewCreated then wires both buttons to the listener. A
 * UserActionPresenter backs the view, and its onBlockStateChanged callback closes the sheet.
 */
package vchat.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import kotlinx.android.synthetic.main.dialog_vip_action.*

import vchat.common.R
import vchat.common.mvp.BottomFragmentDialog
import vchat.common.widget.dialog.useraction.UserActionContract
import vchat.common.widget.dialog.useraction.UserActionPresenter

class VipActionDialog : BottomFragmentDialog<UserActionContract.Presenter>(),
    UserActionContract.View {

    private var listener: VipActionInterface? = null

    fun setListener(listener: VipActionInterface): VipActionDialog {
        this.listener = listener
        return this
    }

    fun getListener(): VipActionInterface? {
        return listener
    }


    companion object {
        /**
         * Returns the shown dialog so the caller can keep a reference. The listener lives only in
         * a field, not in the Bundle, so a recreated instance has no listener and its buttons
         * notify no one.
         */
        fun show(fragmentManager: FragmentManager, listener: VipActionInterface): VipActionDialog {
            val dialog = VipActionDialog()
            dialog.setListener(listener)
            val args = Bundle()
            dialog.setArguments(args)
            dialog.show(fragmentManager)
            return dialog
        }

    }

    override fun onBlockStateChanged() {
        dismissAllowingStateLoss()
    }

    override fun createPresenter(): UserActionContract.Presenter {
        return UserActionPresenter()
    }

    interface VipActionInterface {
        fun OnInviteClick()
        fun OnSendClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without a parent, so its root layout params are not resolved
        // against a container.
        return inflater.inflate(R.layout.dialog_vip_action, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getArguments()
        val inviteButton = btn_invite_vip
        inviteButton.setOnClickListener {

            if (getListener() != null) {
                getListener()?.OnInviteClick()
            }
            // Invite closes the sheet after notifying the listener, whereas send leaves it open.
            dismissAllowingStateLoss()

        }
        val sendbutton = btn_send_vip
        sendbutton.setOnClickListener {

            if (getListener() != null) {
                getListener()?.OnSendClick()
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
