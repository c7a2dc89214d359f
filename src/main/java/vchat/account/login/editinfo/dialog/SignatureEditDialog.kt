/*
 * A signature editor that reuses the nickname dialog's layout, with a three-line minimum for the
 * input. The signature is kept for onCreate and is also set on the input if that already exists.
 * Unlike confirm, cancel also goes through the callback, and it passes the untrimmed text.
 */
package vchat.account.login.editinfo.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import vchat.account.R

/**
 * Bottom dialog that edits the signature. Cancel and confirm hand the typed text to the callback,
 * which decides whether the dialog closes.
 */
class SignatureEditDialog(context: Context) : AppCompatDialog(context, R.style.CommonBottomDialogTheme) {

    interface IClickConfirmCallback {
        fun onClickCancel(content: String?, dialog: AppCompatDialog)
        fun onClickConfirm(content: String?, dialog: AppCompatDialog)
    }

    private var signature: String? = null
    private var callback: IClickConfirmCallback? = null

    fun setSignature(signature: String?) {
        this.signature = signature
        // Before onCreate there is no input to update; onCreate then applies the stored value.
        findViewById<EditText>(R.id.info_edit_input)?.setText(signature)
    }

    fun addCallback(callback: IClickConfirmCallback) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_info_edit)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        findViewById<TextView>(R.id.info_edit_title)?.setText(R.string.text_edit_signature)
        val input = findViewById<EditText>(R.id.info_edit_input)!!
        input.setText(signature)
        // Gives the shared single-purpose layout more room for longer text.
        input.minLines = 3
        findViewById<TextView>(R.id.info_edit_cancel)?.setOnClickListener {
            // With a callback, cancel leaves dismissing to it, because the call yields Unit and
            // the elvis is skipped. With no callback, the elvis falls back to dismiss.
            callback?.onClickCancel(input.text?.toString(), this) ?: dismiss()
        }
        findViewById<TextView>(R.id.info_edit_confirm)?.setOnClickListener {
            // Confirm text is trimmed while cancel text is not. With no callback, confirm does
            // nothing.
            callback?.onClickConfirm(input.text?.toString()?.trim(), this)
        }
    }
}
