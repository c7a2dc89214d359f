/*
 * Web event that asks UserManager to resync user info, then returns an empty string.
 */
package vchat.common.webevent

import vchat.common.manager.UserManager
import vchat.common.web.event.Event

class UpdateDressUpEvent : Event() {

    override fun execute(params: String?): String {
        UserManager.getInstance().syncUserInfo()
        return ""
    }
}
