/*
 * A DialogFragment inflates the recharge success layout, and onViewCreated makes its confirm
 * button close it. Callers open it through the static show, which @JvmStatic lets Java call as a
 * plain static method.
 */
package vchat.common.widget.dialog.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import vchat.common.R

/**
 * Tells the user the recharge went through; its button closes it.
 */
class RechargeSuccessDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_recharge_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss still closes the dialog after the host's state has been saved,
        // where plain dismiss would throw.
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            RechargeSuccessDialog().show(fragmentManager, "RechargeSuccessDialog")
        }
    }
}
