package vchat.common.entity;

import java.io.Serializable;

/** The packaged H5 pages: the zip to download, its md5, and the entry pages inside it. */
public class LocalH5Bean implements Serializable {
    private String downloadUrl;
    private String md5;
    private String recharge;
    private String taskCenter;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMd5() {
        return md5;
    }

    public String getRecharge() {
        return recharge;
    }

    public String getTaskCenter() {
        return taskCenter;
    }
}
