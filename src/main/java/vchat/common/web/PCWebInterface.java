/*
 * Exposes native actions to page JavaScript, bound to one WebDelegate. Most bridge methods pass
 * their arguments, raw or wrapped in small JSON, to postEvent(), which on the WebView's thread
 * looks up an Event by its EventType name, gives it the delegate, context and current URL, then
 * executes it. A few act directly: login and logout, app exit, EventBus posts, opening a browser,
 * and getAppInfo(), which returns user, app and device fields as a JSON string. Instances come
 * only from create().
 */
package vchat.common.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.DeviceUtils;
import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.open.manager.SmAntiFraudManager;
import com.kevin.core.app.AppManager;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.entity.response.UserInfo;
import vchat.common.event.DiamondChangeEvent;
import vchat.common.event.ErrorPageEvent;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.UserManager;
import vchat.common.util.ChannelUtil;
import vchat.common.util.DeviceInfoUtil;
import vchat.common.util.DeviceUtil;
import vchat.common.util.FMUtil;
import vchat.common.util.ParamsUtils;
import vchat.common.web.event.Event;
import vchat.common.web.event.EventManager;
import vchat.common.web.event.EventType;
import vchat.common.web.fragment.WebDelegate;

final public class PCWebInterface {
    private final WebDelegate delegate;

    private PCWebInterface(WebDelegate delegate) {
        this.delegate = delegate;
    }

    public static PCWebInterface create(WebDelegate delegate) {
        return new PCWebInterface(delegate);
    }

    /**
     * Bridge methods run on a thread other than the UI thread, so the work is posted to the
     * WebView; the URL is read when the runnable runs. An unknown key makes createEvent return
     * null and the call is dropped.
     */
    private void postEvent(final String eventKey, final String params) {
        delegate.getWebView().post(new Runnable() {
            @Override
            public void run() {
                Event event = EventManager.getInstance().createEvent(eventKey);
                if (event == null) return;
                event.setDelegate(delegate);
                event.setContext(delegate.getContext());
                event.setData(delegate.getUrl());
                event.execute(params);
            }
        });
    }

    @JavascriptInterface
    public void jumpLogin() {
        FMUtil.login();
    }

    @JavascriptInterface
    public void logout() {
        FMUtil.logout();
    }

    @JavascriptInterface
    public void getQuit(){
        AppManager.getInstance().exitApp();
    }

    @JavascriptInterface
    public String getcrypto(String val) {
        return "";
    }

    @JavascriptInterface
    public int hasAlipay() {
        return 1;
    }

    @JavascriptInterface
    public void bindAlipay(String account) {
        // The account string is passed unchanged as the event parameters.
        postEvent(EventType.ALIBIND.name(), account);
    }

    @JavascriptInterface
    public void bindWx() {
        // These events get null parameters, while others without arguments get an empty string.
        postEvent(EventType.WXBIND.name(), null);
    }

    @JavascriptInterface
    public void bindInvitation() {
        postEvent(EventType.BIND_INVITATION.name(), null);
    }

    @JavascriptInterface
    public void jumpOffline() {
        ErrorPageEvent pageEvent = new ErrorPageEvent();
        EventBus.getDefault().post(pageEvent);
    }

    @JavascriptInterface
    public void backUrl(String url) {
        postEvent(EventType.BACK_URL.name(), url);
    }

    @JavascriptInterface
    public void takeVideo(int userId) {
        LogUtil.i("kevin_web", "获取视频：" + userId);
        // For userId 42 the parameters become {"from":42}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("from", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postEvent(EventType.TAKE_VIDEO.name(), jsonObject.toString());
    }

    @JavascriptInterface
    public void realPersonVerify() {
        postEvent(EventType.REAL_PERSON_VERIFY.name(), null);
    }

    @JavascriptInterface
    public void getCamera(String propsId) {
        LogUtil.i("kevin_web", "道具id：" + propsId);
        postEvent(EventType.RECORD.name(), propsId);
    }

    @JavascriptInterface
    public void playMedia(String url) {
        LogUtil.i("kevin_web", "视频地址：" + url);
        postEvent(EventType.VIDEOPLAYER.name(), url);
    }

    @JavascriptInterface
    public void updateDressUp() {
        postEvent(EventType.UPDATE_DRESS_UP.name(), "");
    }

    @JavascriptInterface
    public void intentSettingSecret() {
        postEvent(EventType.SETTING_SECRET.name(), "");
    }

    @JavascriptInterface
    public void takeAccostVoice() {
        LogUtil.i("kevin_web", "takeAccostVoice");
        postEvent(EventType.ACCOST_VOICE.name(), "");
    }

    @JavascriptInterface
    public void takeAccostVoiceNew(String audioSource) {
        LogUtil.i("kevin_web", "takeAccostVoiceNew");
        postEvent(EventType.ACCOST_VOICE.name(), audioSource);
    }

    /**
     * h5 调用原生 支付
     * @param payFrom 支付来源， 原生 h5
     */
    @JavascriptInterface
    public void recharge(String payFrom, String source) {
        try {
            // org.json drops a key whose value is null, so a null payFrom or source is simply
            // absent from the JSON.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("from", payFrom);
            jsonObject.put("source", source);
            postEvent(EventType.RECHARGE.name(), jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void report(String params) {
        postEvent(EventType.REPORT.name(), params);
    }

    @JavascriptInterface
    public void diamondChange() {
        DiamondChangeEvent changeEvent = new DiamondChangeEvent();
        EventBus.getDefault().post(changeEvent);
    }

    @JavascriptInterface
    public void getWxPay(String extra) {
        postEvent(EventType.WXPAY.name(), extra);
    }

    @JavascriptInterface
    public void router(String target) {
        postEvent(EventType.ROUTER.name(), target);
    }

    @JavascriptInterface
    public void getGooglePay(String extra) {
        postEvent(EventType.GOOGLEPAY.name(), extra);

    }

    @JavascriptInterface
    public void showShareToast(String code) {
        postEvent(EventType.SHARE.name(), code);
    }

    @JavascriptInterface
    public void shareToWechat(String params) {
        postEvent(EventType.SHARE_TO_WECHAT.name(), params);
    }

    @JavascriptInterface
    public void shareWebPageToWechat(String params) {
        postEvent(EventType.SHARE_WEB_PAGE_TO_WECHAT.name(), params);
    }

    @JavascriptInterface
    public void saveImage(String url) {
        postEvent(EventType.SAVE_IMAGE.name(), url);
    }

    @JavascriptInterface
    public void hideTopBar() {
        postEvent(EventType.HIDE_TOPBAR.name(), null);
    }

    @JavascriptInterface
    public void showTopBar() {
        postEvent(EventType.SHOW_TOPBAR.name(), null);
    }

    @JavascriptInterface
    public void shareToDynamicSquare() {
        try {
            postEvent(EventType.SHARE_TO_SQUARE.name(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void resumeEnable() {
        postEvent(EventType.RESUME_ENABLE.name(), "");
    }

    @JavascriptInterface
    public void callNative(String param) {
        postEvent(EventType.CALLNATIVE.name(), param);
    }

    @JavascriptInterface
    public void gotoConversation(String ryId, String message) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ryId", ryId);
            jsonObject.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // gotoChat() below posts the same event, only without the message key.
        postEvent(EventType.GO_CONVERSATION.name(), jsonObject.toString());
    }

    @JavascriptInterface
    public void gotoChat(String ryId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ryId", ryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postEvent(EventType.GO_CONVERSATION.name(), jsonObject.toString());
    }

    /**
     * 原生端打开浏览器
     *
     * @param url h5传过来的连接
     */
    @JavascriptInterface
    public void openBrowser(String url) {
        // The intent is started with the delegate's context; the URL string is parsed as given.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(content_url);
        delegate.getContext().startActivity(intent);
    }

    @JavascriptInterface
    public void openInterstitialAd(int adId, String function) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("action", 1);
            obj.put("adId", adId);
            obj.put("callback", function);
            postEvent(EventType.INTERSTITIALAD.name(), obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void openRewardAd(int adId, String function) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("adId", adId);
            obj.put("action", 1);
            obj.put("callback",function);
            postEvent(EventType.REWARDAD.name(), obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void preloadAd(int adId) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("adId", adId);
            obj.put("action", 0);
            // Preloading uses the reward ad event with action 0 and no callback.
            postEvent(EventType.REWARDAD.name(), obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openBannerAd(String params) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("action", 0);
            obj.put("params",params);
            postEvent(EventType.BANNERAD.name(), obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void closeBannerAd(int adId) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("action", 1);
            obj.put("adId",adId);
            postEvent(EventType.BANNERAD.name(), obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void interstitialAdPreLoad(int adId) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("action", 0);
            obj.put("adId",adId);
            postEvent(EventType.INTERSTITIALAD.name(), obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void closeWebView() {
        postEvent(EventType.FINSIH_PAGE.name(), null);
    }

    @JavascriptInterface
    public String getAppInfo() {
        JSONObject appInfo = new JSONObject();
        try {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null) {
                appInfo.put("uid", userInfo.userId);
                appInfo.put("avatar", userInfo.getThumbnailAvatar());
                appInfo.put("nick_name", userInfo.nickname);
                appInfo.put("token", userInfo.token);
                appInfo.put("country_id", userInfo.nation);
                appInfo.put("pay_type", userInfo.type);
                appInfo.put("sex", userInfo.sex);
            }
            appInfo.put("version", DeviceInfoUtil.getVersionName(delegate.getContext()));
            // Appending "" turns the numeric version into a string.
            appInfo.put("app_version", AppUtil.getAppVersion() + "");
            appInfo.put("app_version_name", AppUtil.getAppVersionName());
            appInfo.put("dtu", ParamsUtils.getChannel());
            appInfo.put("os_version", String.valueOf(DeviceInfoUtil.getOsVersion()));
            if(ConfigManager.getInstance().isRunning){
                appInfo.put("device_code", DeviceInfoUtil.getDeviceCode(delegate.getContext()));
                appInfo.put("device_ip", NetUtil.getDeviceIp(delegate.getContext()));
                appInfo.put("network", NetUtil.getNetworkType(delegate.getContext()));
                appInfo.put("shumei_device_id", SmAntiFraudManager.Companion.getInstance().getDeviceId());
                appInfo.put("oaid", DeviceInfoUtil.getOaid(KlCore.getContext()));
                appInfo.put("androidid", DeviceInfoUtil.getAndroidId(KlCore.getContext()));
                appInfo.put("uuid", DeviceUtil.getDeviceId(KlCore.getContext()));
                appInfo.put("brand", DeviceUtils.getManufacturer());
                appInfo.put("model", Build.MODEL);
            }
            appInfo.put("channel", ChannelUtil.getChannel());
            // Platform is always 1 for this client.
            appInfo.put("platform", 1);
            appInfo.put("device_brand", DeviceInfoUtil.getDeviceBrand());
            appInfo.put("device_version", DeviceInfoUtil.getDeviceVersion());
            appInfo.put("lan", ParamsUtils.getParamVersion());
            appInfo.put("package_name", KlCore.getContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return appInfo.toString();
    }

}
