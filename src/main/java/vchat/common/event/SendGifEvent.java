/*
 * Carries one media item's type and id, its width and height, its media URL, its thum and its
 * display size. Each of these is set through its own setter after construction, so the ints read 0
 * and the strings read null until they are set.
 */
package vchat.common.event;

public class SendGifEvent {
    private int type;
    private int id;
    private int width;
    private int height;
    private String mediaUrl;
    private String thum;
    /**
     * displaySize is kept as a string, apart from the int width and height. The two are set
     * independently, so nothing here keeps them in agreement.
     */
    private String displaySize;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getThum() {
        return thum;
    }

    public void setThum(String thum) {
        this.thum = thum;
    }

    public String getDisplaySize() {
        return displaySize;
    }

    public void setDisplaySize(String displaySize) {
        this.displaySize = displaySize;
    }
}
