/*
 * Hosts a WebDelegateImpl page fragment and connects native features to its JavaScript: WeChat and
 * PayManger payments, Alipay and WeChat binding, real-person verification, uploads, and like,
 * favour and share updates. init reads the target URL from a scheme URI or from the bundle that
 * startWebActivity builds, then adds a query parameter. loadDelegate appends the user token as the
 * URL fragment and adds the fragment. Results come from presenter callbacks or from EventBus
 * subscriptions on the main thread, and reach the page as JSON strings through
 * callJsFunctionWithArg. A payment start stores payType, sceneId, productId and payPending, which
 * the result handlers and onResume read later.
 */
package vchat.common.web.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.kevin.core.utils.LogUtil;
import com.kevin.core.utils.SLHashMap;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.R;
import vchat.common.analytics.Analytics;
import vchat.common.entity.response.UserInfo;
import vchat.common.event.AliAuthResultEvent;
import vchat.common.event.ErrorPageEvent;
import vchat.common.event.FavourResultEvent;
import vchat.common.event.LikeResultEvent;
import vchat.common.event.PayResultEvent;
import vchat.common.event.RealPersonEvent;
import vchat.common.event.ShareDynamicEvent;
import vchat.common.event.WebCloseEvent;
import vchat.common.event.WxAuthResultEvent;
import vchat.common.greendao.user.UserBg;
import vchat.common.manager.SchemeManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.pay.BindWechatActivity;
import vchat.common.pay.GooglePayContract;
import vchat.common.pay.PayManger;
import vchat.common.pay.PayPresenter;
import vchat.common.video.NewUploadFilePresenter;
import vchat.common.video.UploadFileContract;
import vchat.common.web.IWebviewInit;
import vchat.common.web.WebRechargeManager;
import vchat.common.web.WxPayUtil;
import vchat.common.web.constant.WebConstant;
import vchat.common.web.event.EventManager;
import vchat.common.web.fragment.WebDelegateImpl;
import vchat.common.widget.dialog.recharge.RechargeSuccessDialog;

public class WebActivity extends ForegroundActivity<PayPresenter> implements GooglePayContract.View, CancelAdapt, UploadFileContract.View {
    WebDelegateImpl delegate;
    String url = null;
    String defaultTitle = "";
    private PayManger payManager;
    /**
     * Set to 1 by startWechatPay and to 2 by startRecharge. The pay result handlers pass their own
     * payType argument, not this field, when choosing an analytics event id.
     */
    private int payType;
    private String sceneId;
    private int productId;

    /**
     * When true, onWebViewReady does not call showWebContent, so the page is not shown as soon as
     * the WebView is ready.
     */
    private boolean skipInitialLoad = false;

    private boolean showTitle = true;

    /**
     * Set when a payment starts. It is cleared by the success, cancel and failure handlers, by a
     * risk-tip error, by a cancelled WeChat check, and by onResume, which uses it to report an
     * unfinished WeChat payment.
     */
    private boolean payPending;

    /**
     * Read only from the launch bundle and handed unchanged to WebDelegateImpl.newInstance,
     * together with webExtra.
     */
    SLHashMap extraParams = null;
    String webExtra;

    public void bindAlipay(String realName, String idCard) {
        // payManager exists only after init has run, so this must not be called earlier.
        payManager.authenticateAlipay(realName, idCard);
    }

    /**
     * Set by markWebviewResumed. Once it is true, every later onStart calls the page's
     * onWebviewResume.
     */
    boolean webviewResumed = false;

    /**
     * 支付成功后调用
     */
    private void onPaySuccess(int payType) {
        LogUtil.i("webpay", "支付成功, payType:" + payType);
        if (delegate != null) {
            JSONObject message = new JSONObject();
            try {
                // no_toast 1 goes along with the success code 0; the page is told before analytics
                // run and before the success dialog is shown.
                message.put("code", 0);
                message.put("no_toast", 1);
                delegate.callJsFunctionWithArg("payCallBackMsg", message.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String eventId = "1100";
        HashMap<String, String> params = new HashMap<>();
        params.put("scene_id", sceneId);
        params.put("pay_state", "1");
        params.put("product_id", productId + "");
        params.put("page", "WebActivity");
        // Event id 1 maps to "1100" and any other value to "1101". The same mapping is used in the
        // cancel and failure handlers.
        if (payType == 1) {
            eventId = "1100";
        } else {
            eventId = "1101";
        }
        Analytics.getInstance().trackAction(eventId, "pay", params);
        mPresenter.setLoading(true);
        payPending = false;
        RechargeSuccessDialog.Companion.show(getSupportFragmentManager());
    }

    public static void startWithUrl(Context context, String url) {
        // Shows the title bar, leaves the window unsecured and loads the page as soon as the
        // WebView is ready.
        startWebActivity(context, url, "", true, false, false);
    }

    public static void startWithTitle(Context context, String url, String defaultTitle, boolean showTitle) {
        startWebActivity(context, url, defaultTitle, showTitle, false, false);
    }

    public static void startWebActivity(Context context, String url, String defaultTitle, boolean showTitle, boolean secure, boolean skipInitialLoad) {
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        Bundle bundle = new Bundle();
        // init reads these keys back from the KEY_BUNDLE extra. Setting secure adds FLAG_SECURE to
        // the window there.
        bundle.putString(WebConstant.KEY_URL, url);
        bundle.putString(WebConstant.KEY_TITLE, defaultTitle);
        bundle.putBoolean(WebConstant.KEY_SHOW_TITLE, showTitle);
        bundle.putBoolean(WebConstant.KEY_SECURE, secure);
        bundle.putBoolean(WebConstant.KEY_SKIP_INITIAL_LOAD, skipInitialLoad);
        // FLAG_ACTIVITY_NEW_TASK is required when the given context is not an Activity, for
        // example an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(WebConstant.KEY_BUNDLE, bundle);
        context.startActivity(intent);
    }

    /**
     * 支付取消后调用
     */
    private void onPayCancel(int payType) {
        LogUtil.i("webpay", "支付被用户取消");
        // Sends code 1 with the localized cancel text. Unlike the success path, it turns the
        // presenter's loading state off and shows no dialog.
        if (delegate != null) {
            JSONObject message = new JSONObject();
            try {
                message.put("code", 1);
                message.put("msg", getString(R.string.canceled));
                delegate.callJsFunctionWithArg("payCallBackMsg", message.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String eventId = "1100";
        HashMap<String, String> params = new HashMap<>();
        params.put("scene_id", sceneId);
        params.put("pay_state", "-3");
        params.put("product_id", productId + "");
        if (payType == 1) {
            eventId = "1100";
        } else {
            eventId = "1101";
        }
        Analytics.getInstance().trackAction(eventId, "pay", params);
        mPresenter.setLoading(false);
        payPending = false;
    }

    /**
     * 支付失败后调用
     */
    private void onPayFailure(int payType, int code, String reason) {
        LogUtil.i("webpay", "支付失败=》code:" + code + " msg:" + reason);
        // The same code is sent to the page and logged as "code". The WeChat-not-installed path in
        // showWxPayInfo arrives here with payType 1 and code -5.
        if (delegate != null) {
            JSONObject message = new JSONObject();
            try {
                message.put("code", code);
                delegate.callJsFunctionWithArg("payCallBackMsg", message.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String eventId = "1100";
        HashMap<String, String> params = new HashMap<>();
        params.put("scene_id", sceneId);
        params.put("pay_state", "-2");
        params.put("code", code + "");
        params.put("message", reason);
        params.put("product_id", productId + "");

        if (payType == 1) {
            eventId = "1100";
        } else {
            eventId = "1101";
        }
        Analytics.getInstance().trackAction(eventId, "pay", params);
        mPresenter.setLoading(false);
        payPending = false;
    }

    public void startRecharge(final PayManger.PayParams params) {
        // Records the payment context before anything asynchronous starts, so the later result
        // handlers log the right sceneId and productId.
        payType = 2;
        sceneId = params.sceneId;
        productId = params.productId;

        HashMap<String, String> clickParams = new HashMap<>();
        clickParams.put("scene_id", sceneId);
        clickParams.put("product_id", productId + "");
        Analytics.getInstance().trackClick("1101", clickParams);
        payPending = true;
        // An order is created only after the risk-tip request succeeds and investMoneyCheck calls
        // onPass. On an error, no order is created and payPending is cleared.
        mPresenter.rechargeRiskTip(new WebRechargeManager.RechargeRiskTipListener() {
            @Override
            public void onError() {
                payPending = false;
            }

            @Override
            public void onResult(int todayRecharge, int tipThreshold) {
                new WebRechargeManager().investMoneyCheck(WebActivity.this, todayRecharge, tipThreshold, new WebRechargeManager.InvestCheckListener() {
                    @Override
                    public void onPass() {
                        payManager.createOrderAndPay(params);
                    }

                    @Override
                    public void onCancel() {
                        if (delegate != null) {
                            JSONObject message = new JSONObject();
                            try {
                                // -1001 is also the code onResume sends when a WeChat payment is
                                // still pending.
                                message.put("code", -1001);
                                delegate.callJsFunctionWithArg("payCallBackMsg", message.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    public void startRealPersonVerify() {
        // The token arrives later in onAliVerifyToken, which starts the RPVerify flow.
        mPresenter.fetchAliyunVerifyToken();
    }

    public void markWebviewResumed() {
        webviewResumed = true;
    }

    @Override
    public void showVerifyResult(boolean result, String des) {
        // On success the cached user's real_person_status is set to 2 locally and the page is
        // notified. RealPersonEvent is posted whether or not verification succeeded.
        if(result && delegate != null) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if(userInfo != null) {
                userInfo.real_person_status = 2;
            }
            delegate.callJsFunction("onRealPersonVerifySuccess");
        }
        EventBus.getDefault().post(new RealPersonEvent());
    }

    @Override
    public void showWxBindResult(int code, String errorMsg) {
        LogUtil.i("webpay", "微信绑定结果: Code:" + code + ", Msg:" + errorMsg);
        if (delegate != null) {
            JSONObject message = new JSONObject();
            try {
                message.put("code", code);
                message.put("msg", errorMsg);
                delegate.callJsFunctionWithArg("wxBindCallBackMsg", message.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUploadComplete(@NotNull String mLocalPath, @NotNull String mUrl) {
        LogUtil.d("dev_takevideo", "local:" + mLocalPath + " url:" + mUrl);
        // Sends code 0 with both the local path and the uploaded URL to videoSet; onError sends
        // code 1 to the same function.
        if (delegate != null) {
            JSONObject message = new JSONObject();
            try {
                message.put("code", 0);
                message.put("localPath", mLocalPath);
                message.put("url", mUrl);
                delegate.callJsFunctionWithArg("videoSet", message.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUploadProgress(@NotNull UploadFileContract.Item item) {

    }

    @Nullable
    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }

    public void handleBack() {
        String realBackUrl = delegate.getBackUrl();
        if (!TextUtils.isEmpty(realBackUrl)) {
            //自定义后退功能
            if (isBackEventUrl(realBackUrl)) {
                delegate.callJsFunction("backevent");
            } else {
                delegate.loadUrl(realBackUrl);
            }
        } else {
            goBackOrFinish();
        }
    }

    public void goBackOrFinish() {
        // Finishes the activity when there is no WebView yet or when its history is empty.
        WebView webView = delegate.getWebView();
        if (null != webView) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    protected boolean isBackEventUrl(String url) {
        return url.contains("intercept:///backevent");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // EventBus registration happens first. When the intent carries a scheme URI, only its
        // "url" parameter is used, the launch bundle is ignored, and title, showTitle and secure
        // keep their defaults.
        super.init(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Uri uri = SchemeManager.getInstance().getDataFromIntent(getIntent());
        if (uri != null) {
            url = SchemeManager.getInstance().getQueryParam(uri, "url");
        } else {
            Bundle bundle = getIntent().getBundleExtra(WebConstant.KEY_BUNDLE);
            if (bundle != null) {
                url = bundle.getString(WebConstant.KEY_URL);
                defaultTitle = bundle.getString(WebConstant.KEY_TITLE, "");
                showTitle = bundle.getBoolean(WebConstant.KEY_SHOW_TITLE, true);
                extraParams = (SLHashMap) bundle.getSerializable(WebConstant.KEY_EXTRA_PARAMS);
                webExtra = bundle.getString(WebConstant.KEY_WEB_EXTRA);
                skipInitialLoad = bundle.getBoolean(WebConstant.KEY_SKIP_INITIAL_LOAD);

                if (bundle.getBoolean(WebConstant.KEY_SECURE)) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
        }
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                url = url + "&app=meyuan";
            } else {
                url = url + "?app=meyuan";
            }
        }
        loadDelegate();
        // wxApi and payManager are created here, and the payment and binding methods rely on them.
        wxApi = WxPayUtil.createWxApi(this);
        payManager = new PayManger();
    }

    public void loadDelegate() {
        FrameLayout fragmentLayout;
        fragmentLayout = findViewById(R.id.fragment_container);
        // Old views are cleared before a new delegate fragment is added into the same container.
        fragmentLayout.removeAllViews();
        if (UserManager.getInstance().getUserInfo() != null) {
            // The token is added only when a user is logged in. It goes after '#', the part that
            // Router.loadUrl leaves out of its log line.
            url = url + "#" + UserManager.getInstance().getUserInfo().token;
        }
        delegate = WebDelegateImpl.newInstance(url, defaultTitle, extraParams, webExtra);

        // Runs once the fragment's WebView exists. The title-bar left button is routed through
        // handleBack, the same path as the system back key.
        delegate.setWebViewInit(new IWebviewInit() {
            @Override
            public void onWebViewReady(WebView webView) {
                if (!skipInitialLoad) {
                    delegate.showWebContent();
                }
                if (!showTitle) {
                    delegate.hideTopBar();
                }
                delegate.setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleBack();
                    }
                });
            }
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, delegate);
        // commit is scheduled rather than run immediately, so the delegate's WebView is not
        // available right after this call; onWebViewReady signals when it is.
        transaction.commit();
    }

    @Override
    public void onAliVerifyToken(String verifyToken, final String bizId) {
        LogUtil.i("RPVerify", "onAliVerifyToken, biz_id:" + bizId);
        // An empty token ends the flow silently, and the page gets no callback.
        if (TextUtils.isEmpty(verifyToken)) {
            return;
        }

        RPVerify.start(this, verifyToken, new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String code, String msg) {
                // The RPVerify result code and msg go to analytics, and the code is passed with
                // bizId to the presenter through notifyVerifyStatus.
                LogUtil.i("RPVerify", "auditResult:" + auditResult.code + ", code:" + code + ", msg:" + msg);
                HashMap<String, String> params = new HashMap<>();
                params.put("code", code);
                params.put("msg", msg);
                Analytics.getInstance().trackAction("RPVerify", "verify", params);
                mPresenter.notifyVerifyStatus(code, bizId);
            }
        });
    }

    public void uploadUserBg(UserBg userBg) {
        // Uses the NewUploadFilePresenter registered in onCreateExtendPresenters. The result comes
        // back through onUploadComplete or onError.
        getExtendPresenter(NewUploadFilePresenter.class).uploadFile(userBg.getFile());
    }

    public void openBindWechat() {
        startActivity(new Intent(this, BindWechatActivity.class));
    }

    public void startWechatPay(final PayPresenter.WxPayBizInfo bizInfo) {
        // The WeChat flow stores the same context as startRecharge. On pass it asks the presenter
        // for WeChat pay, and showPrePayError and showWxPayInfo then log the pre-pay outcome with
        // the sceneId and productId stored here.
        payType = 1;
        sceneId = bizInfo.getFrom();
        productId = bizInfo.getProduct_id();

        HashMap<String, String> params = new HashMap<>();
        params.put("scene_id", bizInfo.getFrom());
        params.put("product_id", productId + "");
        Analytics.getInstance().trackClick("1100", params);
        payPending = true;
        mPresenter.rechargeRiskTip(new WebRechargeManager.RechargeRiskTipListener() {
            @Override
            public void onError() {
                payPending = false;
            }

            @Override
            public void onResult(int todayRecharge, int tipThreshold) {
                new WebRechargeManager().investMoneyCheck(WebActivity.this, todayRecharge, tipThreshold, new WebRechargeManager.InvestCheckListener() {
                    @Override
                    public void onPass() {
                        mPresenter.requestWxPay(bizInfo, "WebActivity");
                    }

                    @Override
                    public void onCancel() {
                        payPending = false;
                        if (delegate != null) {
                            JSONObject message = new JSONObject();
                            try {
                                message.put("code", -1001);
                                delegate.callJsFunctionWithArg("payCallBackMsg", message.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });

    }

    @Override
    public void showPrePayError(int code, String reason) {
        // Only records the pre-pay failure for analytics; the page is not called from here.
        HashMap<String, String> params = new HashMap<>();
        params.put("scene_id", sceneId);
        params.put("pre_pay_state", "-1");
        params.put("code", code + "");
        params.put("message", reason);
        params.put("product_id", productId + "");
        params.put("page", "WebActivity");
        Analytics.getInstance().trackAction("1100", "pre_pay", params);
    }

    @Override
    public void showWxPayInfo(PayPresenter.WxPayInfo wxPayInfo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("scene_id", sceneId);
        params.put("pre_pay_state", "1");
        params.put("product_id", productId + "");
        params.put("page", "WebActivity");
        Analytics.getInstance().trackAction("1100", "pre_pay", params);
        // Without WeChat installed, two pay events are logged: pay_state -1 here, and pay_state -2
        // from onPayFailure with code -5.
        if (!wxApi.isWXAppInstalled()) {
            HashMap<String, String> failParams = new HashMap<>();
            failParams.put("scene_id", sceneId);
            failParams.put("pay_state", "-1");
            failParams.put("product_id", productId + "");
            failParams.put("page", "WebActivity");
            Analytics.getInstance().trackAction("1100", "pay", failParams);
            onPayFailure(1, -5, getString(R.string.pay_fail_not_install_wechat));
            return;
        }
        // The outcome is handled by onEvent(PayResultEvent). onResume reports -1001 to the page if
        // payPending is still set when the activity resumes.
        WxPayUtil.sendPayRequest(wxApi, wxPayInfo, "WebActivity");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go first to EventManager and then to the delegate's chrome client when one
        // exists. delegate is assumed to be non-null here.
        EventManager.getInstance().onActivityResult(delegate, requestCode, resultCode, data);
        if (delegate.getChromeClient() != null) {
            delegate.getChromeClient().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreateExtendPresenters() {
        // Registered before super, so NewUploadFilePresenter is available to uploadUserBg through
        // getExtendPresenter.
        registerExtendPresenter(new PayPresenter());
        registerExtendPresenter(new NewUploadFilePresenter());
        super.onCreateExtendPresenters();
    }

    @Override
    protected void onDestroy() {
        if (delegate != null) {
            // The delegate is released first. WebCloseEvent is posted after unregistering, so this
            // activity does not receive its own close event.
            delegate.release();
        }
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new WebCloseEvent());
        super.onDestroy();
    }

    @Override
    public void onError() {
        // An upload or video failure is reported to videoSet with code 1.
        LogUtil.d("dev_takevideo", "take video error");
        if (delegate != null) {
            JSONObject message = new JSONObject();
            try {
                message.put("code", 1);
                delegate.callJsFunctionWithArg("videoSet", message.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorPageEvent event) {
        LogUtil.w("dev_web", "web error");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxAuthResultEvent event) {
        if (mPresenter != null && event != null) {
            // A non-zero code is reported to the page at once. Code 0 sends the token to the
            // presenter through launchWxBind.
            if (event.code != 0) {
                showWxBindResult(event.code, event.msg);
            } else {
                // 调用api接口
                mPresenter.launchWxBind(event.token);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only WeChat payments (payType 1) are reported here. For example, returning with
        // payPending still true sends code -1001 and clears the flag, so the page hears of the
        // payment at most once from this path.
        if (payPending && payType == 1) {
            if (delegate != null) {
                JSONObject message = new JSONObject();
                try {
                    message.put("code", -1001);
                    delegate.callJsFunctionWithArg("payCallBackMsg", message.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            payPending = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareDynamicEvent(ShareDynamicEvent event) {
        if (delegate != null) {
            delegate.notifyShareDynamic();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start after markWebviewResumed, including the first start that follows the
        // flag being set.
        if (webviewResumed) {
            delegate.callJsFunction("onWebviewResume");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent event) {
        if (event == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "WebActivity");
        params.put("result_code", String.valueOf(event.resultCode));
        params.put("pay_type", String.valueOf(event.payType));
        // String.valueOf turns a null errorMsg into the text "null" instead of failing.
        params.put("error_msg", String.valueOf(event.errorMsg));
        Analytics.getInstance().trackClick("wx_pay_result", params);

        // resultCode 0 means success and -2 means cancel; any other value, for example -1, goes to
        // onPayFailure with that code and the event's message. The event's payType is used, not
        // the field.
        if (event.resultCode == 0) {
            onPaySuccess(event.payType);
        } else if (event.resultCode == -2) {
            onPayCancel(event.payType);
        } else {
            onPayFailure(event.payType, event.resultCode, event.errorMsg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AliAuthResultEvent event) {
        LogUtil.w("webpay", "支付宝绑定结果: Code:" + event.resultCode + ", Msg:" + event.resultMessage);
        // The Alipay result code and message are passed to the page unchanged through
        // alipayBindCallBackMsg.
        if (delegate != null) {
            JSONObject message = new JSONObject();
            try {
                message.put("code", event.resultCode);
                message.put("msg", event.resultMessage);
                delegate.callJsFunctionWithArg("alipayBindCallBackMsg", message.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LikeResultEvent event) {
        // Forwards the like change to the page's updateLikeList as a user_id and is_like pair.
        if (delegate != null) {
            JSONObject message = new JSONObject();
            try {
                message.put("user_id", event.userId);
                message.put("is_like", event.isLike);
                delegate.callJsFunctionWithArg("updateLikeList", message.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavourResultEvent event) {
        // Forwards the favour change to the page's updateFavorList as a user_id and is_favor pair.
        if (delegate != null) {
            JSONObject message = new JSONObject();
            try {
                message.put("user_id", event.userId);
                message.put("is_favor", event.favourResult);
                delegate.callJsFunctionWithArg("updateFavorList", message.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected boolean light() {
        return true;
    }


    /**
     * Created in init. showWxPayInfo uses it to check that WeChat is installed and to send the pay
     * request.
     */
    private IWXAPI wxApi;


}
