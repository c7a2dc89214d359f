package vchat.square.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.StatusBarUtil
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.analytics.Analytics
import vchat.common.event.DynamicNotifyEvent
import vchat.common.manager.ConfigManager
import vchat.common.manager.UserManager
import vchat.common.mvp.TabChildFragment
import vchat.common.web.WebUtil
import vchat.common.widget.FragmentPagerAdapterCompat
import vchat.common.widget.UnreadTextView
import vchat.common.widget.rtlviewpager.RtlViewPager
import vchat.square.R
import vchat.square.presenter.ContentListPresenter

class DynamicSquareFragment : TabChildFragment<ContentListPresenter>() {

    private var unreadNotifyCount = 0

    private fun getUnReadDynamicNotify() {
        val userInfo = UserManager.getInstance().userInfo
        if (userInfo != null) {
            unreadNotifyCount = SPUtils.getInstance(userInfo.userId.toString())
                .getInt("key_unread_dynamic_ntf_count", 0)

            updateNotifyBadge()
        }
    }

    private fun bindPublishButton() {
        requireView().findViewById<AppCompatImageView>(R.id.publish_dynamic)?.setOnClickListener {
            ARouter.getInstance().build("/square/publish_dynamic").navigation(activity)
            val map = HashMap<String, String>()
            map["type"] = "publish"
            Analytics.getInstance().trackClick("DynamicSquare_click", map)
        }
    }

    private fun bindNotifyButton() {
        getUnReadDynamicNotify()
        requireView().findViewById<ImageView>(R.id.dynamic_notify).setOnClickListener {
            WebUtil.openUrl(activity, getString(R.string.dynamic_notify), ConfigManager.getInstance().configInfo.h5.dynamic_notification)

            val event = DynamicNotifyEvent()
            event.isClear = true
            EventBus.getDefault().post(event)
            val map = HashMap<String, String>()
            map["type"] = "notice"
            Analytics.getInstance().trackClick("DynamicSquare_click", map)
        }
    }

    /** 替换tab的样式  */
    private fun setupTabLayout() {
        requireView().findViewById<SmartTabLayout>(R.id.tablayout)?.setCustomTabView(object : SmartTabLayout.TabProvider {

            override fun createTabView(container: ViewGroup?, position: Int, adapter: PagerAdapter?): View {
                val view = View.inflate(context, R.layout.view_dynamic_tab_item, null)
                val tabText = view.findViewById<AppCompatTextView>(R.id.tabText)
                val unread = view.findViewById<UnreadTextView>(R.id.unread_tv)
                val text = mTabs?.get(position)
                tabText.text = text
                if (position == 0) {
                    unread.setNumber(0)
                    tabText.paint.isFakeBoldText = true
                    tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                    context?.let { tabText.setTextColor(ContextCompat.getColor(it, R.color.common_color_212121)) }
                } else {
                    unread.setNumber(0)
                }
                return view
            }
        })
        requireView().findViewById<SmartTabLayout>(R.id.tablayout)?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                requireView().findViewById<RtlViewPager>(R.id.viewpager).currentItem = position
                initTab(position)
                setCurrentPosition(position)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dynamicNotify(event: DynamicNotifyEvent?) {
        if (event == null) {
            return
        }

        if (event.isClear) {
            unreadNotifyCount = 0
        } else {
            unreadNotifyCount += 1
        }
        updateNotifyBadge()
    }

    private fun updateNotifyBadge() {
        if (unreadNotifyCount > 0) {
            requireView().findViewById<AppCompatTextView>(R.id.dynamic_notify_count).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.dynamic_notify_count).text = unreadNotifyCount.toString()
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.dynamic_notify_count).visibility = View.GONE
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_dynamic_square
    }

    override fun createPresenter(): ContentListPresenter {
        return ContentListPresenter()
    }

    private var currentPosition: Int = 0

    fun setCurrentPosition(value: Int) {
        currentPosition = value
    }

    override fun onCurrentTabClickAgain() {
        if (showUserHomeList()) {
            (pagerAdapter?.getFragment(currentPosition) as? DynamicSquareStupidListFragment)?.scrollToTop()
        } else {
            (pagerAdapter?.getFragment(currentPosition) as? DynamicSquareListFragment)?.scrollToTop()
        }
    }

    var mTabs: Array<String>? = null
        private set
    private var pagerItemsCreator: FragmentPagerItems.Creator? = null
    private var pagerAdapter: FragmentPagerAdapterCompat? = null


    private fun showUserHomeList(): Boolean {
        return false
    }

    override fun init(view: View?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onTabChangeHide(to: String?) {
        super.onTabChangeHide(to)
        (pagerAdapter?.getFragment(0) as DynamicSquareListFragment?)?.setTabVisible(false)
    }

    override fun onTabChangeShow(from: String?) {
        super.onTabChangeShow(from)
        Analytics.getInstance().trackReceive("DynamicSquare_show")

        (pagerAdapter?.getFragment(0) as DynamicSquareListFragment?)?.setTabVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().register(this)

        view.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, DensityUtil.dp2px(context, 50f))

        mTabs = arrayOf(
            getString(R.string.dynamic_square)
        )

        pagerItemsCreator = FragmentPagerItems.with(context)
        if (showUserHomeList()) {
            pagerItemsCreator?.add(mTabs?.get(0), DynamicSquareStupidListFragment::class.java)
        } else {
            pagerItemsCreator?.add(mTabs?.get(0), DynamicSquareListFragment::class.java)
        }

        pagerAdapter = FragmentPagerAdapterCompat(childFragmentManager, pagerItemsCreator?.create())

        setupTabLayout()

        requireView().findViewById<RtlViewPager>(R.id.viewpager).adapter = pagerAdapter
        requireView().findViewById<SmartTabLayout>(R.id.tablayout).setViewPager(requireView().findViewById(R.id.viewpager))

        bindPublishButton()
        bindNotifyButton()
    }

    fun initTab(position: Int) {
        if (mTabs == null) {
            return
        }
        val count = mTabs!!.size
        for (i in 0 until count) {
            val view = requireView().findViewById<SmartTabLayout>(R.id.tablayout).getTabAt(i)
            val tab = view?.findViewById<AppCompatTextView>(R.id.tabText)
            if (tab != null) {
                if (i == position) {
                    tab.paint?.isFakeBoldText = true
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                    context?.let { tab.setTextColor(ContextCompat.getColor(it, R.color.common_color_212121)) }
                } else {
                    tab.paint.isFakeBoldText = false
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    context?.let { tab.setTextColor(ContextCompat.getColor(it, R.color.common_color_666666)) }
                }
            }
        }
    }
}
