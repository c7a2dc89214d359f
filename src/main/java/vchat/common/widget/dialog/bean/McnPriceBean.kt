/*
 * A Gson response model for pricing: three current prices as Ints that start at 0, and three lists
 * of McnPriceItem options for normal, voice and video pricing. Each list starts empty and can hold
 * null entries.
 */
package vchat.common.widget.dialog.bean

import com.google.gson.annotations.SerializedName
import com.brinotia.deercommon.bean.base.BaseResponse

class McnPriceBean : BaseResponse() {

    @SerializedName("curr_normal_price")
    var currNormalPrice: Int = 0

    @SerializedName("curr_video_price")
    var currVideoPrice: Int = 0

    @SerializedName("curr_voice_price")
    var currVoicePrice: Int = 0
        set(m) {
            field = m
        }



    @SerializedName("normal_price")
    val normalPrice: ArrayList<McnPriceItem?> = ArrayList()

    @SerializedName("voice_price")
    val voicePrice: ArrayList<McnPriceItem?> = ArrayList()

    @SerializedName("video_price")
    val videoPrice: ArrayList<McnPriceItem?> = ArrayList()




}
