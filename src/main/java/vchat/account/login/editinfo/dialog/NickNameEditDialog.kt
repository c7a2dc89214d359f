/*
 * A nickname editor shown as a bottom sheet. setNickName may be called before or after the dialog
 * is created: the value is kept for onCreate, and it is also pushed into the input if that already
 * exists. Save trims the text and passes it, together with the dialog, to the callback.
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
 * Bottom dialog that edits the nickname. Save hands the typed name to the callback, which decides
 * whether the dialog closes.
 */
class NickNameEditDialog(context: Context) : AppCompatDialog(context, R.style.CommonBottomDialogTheme) {

    interface IClickSaveCallback {
        fun onClickSave(nickName: String?, dialog: AppCompatDialog)
    }

    private var nickName: String? = null
    private var callback: IClickSaveCallback? = null

    fun setNickName(nickName: String?) {
        this.nickName = nickName
        // Before onCreate has set the layout there is no input, so the safe call skips it and
        // onCreate applies the stored field instead.
        findViewById<EditText>(R.id.info_edit_input)?.setText(nickName)
    }

    fun addCallback(callback: IClickSaveCallback) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_info_edit)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            // Full width at the bottom of the screen, only as tall as its content.
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        findViewById<TextView>(R.id.info_edit_title)?.setText(R.string.text_edit_nick_name)
        // The input is required: if the layout lacks it, this throws.
        val input = findViewById<EditText>(R.id.info_edit_input)!!
        input.setText(nickName)
        findViewById<TextView>(R.id.info_edit_cancel)?.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.info_edit_confirm)?.let {
            it.setText(R.string.common_text_save)
            // Trimmed, so a name of only spaces arrives as an empty string. If no callback was
            // added, the tap does nothing.
            it.setOnClickListener { callback?.onClickSave(input.text?.toString()?.trim(), this) }
        }
    }
}
