/*
 * Carries a list of MessageMediaContent items; the setter keeps the caller's list itself, without
 * copying it.
 */
package vchat.common.event;

import java.util.List;
import vchat.common.im.bean.MessageMediaContent;

public class SendImagesEvent {
    private List<MessageMediaContent> mediaContents;

    public List<MessageMediaContent> getMediaContents() {
        return mediaContents;
    }

    public void setMediaContents(List<MessageMediaContent> mediaContents) {
        this.mediaContents = mediaContents;
    }
}
