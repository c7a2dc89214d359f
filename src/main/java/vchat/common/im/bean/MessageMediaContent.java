/*
 * Holds one picture or video picked to be sent: its kind, file path, thumbnail and, for video, its
 * length.
 */
package vchat.common.im.bean;

/**
 * A picture or video picked to be sent into a chat.
 */
public class MessageMediaContent {
    /**
     * mediaType takes one of these; a new instance has 0, which matches neither, until
     * setMediaType is called.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VEDIO = 2;

    private int mediaType;
    private String mediaPath;
    private String thumbnail;
    /** Video length in ms. */
    private long duration;

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
