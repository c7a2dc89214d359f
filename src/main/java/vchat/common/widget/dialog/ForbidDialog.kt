/*
 * Shows a modal notice built from the constructor's title, content and duration texts. It has an
 * OK button and an optional link that opens customerServiceUrl in a web page. The okClicked flag
 * lets the overridden dismiss tell the two endings apart: OK calls confirm, while any other close,
 * including the link, calls onCancel.
 */
package vchat.common.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import vchat.common.R
import vchat.common.web.WebUtil

class ForbidDialog(
    context: Context,
    title: String,
    content: String,
    duration: String,
    customerServiceUrl: String
) : BaseDialog(context) {
    /**
     * Set before dismiss() in the OK handler; if it were set after, dismiss would still see false
     * and fire onCancel as well as confirm.
     */
    private var okClicked: Boolean = false
    /**
     * When null, both confirm and onCancel are skipped.
     */
    private var listener: Listener? = null
    /**
     * Returns this for chaining; it works right after construction because init has already set
     * the content view.
     */
    fun setOkMessage(okMessage: String): ForbidDialog {
        findViewById<TextView>(R.id.tv_ok).text = okMessage
        return this
    }

    override fun dismiss() {
        super.dismiss()
        if (!okClicked) {
            listener?.onCancel()
        }
    }


    interface Listener {
        fun confirm()
        fun onCancel()
    }

    init {
        setContentView(R.layout.forbid_dialog)
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TextView>(R.id.tv_duration).text = duration
        findViewById<AppCompatTextView>(R.id.tv_ok).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                okClicked = true
                listener?.confirm()
                dismiss()
            }
        })
        // An empty duration string hides its line entirely.
        findViewById<TextView>(R.id.tv_duration).visibility = if (duration.isEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_custom_service).visibility =
            if (customerServiceUrl.isNotEmpty()) View.VISIBLE else View.GONE
        findViewById<AppCompatTextView>(R.id.tv_custom_service).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                WebUtil.openWebPage(context, "在线客服", customerServiceUrl, true, true)
                dismiss()
            }
        })

    }
}
