/*
 * Parses a JSON object with an integer action and an optional data object, then runs the branch
 * for that action. The branches navigate back, post a gift package payment event, open login,
 * contact, conversation or game center routes, or record a monitor log. Every path returns null to
 * the page. A JSON error, including a missing field inside data, is printed and ends the call
 * before any later step of that branch.
 */
package vchat.common.webevent;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.core.utils.LogStatus;
import com.kevin.core.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.constant.Values;
import vchat.common.event.GiftPackagePaySuccessEvent;
import vchat.common.manager.LocalH5Provider;
import vchat.common.util.LogMonitor;
import vchat.common.web.event.Event;
import vchat.common.web.view.WebActivity;

/**
 * H5 调用原生功能的统一入口，按 action 分发
 */
public class CallNativeEvent extends Event{
    @Override
    public String execute(String param) {
        // Returns early when the hosting activity is gone or the parameter is empty, so no parsing
        // or navigation runs for a dead page.
        if (!isActivityAlive() || TextUtils.isEmpty(param)) {
            return null;
        }
        LogUtil.d("dev_webcall", "params:" + param);
        try {
            JSONObject object = new JSONObject(param);
            // A payload without an action key is ignored rather than treated as an error.
            if (!object.has("action")) {
                return null;
            }
            int action = object.getInt("action");
            // dataObject stays null when the payload has no data key; action 10 checks for that
            // before reading it.
            JSONObject dataObject = null;
            if (object.has("data")) {
                dataObject = object.getJSONObject("data");
            }
            if(action == 0){
                if (dataObject != null) {
                    dataObject.getString("pageName").equals("MAIN");
                }
            } else if(action == 1){
                ((WebActivity) delegate.getActivity()).handleBack();
            } else if(action == 2){
                ((WebActivity) delegate.getActivity()).goBackOrFinish();
            } else if(action == 3){
                // Action 3 broadcasts a gift package payment success on the default EventBus for
                // any registered subscriber.
                GiftPackagePaySuccessEvent event = new GiftPackagePaySuccessEvent();
                EventBus.getDefault().post(event);
            } else if(action == 4){

            } else if(action == 5){
                // Action 5 opens the chatting tag route for a result with request code 10003, so
                // the current activity receives the outcome in onActivityResult.
                ARouter.getInstance().build("/account/login/chatting_tag").navigation((Activity) getContext(), 10003);
            } else if(action == 6){
                // Action 6 reads userId from data; for example {"action":6,"data":{"userId":42}}
                // opens the contact detail page with user_id 42.
                long user_id = dataObject.getLong("userId");
                Postcard postcard = ARouter.getInstance().build("/contacts/detail");
                postcard.withLong("user_id", user_id);
                postcard.navigation();
            } else if(action == 7){
                // Action 7 opens a private conversation with targetId, navigating from the
                // delegate's context.
                String targetId = dataObject.getString("targetId");
                Postcard postcard = ARouter.getInstance().build("/message/conversation/detail");
                postcard.withString("targetId", targetId);
                postcard.withInt("type", Values.PRIVATE_CONVERSATION_TYPE);
                postcard.navigation(delegate.getContext());
            } else if(action == 8){
                int productType = dataObject.getInt("type");
                String orderId = dataObject.getString("order_id");
                String productName = dataObject.getString("name");
                double realPrize = dataObject.getDouble("real_prize");
                int product_id = dataObject.getInt("product_id");
            } else if(action == 9){
                String from = dataObject.getString("from");
                // Action 9 opens the game center with an empty string and the page-supplied from
                // value.
                LocalH5Provider.getInstance().openGameCenter(delegate.getContext(), "", from);
            } else if(action == 10){
                // Action 10 forwards a monitor log entry; all four fields are read with strict
                // getters, so a missing one throws and nothing is logged.
                if(null != dataObject){
                    String log_tag = dataObject.getString("log_tag");
                    String log_value = dataObject.getString("log_value");
                    boolean is_end = dataObject.getBoolean("is_end");
                    boolean is_failed = dataObject.getBoolean("is_failed");
                    // An empty tag or value drops the entry. When is_end is true the value is
                    // logged with a final status, FAILED if is_failed is true and SUCCESS
                    // otherwise; when it is false the value is logged without a status.
                    if (!TextUtils.isEmpty(log_tag) && !TextUtils.isEmpty(log_value)) {
                        if (is_end) {
                            LogMonitor.getInstance().getEngine(log_tag).log(log_value, is_failed ? LogStatus.FAILED : LogStatus.SUCCESS);
                        } else {
                            LogMonitor.getInstance().getEngine(log_tag).log(log_value);
                        }
                    }
                }
            } else if(action == 11){

            } else if(action == 13){
                String orderId = dataObject.getString("order_id");
                String productName = dataObject.getString("name");
                double realPrize = dataObject.getDouble("real_prize");
                int product_id = dataObject.getInt("product_id");
            }

        } catch (JSONException e) {
            // Parse errors are only printed; the page still receives null.
            e.printStackTrace();
        }
        return null;
    }
}
