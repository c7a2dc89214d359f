/*
 * A centred dialog with one button that opens the verify_center page from the config, if one is
 * set, and then dismisses itself. A caller registers a close callback through reg, and onDismiss
 * runs it before the base dismissal, so the callback fires however the dialog is closed.
 */
package vchat.common.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlinx.android.synthetic.main.dialog_masterverify.*

import vchat.common.R
import vchat.common.manager.ConfigManager
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.EmptyContract
import vchat.common.web.WebUtil

class MasterVerifyDialog : CenterFragmentDialog<EmptyContract.Presenter>() {

    private var closeCallback: (()->Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_masterverify, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        closeCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        verify_btn.setOnClickListener {
            // A null or empty URL opens nothing, but the dialog is still dismissed below.
            ConfigManager.getInstance().configInfo.h5.verify_center?.let { url ->
                if (url.isNotEmpty()) {
                    WebUtil.openUrl(activity, "", url)
                }
            }
            this@MasterVerifyDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Replaces any earlier callback, and only one is kept.
     */
    fun reg(close:()->Unit) {
        closeCallback = close
    }
}
