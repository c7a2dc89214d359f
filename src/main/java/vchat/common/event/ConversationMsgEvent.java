/*
 * Carries one text content, which stays null until setContent is called.
 */
package vchat.common.event;

public class ConversationMsgEvent {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
