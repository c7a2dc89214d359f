/*
 * Fills tip_dialog from the constructor's title and content, with the cancel button and close icon
 * hidden. The confirmed flag, set by the button before it dismisses, lets the one dismiss listener
 * tell a button close from a back key or outside touch.
 */
package vchat.common.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import vchat.common.R

/**
 * A title, a text and one button. The listener hears confirm for the button and cancel for any
 * other way of closing.
 */
class TipsNormalDialog(context: Context, title: String?, content: String?) : BaseDialog(context) {

    interface Listener {
        fun cancel()
        fun confirm()
    }

    private var listener: Listener? = null
    /**
     * Never reset, so if the dialog is shown again after a confirm, closing it later reports
     * nothing.
     */
    private var confirmed = false

    init {
        setContentView(R.layout.tip_dialog)
        findViewById<TextView>(R.id.dialog_title).text = title
        findViewById<TextView>(R.id.content).text = content
        findViewById<View>(R.id.btn_cancel).visibility = View.GONE
        findViewById<View>(R.id.iv_close).visibility = View.GONE
        findViewById<TextView>(R.id.btn_confirm).apply {
            setText(R.string.dialog_ok)
            setOnClickListener {
                confirmed = true
                listener?.confirm()
                dismiss()
            }
        }
        // Setting another dismiss listener on this dialog replaces this one, and cancel is then no
        // longer reported.
        setOnDismissListener {
            if (!confirmed) listener?.cancel()
        }
    }

    fun setButtonText(text: String) {
        findViewById<TextView>(R.id.btn_confirm).text = text
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
