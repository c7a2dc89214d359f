/*
 * Hosts a visitors list screen. The activity supplies its layout, and during init it either reuses
 * the fragment already attached under the "visitors" tag or adds a new one with the toolbar flag
 * set.
 */
package vchat.common.visitors

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route

import vchat.common.R
import vchat.common.mvp.ForegroundActivity
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.common.viewmodel.VisitorsListFragment

@Route(path = "/common2/login/visitor")
class VisitorsActivity : ForegroundActivity<ForegroundPresenter<ForegroundView>>() {
    private var visitorsFragment = VisitorsListFragment()

    override fun getLayoutId(): Int {
        return R.layout.activity_vistors
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // After the activity is recreated, the fragment manager restores the tagged fragment, so
        // reusing it keeps a second copy out of the container.
        val restored = supportFragmentManager.findFragmentByTag("visitors") as? VisitorsListFragment
        if (restored != null) {
            visitorsFragment = restored
            return
        }
        val bundle = Bundle()
        bundle.putBoolean("isShowToolbar", true)
        visitorsFragment.arguments = bundle

        supportFragmentManager.beginTransaction()
                .add(R.id.visitors_content, visitorsFragment, "visitors")
                .commitAllowingStateLoss()
    }
}
