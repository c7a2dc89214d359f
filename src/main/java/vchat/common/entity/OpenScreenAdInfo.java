package vchat.common.entity;

/**
 * The open-screen ad settings (OpenScreenConf): whether an ad shows, its id, how long its load may
 * take and after how long it may be skipped (seconds).
 */
public class OpenScreenAdInfo {
    private boolean enable;
    private String adId;
    private int ad_load_timeout;
    private int ad_skip_time;

    public boolean getEnable() {
        return enable;
    }

    public String getAdId() {
        return adId;
    }

    public int getAd_load_timeout() {
        return ad_load_timeout;
    }

    public void setAd_load_timeout(int ad_load_timeout) {
        this.ad_load_timeout = ad_load_timeout;
    }

    public int getAd_skip_time() {
        return ad_skip_time;
    }

    public void setAd_skip_time(int ad_skip_time) {
        this.ad_skip_time = ad_skip_time;
    }
}
