/*
 * Hosts UnreplyFragment under a title bar and uses the generic foreground presenter, with no logic
 * of its own for this screen. The activity only sets up the toolbar and adds the fragment; the
 * list content lives in the fragment.
 */
package vchat.faceme.message.view.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.brinotia.deercommon.ui.FaceToolbar

import vchat.common.im.bean.DisplayConversation
import vchat.common.mvp.ForegroundActivity
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.common.widget.ContactTitleBar
import vchat.faceme.message.R
import vchat.faceme.message.view.fragment.UnreplyFragment

@Route(path = "/accost/unreply")
class UnreplyActivity : ForegroundActivity<ForegroundPresenter<ForegroundView>>() {

    var toolbar: FaceToolbar? = null
    var dataList: List<DisplayConversation> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unreply, false)

        toolbar = findViewById<ContactTitleBar>(R.id.title_bar).toolbar
        toolbar?.leftTitle?.visibility = View.GONE
        toolbar?.setTitle(R.string.conversation_unreply)

        // On recreation the fragment manager restores the fragment added earlier, so adding it
        // only on a fresh start keeps a second copy out of the frame.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.unreply_frame, UnreplyFragment(), "visitors")
                    .commitAllowingStateLoss()
        }
    }
}
