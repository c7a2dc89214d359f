/* Stand-in for the Agora capture module's io.agora.capture.video.camera.VideoCaptureFrame: one
 * captured frame as a texture. */
package io.agora.capture.video.camera;

public class VideoCaptureFrame {
    public VideoCaptureFormat format;
    public int textureId;
    public float[] textureTransform;
    public int rotation;
    public long timestamp;

    public VideoCaptureFrame(VideoCaptureFormat format, int textureId, float[] textureTransform, int rotation, long timestamp) {
        this.format = format;
        this.textureId = textureId;
        this.textureTransform = textureTransform;
        this.rotation = rotation;
        this.timestamp = timestamp;
    }
}
