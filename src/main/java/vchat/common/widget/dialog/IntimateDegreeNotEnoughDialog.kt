/*
 * Inflates tip_dialog as a DialogFragment's content and fills in fixed strings in onViewCreated,
 * leaving one OK button that closes it; the static show adds a fresh instance under a fixed tag.
 */
package vchat.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import vchat.common.R

/**
 * Tells the user that the intimacy with this person is too low for the call yet.
 */
class IntimateDegreeNotEnoughDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tip_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.dialog_title).setText(R.string.common_text_tips)
        view.findViewById<TextView>(R.id.content).setText(R.string.intimate_degree_not_enough)
        view.findViewById<View>(R.id.btn_cancel).visibility = View.GONE
        view.findViewById<View>(R.id.iv_close).visibility = View.GONE
        view.findViewById<TextView>(R.id.btn_confirm).apply {
            setText(R.string.dialog_ok)
            // Allowing state loss lets the click close it even after the host has saved its state,
            // where plain dismiss would throw.
            setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            // Each call adds a new fragment; the tag is not looked up first, so two calls show two
            // dialogs.
            IntimateDegreeNotEnoughDialog().show(fragmentManager, "IntimateDegreeNotEnoughDialog")
        }
    }
}
