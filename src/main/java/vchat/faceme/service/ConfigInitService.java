/*
 * An IntentService that loads server configuration at startup. On Android O and later it runs in
 * the foreground with a minimal notification. It fetches the app-start config synchronously, keeps
 * the stored skipped user, saves the new config and posts GotAppStartEvent. It then starts
 * separate background requests for the media and camera configs, each sending the device's board,
 * OS release and CPU data. Both results are saved as JSON in the "server_config" preferences, and
 * the media config also seeds the stored beauty settings when none exist. Every failure is
 * swallowed.
 */
package vchat.faceme.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.rxtools.RxTools;

import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import vchat.common.entity.response.ConfigInfo;
import vchat.common.event.GotAppStartEvent;
import vchat.common.greendao.DbManager;
import vchat.common.greendao.faceu.FaceBean;
import vchat.common.manager.ConfigManager;
import vchat.common.util.DeviceInfo;
import vchat.common.util.ParamsUtils;
import vchat.faceme.R;

@Keep
public class ConfigInitService extends IntentService {
    
    public ConfigInitService() {
        super(ConfigInitService.class.getName());
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A service started with startForegroundService must call startForeground soon after
            // it starts, so the call is made as soon as the service is created, using notification
            // id 1.
            startForeground(1, getNotification());
        }
    }
    
    @RequiresApi(api = Build.VERSION_CODES.O)
    private Notification getNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.ic_app_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_launcher));
        builder.setChannelId("vchat");
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The "vchat" channel must exist before the notification is shown on API 26+;
        // IMPORTANCE_MIN keeps it as unobtrusive as possible.
        NotificationChannel channel = new NotificationChannel("vchat", "vchat.faceme", NotificationManager.IMPORTANCE_MIN);
        notificationManager.createNotificationChannel(channel);
        return builder.build();
    }
    
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {
            RestClientBuilder builder = RestClient.builder();
            builder.setUrl("/common/commonApi/AppStart");
            ParamsUtils.passThrough(null);
            builder.setParams(null);
            ConfigInfo info = builder.toSyncClient(ConfigInfo.class).execute();
            if (info != null) {
                ConfigInfo oldConfig = ConfigManager.getInstance().getConfigInfo();
                // If there is no stored config or no login part, this throws, and the catch below
                // also skips the media and camera config requests.
                info.login.skipedUser = oldConfig.login.skipedUser;
                ConfigManager.getInstance().setConfigInfo(info);
                GotAppStartEvent event = new GotAppStartEvent();
                EventBus.getDefault().post(event);
            }
            // Both calls only start background requests and return, so onHandleIntent can finish
            // before their results arrive.
            getConfig();
            getRecordConfig();
        } catch (Exception e) {
        }
    }
    
    private void getConfig() throws JSONException {
        JsonObject params = new JsonObject();
        params.addProperty("mhz", DeviceInfo.getCpuMhz());
        params.addProperty("cores", DeviceInfo.getCpuCores());
        params.addProperty("model", Build.HARDWARE);
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("vendor", Build.BOARD);
        map.put("os", Build.VERSION.RELEASE);
        // The CPU data is sent as one nested JSON object under "cpu".
        map.put("cpu", params);
        RxTools.runOnNewThread(new RxTools.IRxNewThreadWithError<ConfigInfo.MediaConfig>() {
            @Override
            public ConfigInfo.MediaConfig onExecute(Object param) {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/common/commonApi/getMediaConfig");
                builder.setParams(map);
                ConfigInfo.MediaConfig result = builder.toSyncClient(ConfigInfo.MediaConfig.class).execute();
                // The media config is saved on the worker thread inside onExecute, whereas the
                // camera config is saved later in onDone.
                saveMediaConfig(result);
                return result;
            }
            
            @Override
            public void onDone(ConfigInfo.MediaConfig result) {
            
            }
            
            @Override
            public void onError(Throwable t) {
            
            }
        });
    }
    
    private void getRecordConfig() throws JSONException {
        JsonObject params = new JsonObject();
        params.addProperty("mhz", DeviceInfo.getCpuMhz());
        params.addProperty("cores", DeviceInfo.getCpuCores());
        params.addProperty("model", Build.HARDWARE);
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("vendor", Build.BOARD);
        map.put("os", Build.VERSION.RELEASE);
        map.put("cpu", params);
        RxTools.runOnNewThread(new RxTools.IRxNewThreadWithError<ConfigInfo.RecordConfig>() {
            @Override
            public ConfigInfo.RecordConfig onExecute(Object param) {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/common/commonApi/getCameraConfig");
                builder.setParams(map);
                return builder.toSyncClient(ConfigInfo.RecordConfig.class).execute();
            }
            @Override
            public void onDone(ConfigInfo.RecordConfig result) {
                saveRecordConfig(result);
            }
            @Override
            public void onError(Throwable t) {
            
            }
        });
    }
    
    private void saveMediaConfig(ConfigInfo.MediaConfig result) {
        // Seed the beauty settings from the server only when none are stored yet
        try {
            List<FaceBean> beans = (List<FaceBean>) DbManager.getInstance().loadAll(FaceBean.class);
            // Server values are used only when no FaceBean is stored yet, so beauty settings the
            // user already has are never overwritten.
            if (beans == null || beans.isEmpty()) {
                FaceBean faceBean = new FaceBean();
                // A null beauty or shape section throws and skips the bean, but the preference
                // write below still runs.
                ConfigInfo.Faceunity beauty = result.beauty.faceunity;
                faceBean.mRedLevel = beauty.red;
                faceBean.mEyeBright = beauty.bright;
                faceBean.mColorLevel = beauty.white;
                faceBean.mToothWhiten = beauty.tooth;
                faceBean.mBlurLevel = beauty.skin;
                ConfigInfo.Faceunity shape = result.shape.faceunity;
                
                faceBean.mEyeEnlarging = shape.eye;
                faceBean.mCheekThinning = shape.face;
                faceBean.mIntensityNose = shape.nose;
                faceBean.mIntensityChin = shape.jaw;
                
                DbManager.getInstance().update(faceBean);
            }
        } catch (Exception e) {
        
        }
        // Runs whether or not seeding succeeded; a null result is stored as the string "null".
        getSharedPreferences("server_config", MODE_PRIVATE).edit().putString("media_config", new Gson().toJson(result)).apply();
    }
    
    private void saveRecordConfig(ConfigInfo.RecordConfig result) {
        // Overwrites any earlier record_config; a null result is stored as the string "null".
        getSharedPreferences("server_config", MODE_PRIVATE).edit().putString("record_config", new Gson().toJson(result)).apply();
    }
}
