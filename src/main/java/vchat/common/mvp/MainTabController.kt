/*
 * Shows one tab fragment at a time inside a container, keyed by string tags given as tag-to-class
 * pairs. selectTab reuses a fragment the FragmentManager already holds under that tag or creates
 * one from the class map. It then hides the previous fragment, caps it at STARTED and commits
 * synchronously. Listeners hear of each real switch; reselecting the current tag only forwards a
 * click-again callback.
 */
package vchat.common.mvp

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.kevin.core.app.KlCore

class MainTabController(
    private val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int,
    vararg fragments: Pair<String, Class<out ForegroundFragment<*>>>
) {

    private val fragmentClasses = HashMap<String, Class<out ForegroundFragment<*>>>()
    private val listeners = ArrayList<OnTabChangeListener>()
    var currentTag: String? = null
        private set

    private var currentFragment: Fragment? = null

    /**
     * A repeated tag keeps the class from the later pair.
     */
    init {
        fragments.forEach {
            fragmentClasses[it.first] = it.second
        }
    }

    private fun switchTab(tag1: String) {
        var tag = tag1
        // While isVipTabAvailable returns true, tag "1" is served by tag "6", and currentTag and
        // listeners see "6".
        if (tag == "1" && isVipTabAvailable()) {
            tag = "6"
        }

        val sameTab = tag == currentTag
        if (sameTab) {
            val tabChildFragment = currentFragment as? TabChildFragment<*>
            tabChildFragment?.onCurrentTabClickAgain()
            return
        }

        var fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            // An unknown tag with no existing fragment is ignored: nothing is hidden and no
            // listener runs.
            val fragmentClass = fragmentClasses[tag] ?: return
            fragment = Fragment.instantiate(KlCore.getContext(), fragmentClass.name, null)
        }

        val transaction = fragmentManager.beginTransaction()
        currentFragment?.also {
            transaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
            transaction.hide(it)

            (it as? TabChildFragment<*>)?.onTabChangeHide(tag)
        }

        if (!fragment.isAdded) {
            transaction.add(containerId, fragment, tag)
        }

        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        transaction.show(fragment)

        (fragment as? TabChildFragment<*>)?.onTabChangeShow(tag)
        // Runs at once, so the switch is done before listeners run; state loss is tolerated after
        // state was saved.
        transaction
            .commitNowAllowingStateLoss()

        // Called before currentTag changes, so listeners still read the old tag there; oldTag is
        // null on the first switch.
        notifyTabChanged(currentTag, tag)
        currentTag = tag
        currentFragment = fragment
    }

    private fun notifyTabChanged(oldTag: String?, newTag: String) {
        listeners.forEach {
            it.onTabChanged(oldTag, newTag)
        }
    }

    fun addOnTabChangeListener(listener: OnTabChangeListener) {
        listeners += listener
    }

    fun selectTab(tag: String) {
        switchTab(tag)
    }

    fun getFragmentManager(): FragmentManager {
        return fragmentManager
    }

    private fun isVipTabAvailable(): Boolean {
        return true
    }

    interface OnTabChangeListener {
        fun onTabChanged(oldTag: String?, newTag: String)
    }
}
