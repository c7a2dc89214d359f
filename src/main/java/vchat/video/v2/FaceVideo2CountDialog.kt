/*
 * A centered fragment dialog showing a circular countdown with optional tips and button text,
 * which reports a boolean result to a listener when it goes away. Set the texts before the view is
 * created, because onViewCreated reads them only once. updateProgress can then be called
 * repeatedly and does nothing while no view exists. The result is whatever confirmed holds at
 * dismissal: onDismiss passes it to the listener and then resets it.
 */
package vchat.video.v2

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager

import vchat.common.analytics.Analytics
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.EmptyPresenter
import vchat.common.widget.CircleProgressView
import vchat.common.widget.ShadowLayout
import vchat.video.R

class FaceVideo2CountDialog : CenterFragmentDialog<EmptyPresenter>() {
    private var listener: Listener? = null
    private var tipsText: CharSequence? = null
    private var buttonText: CharSequence? = null
    /**
     * Reset to false after every dismissal, so a reused instance starts unconfirmed.
     */
    private var confirmed = false

    interface Listener {
        fun onResult(confirmed: Boolean)
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    fun setConfirmed(confirmed: Boolean) {
        this.confirmed = confirmed
    }

    fun setButtonText(buttonText: CharSequence?) {
        this.buttonText = buttonText
    }

    /**
     * Null-checked lookups make this do nothing before onCreateView or after onDestroyView; count
     * is shown as plain digits.
     */
    fun updateProgress(count: Int, progress: Float) {
        this.view?.findViewById<CircleProgressView>(R.id.progress)
            ?.setProgress(progress)
        this.view?.findViewById<TextView>(R.id.count_view)?.text = "$count"
    }


    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setTipsText(tipsText: CharSequence?) {
        this.tipsText = tipsText
    }

    override fun getCancelOutside(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.face_video_2_count_dialog_layout, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.requireView().findViewById<CircleProgressView>(R.id.progress)
            .setTheme(0xFFFF3232.toInt())
        // Null or empty text leaves whatever the layout defines.
        if (!TextUtils.isEmpty(this.tipsText)) {
            val textView: TextView = this.requireView().findViewById(R.id.tips)
            textView.text = this.tipsText
        }

        if (!TextUtils.isEmpty(this.buttonText)) {
            val textView: TextView = this.requireView().findViewById(R.id.btn_ok_tv)
            textView.text = this.buttonText
        }

        // Each button click dismisses, and the resulting onDismiss delivers the current confirmed
        // value to the listener.
        this.requireView().findViewById<ShadowLayout>(R.id.btn_ok)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    this@FaceVideo2CountDialog.dismiss()
                }
            })
        this.requireView().findViewById<AppCompatImageView>(R.id.iv_close)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    this@FaceVideo2CountDialog.setConfirmed(true)
                    this@FaceVideo2CountDialog.dismiss()
                }
            })
    }

    override fun show(fragmentManager: FragmentManager?) {
        super.show(fragmentManager)
        // An analytics receive event is tracked after each show.
        Analytics.getInstance().trackReceive("502")
    }

    /**
     * Runs on every dismissal path, programmatic ones included, so the listener gets one result
     * per dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.listener?.onResult(this.confirmed)
        this.confirmed = false
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
