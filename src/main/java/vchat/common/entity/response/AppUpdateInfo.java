package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of AppUpdate: the newest version code, the running one as the server saw it, and where
 * the new package is.
 */
public class AppUpdateInfo extends BaseResponse {
    @SerializedName("new_version")
    private int newVersion;
    @SerializedName("old_version")
    private int oldVersion;
    @SerializedName("url")
    private String url;

    public int getNewVersion() {
        return newVersion;
    }

    public int getOldVersion() {
        return oldVersion;
    }

    public String getUrl() {
        return url;
    }
}
