/*
 * Logs a user in, writes an 8 by 8 red JPEG to a temp file, and uploads it through UploadManager.
 * It then downloads the returned URL and checks that the bytes match the file exactly.
 */
package vchat.common.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import vchat.faceme.BackendTest;
import vchat.faceme.ShellTests;

/** A picture the app uploads (grant from the API host, put by the OSS client) loads again from the URL it keeps. */
@RunWith(RobolectricTestRunner.class)
public class UploadManagerTest extends BackendTest {

    @Test
    public void uploadedPictureLoadsFromItsUrl() throws Exception {
        ShellTests.logIn(backend, 1101, 1);
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = File.createTempFile("avatar", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // Returns the URL directly, so the upload has finished by the time the download below
        // starts.
        String url = UploadManager.INSTANCE.uploadFile(file);

        // The URL doubles as the assertion message, so a failure shows what came back.
        assertTrue(url, url.endsWith(".jpg"));
        ByteArrayOutputStream loaded = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            in.transferTo(loaded);
        }
        // A byte-for-byte match means the stored picture was neither re-encoded nor resized on the
        // way.
        assertArrayEquals(Files.readAllBytes(file.toPath()), loaded.toByteArray());
    }
}
