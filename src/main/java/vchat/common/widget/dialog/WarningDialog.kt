/*
 * Carries its content and button text in the fragment arguments, so they survive the fragment
 * being recreated; onViewCreated reads them back into tip_dialog, where only the confirm button
 * remains and closes it.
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
 * A warning from the system (an IM warning message) with one button; an empty button text
 * keeps "OK".
 */
class WarningDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tip_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.dialog_title).setText(R.string.common_text_tips)
        // Missing arguments or a missing key give null, which shows empty content.
        view.findViewById<TextView>(R.id.content).text = arguments?.getString("content")
        view.findViewById<View>(R.id.btn_cancel).visibility = View.GONE
        view.findViewById<View>(R.id.iv_close).visibility = View.GONE
        view.findViewById<TextView>(R.id.btn_confirm).apply {
            val button = arguments?.getString("button")
            // Null and "" both fall back to the dialog_ok string.
            if (button.isNullOrEmpty()) setText(R.string.dialog_ok) else text = button
            // dismissAllowingStateLoss lets the click close it even after the host has saved its
            // state.
            setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, content: String?, button: String?) {
            WarningDialog().apply {
                arguments = Bundle().apply {
                    putString("content", content)
                    putString("button", button)
                }
            }.show(fragmentManager, "WarningDialog")
        }
    }
}
