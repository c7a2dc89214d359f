/*
 * An IntentService that refreshes the app-start configuration. onHandleIntent already runs on a
 * worker thread; it hands the request to RxTools.runOnNewThread and returns immediately. When the
 * result arrives, the locally stored skipped user is copied onto the new config before it replaces
 * the stored one. Request errors are ignored.
 */
package vchat.faceme.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.rxtools.RxTools;

import vchat.common.entity.response.ConfigInfo;
import vchat.common.manager.ConfigManager;

@Keep
public class ConfigAppStartService extends IntentService {
    
    public ConfigAppStartService() {
        super(ConfigAppStartService.class.getName());
    }
    
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        RxTools.runOnNewThread(new RxTools.IRxNewThreadWithError<ConfigInfo>() {
            @Override
            public ConfigInfo onExecute(Object param) {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/common/commonApi/AppStart");
                builder.setParams(null);
                return builder.toSyncClient(ConfigInfo.class).execute();
            }
    
            @Override
            public void onDone(ConfigInfo result) {
                // A null response leaves the stored config unchanged.
                if (result == null) {
                    return;
                }
                // Keep the locally stored skipped user when replacing the config
                try {
                    result.login.skipedUser = ConfigManager.getInstance().getConfigInfo().login.skipedUser;
                    ConfigManager.getInstance().setConfigInfo(result);
                } catch (Exception e) {
                    // If the old config or its login part cannot be read, the new config is stored
                    // without a carried-over skipped user.
                    ConfigManager.getInstance().setConfigInfo(result);
                }
            }
    
            @Override
            public void onError(Throwable e) {
        
            }
        });
    }
}
