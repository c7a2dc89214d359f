/*
 * Data class describing a voice clip by idx, duration, url, status and a local playPath. It is
 * made Parcelable by writing the five fields and reading them back in the same order.
 */
package vchat.common.entity

import android.os.Parcel
import android.os.Parcelable

data class VoiceContent(var idx: String?, var duration: Int = 0, var url: String? = "", var status: Int = 0, var playPath: String = "") : Parcelable {
    /**
     * The reads must mirror the order in writeToParcel; playPath is asserted non-null, while idx
     * and url may come back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idx)
        parcel.writeInt(duration)
        parcel.writeString(url)
        parcel.writeInt(status)
        parcel.writeString(playPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoiceContent> {
        override fun createFromParcel(parcel: Parcel): VoiceContent {
            return VoiceContent(parcel)
        }

        override fun newArray(size: Int): Array<VoiceContent?> {
            return arrayOfNulls(size)
        }
    }
}
