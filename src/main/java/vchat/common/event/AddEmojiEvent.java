/*
 * Carries one emoji, fixed at construction and readable only through getEmoji.
 */
package vchat.common.event;

public class AddEmojiEvent {
    private CharSequence emoji;

    public AddEmojiEvent(CharSequence emoji) {
        this.emoji = emoji;
    }

    public CharSequence getEmoji() {
        return emoji;
    }
}
