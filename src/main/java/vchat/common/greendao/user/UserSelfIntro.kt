/*
 * Holds a user's self-introduction: text, a list of picture strings and a status, which Gson maps
 * from the JSON keys "content", "pics" and "status". It is Parcelable so it can travel through
 * Android Parcels, and CREATOR rebuilds it via the Parcel constructor.
 */
package vchat.common.greendao.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserSelfIntro constructor(
    @SerializedName("content")
    var intro_text: String? = "",
    @SerializedName("pics")
    var intro_pics: MutableList<String>? = null,
    @SerializedName("status")
    var status: Int
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order (string, string list, int); changing the order on
     * either side gives fields the wrong values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(intro_text)
        parcel.writeStringList(intro_pics)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserSelfIntro> {
        override fun createFromParcel(parcel: Parcel): UserSelfIntro {
            return UserSelfIntro(parcel)
        }

        override fun newArray(size: Int): Array<UserSelfIntro?> {
            return arrayOfNulls(size)
        }
    }


}
