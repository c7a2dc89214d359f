/*
 * Holds a response with jump, activity and report strings plus a level, read by Gson from JSON. It
 * is also a Parcelable, so it can be written to an Android Parcel and rebuilt from it.
 */
package vchat.common.entity.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.brinotia.deercommon.bean.base.BaseResponse

class GoddnessCheckResponse() : BaseResponse(), Parcelable {

  @SerializedName("jump_url")
  var jumpUrl: String = ""

  /**
   * The JSON key activity_url fills activeUrl.
   */
  @SerializedName("activity_url")
  var activeUrl: String = ""

  @SerializedName("report_name")
  var reportName: String = ""

  @SerializedName("level")
  var level: Int = 0

  /**
   * Reads the level first and then the three strings, matching the order writeToParcel writes
   * them, so a change to either order must be made in both.
   */
  constructor(parcel: Parcel) : this() {
    level = parcel.readInt()
    // The !! throws if the parcel holds a null string at this position.
    jumpUrl = parcel.readString()!!
    activeUrl = parcel.readString()!!
    reportName = parcel.readString()!!
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(level)
    parcel.writeString(jumpUrl)
    parcel.writeString(activeUrl)
    parcel.writeString(reportName)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<GoddnessCheckResponse> {
    override fun createFromParcel(parcel: Parcel): GoddnessCheckResponse {
      return GoddnessCheckResponse(parcel)
    }

    override fun newArray(size: Int): Array<GoddnessCheckResponse?> {
      return arrayOfNulls(size)
    }
  }
}
