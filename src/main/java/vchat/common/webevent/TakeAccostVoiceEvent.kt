/*
 * Handles a web page's request to record an accost voice. It opens a recording dialog sized by
 * "user_num" from the JSON params and sends the result back to the page as JSON through the
 * "accostVoice" JavaScript call.
 */
package vchat.common.webevent

import com.kevin.core.utils.GsonUtil
import com.kevin.core.utils.LogUtil

import org.json.JSONObject

import vchat.common.web.event.Event
import vchat.common.widget.dialog.AccostVoiceRecordDialog

class TakeAccostVoiceEvent : Event() {

    override fun execute(params: String?): String {
        val activity = delegate.activity
        if (activity != null) {
            var userNum = 0
            // Null or malformed params are swallowed here, which leaves userNum at 0 instead of
            // failing.
            try {
                val jsonObject = JSONObject(params)
                userNum = jsonObject.optInt("user_num")
            }catch (e :Exception){
            }

            val dialog = AccostVoiceRecordDialog.showDialog(activity.supportFragmentManager,null,userNum)
            dialog.voiceCallback = {
                LogUtil.i("accost_take_voice", "take_voice ${it.url}")
                callJavascript("accostVoice", GsonUtil.toJson(it))
                dialog.dismissAllowingStateLoss()
            }
            dialog.dismissCallback = { }
        }
        return ""
    }
}
