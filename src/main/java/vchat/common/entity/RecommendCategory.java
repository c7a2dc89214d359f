/*
 * Holds a recommended-users tab as an id and a tag, filled by Gson from JSON or built directly. It
 * is carried through a Parcel with the id written before the tag.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A tab of the recommended users: the tag's id and name.
 */
public class RecommendCategory implements Parcelable {
    /**
     * The JSON keys equal the field names, so the annotation keeps them fixed if a field is
     * renamed.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("tag")
    private String tag;

    public RecommendCategory(int id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    /**
     * Reads the id and then the tag, the order writeToParcel uses.
     */
    protected RecommendCategory(Parcel in) {
        id = in.readInt();
        tag = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecommendCategory> CREATOR = new Creator<RecommendCategory>() {
        @Override
        public RecommendCategory createFromParcel(Parcel in) {
            return new RecommendCategory(in);
        }

        @Override
        public RecommendCategory[] newArray(int size) {
            return new RecommendCategory[size];
        }
    };
}
