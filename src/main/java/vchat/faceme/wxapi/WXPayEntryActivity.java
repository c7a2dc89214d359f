/*
 * Receives WeChat's callback intents and turns each pay result into an event for whoever listens
 * on the default EventBus. handleIntent parses the intent and calls back onReq or onResp on this
 * activity, both from onCreate and from onNewIntent when the activity is reused.
 */
package vchat.faceme.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import vchat.common.event.PayResultEvent;

/**
 * Where WeChat returns after a payment: its result becomes a PayResultEvent (payType 1, WeChat's
 * errCode 0 paid, -2 cancelled) for the screen that asked to pay, and the page closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the result being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayResultEvent event = new PayResultEvent();
            event.payType = 1;
            event.resultCode = resp.errCode;
            event.errorMsg = resp.errStr;
            EventBus.getDefault().post(event);
        }
        // The page closes after any response, pay or not, because it has nothing to show.
        finish();
    }
}
