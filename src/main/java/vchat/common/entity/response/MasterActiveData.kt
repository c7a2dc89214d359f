/*
 * Holds an image URL, a jump URL and a report name, which are written to and read from an Android
 * Parcel in a fixed order. It has no Gson annotations, unlike the response classes beside it.
 */
package vchat.common.entity.response

import android.os.Parcel
import android.os.Parcelable

class MasterActiveData() : Parcelable {
  var activeImageUrl: String = ""
  var jumpUrl: String = ""
  var reportName: String = ""

  override fun toString(): String {
    return "MasterActiveData(activeImageUrl='$activeImageUrl', jumpUrl='$jumpUrl', reportName='$reportName')"
  }

  /**
   * Reads the three strings in the same order writeToParcel writes them. Each !! throws if a null
   * string was written at that position.
   */
  constructor(parcel: Parcel) : this() {
    activeImageUrl = parcel.readString()!!
    jumpUrl = parcel.readString()!!
    reportName = parcel.readString()!!
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(activeImageUrl)
    parcel.writeString(jumpUrl)
    parcel.writeString(reportName)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<MasterActiveData> {
    override fun createFromParcel(parcel: Parcel): MasterActiveData {
      return MasterActiveData(parcel)
    }

    override fun newArray(size: Int): Array<MasterActiveData?> {
      return arrayOfNulls(size)
    }
  }
}
