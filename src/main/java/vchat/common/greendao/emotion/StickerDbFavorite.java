/*
 * Holds the same media fields SendGifEvent carries plus a long saveTime. An object is built either
 * by the no-argument constructor and setters or by the all-fields constructor, and every field has
 * a plain getter and setter.
 */
package vchat.common.greendao.emotion;

/** A row of the StickerDbFavoriteDao table, fields in the DAO's column order. */
public class StickerDbFavorite {
    /**
     * id is an int, and nothing in this class keeps it unique.
     */
    private int id;
    private String mediaUrl;
    private int type;
    private int height;
    private int width;
    private String thum;
    private String displaySize;
    /**
     * saveTime is a long with no unit fixed here; it stays 0 unless it is given.
     */
    private long saveTime;

    public StickerDbFavorite() {
    }

    /**
     * Takes height before width, while SendGifEvent declares width before height, so copying
     * values between the two by position swaps them; pass each one by name.
     */
    public StickerDbFavorite(int id, String mediaUrl, int type, int height, int width, String thum, String displaySize, long saveTime) {
        this.id = id;
        this.mediaUrl = mediaUrl;
        this.type = type;
        this.height = height;
        this.width = width;
        this.thum = thum;
        this.displaySize = displaySize;
        this.saveTime = saveTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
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

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }
}
