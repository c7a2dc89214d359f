package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of AppUpdate: the newest version (code and name), the running one as the server saw it,
 * where the new package is, and what the update dialog says (title, text, whether it is forced).
 */
public class AppUpdateInfo extends BaseResponse {
    @SerializedName("new_version")
    private int newVersion;
    @SerializedName("old_version")
    private int oldVersion;
    @SerializedName("url")
    private String url;
    @SerializedName("new_version_name")
    private String newVersionName;
    @SerializedName("title")
    private String title;
    @SerializedName("info")
    private String info;
    @SerializedName("is_force")
    private int is_force;

    public int getNewVersion() {
        return newVersion;
    }

    public int getOldVersion() {
        return oldVersion;
    }

    public String getUrl() {
        return url;
    }

    public String getNewVersionName() {
        return newVersionName;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public int getIs_force() {
        return is_force;
    }
}
