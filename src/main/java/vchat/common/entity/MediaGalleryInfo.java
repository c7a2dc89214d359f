package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of the media gallery: type 1 an image (thumbnail is its url), type 2 a video
 * (videoUrl, with thumbnail as its cover). status is the review state of the user's media:
 * 1 under review, 2 approved (the default), 3 refused.
 */
public class MediaGalleryInfo implements Parcelable {
    private final String videoUrl;
    private final String thumbnail;
    private final int type;
    private final int status;

    public MediaGalleryInfo(String videoUrl, String thumbnail, int type) {
        this(videoUrl, thumbnail, type, 2);
    }

    public MediaGalleryInfo(String videoUrl, String thumbnail, int type, int status) {
        this.videoUrl = videoUrl;
        this.thumbnail = thumbnail;
        this.type = type;
        this.status = status;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public boolean isVideo() {
        return type == 2;
    }

    protected MediaGalleryInfo(Parcel in) {
        videoUrl = in.readString();
        thumbnail = in.readString();
        type = in.readInt();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUrl);
        dest.writeString(thumbnail);
        dest.writeInt(type);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaGalleryInfo> CREATOR = new Creator<MediaGalleryInfo>() {
        @Override
        public MediaGalleryInfo createFromParcel(Parcel in) {
            return new MediaGalleryInfo(in);
        }

        @Override
        public MediaGalleryInfo[] newArray(int size) {
            return new MediaGalleryInfo[size];
        }
    };
}
