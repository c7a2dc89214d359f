/*
 * Shows a three-page pager (detail info, dynamic list and photo wall) under a tab strip. The
 * page-change listener restyles the tabs: the previous tab goes back to 14sp grey, the new one
 * becomes 20sp dark, and currentPosition records which is which. updateUser only reaches the pages
 * through the adapter, and the adapter exists only when the context is a FragmentActivity.
 * setDisplayHeight gives the pager whatever height is left below the tab strip.
 */
package vchat.contacts.detailv2.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.kevin.core.utils.LogUtil
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import kotlinx.android.synthetic.main.contacts_detail_detailed_info_view.view.*
import vchat.common.greendao.user.User
import vchat.contacts.R
import vchat.contacts.detailv2.ContactsDetailFragmentPagerAdapter
import vchat.contacts.detailv2.fragment.ContactsDetailedInfoFragment
import vchat.contacts.detailv2.fragment.ContactsPhotoWallFragment
import vchat.square.fragment.UserDynamicListFragment

/**
 * 联系人详细信息界面
 */
class ContactsDetailedInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IComponentCommunicate {

    /**
     * Stays null outside a FragmentActivity, which makes updateUser a no-op.
     */
    private var pagerAdapter: ContactsDetailFragmentPagerAdapter? = null

    /**
     * The tab that currently has the selected style; onPageSelected reads it to undo that style
     * before overwriting it.
     */
    private var currentPosition: Int = 0

    private val mPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        // Example: moving from page 0 to page 2 sets tab 0 to 14sp grey and tab 2 to 20sp dark,
        // then currentPosition becomes 2. A tab view that is not a TextView keeps its look.
        override fun onPageSelected(position: Int) {
            LogUtil.log(TAG, "onPageSelected() currentPosition== $currentPosition  position== $position")

            contacts_detailed_info_tab_layout.getTabAt(currentPosition)?.apply {
                if (this is TextView) {
                    this.textSize = 14f

                    this.setTextColor(
                        ResourcesCompat.getColor(
                            this@ContactsDetailedInfoView.resources,
                            R.color.color_626665,
                            null
                        )
                    )
                }
            }

            contacts_detailed_info_tab_layout.getTabAt(position)?.apply {
                if (this is TextView) {
                    this.textSize = 20f

                    this.setTextColor(
                        ResourcesCompat.getColor(
                            this@ContactsDetailedInfoView.resources,
                            R.color.common_color_313332,
                            null
                        )
                    )
                }
            }

            // Must come last, so the next call restyles this tab as unselected.
            currentPosition = position
        }
    }

    init {
        setBackgroundColor(Color.WHITE)

        orientation = LinearLayout.VERTICAL


        LayoutInflater.from(context)
            .inflate(R.layout.contacts_detail_detailed_info_view, this)

        // The pages need a FragmentManager, so the adapter is built only inside a
        // FragmentActivity. Elsewhere pagerAdapter stays null and updateUser does nothing.
        if (context is FragmentActivity) {
            // The order of these titles sets the page indices 0, 1 and 2 that the tab positions
            // refer to.
            val fragmentIds = arrayOf(
                R.string.text_contacts_detail_information,
                R.string.dynamic,
                R.string.photo_wall_activity_label
            )

            val pageCreator = FragmentPagerItems.with(context)
            pageCreator.add(fragmentIds[0], ContactsDetailedInfoFragment::class.java)
            pageCreator.add(fragmentIds[1], UserDynamicListFragment::class.java)
            pageCreator.add(fragmentIds[2], ContactsPhotoWallFragment::class.java)

            pagerAdapter = ContactsDetailFragmentPagerAdapter(
                context.supportFragmentManager, pageCreator.create()
            )

            contacts_detailed_info_content_view.adapter = pagerAdapter
        }

        // The strip is attached even when no adapter was set.
        contacts_detailed_info_tab_layout.setViewPager(contacts_detailed_info_content_view)

        contacts_detailed_info_tab_layout.setOnPageChangeListener(mPageChangeListener)
        // Called by hand so the first tab starts out selected; both lookups hit tab 0, and the
        // second one leaves it at 20sp.
        mPageChangeListener.onPageSelected(0)
    }

    override fun updateUser(user: User) {
        LogUtil.log(TAG, "updateUser()")
        pagerAdapter?.setUser(user)
    }

    fun resume() {

    }

    fun pause() {

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Unregisters the listener so the strip no longer calls back into this detached view.
        contacts_detailed_info_tab_layout.setOnPageChangeListener(null)
    }

    /**
     * 设置出来时, 该组件的高度
     */
    fun setDisplayHeight(height: Int) {
        // Read at call time; before the strip has been laid out this is 0, and the pager gets the
        // full height.
        val tabHeight = contacts_detailed_info_tab_layout.height

        LogUtil.log(TAG, "setDisplayHeight() height== $height tab height== $tabHeight")

        val layoutParams = contacts_detailed_info_content_view.layoutParams;
        // Example: a height of 1600 with a 120 px strip gives the pager 1480 px.
        layoutParams.height = height - tabHeight
        // The params are assigned back so the pager is laid out again with the new height.
        contacts_detailed_info_content_view.layoutParams = layoutParams

    }

    companion object {
        private const val TAG = "ContactDetailInfoView"
    }
}
