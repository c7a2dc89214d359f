/* Stand-in for the Agora capture module's io.agora.capture.video.camera.VideoCaptureFormat: size and
 * texture kind of captured frames. */
package io.agora.capture.video.camera;

public class VideoCaptureFormat {
    private final int width;
    private final int height;
    private final int fps;
    private final int texFormat;

    public VideoCaptureFormat(int width, int height, int fps, int texFormat) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.texFormat = texFormat;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFps() {
        return fps;
    }

    public int getTexFormat() {
        return texFormat;
    }
}
