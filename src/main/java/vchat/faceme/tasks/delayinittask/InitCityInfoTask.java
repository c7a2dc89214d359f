package vchat.faceme.tasks.delayinittask;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.kevin.core.http.net.RestClient;

import org.jetbrains.annotations.NotNull;

import vchat.common.lanunchstarter.Task;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;

/**
 * Fetches the province/city/region list off the main thread and keeps it under "KEY_CITY_INFO",
 * where the profile editors read it (provinceList, cityList, regionList). A failed fetch keeps
 * what is stored.
 */
public class InitCityInfoTask extends Task {
    @Override
    public void run() {
        RxTools2Kt.runOnThread(new IExec<JsonObject>() {
            @Override
            public JsonObject fetchValueSync() throws Exception {
                return RestClient.builder()
                        .setUrl("/common/commonApi/GetCityInfo")
                        .toSyncClient(JsonObject.class)
                        .execute();
            }

            @Override
            public void onGetValueSuccessful(JsonObject cityInfo) {
                if (cityInfo != null && cityInfo.has("provinceList")) {
                    SPUtils.getInstance().put("KEY_CITY_INFO", cityInfo.toString());
                }
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {
            }
        }, InitCityInfoTask.class);
    }
}
