package com.mob.secverify.report;

import com.mob.secverify.SecLogger;

import java.io.IOException;
import java.util.HashMap;

/**
 * Stand-in for the SDK's client of Mob's log server. The server is not reached in this build:
 * upload fails, so LogCache keeps its logs.
 */
public class ReportClient {
    private static final ReportClient instance = new ReportClient();

    public static ReportClient getInstance() {
        return instance;
    }

    /** The app's Mob app key signs an upload. */
    public String getSign() {
        return SecLogger.getInstance().getAppKey();
    }

    public void upload(HashMap<String, Object> report, String sign) throws IOException {
        throw new IOException("Mob's log server is not reached in this build.");
    }
}
