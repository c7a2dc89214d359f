/*
 * Carries one media URL, fixed at construction and readable only through its getter.
 */
package vchat.common.event;

public class StickerFavoriteChangeEvent {
    private String mediaUrl;

    public StickerFavoriteChangeEvent(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }
}
