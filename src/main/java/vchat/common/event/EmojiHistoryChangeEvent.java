package vchat.common.event;

import java.util.List;

public class EmojiHistoryChangeEvent {
    private List<String> emojis;

    public EmojiHistoryChangeEvent(List<String> emojis) {
        this.emojis = emojis;
    }

    public List<String> getEmojis() {
        return emojis;
    }
}
