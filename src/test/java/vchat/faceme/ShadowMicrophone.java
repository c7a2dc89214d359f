package vchat.faceme;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The host's microphone, a device: Robolectric's MediaRecorder, which keeps the recorder's settings
 * and states but writes nothing, plus what a recording leaves at the output path on stop: the time
 * recorded as silent AAC (ADTS frames of 1024 samples, 44.1 kHz mono). Registered in
 * robolectric.properties.
 */
@Implements(MediaRecorder.class)
public class ShadowMicrophone extends ShadowMediaRecorder {
    /** One silent AAC-LC frame with its 7-byte ADTS header (44.1 kHz, one channel, 11 bytes). */
    private static final byte[] SILENT_FRAME = {(byte) 0xFF, (byte) 0xF1, 0x50, 0x40, 0x01, 0x7F, (byte) 0xFC, 0x01, 0x18, 0x20, 0x07};
    private long startedAt;

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = System.currentTimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        long frames = (System.currentTimeMillis() - startedAt) * 44100 / 1024 / 1000;
        try (OutputStream out = new FileOutputStream(getOutputPath())) {
            for (long i = 0; i < frames; i++) {
                out.write(SILENT_FRAME);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
