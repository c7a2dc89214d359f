/*
 * Holds the app's ConfigInfo in a lazily created singleton and persists it as JSON in
 * SharedPreferences under sp_config_info. The constructor loads that JSON and writes it straight
 * back through setConfigInfo; later setConfigInfo and saveIgnoreWifiUser calls save again. Getters
 * read commonConfig fields and replace non-positive values with fixed defaults. The public flags,
 * forceFlag and configText live only in memory.
 */
package vchat.common.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.kevin.core.utils.GsonUtil;

import vchat.common.entity.response.ConfigInfo;

public class ConfigManager {
    private static ConfigManager instance;

    public boolean isLoaded = false;
    public boolean isUpdating = false;
    public boolean isRunning = false;
    /** Set once the Reyun SDK init has been started. */
    public boolean isReyunInit = false;

    private boolean forceFlag = false;
    public Boolean enabledFlag = true;

    private String configText = "";

    /**
     * Static, so it belongs to the class rather than the instance; getConfigInfo creates an empty
     * ConfigInfo while it is still null.
     */
    private static ConfigInfo configInfo;

    private ConfigManager() {
        String configString = SPUtils.getInstance().getString("sp_config_info");
        ConfigInfo cinfo = GsonUtil.fromJson(configString, ConfigInfo.class);
        setConfigInfo(cinfo);

        initDefaults();
    }

    public static ConfigManager getInstance() {
        // Double-checked creation: the outer check skips the lock once built, the inner one stops
        // two threads that both saw null from building two.
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public long getRandomMatchRingSeconds() {
        int randomMatchSeconds = getConfigInfo().commonConfig.random_match_ring_seconds;
        // A stored 0 or negative value gives 8 seconds; a stored 15 gives 15.
        return randomMatchSeconds > 0 ? randomMatchSeconds : 8;
    }


    public String getConfigText() {
        return configText;
    }

    public int getCallPayDelay() {
        int delay = getConfigInfo().commonConfig.call_pay_delay;
        // Zero also falls back here, to 5, the same non-positive rule as the other getters.
        return delay <= 0 ? 5 : delay;
    }

    public synchronized ConfigInfo getConfigInfo() {
        if (configInfo == null) {
            configInfo = new ConfigInfo();
        }
        return configInfo;
    }

    public int getGiftDiamondCoinRate() {
        int giftDiamondCoinRate = getConfigInfo().commonConfig.gift_diamond_coin_rate;
        // Non-positive rates become 1, e.g. -3 yields 1.
        return giftDiamondCoinRate <= 0 ? 1 : giftDiamondCoinRate;
    }

    public long getNoFaceMaxSeconds() {
        int seconds = getConfigInfo().commonConfig.no_face_max_seconds;
        return seconds > 0 ? seconds : 10;
    }

    public int getNoFaceTimesForbid() {
        int times = getConfigInfo().commonConfig.no_face_times_forbid;
        return times > 0 ? times : 2;
    }

    public boolean isIgnoreWifiUser() {
        // True only when the stored telephone text equals the current user's; user info must be
        // loaded, since it is read without a null check.
        return TextUtils.equals(getConfigInfo().ignoreWifiStateUser, UserManager.getInstance().getUserInfo().telephone);
    }

    public boolean getForceFlag() {
        return forceFlag;
    }

    public void setConfigText(String configText) {
        this.configText = configText;
    }

    public synchronized void saveConfigInfo() {
        // Persists whatever configInfo holds, without going through getConfigInfo, so a null value
        // is not replaced first.
        String cinfo = GsonUtil.toJson(configInfo);
        SPUtils.getInstance().put("sp_config_info", cinfo);
    }

    public synchronized void setConfigInfo(ConfigInfo info) {
        configInfo = info;
        saveConfigInfo();
    }

    public void saveIgnoreWifiUser() {
        // Stores the user's telephone as text and saves at once, so isIgnoreWifiUser still matches
        // that user after a restart.
        getConfigInfo().ignoreWifiStateUser = String.valueOf(UserManager.getInstance().getUserInfo().telephone);
        saveConfigInfo();
    }

    public void refresh() {
    }

    public void setForceFlag(boolean forceFlag) {
        this.forceFlag = forceFlag;
    }

    private void initDefaults() {

    }
}
