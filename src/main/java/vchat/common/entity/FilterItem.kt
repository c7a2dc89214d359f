/*
 * Pairs a text label with an integer option and makes it Parcelable, so it can be passed in a
 * Bundle or an Intent.
 */
package vchat.common.entity

import android.os.Parcel
import android.os.Parcelable

class FilterItem() : Parcelable {
    var text = ""
    var option = 0

    /**
     * Fields are read back in the order writeToParcel writes them; the !! throws if the string
     * read is null.
     */
    constructor(parcel: Parcel) : this() {
        text = parcel.readString()!!
        option = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeInt(option)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterItem> {
        override fun createFromParcel(parcel: Parcel): FilterItem {
            return FilterItem(parcel)
        }

        override fun newArray(size: Int): Array<FilterItem?> {
            return arrayOfNulls(size)
        }
    }


}
