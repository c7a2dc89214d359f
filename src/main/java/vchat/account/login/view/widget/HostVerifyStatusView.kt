/*
 * Shows a host verification state from a VerifyInfo. setVerifyInfo picks the status text by
 * verify_status and stores the refusal reason. A tap on the reason text hands that stored reason
 * to the listener.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import vchat.account.R
import vchat.common.entity.VerifyInfoBean

/**
 * The state of the host verification above the form: under review, passed, or refused with the
 * reason, which opens on a tap.
 */
class HostVerifyStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val statusText: TextView
    private val reasonText: TextView
    private var reason: String = ""
    private var reasonClickListener: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_host_verify_status, this)
        statusText = findViewById(R.id.host_verify_status_text)
        reasonText = findViewById(R.id.host_verify_reason_text)
        // The click reads reason when tapped, so it always passes the value from the latest
        // setVerifyInfo, or empty before the first.
        reasonText.setOnClickListener { reasonClickListener?.invoke(reason) }
    }

    fun setOnReasonClickListener(listener: (String) -> Unit) {
        reasonClickListener = listener
    }

    fun setVerifyInfo(verifyInfo: VerifyInfoBean.VerifyInfo) {
        reason = verifyInfo.reasonBean?.reason ?: ""
        // Codes 1, 2 and 3 map to reviewing, passed and refused; any other value clears the status
        // text.
        when (verifyInfo.verify_status) {
            1 -> statusText.setText(R.string.host_verify_reviewing)
            2 -> statusText.setText(R.string.host_verify_passed)
            3 -> statusText.setText(R.string.host_refused)
            else -> statusText.text = ""
        }
        // The reason row shows only for status 3 with a non-empty reason; for example, status 3
        // with no reasonBean leaves it gone.
        reasonText.visibility = if (verifyInfo.verify_status == 3 && reason.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
