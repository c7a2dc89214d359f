/*
 * Shows a full-width payment dialog for one product and runs a WeChat payment through
 * PayPresenter. A tap on the OK button asks the presenter for pay info, and the presenter answers
 * through showWxPayInfo or showPrePayError. When pay info arrives, it is handed to the WeChat app.
 * The outcome returns later as a PayResultEvent to onEvent, which depends on the EventBus
 * registration made in onViewCreated and removed in dismiss or onDestroyView. Each outcome is
 * tracked through Analytics, and every trackAction map carries productId and the fixed sceneId.
 */
package vchat.common.widget.dialog.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.android.synthetic.main.dialog_recharge_guide.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.entity.RechargeGuideResponse
import vchat.common.event.PayResultEvent
import vchat.common.event.RechargeGuideEvent
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.pay.GooglePayContract
import vchat.common.pay.PayPresenter
import vchat.common.web.WxPayUtil
import vchat.common.widget.CommonToast

/**
 * Payment dialog for one product. Results arrive as PayResultEvent over EventBus.
 */
class RechargeGuideDialog : CenterFragmentDialog<PayPresenter>(), GooglePayContract.View, View.OnClickListener {

    companion object {
        /**
         * Packs the product id and background url into arguments under the keys onCreate reads
         * back, so the values survive the fragment being recreated.
         */
        fun show(fragmentManager: FragmentManager, productId: Int, bgImageUrl: String) {
            val dialog = RechargeGuideDialog()
            val argument = Bundle()
            argument.putInt("product_id", productId)
            argument.putString("bg_image_url", bgImageUrl)
            dialog.arguments = argument
            dialog.show(fragmentManager)
        }
    }

    /**
     * Read from arguments in onCreate and stays 0 when the key is missing; it is sent as a string
     * in every trackAction map.
     */
    private var productId = 0

    /**
     * Sent as scene_id in every trackAction call of this dialog.
     */
    private val sceneId = "50"

    /**
     * Created in onViewCreated; while it is null, showWxPayInfo still records the pre-pay event
     * but sends no payment request.
     */
    private var wxApi: IWXAPI? = null

    private var bgImageUrl = ""

    /**
     * Records the failed pre-pay step with pre_pay_state -1; the user sees no toast on this path.
     */
    override fun showPrePayError(code: Int, message: String?) {
        Analytics.getInstance().trackAction(
            "1100", "pre_pay",
            HashMap<String, String>().apply {
                put("scene_id", sceneId)
                put("pre_pay_state", "-1")
                put("code", code.toString())
                put("message", message.toString())
                put("product_id", productId.toString())
                put("page", "RechargeGuideDialog")
            })
    }

    override fun createPresenter(): PayPresenter {
        return PayPresenter()
    }

    override fun showVerifyResult(success: Boolean, msg: String?) {
    }

    override fun showWxPayInfo(payInfo: PayPresenter.WxPayInfo?) {
        Analytics.getInstance().trackAction(
            "1100", "pre_pay",
            HashMap<String, String>().apply {
                put("scene_id", sceneId)
                put("pre_pay_state", "1")
                put("product_id", productId.toString())
                put("page", "RechargeGuideDialog")
            }
        )
        wxApi?.let {
            // Without the WeChat app, the failure is tracked as pay_state -1 and shown as a toast,
            // and no request is sent.
            if (!it.isWXAppInstalled()) {
                Analytics.getInstance().trackAction(
                    "1100", "pay",
                    HashMap<String, String>().apply {
                        put("scene_id", sceneId)
                        put("pay_state", "-1")
                        put("product_id", productId.toString())
                        put("page", "RechargeGuideDialog")
                    }
                )
                CommonToast.show(getString(R.string.pay_fail_not_install_wechat));
            } else {
                // The payment result does not come back here; it arrives later as a PayResultEvent
                // handled by onEvent.
                WxPayUtil.sendPayRequest(it, payInfo, "RechargeGuideDialog")
            }
        }
    }

    override fun onClick(v: View?) {
        // The two zero fields are passed as fixed values. The presenter's answer comes back
        // through showWxPayInfo or showPrePayError.
        if (v == dialog_ok) {
            mPresenter.requestWxPay(
                PayPresenter.WxPayBizInfo(
                    productId, "app",
                    0, 0), "RechargeGuideDialog"
            )
            Analytics.getInstance().trackEvent("paywindow_btn_click")
        } else if (v == dialog_close) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or keys leave the field defaults in place.
        arguments?.apply {
            productId = getInt("product_id", 0)
            bgImageUrl = getString("bg_image_url", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_recharge_guide, null)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.getInstance().trackReceive("paywindow_show")
        wxApi = WxPayUtil.createWxApi(activity)
        // Registration is undone when the view is destroyed, so onEvent keeps receiving results
        // while the dialog is open.
        EventBus.getDefault().register(this)
        // The content and background views are given the full screen width.
        content_layout.layoutParams.width = ScreenUtils.getScreenWidth()
        guide_bg.layoutParams.width = ScreenUtils.getScreenWidth()
        guide_bg.setImageUrl(bgImageUrl)
        dialog_ok.setOnClickListener(this)
        dialog_close.setOnClickListener(this)
    }

    /**
     * Toasts a generic failure and tracks pay_state -2 with the result code and message; payType 2
     * selects action id 1101, and any other value selects 1100.
     */
    private fun reportPayFailure(paymentType: Int, code: Int, msg: String?) {
        CommonToast.show(getString(R.string.payment_failed))
        Analytics.getInstance().trackAction(
            if (paymentType == 2) "1101" else "1100", "pay",
            HashMap<String, String>().apply {
                put("scene_id", sceneId)
                put("pay_state", "-2")
                put("code", code.toString())
                put("message", msg.toString())
                put("product_id", productId.toString())
            }
        )
    }

    /**
     * Picks the action id the same way as reportPayFailure but tracks pay_state -3 with no code or
     * message; for example, payType 2 with result -2 is tracked under 1101 with pay_state -3.
     */
    private fun reportPayCancelled(paymentType: Int) {
        CommonToast.show(getString(R.string.payment_cancelled))
        Analytics.getInstance().trackAction(
                if (paymentType == 2) "1101" else "1100", "pay",
                HashMap<String, String>().apply {
                    put("scene_id", sceneId)
                    put("pay_state", "-3")
                    put("product_id", productId.toString())
                })
    }

    /**
     * Tracks pay_state 1, closes this dialog, opens RechargeSuccessDialog on the same parent
     * fragment manager, and posts a RechargeGuideEvent whose response has isDisplayEntrance set to
     * 0.
     */
    private fun reportPaySuccess(paymentType: Int) {
        Analytics.getInstance().trackAction(
            if (paymentType == 2) "1101" else "1100", "pay",
            HashMap<String, String>().apply {
                put("scene_id", sceneId)
                put("pay_state", "1")
                put("product_id", productId.toString())
                put("page", "RechargeGuideDialog")
            }
        )
        // Dismisses directly instead of through dismiss(), so on this path EventBus unregistration
        // happens in onDestroyView.
        dismissAllowingStateLoss()
        RechargeSuccessDialog.show(this.getParentFragmentManager())
        var rechargeGuideInfo = RechargeGuideResponse()
        rechargeGuideInfo.isDisplayEntrance = 0
        val rechargeGuideEvent = RechargeGuideEvent(rechargeGuideInfo)
        EventBus.getDefault().post(rechargeGuideEvent)
    }

    /**
     * Allows dismissal after state has been saved and unregisters at once, so no further
     * PayResultEvent reaches this dialog.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // The isRegistered check is needed because dismiss() may already have unregistered this
        // instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun onAliVerifyToken(verifyToken: String?, bizId: String?) {

    }

    override fun showWxBindResult(code: Int, msg: String?) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayResultEvent) {
        // The raw result is tracked before branching, so every outcome, including success, is
        // logged under wx_pay_result.
        var options = HashMap<String, String>()
        options["page"] = "RechargeGuideDialog"
        options["result_code"] = event.resultCode.toString()
        options["pay_type"] = event.payType.toString()
        options["error_msg"] = event.errorMsg.toString()
        Analytics.getInstance().trackClick("wx_pay_result", options)
        // 0: paid, -2: cancelled by the user, anything else: failure
        when (event.resultCode) {
            0 -> {
                reportPaySuccess(event.payType)
            }
            -2 -> {
                reportPayCancelled(event.payType)
            }
            else -> {
                reportPayFailure(event.payType, event.resultCode, event.errorMsg)
            }
        }
    }
}
