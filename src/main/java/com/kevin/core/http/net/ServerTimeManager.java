/*
 * Stores the gap between the device clock and the server clock in the "server_time" preferences,
 * so getServerTime() can estimate server time from the local clock, even after a restart.
 */
package com.kevin.core.http.net;

import com.blankj.utilcode.util.SPUtils;

public class ServerTimeManager {
    private static ServerTimeManager instance;
    private final SPUtils spUtils;

    private ServerTimeManager() {
        spUtils = SPUtils.getInstance("server_time");
    }

    public static ServerTimeManager getInstance() {
        if (instance == null) {
            synchronized (ServerTimeManager.class) {
                if (instance == null) {
                    instance = new ServerTimeManager();
                }
            }
        }
        return instance;
    }

    public long getServerTime() {
        return System.currentTimeMillis() - spUtils.getLong("offset", 0);
    }

    /**
     * Example: local time 10000 ms with server time 9000 ms gives an offset of 1000, so
     * getServerTime() returns local now minus 1000; before any save the offset is 0.
     */
    public void saveServerTime(long time) {
        long offset = System.currentTimeMillis() - time;
        spUtils.put("offset", offset);
    }
}
