/*
 * Carries a set of emoji strings; it keeps the caller's set itself, so later changes to that set
 * show through.
 */
package vchat.common.event;

import java.util.Set;

public class EmojiHistoryChangeEvent {
    private Set<String> emojis;

    public EmojiHistoryChangeEvent(Set<String> emojis) {
        this.emojis = emojis;
    }

    public Set<String> getEmojis() {
        return emojis;
    }
}
