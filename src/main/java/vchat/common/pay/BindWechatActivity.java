/*
 * Requests WeChat login authorisation from a short-lived activity and closes once the outcome is
 * known. On a fresh start it checks that WeChat is installed, sends a `SendAuth` request, and
 * subscribes to EventBus for a `WxAuthResultEvent`. Any such event finishes the activity. The
 * flags `hasJumped` and `hasPaused` are saved across recreation. When the activity resumes after a
 * pause while a request is outstanding, `FinishThread` closes it 3 seconds later unless the event
 * closed it first. A missing WeChat app or a failed send shows a toast and finishes at once.
 */
package vchat.common.pay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.kevin.core.utils.LogUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.R;
import vchat.common.event.WxAuthResultEvent;
import vchat.common.util.ActivityUtil;
import vchat.common.web.WxPayUtil;
import vchat.common.widget.CommonToast;

public class BindWechatActivity extends Activity {
    /**
     * True from a successful `sendReq` until the first resume after a pause. Restored from saved
     * state so a recreated activity waits instead of sending again.
     */
    private boolean hasJumped;
    /**
     * Set in `onPause` and cleared at the end of `onResume`, so it is true only across one
     * background stay.
     */
    private boolean hasPaused;
    private String wxAppId;

    /**
     * On a fresh start the bundle is null and the fields keep their defaults: false, false and
     * null.
     */
    private void restoreState(Bundle bundle) {
        if (bundle != null) {
            this.wxAppId = bundle.getString("wx_appid");
            this.hasJumped = bundle.getBoolean("extra_has_jump");
            this.hasPaused = bundle.getBoolean("extra_has_pause");
        }
    }

    private void startWechatLogin() {
        // Stored in a field only so that `onSaveInstanceState` can persist it.
        this.wxAppId = WxPayUtil.getAppId();
        final IWXAPI createWXAPI = WXAPIFactory.createWXAPI(this, this.wxAppId);
        // No app means no request and no EventBus registration. The activity just closes.
        if (!createWXAPI.isWXAppInstalled()) {
            CommonToast.show(getString(R.string.wechat_install_hint));
            finish();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "meimi_check";
        // Registration happens only after a successful hand-off, so the result handler cannot fire
        // before a request was sent.
        if (createWXAPI.sendReq(req)) {
            this.hasJumped = true;
            EventBus.getDefault().register(this);
            return;
        }
        CommonToast.show(getString(R.string.wechat_request_failed_hint));
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(8192);
        restoreState(bundle);
        // Recreated after the request was sent: re-subscribe for the result rather than launching
        // WeChat a second time.
        if (this.hasJumped) {
            EventBus.getDefault().register(this);
            return;
        }
        startWechatLogin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxAuthResultEvent wxAuthResultEvent) {
        StringBuilder sb = new StringBuilder();
        sb.append("BindWechatActivity onEventMainThread WxAuthResultEvent:");
        sb.append(wxAuthResultEvent.code);
        sb.append(",");
        sb.append(wxAuthResultEvent.msg);
        sb.append(",");
        sb.append(wxAuthResultEvent.code);
        LogUtil.i("riley", sb.toString());
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.hasPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pause then resume with a request outstanding means the user came back from WeChat.
        // Clearing `hasJumped` stops later resumes from starting more timers.
        if (this.hasPaused && this.hasJumped) {
            this.hasJumped = false;
            new FinishThread(this).start();
        }
        // Reset so that only a new pause can trigger the delayed finish.
        this.hasPaused = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        if (bundle != null) {
            bundle.putString("wx_appid", this.wxAppId);
            bundle.putBoolean("extra_has_jump", this.hasJumped);
            bundle.putBoolean("extra_has_pause", this.hasPaused);
        }
        super.onSaveInstanceState(bundle);
    }

    /**
     * Static, with a weak reference, so the sleeping thread does not keep a destroyed activity in
     * memory.
     */
    private static class FinishThread extends Thread {
        WeakReference<BindWechatActivity> activityRef;

        FinishThread(BindWechatActivity bindWechatActivity) {
            this.activityRef = new WeakReference<>(bindWechatActivity);
        }

        @Override
        public void run() {
            try {
                // If interrupted, the stack trace is printed and the finish goes ahead early.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            final WeakReference<BindWechatActivity> weakReference = this.activityRef;
            if (!(weakReference == null || weakReference.get() == null)) {
                final BindWechatActivity bindWechatActivity = this.activityRef.get();
                // `finish` must run on the main thread. The aliveness check repeats because the
                // activity may end between this post and its execution.
                new Handler(bindWechatActivity.getMainLooper()).post(() -> {
                    if (ActivityUtil.isActivityAlive(bindWechatActivity)) {
                        bindWechatActivity.finish();
                    }
                });
            }
        }
    }
}
