/*
 * Handles a deep-link launch by reading the channel, page_from and apk_dtu query parameters from
 * the launching intent's URI and reporting them with a "launch"/"show" analytics event. It then
 * hands the same intent to the OpenInstall SDK, whose wake-up callback only logs. It starts
 * LaunchActivity unless AppManager already tracks one, and finishes itself inside onCreate.
 */
package vchat.faceme.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.kevin.core.app.AppManager;
import com.kevin.core.utils.LogUtil;

import java.util.HashMap;

import vchat.common.analytics.Analytics;
import vchat.common.manager.SchemeManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.faceme.LaunchActivity;
import vchat.faceme.R;

/*
在onCreate中调用父类onCreate(bundle)之后，
通过OpenInstall.getWakeUp(intent, listener)将intent和回调传给SDK
* */
public class DeepLinkActivity extends ForegroundActivity {
    private static final String TAG = "DeepLinkActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_link);

        // getDataFromIntent may return null; in that case all three parameters stay empty strings
        // and the analytics event is sent with an empty map.
        Uri uri = SchemeManager.getInstance().getDataFromIntent(getIntent());
        String channel = "";
        String pageFrom = "";
        String apkDtu = "";
        if (uri != null) {
            channel = SchemeManager.getInstance().getQueryParam(uri, "channel");
            pageFrom = SchemeManager.getInstance().getQueryParam(uri, "page_from");
            apkDtu = SchemeManager.getInstance().getQueryParam(uri, "apk_dtu");
        }
        // Only non-empty parameters go into the map, so a URI carrying only channel=x is reported
        // as {channel=x}.
        HashMap<String, String> deepLinkMap = new HashMap<>();
        if (!TextUtils.isEmpty(channel)) {
            deepLinkMap.put("channel", channel);
        }
        if (!TextUtils.isEmpty(pageFrom)) {
            deepLinkMap.put("page_from", pageFrom);
        }
        if (!TextUtils.isEmpty(apkDtu)) {
            deepLinkMap.put("apk_dtu", apkDtu);
        }

        //用于上报点亮数据
        Analytics.getInstance().trackAction("launch", "show", deepLinkMap);

        OpenInstall.getWakeUp(getIntent(), new AppWakeUpAdapter() {
            @Override
            public void onWakeUp(AppData appData) {
                LogUtil.d(TAG, "OpenInstall-onWakeUp,"
                        + appData.toString());
            }
        });
        // instanceof is false for null, so LaunchActivity is started when none is found, and no
        // second one is stacked when it already exists.
        if (!(AppManager.getInstance().findActivity(LaunchActivity.class) instanceof LaunchActivity)) {
            //启动下一个页面
            startActivity(new Intent(this, LaunchActivity.class));
        }

        // The activity closes in the same onCreate call, after the intent has been handed to the
        // SDK and the next page started.
        if (!isFinishing()) {
            finish();
        }
    }

}
