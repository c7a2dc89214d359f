/*
 * Buffers five sets of string key-value data about SDK registration and related init steps, then
 * sends them to Analytics in one pass. Each setter replaces one buffer with the caller's map and
 * logs it as JSON. reportAll tracks every non-empty buffer as its own event under the activation
 * category, and clearAll empties them. Nothing reports on its own and reportAll does not clear, so
 * callers choose when to report and when to reset, and a second reportAll sends the same data
 * again.
 */
package vchat.common.manager;

import com.google.gson.Gson;
import com.kevin.core.utils.LogUtil;

import java.util.HashMap;

import vchat.common.analytics.Analytics;

public class DataTrackerLocalManager {

    /**
     * volatile so the double-checked getInstance hands other threads a fully constructed instance.
     */
    private static volatile DataTrackerLocalManager instance;
    private HashMap<String, String> registerSdkData = new HashMap<>();
    private HashMap<String, String> reyunInitData = new HashMap<>();
    private HashMap<String, String> reyunOaidData = new HashMap<>();
    private HashMap<String, String> reyunPermissionData = new HashMap<>();
    private HashMap<String, String> reyunResultData = new HashMap<>();
    private String logTag = "DataTrackerLocalManager";


    private DataTrackerLocalManager() {

    }

    public static DataTrackerLocalManager getInstance() {

        if (instance == null) {
            synchronized (DataTrackerLocalManager.class) {
                if (instance == null) {
                    instance = new DataTrackerLocalManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the maps in place; because the setters keep the caller's map rather than a copy, the
     * caller's map is emptied too.
     */
    public void clearAll() {
        if (registerSdkData.size() > 0)
            registerSdkData.clear();
        if (reyunInitData.size() > 0)
            reyunInitData.clear();
        if (reyunOaidData.size() > 0)
            reyunOaidData.clear();
        if (reyunPermissionData.size() > 0)
            reyunPermissionData.clear();
        if (reyunResultData.size() > 0)
            reyunResultData.clear();
    }

    public void setReyunInitData(HashMap<String, String> reyunInitData) {
        // Stored by reference; a null map here would make reportAll and clearAll throw on size().
        this.reyunInitData = reyunInitData;
        LogUtil.i(logTag, new Gson().toJson(reyunInitData));
    }

    public void setReyunOaidData(HashMap<String, String> reyunOaidData) {
        this.reyunOaidData = reyunOaidData;
        LogUtil.i(logTag, new Gson().toJson(reyunOaidData));
    }

    public void setReyunResultData(HashMap<String, String> reyunResultData) {
        this.reyunResultData = reyunResultData;
        LogUtil.i(logTag, new Gson().toJson(reyunResultData));
    }

    public void setReyunPermissionData(HashMap<String, String> reyunPermissionData) {
        this.reyunPermissionData = reyunPermissionData;
        LogUtil.i(logTag, new Gson().toJson(reyunPermissionData));
    }

    public void setRegisterSdkData(HashMap<String, String> registerSdkData) {
        this.registerSdkData = registerSdkData;
        LogUtil.i(logTag, new Gson().toJson(registerSdkData));
    }

    public void reportAll() {
        // Events go out in a fixed order, the register SDK data first and the result data last,
        // each skipped when its map is empty.
        if (registerSdkData.size() > 0)
            Analytics.getInstance().trackAction("reyun_register_init_sdk","activation", registerSdkData);
        if (reyunInitData.size() > 0)
            Analytics.getInstance().trackAction("reyun_register_init_reyun","activation", reyunInitData);
        if (reyunOaidData.size() > 0)
            Analytics.getInstance().trackAction("reyun_register_init_reyun_oaid","activation", reyunOaidData);
        if (reyunPermissionData.size() > 0)
            Analytics.getInstance().trackAction("reyun_register_init_reyun_permission","activation", reyunPermissionData);
        if (reyunResultData.size() > 0)
            Analytics.getInstance().trackAction("reyun_register_init_reyun_result","activation", reyunResultData);
    }
}
