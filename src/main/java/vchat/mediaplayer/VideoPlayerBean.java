package vchat.mediaplayer;

import java.io.Serializable;

/**
 * One page of the media player: the remote media url, the local file once known, and the cover.
 */
public class VideoPlayerBean implements Serializable {
    public String mediaUrl;
    public String localPath;
    public String coverPath;
}
