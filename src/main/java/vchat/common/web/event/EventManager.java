/*
 * Singleton that links the web page and native code in both directions: createEvent turns an
 * action string from the page into an Event object, and onActivityResult turns results of
 * activities started for the page back into JavaScript calls on a WebDelegateImpl or into a
 * background upload by the hosting WebActivity. The manager keeps no state of its own; everything
 * it needs arrives as arguments.
 */
package vchat.common.web.event;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kevin.core.utils.LogUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.camera.IntentUtil;
import vchat.common.greendao.user.UserBg;
import vchat.common.picker.SingleVideoPickerActivity;
import vchat.common.web.fragment.WebDelegateImpl;
import vchat.common.web.view.WebActivity;
import vchat.common.webevent.AliBindEvent;
import vchat.common.webevent.BackUrlEvent;
import vchat.common.webevent.BannerAdEvent;
import vchat.common.webevent.CallNativeEvent;
import vchat.common.webevent.FinishWebPageEvent;
import vchat.common.webevent.GoConversationEvent;
import vchat.common.webevent.GooglePayEvent;
import vchat.common.webevent.HideTopBarEvent;
import vchat.common.webevent.IntertitialAdEvent;
import vchat.common.webevent.InviteShareToWechatEvent;
import vchat.common.webevent.InviteShareWebPageToWechatEvent;
import vchat.common.webevent.RealPersonVerifyEvent;
import vchat.common.webevent.RechargeEvent;
import vchat.common.webevent.RecordEvent;
import vchat.common.webevent.ReportEvent;
import vchat.common.webevent.ResumeEnableEvent;
import vchat.common.webevent.RewardAdEvent;
import vchat.common.webevent.RouterEvent;
import vchat.common.webevent.SaveInviteImageEvent;
import vchat.common.webevent.SetttingSecretEvent;
import vchat.common.webevent.ShareEvent;
import vchat.common.webevent.ShareToSquareEvent;
import vchat.common.webevent.ShowTopBarEvent;
import vchat.common.webevent.TakeAccostVoiceEvent;
import vchat.common.webevent.TakeVideoEvent;
import vchat.common.webevent.UpdateDressUpEvent;
import vchat.common.webevent.VideoPlayerEvent;
import vchat.common.webevent.WebBindInvitationEvent;
import vchat.common.webevent.WxBindEvent;
import vchat.common.webevent.WxPayEvent;

public class EventManager
{


    /**
     * Calls the page's videoSet function with the JSON text {"code":2}; the background branches
     * below send it when a capture or pick yields nothing to upload.
     */
    private void notifyVideoSet(WebDelegateImpl delegate){
        JSONObject jo = new JSONObject();
        try {
            jo.put("code", 2);
            delegate.callJsFunctionWithArg("videoSet", jo.toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }



    private EventManager() {
    }

    /**
     * Holder idiom: the JVM creates the instance when getInstance first touches Holder, and class
     * initialization makes that creation thread-safe without locking.
     */
    private static class Holder
    {
        private static final EventManager instance = new EventManager();
    }

    public static EventManager getInstance()
    {
        return Holder.instance;
    }


    /**
     * Compares action against EventType names with exact, case-sensitive equals, first match wins;
     * an unknown action, or a constant with no branch here, yields an UndefineEvent, so the result
     * is never null. A null action throws NullPointerException at the first equals. The returned
     * event has no delegate, context or data yet; those come from Event's setters.
     */
    public Event createEvent(@NonNull String action) {
        Log.d("EventManager", "action:" + action);
        Event event = null;
        if (action.equals(EventType.RECORD.name())) {
            event = new RecordEvent();
        } else if (action.equals(EventType.SHARE.name())) {
            event = new ShareEvent();
        } else if (action.equals(EventType.VIDEOPLAYER.name())) {
            event = new VideoPlayerEvent();
        } else if (action.equals(EventType.HIDE_TOPBAR.name())) {
            event = new HideTopBarEvent();
        } else if (action.equals(EventType.SHOW_TOPBAR.name())) {
            event = new ShowTopBarEvent();
        } else if (action.equals(EventType.FINSIH_PAGE.name())) {
            event = new FinishWebPageEvent();
        } else if (action.equals(EventType.BACK_URL.name())) {
            event = new BackUrlEvent();
        } else if (action.equals(EventType.GO_CONVERSATION.name())) {
            event = new GoConversationEvent();
        } else if (action.equals(EventType.GOOGLEPAY.name())) {
            event = new GooglePayEvent();
        } else if (action.equals(EventType.WXPAY.name())) {
            event = new WxPayEvent();
        } else if (action.equals(EventType.WXBIND.name())) {
            event = new WxBindEvent();
        } else if (action.equals(EventType.ALIBIND.name())) {
            event = new AliBindEvent();
        } else if (action.equals(EventType.REWARDAD.name())) {
            event = new RewardAdEvent();
        } else if (action.equals(EventType.BANNERAD.name())) {
            event = new BannerAdEvent();
        } else if (action.equals(EventType.INTERSTITIALAD.name())) {
            event = new IntertitialAdEvent();
        } else if (action.equals(EventType.CALLNATIVE.name())) {
            event = new CallNativeEvent();
        } else if (action.equals(EventType.REPORT.name())) {
            event = new ReportEvent();
        } else if (action.equals(EventType.ROUTER.name())) {
            event = new RouterEvent();
        } else if (action.equals(EventType.SHARE_TO_WECHAT.name())) {
            event = new InviteShareToWechatEvent();
        } else if ((action.equals(EventType.SAVE_IMAGE.name()))) {
            event = new SaveInviteImageEvent();
        } else if (action.equals(EventType.RESUME_ENABLE.name())) {
            event = new ResumeEnableEvent();
        } else if (action.equals(EventType.TAKE_VIDEO.name())) {
            event = new TakeVideoEvent();
        } else if (action.equals(EventType.SHARE_WEB_PAGE_TO_WECHAT.name())) {
            event = new InviteShareWebPageToWechatEvent();
        } else if (action.equals(EventType.BIND_INVITATION.name())) {
            event = new WebBindInvitationEvent();
        } else if (action.equals(EventType.ACCOST_VOICE.name())) {
            event = new TakeAccostVoiceEvent();
        } else if (action.equals(EventType.REAL_PERSON_VERIFY.name())) {
            event = new RealPersonVerifyEvent();
        } else if (action.equals(EventType.UPDATE_DRESS_UP.name())) {
            event = new UpdateDressUpEvent();
        } else if (action.equals(EventType.RECHARGE.name())) {
            event = new RechargeEvent();
        } else if (action.equals(EventType.SHARE_TO_SQUARE.name())) {
            event = new ShareToSquareEvent();
        }else if(action.equals(EventType.SETTING_SECRET.name())) {
            event = new SetttingSecretEvent();
        }
        if (event == null) {
            event = new UndefineEvent();
        }
        return event;
    }

    /**
     * Returns true when requestCode is 10001, 10002 or 10003, and false for every other code,
     * including the two background request codes handled in the last branch.
     */
    public boolean onActivityResult(WebDelegateImpl delegate, int requestCode, int resultCode, @Nullable Intent data) {
        boolean hasEvent = true;//是否有event在处理
        // Camera result: on RESULT_OK the extras become a JSON object for setCameraMatter;
        // org.json's put drops a key whose value is null, so a missing string extra is simply
        // absent, while file_type defaults to 0 and is sent as a string, for example file_type 1
        // gives "type":"1".
        if (requestCode == 10002) {
            LogUtil.d("kevin_web", "大拍摄器返回");
            if (resultCode == Activity.RESULT_OK) {
                String videoUrl = data.getStringExtra("file_path");
                String localFileUrl = data.getStringExtra("local_file_path");
                int fileType = data.getIntExtra("file_type", 0);
                String videoThumb = data.getStringExtra("file_video_thumb");
                LogUtil.i("kevin_web", "视频地址：" + String.valueOf(videoUrl));
                JSONObject jo = new JSONObject();
                try {
                    jo.put("remote", videoUrl);
                    jo.put("loc", localFileUrl);
                    jo.put("type", "" + fileType);
                    jo.put("videothumb", videoThumb);
                    delegate.callJsFunctionWithArg("setCameraMatter", jo.toString());
                    // Returning here skips the empty-string fallback below, which runs for a
                    // non-OK result or a JSONException.
                    return true;
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
            delegate.callJsFunctionWithArg("setCameraMatter", "");
        } else if (requestCode == 10001) {
            LogUtil.d("kevin_web", "分享返回");
            if (resultCode == Activity.RESULT_OK) {
                LogUtil.i("kevin_web", "成功分享");
                delegate.callJsFunctionWithArg("shareCallBack", "true");
            } else {
                LogUtil.i("kevin_web", "成享失败");
                delegate.callJsFunctionWithArg("shareCallBack", "false");
            }
        }else if(requestCode == 10003){
            if(resultCode == Activity.RESULT_OK){
                String localPath = data.getStringExtra("local_file_path");
                String remoteUrl = data.getStringExtra("remote_url");
                int tag = data.getIntExtra("tag_id", 0);
                int duration = data.getIntExtra("audio_duration", 0);
                int size = data.getIntExtra("audio_size", 0);
                delegate.callJsFunctionWithArgs("audioRecordCallback", localPath, remoteUrl, String.valueOf(tag), String.valueOf(duration), String.valueOf(size));
            }
        }else {
            // Capture for a background: IntentUtil supplies the output file; a null file, an empty
            // path or a non-OK result sends videoSet instead of uploading.
            if(requestCode == IntentUtil.REQUEST_CODE){
                if(resultCode == Activity.RESULT_OK){
                    File file = IntentUtil.getOutputFile(delegate.getActivity(), true);
                    if(file == null || TextUtils.isEmpty(file.getAbsolutePath())){
                        notifyVideoSet(delegate);
                    }else{
                        // The cast needs the hosting activity to be a WebActivity; with no
                        // activity attached the upload is skipped silently.
                        UserBg bg = new UserBg(1, "", file.getAbsolutePath(), "", 0);
                        if(delegate.getActivity() != null){
                            ((WebActivity)delegate.getActivity()).uploadUserBg(bg);
                        }
                    }
                }else{
                    notifyVideoSet(delegate);
                }
            }else if(requestCode == SingleVideoPickerActivity.requestCode){
                if(resultCode == Activity.RESULT_OK){
                    UserBg bg = SingleVideoPickerActivity.getResult(data);
                    if(delegate.getActivity() != null && bg != null){
                        ((WebActivity)delegate.getActivity()).uploadUserBg(bg);
                    }
                }else{
                    notifyVideoSet(delegate);
                }
            }
            // Reached for every code outside 10001 to 10003, even after the background branches
            // above have acted.
            hasEvent = false;
        }
        return hasEvent;
    }



}
