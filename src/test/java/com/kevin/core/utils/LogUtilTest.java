package com.kevin.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kevin.core.CoreTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipInputStream;

/** The app's logging: lines reach the log files that zipLogs() packs, monitor lines their engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class LogUtilTest {

    private static String zippedText(File zip) throws Exception {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            while (in.getNextEntry() != null) {
                in.transferTo(text);
            }
        }
        return text.toString("UTF-8");
    }

    @Test
    public void loggedLineEndsUpInTheZippedLogs() throws Exception {
        LogUtil.i("coretest", "hello file");

        String text = "";
        for (int i = 0; i < 100 && !text.contains("coretest:hello file"); i++) {
            Thread.sleep(20);
            text = zippedText(LogUtil.zipLogs());
        }
        assertTrue(text, text.contains("coretest:hello file"));
    }

    @Test
    public void monitorLineIsReportedToItsEngine() throws Exception {
        List<String> reported = new CopyOnWriteArrayList<>();
        IMonitorEngin engine = new IMonitorEngin() {
            @Override
            public void log(String content) {
            }

            @Override
            public void log(String title, LogStatus status) {
            }

            @Override
            public void report(LogStatus status, String content) {
                reported.add(status + " " + content);
            }
        };

        LogUtil.monitor(engine, LogStatus.FAILED, "pay", "order 7 failed");

        for (int i = 0; i < 100 && reported.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(1, reported.size());
        assertTrue(reported.get(0), reported.get(0).startsWith("FAILED ") && reported.get(0).endsWith("order 7 failed"));
    }
}
