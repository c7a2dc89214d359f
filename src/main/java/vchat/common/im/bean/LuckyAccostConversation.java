package vchat.common.im.bean;

/**
 * The fixed "lucky accost" entry at the top of the conversation list: its icon resource, the time
 * text shown beside it (none when empty), its text line and whether the user is attested.
 */
public class LuckyAccostConversation extends DisplayConversation {
    private int luckyAccostImage;
    private String luckyAccostTime;
    private boolean attestation;
    private String conversationContent;

    public int getLuckyAccostImage() {
        return luckyAccostImage;
    }

    public void setLuckyAccostImage(int luckyAccostImage) {
        this.luckyAccostImage = luckyAccostImage;
    }

    public String getLuckyAccostTime() {
        return luckyAccostTime;
    }

    public void setLuckyAccostTime(String luckyAccostTime) {
        this.luckyAccostTime = luckyAccostTime;
    }

    public boolean isAttestation() {
        return attestation;
    }

    public void setAttestation(boolean attestation) {
        this.attestation = attestation;
    }

    public String getConversationContent() {
        return conversationContent;
    }

    public void setConversationContent(String conversationContent) {
        this.conversationContent = conversationContent;
    }
}
