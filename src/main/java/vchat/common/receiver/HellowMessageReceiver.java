/*
 * Handles taps on app notifications, which arrive as a broadcast carrying NOTIFY_CLICK_ACTION. It
 * reads the NotifyData parcel, dismisses that notification and then routes by the notification
 * type. Type 1 opens the call screen while a call is busy or its activity exists. Otherwise type 1
 * goes either to home with a pending scheme or, when an activity is already showing, straight to
 * the private conversation. Type 4 tracks a system-notice click and routes home with the
 * notification's own route, type 6 only tracks, and any other type opens home.
 */
package vchat.common.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.core.app.AppManager;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import vchat.common.analytics.Analytics;
import vchat.common.call.CallManager;
import vchat.common.constant.Values;
import vchat.common.entity.NotifyData;
import vchat.common.event.CheckSchemeEvent;
import vchat.common.manager.SchemeManager;
import vchat.common.util.NotificationUtil;

/**
 * @description: 处理通知点击的广播
 */
public class HellowMessageReceiver extends BroadcastReceiver {

    // 通知点击广播的 action
    public static final String NOTIFY_CLICK_ACTION = KlCore.getContext().getPackageName() + ".intent.notifyclick";

    /**
     * Sends a "notifyclick" analytics event with the message type, message id and sender user id.
     * Types 1 and 6 both use it.
     */
    private void trackNotifyClick(NotifyData notifyData) {
        HashMap map = new HashMap();
        map.put("type", notifyData.getMessageType());
        map.put("msgid", notifyData.getMessageId());
        map.put("fromuid", notifyData.getUserId());
        Analytics.getInstance().trackClick("notifyclick", map);
    }

    // 跳转首页
    private void routeToHome(Context context, String route) {
        // A null or empty route leaves any earlier pending scheme as it was and only opens home.
        if (!TextUtils.isEmpty(route)) {
            SchemeManager.getInstance().setPendingScheme(route);
        }
        ARouter.getInstance().build("/app/home").navigation(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the notification-click action is handled; a broadcast with any other action does
        // nothing.
        if (intent.getAction().equals(NOTIFY_CLICK_ACTION)) {
            //点击消息通知
            LogUtil.log("msgreceive_dev", "收到点击消息的广播");
            // The payload travels as a Parcelable under the "MESSAGE_RECEIVE_DATA" key.
            NotifyData notifyData = intent.getParcelableExtra("MESSAGE_RECEIVE_DATA");
            LogUtil.log("msgreceive_dev", notifyData.toString());
            // 清除通知
            NotificationUtil.getInstance().clearNotification(notifyData.getNtfyId());
            //当前app是否已经启动了
            Activity activity = AppManager.getInstance().getCurrentActivity();
            // A null current activity is taken as the app not running yet. That choice decides
            // below between reaching a screen through home and navigating to it directly.
            switch (notifyData.getType()) {
                case 1:
                    trackNotifyClick(notifyData);
                    // 如果正在通话中 直接进入通话页面
                    if (CallManager.getInstance().isBusy() || CallManager.getInstance().isActivityExists()) {
                        LogUtil.log("msgreceive_dev", "收到点击消息的广播--正在通话中，直接进入通话页面");
                        ARouter.getInstance().build("/video/face_video_v2").navigation(context);
                    } else {
                        // User id 10086 is handled separately and lands on the main-page scheme
                        // instead of a conversation.
                        if (10086 == notifyData.getUserId()) {
                            routeToHome(context, SchemeManager.getInstance().getMainPageScheme());
                        } else {
                            // 未启动跳转首页
                            if (null == activity) {
                                // With no current activity, the conversation is reached through
                                // home by means of a pending private-conversation URL built from
                                // the Rongy id.
                                routeToHome(context, SchemeManager.getInstance().buildPrivateConversationUrl(notifyData.getRongyId()));
                            } else {
                                // 启动 跳私聊
                                Postcard post = ARouter.getInstance().build("/message/conversation/detail");
                                post.withString("targetId", notifyData.getRongyId());
                                post.withInt("type", Values.PRIVATE_CONVERSATION_TYPE);
                                // Navigates from the current activity rather than from the
                                // receiver's context.
                                post.navigation(activity);
                            }
                        }
                    }
                    break;
                case 4://来自系统消息
                    // The analytics step is wrapped so that a failure there cannot stop the
                    // routing that follows.
                    try {
                        int type = notifyData.getMessageType();
                        HashMap<String, String> extra = new HashMap<>();
                        extra.put("type", String.valueOf(type));
                        Analytics.getInstance().trackClick("sysnoti_click", extra);
                    } catch (Exception e) {
                    }

                    routeToHome(context, notifyData.getRoute());
                    // When the app is already running, CheckSchemeEvent is posted so that
                    // subscribers can act on the pending scheme that was just set.
                    if (null != activity) {
                        EventBus.getDefault().post(new CheckSchemeEvent());
                    }
                    break;
                case 6:
                    trackNotifyClick(notifyData);
                    break;
                // Unknown types open home without setting a scheme.
                default:
                    routeToHome(context, null);
            }
        }
    }
}
