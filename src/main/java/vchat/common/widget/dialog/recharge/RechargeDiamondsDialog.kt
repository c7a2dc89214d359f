/*
 * A bottom-sheet dialog lets the user pick a diamond product and a pay channel, then starts a
 * payment and reports its outcome. onCreate reads the "from" and "source" arguments. onViewCreated
 * builds the two grids, registers with EventBus, and either shows products cached through
 * cacheProducts or asks the presenter to load them, which answers through showProductList or
 * showLoadError. "Pay now" runs a risk check and then submitPayment. Position 0 goes through
 * PayPresenter (answering in showWxPayInfo or showPrePayError); any other position goes through
 * PayManger. Final results arrive as PayResultEvent and end in payResultCallback and analytics.
 */
package vchat.common.widget.dialog.recharge

import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.mm.opensdk.openapi.IWXAPI

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.call.CallManager
import vchat.common.entity.PayChannelBean
import vchat.common.entity.ProductInfo
import vchat.common.entity.ProductListResponse
import vchat.common.event.PayResultEvent
import vchat.common.manager.LocalH5Provider
import vchat.common.manager.UserManager
import vchat.common.manager.VipManager
import vchat.common.mvp.BottomFragmentDialog
import vchat.common.pay.GooglePayContract
import vchat.common.pay.PayManger
import vchat.common.pay.PayPresenter
import vchat.common.video.FaceVideoFloatWindowManager
import vchat.common.web.WebRechargeManager
import vchat.common.web.WxPayUtil
import vchat.common.widget.CommonToast

/**
 * Implements its own contract's View and GooglePayContract.View, because the PayPresenter
 * registered as an extend presenter reports back through the wxPay and verification callbacks
 * below.
 */
class RechargeDiamondsDialog : BottomFragmentDialog<RechargeDiamondsDialogPresenter>(),
    RechargeDiamondsDialogContract.View, GooglePayContract.View {

    /**
     * These three fields are filled only by cacheProducts and read once in onViewCreated to skip
     * the network load.
     */
    private var productListResponse: ProductListResponse? = null
    private var payChannels: List<PayChannelBean.Channel_list>? = null
    private var hasCachedProducts = false
    /**
     * Created in onViewCreated; while it is null, showWxPayInfo does nothing after its analytics
     * call.
     */
    private var wxApi: IWXAPI? = null
    /**
     * Holds 0 until submitPayment copies the selected product's id; the pre-pay and pay analytics
     * events report this value.
     */
    private var productId: Int = 0
    /**
     * Receives 1 after a successful payment and 0 when WeChat is missing, the payment is cancelled
     * or the payment fails.
     */
    private var payResultCallback: ((Int) -> Unit)? = null
    /**
     * Invoked from onDismiss whenever it has been set, however the dialog is closed.
     */
    private var dismissCallback: (() -> Unit)? = null

    /**
     * Shows the sum of diamond and bonusDiamond; for example, 100 and 20 give "120". A null
     * vipInfo or a missing view leaves the text unchanged.
     */
    override fun onGetVipInfo(vipInfo: VipManager.VipInfo?) {
        vipInfo?.run {
            view?.findViewById<TextView>(R.id.tv_diamond)?.text =
                diamond.plus(bonusDiamond).toString()
        }
    }

    private val productAdapter = ProductListAdapter()

    private val payChannelAdapter = PayChannelAdapter()

    private val payManager = PayManger()

    /**
     * Nullable because Bundle.getString can return null; fromScene.toString() then sends the text
     * "null" to analytics.
     */
    private var fromScene: String? = ""

    private var source = ""


    companion object {

        /**
         * The arguments are put in place before show so that onCreate can read them. The instance
         * is returned so callers can chain setPayResultCallback.
         */
        fun show(
            fragmentManager: FragmentManager,
            from: String,
            source: String?
        ): RechargeDiamondsDialog {
            return RechargeDiamondsDialog().apply {
                arguments = Bundle().apply {
                    putString("from", from)
                    putString("source", source)
                }
                show(fragmentManager)
            }

        }
    }

    /**
     * Verification, WeChat binding and Ali token results have no effect in this dialog.
     */
    override fun showVerifyResult(success: Boolean, message: String?) {

    }

    override fun showWxBindResult(code: Int, message: String?) {

    }

    override fun onAliVerifyToken(verifyToken: String?, bizId: String?) {

    }

    /**
     * Dismisses the dialog when the response, its product list or the channel list is missing or
     * empty, so an empty sheet is never left on screen. Otherwise it preselects the default
     * product.
     */
    override fun showProductList(
        result: ProductListResponse?,
        channels: List<PayChannelBean.Channel_list>?
    ) {
        if (result == null || result.products.isNullOrEmpty()
            || channels.isNullOrEmpty()
        ) {
            dismissAllowingStateLoss()
            return
        }
        // products is non-empty here because of the check above.
        productAdapter.setProducts(result.products!!, result.defaultProductId)
        payChannelAdapter.setNewData(channels)
    }

    /**
     * Applies the same emptiness rule as showProductList but ignores bad input silently and
     * touches no views. It only takes effect if it runs before onViewCreated, which is where
     * hasCachedProducts is checked.
     */
    fun cacheProducts(
        result: ProductListResponse?,
        channels: List<PayChannelBean.Channel_list>?
    ) {
        if (result == null || result.products.isNullOrEmpty()
            || channels.isNullOrEmpty()
        ) {
            return
        }
        productListResponse = result
        payChannels = channels
        hasCachedProducts = true
    }

    /**
     * Logs a successful pre-pay first. If WeChat is not installed, it logs pay_state -1, shows a
     * toast and reports 0. Otherwise it hands the order to WxPayUtil, and the outcome returns
     * later as a PayResultEvent.
     */
    override fun showWxPayInfo(bean: PayPresenter.WxPayInfo?) {
        Analytics.getInstance().trackAction(
            "1100",
            "pre_pay",
            hashMapOf(
                Pair("scene_id", fromScene.toString()),
                Pair("pre_pay_state", "1"),
                Pair("product_id", productId.toString()),
                Pair("page", "RechargeDiamondsDialog")
            )
        )
        if (wxApi != null) {
            if (!wxApi!!.isWXAppInstalled) {
                Analytics.getInstance().trackAction(
                    "1100",
                    "pay",
                    hashMapOf(
                        Pair("scene_id", fromScene.toString()),
                        Pair("pay_state", "-1"),
                        Pair("product_id", productId.toString()),
                        Pair("page", "RechargeDiamondsDialog")
                    )
                )
                CommonToast.show(getString(R.string.pay_fail_not_install_wechat))
                payResultCallback?.invoke(0)
            } else {
                WxPayUtil.sendPayRequest(
                    wxApi!!,
                    bean,
                    "RechargeDiamindsDialog"
                )
            }
        }
    }

    /**
     * Runs on the main thread and logs the raw event. A resultCode of 0 counts as success and -2
     * as cancel; any other code, such as -1, goes to onPayFailed with that code recorded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayResultEvent) {
        Analytics.getInstance()
            .trackClick(
                "wx_pay_result",
                hashMapOf(
                    Pair("page", "RechargeDiamondsDialog"),
                    Pair("result_code", event.resultCode.toString()),
                    Pair("pay_type", event.payType.toString()),
                    Pair("error_msg", event.errorMsg.toString())
                )
            )

        when (event.resultCode) {
            0 -> onPaySuccess(event.payType)
            -2 -> onPayCancelled(event.payType)
            else -> onPayFailed(event.payType, event.resultCode, event.errorMsg)
        }
    }

    /**
     * The success dialog is shown through parentFragmentManager before dismissing, while this
     * fragment is still attached. The payType 2 events are tagged "1101", matching the page tag
     * that submitPayment uses for non-first channels.
     */
    private fun onPaySuccess(payType: Int) {
        RechargeSuccessDialog.show(parentFragmentManager)
        payResultCallback?.invoke(1)
        val eventValue = hashMapOf(
            Pair("scene_id", fromScene.toString()),
            Pair("pay_state", "1"),
            Pair("product_id", productId.toString()),
            Pair("page", "RechargeDiamondsDialog")
        )
        Analytics.getInstance()
            .trackAction(
                if (payType == 2) "1101" else "1100",
                "pay",
                eventValue
            )
        getExtendPresenter(PayPresenter::class.java).setLoading(true)
        dismissAllowingStateLoss()
    }

    /**
     * The dialog stays open and loading is turned off, so the user can pick again and retry.
     */
    private fun onPayCancelled(payType: Int) {
        CommonToast.show(getString(R.string.payment_cancelled))
        payResultCallback?.invoke(0)
        val eventValue = hashMapOf(
            Pair("scene_id", fromScene.toString()),
            Pair("pay_state", "-3"),
            Pair("product_id", productId.toString())
        )
        Analytics.getInstance()
            .trackAction(
                if (payType == 2) "1101" else "1100",
                "pay",
                eventValue
            )
        getExtendPresenter(PayPresenter::class.java).setLoading(false)
    }

    /**
     * Same as cancel except the pay_state differs and the result code and message are also
     * recorded.
     */
    private fun onPayFailed(
        payType: Int,
        resultCode: Int,
        errorMsg: String?
    ) {
        CommonToast.show(getString(R.string.payment_failed))
        payResultCallback?.invoke(0)
        val eventValue = hashMapOf(
            Pair("scene_id", fromScene.toString()),
            Pair("pay_state", "-2"),
            Pair("code", resultCode.toString()),
            Pair("message", errorMsg.toString()),
            Pair("product_id", productId.toString())
        )
        Analytics.getInstance()
            .trackAction(
                if (payType == 2)
                    "1101" else "1100",
                "pay",
                eventValue
            )
        getExtendPresenter(PayPresenter::class.java).setLoading(false)
    }

    /**
     * Only logs: the user sees no toast and payResultCallback is not invoked.
     */
    override fun showPrePayError(errorCode: Int, msg: String?) {
        Analytics.getInstance()
            .trackAction(
                "1100",
                "pre_pay",
                hashMapOf(
                    Pair("scene_id", fromScene.toString()),
                    Pair("pre_pay_state", "-1"),
                    Pair("code", errorCode.toString()),
                    Pair("message", msg.toString()),
                    Pair("product_id", productId.toString()),
                    Pair("page", "RechargeDiamondsDialog")
                )
            )
    }

    override fun showLoadError() {
        dismissAllowingStateLoss()
    }

    override fun createPresenter(): RechargeDiamondsDialogPresenter {
        return RechargeDiamondsDialogPresenter()
    }

    /**
     * getExtendPresenter(PayPresenter::class.java) elsewhere depends on this registration.
     */
    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        registerExtendPresenter(PayPresenter())
    }

    /**
     * getString with a default turns a missing or null "source" into "". In contrast, "from" can
     * stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {

            fromScene = getString("from")
            source = getString("source", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.recharge_products_dialog, null)
    }

    /**
     * The callback runs after the base class has handled the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        wxApi = WxPayUtil.createWxApi(activity)

        // Registration is undone both in dismiss and in onDestroyView.
        EventBus.getDefault().register(this)

        requireView().findViewById<RecyclerView>(R.id.pay_products_recyclerview).run {
            layoutManager = GridLayoutManager(this@RechargeDiamondsDialog.context, 3)
            adapter = productAdapter
        }

        // Each product cell gets 10dp on its right and 11dp below it. Pay channel cells further
        // down reuse only the 10dp right gap.
        val spacingItem = SizeUtils.dp2px(10f)
        val spacingAdd = SizeUtils.dp2px(11f)
        requireView().findViewById<RecyclerView>(R.id.pay_products_recyclerview)
            .addItemDecoration(object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.set(0, 0, spacingItem, spacingAdd)
                }
            })
        // A full refresh is needed so that the previously selected cell redraws as unselected.
        productAdapter.setOnItemClickListener { _, _, position ->
            productAdapter.selectedPosition = position
            productAdapter.notifyDataSetChanged()
        }

        // The VIP entry is hidden only when is_vip equals 1.
        if (UserManager.getInstance().userInfo.is_vip == 1) {
            requireView().findViewById<ImageView>(R.id.my_vip_view).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.my_vip_view).visibility = View.VISIBLE
        }

        // Opens VIP recharge when no call is active, or when a call is active and the floating
        // video window is showing. During an active call without that window, a click does
        // nothing.
        requireView().findViewById<ImageView>(R.id.my_vip_view).setOnClickListener {
            if (CallManager.getInstance()
                    .isCallActive() && FaceVideoFloatWindowManager.getInstance().isShowing
            ) {
                LocalH5Provider.getInstance().openVipRecharge(context, "", "", "")
                return@setOnClickListener
            }
            if (!CallManager.getInstance().isCallActive()) {
                LocalH5Provider.getInstance().openVipRecharge(context, "", "", "")
            }
        }

        requireView().findViewById<RecyclerView>(R.id.pay_channel_recyclerview).run {
            layoutManager = GridLayoutManager(this@RechargeDiamondsDialog.context, 2)
            adapter = payChannelAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.set(0, 0, spacingItem, 0)
                }
            })
        }

        // Selection works the same way as in the product grid. Its position also decides the
        // payment route in submitPayment.
        payChannelAdapter.setOnItemClickListener { _, _, position ->
            payChannelAdapter.selectedPosition = position
            payChannelAdapter.notifyDataSetChanged()
        }
        // submitPayment runs only after the risk tip returns a result and the invest check calls
        // onPass. An error or a cancel ends the flow without paying.
        requireView().findViewById<TextView>(R.id.pay_now).setOnClickListener {
            Analytics.getInstance()
                .trackAction(
                    "paynow-btn-click",
                    "click",
                    hashMapOf(Pair("h5","wallet-recharge-native"))
                )
            // 风控检测
            mPresenter.rechargeRiskTip(object :
                WebRechargeManager.RechargeRiskTipListener {
                override fun onError() {
                }

                override fun onResult(todayRecharge: Int, tipThreshold: Int) {
                    // 需要验证风险，调用验证
                    context?.let {
                        WebRechargeManager().investMoneyCheck(
                            it,
                            todayRecharge,
                            tipThreshold,
                            object :
                                WebRechargeManager.InvestCheckListener {
                                override fun onPass() {
                                    submitPayment()
                                }

                                override fun onCancel() {
                                    // 验证未通过，不继续
                                }
                            }
                        )
                    }
                }
            })
        }

        // Cached data skips loadProductList, but VIP info is still fetched every time.
        if (hasCachedProducts) {
            showProductList(productListResponse, payChannels)
        } else {
            mPresenter.loadProductList(fromScene)
        }
        mPresenter.fetchVipInfo()
        Analytics.getInstance()
            .trackShow("recharge_window_show", hashMapOf(Pair("source", source)))

    }

    /**
     * Returns this so the call can be chained after show.
     */
    fun setPayResultCallback(payResultCallback: (Int) -> Unit): RechargeDiamondsDialog {
        this.payResultCallback = payResultCallback
        return this
    }

    /**
     * dismissAllowingStateLoss is used so that dismissing after state is saved does not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A dialog closed any other way than dismiss() must not keep answering pay results.
        EventBus.getDefault().unregister(this)
    }

    /**
     * If getItem yields nothing for the selected position, productId keeps its earlier value,
     * which is 0 on the first attempt.
     */
    fun submitPayment() {
        val selectedItem = productAdapter.getItem(productAdapter.selectedPosition)
        selectedItem?.run {
            productId = this.id
        }

        val viewPage: String
        // Position 0 is treated as WeChat here and in PayChannelAdapter's icon, so the route
        // depends on the order of channels in the list.
        if (payChannelAdapter.selectedPosition == 0) {
            viewPage = "1100"
            val wxPayBizInfo = PayPresenter.WxPayBizInfo(
                productId, "app", 0, 0
            )
            getExtendPresenter(PayPresenter::class.java).requestWxPay(
                wxPayBizInfo,
                "RechargeDiamondDialog"
            )
        } else {
            // Every other position goes straight to PayManger with channelId 2 and the current
            // scene.
            viewPage = "1101"
            val payParams = PayManger.PayParams().apply {
                productId = this@RechargeDiamondsDialog.productId
                appId = "YOUR_ALIPAY_APP_ID"
                channelId = 2
                sceneId = fromScene.toString()
            }
            payManager.createOrderAndPay(payParams)
        }

        // These clicks are logged as soon as the request is sent, whatever its outcome.
        val eventValue = hashMapOf(
            Pair("scene_id", fromScene.toString()),
            Pair("product_id", productId.toString())
        )
        Analytics.getInstance()
            .trackClick(viewPage, eventValue)

        val values = hashMapOf(Pair("source", source))
        Analytics.getInstance()
            .trackClick("recharge_window_click", values)

    }

    /**
     * Selection is held in the adapter and drawn through the isSelected state of each cell's root
     * layout.
     */
    class ProductListAdapter : BaseQuickAdapter<ProductInfo, BaseViewHolder>(R.layout.recharge_product_item) {

        /**
         * Starts at 0 and is moved by setProducts or by taps.
         */
        var selectedPosition = 0

        override fun convert(helper: BaseViewHolder, item: ProductInfo) {
            val diamond = helper.getView<TextView>(R.id.tv_diamond)
            val price = helper.getView<TextView>(R.id.price)
            val originPrice = helper.getView<TextView>(R.id.origin_price)
            val extra = helper.getView<TextView>(R.id.tv_discount)

            diamond.text = item.diamond.toString()
            // Prices are truncated to whole yuan; for example, 6.9 shows as "6元".
            price.text = item.real_price.toInt().toString() + "元"

            var showOriginPrice = false
            // The struck-through original price appears only when it is positive and above the
            // real price; for example, 12 against 6 shows it, while 6 against 6 hides it.
            if (item.origin_price > 0 && item.origin_price > item.real_price) {
                showOriginPrice = true

                originPrice.visibility = View.VISIBLE
                originPrice.visibility = View.VISIBLE
                originPrice.text = item.origin_price.toInt().toString() + "元"
                originPrice.paintFlags = originPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                originPrice.visibility = View.GONE
            }

            if (item.desc.isNullOrBlank()) {
                extra.visibility = View.GONE
            } else {
                extra.visibility = View.VISIBLE
                extra.text = item.desc
                // The label's background marks a discount when the original price is shown, and a
                // gift label otherwise.
                extra.setBackgroundResource(if (showOriginPrice) R.drawable.pay_discount_label_bg else R.drawable.pay_give_diamond_label_bg)

            }

            val root = helper.getView<ConstraintLayout>(R.id.content_layout)
            // Compares against the holder's current position, so this cell must be rebound after
            // selectedPosition changes.
            root.isSelected = helper.adapterPosition == selectedPosition
        }

        /**
         * Picks the first product whose id equals defaultProductId; for example, ids [3, 5, 8]
         * with a default of 5 select position 1. When none match, the previous selection stays.
         */
        fun setProducts(products: List<ProductInfo>, defaultProductId: Int) {
            setNewData(products)
            for (i in 0 until products.size) {
                if (products[i].id == defaultProductId) {
                    selectedPosition = i
                    break
                }
            }
        }
    }

    /**
     * Tracks selection the same way as ProductListAdapter.
     */
    class PayChannelAdapter : BaseQuickAdapter<PayChannelBean.Channel_list, BaseViewHolder>(R.layout.pay_channel_item_view) {
        var selectedPosition = 0

        override fun convert(helper: BaseViewHolder, item: PayChannelBean.Channel_list) {
            val tvPayChannel = helper.getView<TextView>(R.id.pay_channel)
            tvPayChannel.setText(item.name)
            tvPayChannel.setCompoundDrawablesWithIntrinsicBounds(
                if (helper.adapterPosition == 0) {
                    R.mipmap.ic_wx_pay
                } else {
                    R.mipmap.ic_ali_pay
                }, 0, 0, 0
            )
            helper.itemView.isSelected = helper.adapterPosition == selectedPosition
        }

    }
}
