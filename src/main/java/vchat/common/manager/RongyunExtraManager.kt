/*
 * Builds the JSON extra string attached to messages. It always sets profit_price, and for users
 * who are not MCN users it adds msg_type the first time a reply to that user is sent.
 */
package vchat.common.manager

import android.util.Log
import org.json.JSONException
import org.json.JSONObject
import vchat.common.call.ConversationFirstReplyCacheManager

class RongyunExtraManager {
    private var pendingUserId = ""
    private var pendingProfitPrice = ""

    fun buildRongyunExtra(userId: String, profitPrice: String): String {
        val jsonObj = JSONObject()
        jsonObj.put("profit_price", profitPrice)
        if (!UserManager.getInstance().userInfo.isMcnUser()) {
            val replyTime = ConversationFirstReplyCacheManager.getInstance().getReplyTime(userId)
            // Only a cached reply time of exactly 0 qualifies. Marking the conversation as replied
            // right away means later calls for this user leave msg_type out.
            if (replyTime != null && replyTime == 0L) {
                ConversationFirstReplyCacheManager.getInstance().markReplied(userId)
                try {
                    jsonObj.put("msg_type", "20")
                } catch (e: JSONException) {
                    Log.e("JSONException", e.message)
                }
            }
        }
        return jsonObj.toString()
    }
}
