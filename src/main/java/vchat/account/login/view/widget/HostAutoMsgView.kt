/*
 * Edits and previews one automatic greeting message held in diyText. Typing in the input pushes
 * the text to MasterVerifyManager and refreshes a length counter. The edit button opens an
 * EditCommonDialog prefilled from the preview; confirming stores the text with status 1,
 * re-renders through setData and posts a WriteSayHiEvent. setData fills both views and decides
 * button and counter visibility, setMode then picks preview or input from the same state, and
 * getData reads the preview back. Call setData before setMode, since setMode inspects diyText.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.greenrobot.eventbus.EventBus
import vchat.account.R
import vchat.common.entity.VerifyInfoBean
import vchat.common.event.WriteSayHiEvent
import vchat.common.manager.ConfigManager
import vchat.common.manager.MasterVerifyManager
import vchat.common.widget.dialog.EditCommonDialog

class HostAutoMsgView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * Stays null until setData assigns it or getData builds one from non-blank preview text.
     */
    var diyText: VerifyInfoBean.DiySayHiText? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_host_auto_msg, this)
        findViewById<AppCompatEditText>(R.id.auto_message_content)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Every change overwrites the manager's newText; the write is skipped if
                    // getInstance returns null.
                    MasterVerifyManager.getInstance()?.newText = s.toString()
                    val num: AppCompatTextView = findViewById(R.id.auto_message_num)
                    // Shows the full length against 100, e.g. 37 characters gives "37/100".
                    // Nothing here stops input past 100.
                    num.text = s.toString().length.toString() + "/100"
                }

                override fun afterTextChanged(s: Editable) {}
            })

        findViewById<AppCompatTextView>(R.id.edit_btn)
            .setOnClickListener {
                val builder = EditCommonDialog.Builder()
                val previewContent: AppCompatTextView =
                    findViewById(R.id.preview_content)
                // The dialog starts from the preview text, not the input field, so it edits what
                // setData last showed.
                builder.setContent(previewContent.text.toString())
                builder.setOnClickListener(object : EditCommonDialog.OnClickListener {
                    override fun onConfirm(
                        dialog: EditCommonDialog?,
                        view: View?,
                        index: Int,
                        content: String
                    ) {
                        dialog?.dismiss()
                        // With diyText null these three steps do nothing, yet the event below is
                        // still posted.
                        diyText?.content = content
                        // Status 1 makes setData hide the edit button and show the verification
                        // button.
                        diyText?.status = 1
                        diyText?.let { setData(it) }
                        EventBus.getDefault().post(WriteSayHiEvent(content))
                    }

                    override fun onCancel(
                        dialog: EditCommonDialog?,
                        view: View?,
                        index: Int
                    ) {
                        dialog?.dismiss()
                    }
                })
                // Throws ClassCastException unless the view's context is an AppCompatActivity.
                builder.build().show((context as AppCompatActivity).supportFragmentManager)
            }
    }

    /**
     * Returns null when the preview is blank or whitespace-only. Otherwise it makes a new bean
     * with status 1 if none exists, or sets status 1 when the preview differs from the stored
     * content. Example: stored "hi" with status 0 and preview "hello" gives content "hello" and
     * status 1.
     */
    fun getData(): VerifyInfoBean.DiySayHiText? {
        val content: AppCompatTextView = findViewById(R.id.preview_content)
        val s = content.text.toString()
        if (s.trim().isNotEmpty()) {
            if (diyText == null) {
                val content: AppCompatTextView = findViewById(R.id.preview_content)
                diyText = VerifyInfoBean.DiySayHiText(content.text.toString(), 1, 0)
            }
            if (diyText!!.content != s) {
                diyText!!.status = 1
            }
            diyText!!.content = s
            return diyText
        }
        return null
    }

    fun setData(sayHiText: VerifyInfoBean.DiySayHiText) {
        diyText = sayHiText
        // Input and preview both get the same content, so either mode shows it.
        findViewById<AppCompatEditText>(R.id.auto_message_content).setText(sayHiText.content)
        val previewContent: AppCompatTextView = findViewById(R.id.preview_content)
        previewContent.text = sayHiText.content
        val leftCount: TextView = findViewById(R.id.left_count)
        // Both counters are hidden first and are shown again only in the branch below.
        leftCount.visibility = INVISIBLE
        val totalCount: TextView = findViewById(R.id.total_count)
        totalCount.visibility = INVISIBLE
        val editBtn: AppCompatTextView = findViewById(R.id.edit_btn)
        // The edit button is hidden when status is 1, or when leftNum is below the configured
        // maximum and content is non-empty. Example: with a maximum of 3, leftNum 2 and content
        // "hey" hide it; leftNum 3 with status 0 shows it.
        if (sayHiText.status == 1 || (diyText != null && diyText!!.leftNum < ConfigManager.getInstance().configInfo.commonConfig.sayhi_text_max_use_times
                    && !diyText!!.content.isNullOrEmpty())
        ) {
            editBtn.visibility = GONE
        } else {
            editBtn.visibility = VISIBLE
        }
        if (sayHiText.status == 1) {
            val verificationBtn: AppCompatTextView = findViewById(R.id.verification_btn)
            verificationBtn.visibility = VISIBLE
        } else {
            val verificationBtn: AppCompatTextView = findViewById(R.id.verification_btn)
            verificationBtn.visibility = GONE
            // Counters appear only when a positive maximum is configured and rendered as
            // "leftNum/max", e.g. "2/3".
            if (ConfigManager.getInstance()
                    .configInfo.commonConfig.sayhi_text_max_use_times > 0
            ) {
                val leftCount1: TextView = findViewById(R.id.left_count)
                leftCount1.visibility = VISIBLE
                val totalCount1: TextView = findViewById(R.id.total_count)
                totalCount1.visibility = VISIBLE
                val leftCount2: TextView = findViewById(R.id.left_count)
                leftCount2.text = sayHiText.leftNum.toString()
                val totalCount2: TextView = findViewById(R.id.total_count)
                totalCount2.text =
                    "/" + ConfigManager.getInstance()
                        .configInfo.commonConfig.sayhi_text_max_use_times
                        .toString()
            }
        }
    }

    // Shows the read-only preview, or the input field when the text may still be edited.
    fun setMode(mode: Boolean) {
        // Apart from the forced mode flag, this is the same test that hides the edit button in
        // setData. The preview therefore shows exactly when that button is gone.
        if (mode || diyText != null && diyText!!.status == 1 || diyText != null && diyText!!.leftNum < ConfigManager.getInstance()
                .configInfo.commonConfig.sayhi_text_max_use_times
            && !diyText!!.content.isNullOrEmpty()
        ) {
            val autoMessageContent: AppCompatEditText =
                findViewById(R.id.auto_message_content)
            autoMessageContent.visibility = GONE
            val autoMessageNum: AppCompatTextView = findViewById(R.id.auto_message_num)
            autoMessageNum.visibility = GONE
            val previewLayout: ConstraintLayout = findViewById(R.id.preview_layout)
            previewLayout.visibility = VISIBLE
        } else {
            val previewLayout: ConstraintLayout = findViewById(R.id.preview_layout)
            previewLayout.visibility = GONE
            val autoMessageContent: AppCompatEditText =
                findViewById(R.id.auto_message_content)
            autoMessageContent.visibility = VISIBLE
            val autoMessageNum: AppCompatTextView = findViewById(R.id.auto_message_num)
            autoMessageNum.visibility = VISIBLE
        }
    }

    fun setPosition(position: Int) {
        val autoMessageContent: AppCompatEditText =
            findViewById(R.id.auto_message_content)
        // The hint is numbered from one, so position 0 formats as 1.
        autoMessageContent.hint = resources.getString(
            R.string.please_input_your_reply,
            position + 1
        )
    }
}
