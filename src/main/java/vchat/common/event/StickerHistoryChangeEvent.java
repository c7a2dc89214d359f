/*
 * Carries a set of media URLs, built either from a caller's set or from a single URL.
 */
package vchat.common.event;

import java.util.Collections;
import java.util.Set;

public class StickerHistoryChangeEvent {
    private Set<String> mediaUrls;

    public StickerHistoryChangeEvent(Set<String> mediaUrls) {
        this.mediaUrls = mediaUrls;
    }

    /**
     * Collections.singleton gives an immutable one-element set, so adding to getMediaUrls() then
     * throws UnsupportedOperationException.
     */
    public StickerHistoryChangeEvent(String mediaUrl) {
        this(Collections.singleton(mediaUrl));
    }

    public Set<String> getMediaUrls() {
        return mediaUrls;
    }
}
