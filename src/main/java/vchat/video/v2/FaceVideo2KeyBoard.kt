/*
 * A full-window, undimmed input dialog that opens the soft keyboard and hands one typed message to
 * callBack. Sending non-empty text clears the field, calls callBack and closes the dialog. Tapping
 * the background or closing the keyboard also closes it, without sending. Every close goes through
 * dismissAllowingStateLoss.
 */
package vchat.video.v2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import vchat.common.mvp.BaseFragmentDialog
import vchat.common.mvp.ForegroundPresenter
import vchat.common.util.SoftKeyboardStateHelper
import vchat.video.R

@SuppressLint("ValidFragment")
class FaceVideo2KeyBoard(val callBack: (CharSequence) -> Unit) :
    BaseFragmentDialog<ForegroundPresenter<*>>(),
    SoftKeyboardStateHelper.SoftKeyboardStateListener {

    /**
     * Dismissing with state loss allowed avoids the exception a plain dismiss throws once the
     * host's state is saved, for example when the keyboard listener fires late.
     */
    override fun dismiss() {
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.fragment_key_board_theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.face_video_2_key_board_layout, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SoftKeyboardStateHelper(view).addSoftKeyboardStateListener(this)
        view.setOnClickListener { dismiss() }

        this.requireView().findViewById<ImageView>(R.id.send).setOnClickListener {
            val msg = this.requireView().findViewById<EditText>(R.id.edit_text).text
            // Empty input is ignored and the dialog stays open.
            if (!msg.isNullOrEmpty()) {
                this.requireView().findViewById<EditText>(R.id.edit_text).setText("")
                callBack(msg)
                dismiss()
            }

        }

        // Delayed 200 ms so that focus and the keyboard request come after the dialog window is
        // up; the context check skips this if the fragment was detached in the meantime.
        this.requireView().findViewById<EditText>(R.id.edit_text).postDelayed({
            context?.also {
                this.requireView().findViewById<EditText>(R.id.edit_text).requestFocus()
                ContextCompat.getSystemService(it, InputMethodManager::class.java)?.showSoftInput(
                    this.requireView().findViewById<EditText>(R.id.edit_text),
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }, 200)
    }

    /**
     * Applied in onStart because the dialog window exists by then; MATCH_PARENT makes the root
     * view fill the window, so taps outside the input reach its click listener.
     */
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        if (window != null) {
            val wlp = window.attributes
            wlp.dimAmount = 0f
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT
            wlp.gravity = Gravity.BOTTOM.or(Gravity.CENTER_HORIZONTAL)
            window.attributes = wlp
        }
    }

    override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {

    }

    /**
     * Closing the keyboard ends the input session.
     */
    override fun onSoftKeyboardClosed() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
