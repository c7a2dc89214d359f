/*
 * Supplies the data tracker library with its transport and fixed settings. report posts each batch
 * through Analytics on an IO task and passes the Retrofit response back to the library's callback.
 * The other methods return constants, the current time and the logged-in user's id.
 */
package vchat.common.analytics;

import android.content.Context;

import com.norvarel.platform.datatracker.DataTracker;
import com.norvarel.platform.datatracker.HttpRequestCallback;
import com.norvarel.platform.datatracker.IDataTrackerProvider;
import com.norvarel.platform.datatracker.IStrategy;
import com.kevin.core.app.KlCore;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

import vchat.common.manager.UserManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;

public class DataTrackerProvider implements IDataTrackerProvider {
    @Override
    public DataTracker.TrackerType getTrackerType() {
        return DataTracker.TrackerType.TRACKER_TYPE_NEW;
    }

    @Override
    public void report(final String url, final Map<String, String> params, final String tag, final HttpRequestCallback callback) {
        // With no callback the report is dropped without being sent.
        if (callback == null) {
            return;
        }
        // fetchValueSync makes the blocking POST; its outcome reaches either the success or the
        // error override.
        RxTools2Kt.runOnIo(new IExec<Response<String>>() {
            @Override
            public void onGetValueSuccessful(Response<String> body) {
                // Only 2xx responses count as success and pass on the code and body string; other
                // statuses report the HTTP message with a null throwable.
                if (body.isSuccessful()) {
                    callback.onSuccess(body.code(), body.body());
                } else {
                    callback.onFailure(body.message(), null);
                }
            }

            @Override
            public Response<String> fetchValueSync() throws Exception {
                // Exceptions are rethrown unchanged and leave through the async helper.
                try {
                    Response<String> execute = Analytics
                            .getInstance()
                            .postJson(url, params, tag)
                            .execute();
                    return execute;
                } catch (Exception e) {
                    throw e;
                }
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {
                // Passes the exception's message together with the exception itself.
                callback.onFailure(e.getMessage(), e);
            }
        });
    }

    @Override
    public long getTimestamp() {
        return System.currentTimeMillis();
    }

    @Override
    public String getUserId() {
        // Any exception while reading the user info yields a null user id.
        try {
            return String.valueOf(UserManager.getInstance().getUserInfo().userId);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public IStrategy getStrategy() {
        // Builds a new object on each call holding constant values: report interval 60, batch size
        // 20, and at most 20 batches.
        return new IStrategy() {
            @Override
            public long getReportInterval() {
                return 60;
            }

            @Override
            public int getBatchSize() {
                return 20;
            }

            @Override
            public int getMaxBatchCount() {
                return 20;
            }
        };
    }

    @Override
    public String getAppPackage() {
        return KlCore.getApp().getPackageName();
    }

    @Override
    public String getTrackerTag() {

        return "matche";
    }

    @Override
    public boolean isDebug() {
        // Fixed to non-debug.
        return false;
    }

    @Override
    public String getReportUrl() {
        return "http://ddd.tracker.example/report";
    }

    @Override
    public String getLogServerUrl() {
        return "http://logserver-v3.tracker.example/report";
    }

    @Override
    public boolean shouldReport(Context context) {
        // Reporting is allowed for every context.
        return true;
    }

    @Override
    public String getCustomParams() {
        // No extra custom parameters are added.
        return null;
    }

    @Override
    public String getLogTag() {
        return "log_porsche_911_server";
    }

    @Override
    public String getLogAppKey() {
        return "log_porsche_911_server";
    }

    @Override
    public String getBackupLogServerUrl() {
        return "http://logserver-v3.tracker.example/report";
    }
}
