/*
 * Shows a centred dialog that cannot be cancelled, with a confirm button that opens VIP recharge
 * and a close button. Both buttons dismiss it and report which one was tapped. Callers create it
 * through showDialog and can then register a callback with reg, which onDismiss runs after the
 * base dismissal.
 */
package vchat.contacts.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import vchat.common.analytics.Analytics
import vchat.common.manager.LocalH5Provider
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.contacts.R

class AccostToVipDialog : CenterFragmentDialog<ForegroundPresenter<ForegroundView>>(), View.OnClickListener {
    override fun onClick(v: View?) {
        // Holds type confirm or cancel, depending on the tapped view. It stays empty if the view
        // matches neither button.
        val map: HashMap<String, String> = hashMapOf()
        when {
            // Compares by identity against the views looked up in this dialog's own layout, the
            // same ones onViewCreated wired to this listener.
            v === requireView().findViewById<View>(R.id.dialog_ok) -> {
                context?.let {
                    // Runs only while the fragment has a context. The other three arguments are
                    // passed as empty strings.
                    LocalH5Provider.getInstance().openVipRecharge(it, "", "", "")
                }
                map["type"] = "confirm"
                dismiss()
            }
            v === requireView().findViewById<AppCompatImageView>(R.id.dialog_close) -> {
                dismiss()
                map["type"] = "cancel"
            }
        }
        // Sent after the when block whichever branch ran, carrying the map built above.
        Analytics.getInstance().trackClick("1243",map)
    }


    companion object {

        /**
         * Creates the dialog with an empty argument bundle and shows it at once. The returned
         * instance is the one to call reg on.
         */
        fun showDialog(fragmentManager: FragmentManager): AccostToVipDialog {

            val dialog = AccostToVipDialog()
            val bundle = Bundle()
            dialog.arguments = bundle
            dialog.show(fragmentManager)
            return dialog
        }
    }

    private var onDismissCallback: (() -> Unit)? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_accost_to_vip, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches no longer close it, so the two buttons are the way out.
        isCancelable = false
        requireView().findViewById<View>(R.id.dialog_ok).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.dialog_close).setOnClickListener(this)

    }

    fun reg(cb: () -> Unit) {
        onDismissCallback = cb
    }
}
