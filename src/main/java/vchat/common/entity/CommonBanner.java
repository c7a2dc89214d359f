package vchat.common.entity;

import java.io.Serializable;

/** A configured banner: its image, the page it opens and where it is shown. */
public class CommonBanner implements Serializable {
    private boolean enable;
    private String banner;
    private String url;
    private String position;

    public boolean isEnable() {
        return enable;
    }

    public String getBanner() {
        return banner;
    }

    public String getUrl() {
        return url;
    }

    public String getPosition() {
        return position;
    }
}
