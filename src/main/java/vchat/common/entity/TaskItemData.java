/*
 * Holds one daily task as public fields and moves it through a Parcel. It writes five strings
 * (name, desc, icon, btnText and btnLink), then the award count as an int.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A daily task of the task dialog: its name, description, icon, button text and link, and the
 * reward it gives.
 */
public class TaskItemData implements Parcelable {
    public String name;
    public String desc;
    public String icon;
    public String btnText;
    public String btnLink;
    public int awardNum;

    public TaskItemData() {
    }

    /**
     * Must keep the same order as writeToParcel. A Parcel has no field names, so a swapped pair of
     * strings would be read without error into the wrong fields.
     */
    protected TaskItemData(Parcel in) {
        name = in.readString();
        desc = in.readString();
        icon = in.readString();
        btnText = in.readString();
        btnLink = in.readString();
        awardNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(icon);
        dest.writeString(btnText);
        dest.writeString(btnLink);
        dest.writeInt(awardNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TaskItemData> CREATOR = new Creator<TaskItemData>() {
        @Override
        public TaskItemData createFromParcel(Parcel in) {
            return new TaskItemData(in);
        }

        @Override
        public TaskItemData[] newArray(int size) {
            return new TaskItemData[size];
        }
    };
}
