package vchat.common.webevent

import vchat.common.web.event.Event
import vchat.common.web.view.WebActivity

class RealPersonVerifyEvent : Event() {

    override fun execute(params: String?): String {
        // Only a WebActivity host starts the verification; any other host is ignored.
        val host = delegate.activity as? WebActivity
        host?.startRealPersonVerify()
        return ""
    }
}
