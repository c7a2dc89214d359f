package vchat.faceme.message.model;

/**
 * One picture or video of the chat album.
 */
public class AlbumBean {
    public boolean isSelect;
    public boolean isVideo;
    /** Video length in ms. */
    public long mDuration;
    public String mThumbnailPath;
    public String mediaPath;
    /** Video length as shown on the item, "" until known. */
    public String showTime = "";
}
