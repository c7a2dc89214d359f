package vchat.common.event;

import java.util.Collections;
import java.util.List;

public class StickerHistoryChangeEvent {
    private List<String> mediaUrls;

    public StickerHistoryChangeEvent(List<String> mediaUrls) {
        this.mediaUrls = mediaUrls;
    }

    public StickerHistoryChangeEvent(String mediaUrl) {
        this(Collections.singletonList(mediaUrl));
    }

    public List<String> getMediaUrls() {
        return mediaUrls;
    }
}
