/*
 * Holds one gift as public fields with matching getters and lets it be put into a Parcel. The
 * Parcel constructor and writeToParcel handle id, name, icon url, price, effect flag and effect
 * url in one fixed order. CREATOR rebuilds single instances or arrays from that stream.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A gift of the gift panel: its price in diamonds, icon and optional effect animation. */
public class GiftBean implements Parcelable {
    public int id;
    public String gitfName;
    public String giftUrl;
    public int giftPrice;
    /**
     * An int flag, carried with writeInt like the price.
     */
    public int isEffect;
    public String effectUrl;

    public GiftBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field added to only one side shifts every
     * later value into the wrong field.
     */
    protected GiftBean(Parcel in) {
        id = in.readInt();
        gitfName = in.readString();
        giftUrl = in.readString();
        giftPrice = in.readInt();
        isEffect = in.readInt();
        effectUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(gitfName);
        dest.writeString(giftUrl);
        dest.writeInt(giftPrice);
        dest.writeInt(isEffect);
        dest.writeString(effectUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
        @Override
        public GiftBean createFromParcel(Parcel in) {
            return new GiftBean(in);
        }

        @Override
        public GiftBean[] newArray(int size) {
            return new GiftBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getGitfName() {
        return gitfName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public int getIsEffect() {
        return isEffect;
    }

    public String getEffectUrl() {
        return effectUrl;
    }
}
