/*
 * Tests LogUtil's file logging and monitor reports. One test logs a line and polls the archive
 * from zipLogs() until its text shows up as "tag:message". The other reports a FAILED monitor line
 * through a hand-made engine that records only report calls. The test then waits for exactly one
 * recorded report.
 */
package com.kevin.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipInputStream;

import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/** The app's logging: lines reach the log files that zipLogs() packs, monitor lines their engine. */
@RunWith(RobolectricTestRunner.class)
public class LogUtilTest extends BackendTest {

    /**
     * Concatenates every entry of the zip, so the line is found whichever log file holds it. A
     * read failure becomes an AssertionError, which fails the test.
     */
    private static String zippedText(File zip) {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            while (in.getNextEntry() != null) {
                in.transferTo(text);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return text.toString(StandardCharsets.UTF_8);
    }

    @Test
    public void loggedLineEndsUpInTheZippedLogs() throws Exception {
        LogUtil.i("coretest", "hello file");

        // Writing is asynchronous, so the logs are zipped again on each poll until the line
        // appears.
        ShellTests.waitUntil(() -> zippedText(LogUtil.zipLogs()).contains("coretest:hello file"));
    }

    @Test
    public void monitorLineIsReportedToItsEngine() throws Exception {
        // Thread-safe list, since the engine may be called from a thread other than the test's.
        List<String> reported = new CopyOnWriteArrayList<>();
        // Only report is recorded; both log overloads do nothing, so only report calls show up.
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

        ShellTests.waitUntil(() -> !reported.isEmpty());
        assertEquals(1, reported.size());
        // Pins only the status prefix and the message suffix; anything LogUtil puts between them,
        // such as the tag, is left open.
        assertTrue(reported.get(0), reported.get(0).startsWith("FAILED ") && reported.get(0).endsWith("order 7 failed"));
    }
}
