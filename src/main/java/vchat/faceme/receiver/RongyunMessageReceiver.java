/*
 * Handles Rong push callbacks. When a notification arrives, it logs it and, for a logged-in user,
 * reinitialises Rong and analytics for that user on a background thread. When a notification is
 * clicked, it parses the push data as {"mType","content"}. Type 0 goes to handlerMessage as a
 * call, types 1 to 3 go to goConversation, and any other value or any parse failure opens
 * LaunchActivity; all notifications are then cleared. sendCallNotification writes push data in the
 * shape that the click handler reads for type 0. handlerMessage goes on only for voice and video
 * calls that have a channel id: it resolves the caller and passes the call to CallManager.
 */
package vchat.faceme.receiver;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.kevin.core.app.KlCore;
import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import vchat.common.analytics.Analytics;
import vchat.common.call.CallManager;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.PushClickUtily;
import vchat.common.manager.UserManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.provider.ProviderFactory;
import vchat.common.provider.contacts.IRelationProvider;
import vchat.common.receiver.HellowMessageReceiver;
import vchat.common.util.NotificationUtil;
import vchat.common.widget.CommonToast;
import vchat.faceme.LaunchActivity;
import vchat.faceme.R;

@Keep
public class RongyunMessageReceiver extends PushMessageReceiver {

    private List<PushNotificationMessage> notificationMessageList;

    /**
     * Created on the first notification click.
     */
    private List<ImCallMessageBean> messageList;

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage notificationMessage) {

        // Serialising the message is wrapped so that a logging failure cannot stop the rest of the
        // arrival handling.
        try {
            LogUtil.e("kevin_push", "来了个消息，type:" + pushType.getName() + "\ncontent:" + GsonUtil.toJson(notificationMessage));
        } catch (Exception e) {
        }

        if(UserManager.getInstance().isLoggedIn()){
            RxTools2Kt.runOnDefault(new IExec<Object>() {
                @Override
                public Object fetchValueSync() throws Exception {
                    UserManager.getInstance().initRongyunAndAnalytics(UserManager.getInstance().getUserInfo());
                    return null;
                }

                @Override
                public void onGetValueSuccessful(Object o) {

                }

                @Override
                public void onGetValueError(@NotNull LocaleException e) {

                }
            });
        }

        LogUtil.e("yaocheng", "处理完成");

        return true;
    }

    /**
     * Disables the keyguard, then acquires and at once releases a wake lock flagged
     * ACQUIRE_CAUSES_WAKEUP, which turns the screen on; any failure is reported to analytics.
     */
    public void unlockAndWakeScreen(Context context) {
        try {
            KeyguardManager keyguardManager = (KeyguardManager) context
                    .getSystemService(Context.KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("unLock");
            keyguardLock.disableKeyguard();
            PowerManager pm = (PowerManager) context
                    .getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            wakeLock.acquire();
            wakeLock.release();
        } catch (Exception e) {
            Analytics.getInstance().onError(e);
        }
    }

    /**
     * Sets the push data to {"mType":0,"content":<message JSON>}, which is the call shape
     * the click handler parses. If building the JSON fails, the data is "".
     */
    public void sendCallNotification(Context context, PushNotificationMessage notificationMessage, ImCallMessageBean message) {

        String content = "";
        try {
            JSONObject object = new JSONObject();
            object.put("mType", 0);
            object.put("content", GsonUtil.toJson(message));
            content = object.toString();
        } catch (Exception e) {
            Analytics.getInstance().onError(e);
        }

        notificationMessage.setPushData(content);
        notificationMessage.setPushContent(notificationMessage.getPushContent());
        // Existing notifications are cleared first, so this call notification is the only one left
        // showing.
        RongPushClient.clearAllNotifications(context);
        RongPushClient.sendNotification(context, notificationMessage);
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType,
                                                PushNotificationMessage notificationMessage) {

        // A null or non-JSON payload makes the JSONObject constructor throw, which ends in the
        // catch block and goHome.
        String pushData = notificationMessage.getPushData();
        if (messageList == null) {
            messageList = new ArrayList<>();
        }
        PushClickUtily.getInstance().stopPlayerService(context);
        // Stays -1 when the key is missing, which falls through to goHome.
        int mType = -1;
        String content = "";
        try {
            JSONObject root = new JSONObject(pushData);
            if (root.has("mType")) {
                mType = root.getInt("mType");
            }
            if (root.has("content")) {
                content = root.getString("content");
            }

            // mType 0 is a call message, 1..3 are conversation messages
            if (mType == 0) {
                ImCallMessageBean message = GsonUtil.fromJson(content, ImCallMessageBean.class);
                handlerMessage(context, message);
            } else if (mType > 0 && mType < 4) {
                JSONObject contentObj = new JSONObject(content);
                String telephone = "";
                if (contentObj.has("send_user")) {
                    // Converting to a string and parsing again accepts send_user either as a
                    // nested object or as a JSON string; if it has no telephone, an empty string
                    // is passed on.
                    JSONObject sendObj = new JSONObject(contentObj.get("send_user").toString());
                    if (sendObj.has("telephone")) {
                        telephone = sendObj.getString("telephone");
                    }
                }
                goConversation(context, mType, notificationMessage.getTargetId(), telephone);
            } else {
                goHome(context);
            }
        } catch (Exception e) {
            Analytics.getInstance().onError(e);
            goHome(context);
        }

        // Reached on every path, including after a parse failure.
        RongPushClient.clearAllNotifications(context);

        return true;
    }

    /**
     * Ignores all of its arguments and just opens the launch screen.
     */
    public void goConversation(Context context, int type, String targetId, String telephone) {
        goHome(context);
    }
    public void openLiver(Context context){
        Log.e("qchat","message ");
    }
    public void goHome(Context context) {
        // The application context and FLAG_ACTIVITY_NEW_TASK are needed because the activity is
        // started from outside any activity.
        Intent mainAct = new Intent(context.getApplicationContext(), LaunchActivity.class);
        mainAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(mainAct);
    }
    public void handlerMessage(Context context,ImCallMessageBean message){

            String channelId = message.channelId;
            ImCallMessageBean.CallType callType = message.callType;

            // Any type that is not a voice or video call ends here: hang-up and busy show a toast
            // first, and all other types open the launch screen without one.
            if(callType!= ImCallMessageBean.CallType.CALL_VIDEO && callType!= ImCallMessageBean.CallType.CALL_VOICE){
                if(callType== ImCallMessageBean.CallType.CALL_HANG_UP || callType== ImCallMessageBean.CallType.CALL_BUSY){
                    CommonToast.show(context.getString(R.string.common_text_call_hung_up));
                }
                goHome(context);
                return;
            }

            // With an empty channel id, the method returns without opening any screen.
            if(!TextUtils.isEmpty(channelId)){
                Log.e("qchat","message open");
                // The call goes on as an incoming IM call does: CallManager takes it with the
                // caller as its contact and opens the call screen.
                RxTools2Kt.runOnIo(new IExec<UserBase>() {
                    @Override
                    public UserBase fetchValueSync() throws Exception {
                        IRelationProvider relations = ProviderFactory.getInstance().getRelationProvider();
                        UserBase caller = relations.findUserById(message.start_user_id);
                        // Looks the caller up in local relations first and fetches from the server
                        // only when it is not found there, converting that result with
                        // UserBase.fromUser.
                        return caller != null ? caller : UserBase.fromUser(relations.fetchUserById(message.start_user_id));
                    }

                    @Override
                    public void onGetValueSuccessful(UserBase caller) {
                        // The caller must be attached before receiveCall, which takes it as the
                        // call's contact.
                        message.sendToContact = caller;
                        CallManager.getInstance().receiveCall(message, context.getApplicationContext());
                    }

                    @Override
                    public void onGetValueError(@NotNull LocaleException e) {
                        // If the caller cannot be resolved, the call is dropped and the launch
                        // screen opens instead.
                        goHome(context);
                    }
                });
                // Runs right after the lookup is scheduled, not after it completes; the click
                // handler has already made the same call once.
                PushClickUtily.getInstance().stopPlayerService(context);
            }
    }


    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        super.onThirdPartyPushState(pushType, action, resultCode);
    }


    private PendingIntent createPendingIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(HellowMessageReceiver.NOTIFY_CLICK_ACTION);
        // Request code 0x000A with FLAG_UPDATE_CURRENT reuses a single pending broadcast and
        // replaces its extras each time.
        return PendingIntent.getBroadcast(context, 0x000A, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void sendFixNotify(Context context, PushNotificationMessage notificationMessage) {
        String pushId = "Message";
        String title = "Message";
        String content = "received a message";

        // With a null message, nothing is posted; otherwise the push id is used as the
        // notification id with a fixed title and text.
        if (notificationMessage != null) {
            pushId = notificationMessage.getPushId();
            title = "Message";
            content = "received a message";

            NotificationUtil.getInstance().sendNotification(context,
                    pushId,
                    title,
                    content,
                    null,
                    null,
                    createPendingIntent(KlCore.getContext()));
        }
    }
}
