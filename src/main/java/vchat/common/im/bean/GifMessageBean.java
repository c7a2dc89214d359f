/*
 * Carries a chosen GIF (an MP4 path, thumbnail, duration, pixel size and a display_size string)
 * between Android components as a Parcelable. CREATOR rebuilds a bean through the Parcel
 * constructor, which must read the seven fields in the order writeToParcel writes them; everything
 * else is plain getters and setters.
 */
package vchat.common.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A GIF picked to be sent: its MP4 file, thumbnail, duration, size and display_size JSON, and its
 * kind (the ImGifBean.GifType values).
 */
public class GifMessageBean implements Parcelable {
    /**
     * The two named values of type; a bean made with the no-argument constructor has type 0, that
     * is TYPE_ME_GIF, until setType is called.
     */
    public static final int TYPE_ME_GIF = 0;
    public static final int TYPE_STICKER_GIF = 1;

    private int type;
    private String mp4Path;
    private String thumbnail;
    private long duration;
    private int width;
    private int height;
    /**
     * Kept as raw text; nothing in this class parses it.
     */
    private String display_size;

    public GifMessageBean() {
    }

    /**
     * Reads int, string, string, long, int, int, string, matching writeToParcel; adding or
     * reordering a field on only one side shifts every later read, so all later fields come back
     * wrong.
     */
    protected GifMessageBean(Parcel in) {
        type = in.readInt();
        mp4Path = in.readString();
        thumbnail = in.readString();
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
        display_size = in.readString();
    }

    /**
     * Android finds this through the public static field named CREATOR when it unparcels a
     * GifMessageBean or an array of them.
     */
    public static final Creator<GifMessageBean> CREATOR = new Creator<GifMessageBean>() {
        @Override
        public GifMessageBean createFromParcel(Parcel in) {
            return new GifMessageBean(in);
        }

        @Override
        public GifMessageBean[] newArray(int size) {
            return new GifMessageBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(mp4Path);
        dest.writeString(thumbnail);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(display_size);
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMp4Path() {
        return mp4Path;
    }

    public void setMp4Path(String mp4Path) {
        this.mp4Path = mp4Path;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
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

    public String getDisplay_size() {
        return display_size;
    }

    public void setDisplay_size(String display_size) {
        this.display_size = display_size;
    }
}
