package vchat.common.entity;

/**
 * A video on the device offered for upload: its path, length in bytes and duration in ms.
 */
public class MediaInfo {
    public String filePath;
    public long fileSize;
    public long duration;
}
