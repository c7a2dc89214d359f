package vchat.faceme.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vchat.common.entity.response.ConfigInfo
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.faceme.R

/**
 * The user agreement and privacy policy, shown before anything else on a first start. Agree and
 * refuse each close the dialog and run their callback; Back and outside touches do nothing.
 */
class PrivacyAgreementDialog : CenterFragmentDialog<ForegroundPresenter<ForegroundView>>() {
    private var agree: (() -> Unit)? = null
    private var refuse: (() -> Unit)? = null

    /** The AppStart config the dialog was asked for with. */
    var configInfo: ConfigInfo? = null
        private set

    fun reg(agree: () -> Unit, refuse: () -> Unit) {
        this.agree = agree
        this.refuse = refuse
    }

    fun setConfigInfo(info: ConfigInfo) {
        configInfo = info
    }

    override fun getCancelOutside(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_privacy_agreement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.privacy_agree).setOnClickListener {
            dismissAllowingStateLoss()
            agree?.invoke()
        }
        view.findViewById<View>(R.id.privacy_refuse).setOnClickListener {
            dismissAllowingStateLoss()
            refuse?.invoke()
        }
    }
}
