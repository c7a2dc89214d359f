/*
 * Carries one home-list filter through a Parcel, together with the option indexes the user picked.
 * writeToParcel and the Parcel constructor move name, icon, type, items and selectedIndex in that
 * order, since a Parcel is read back by position. CREATOR is what Android calls to rebuild one.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One filter of the home list (/common/commonApi/GetFilterItems): its name, icon and type, the
 * options, and the indexes the user picked.
 */
public class FilterData implements Parcelable {
    private String name;
    private String icon;
    private String type;
    private ArrayList<FilterItem> items;
    /**
     * Starts empty rather than null, so a filter from the no-arg constructor, which Gson uses, has
     * a usable list before any pick.
     */
    private ArrayList<Integer> selectedIndex = new ArrayList<>();

    public FilterData() {
    }

    protected FilterData(Parcel in) {
        name = in.readString();
        icon = in.readString();
        type = in.readString();
        // Each option is rebuilt through FilterItem.CREATOR, matching writeTypedList on the
        // writing side.
        items = in.createTypedArrayList(FilterItem.CREATOR);
        selectedIndex = new ArrayList<>();
        // readList adds to the list it is given, hence the fresh list on the line above.
        in.readList(selectedIndex, Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(type);
        dest.writeTypedList(items);
        dest.writeList(selectedIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterData> CREATOR = new Creator<FilterData>() {
        @Override
        public FilterData createFromParcel(Parcel in) {
            return new FilterData(in);
        }

        @Override
        public FilterData[] newArray(int size) {
            return new FilterData[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public ArrayList<FilterItem> getItems() {
        return items;
    }

    public ArrayList<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(ArrayList<Integer> selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
