/*
 * Holds one gift broadcast that Gson fills from snake_case JSON keys; any key missing from the
 * JSON leaves its default of 0 or an empty string.
 */
package vchat.common.entity.response

import com.google.gson.annotations.SerializedName

class GiftBroadCast {
  @SerializedName("user_id")
  var userId = 0L

  @SerializedName("user_nickname")
  var userNickname = ""

  // 目标用户昵称
  @SerializedName("target_nickname")
  var targetNickname = ""

  // 礼物名
  @SerializedName("gift_name")
  var giftName = ""

  // 用户头像
  @SerializedName("user_avatar")
  var userAvatar = ""

  // 目标用户头像
  @SerializedName("target_user_avatar")
  var targetUserAvatar = ""
}
