/*
 * Shows a user's profile media (an optional recommend video followed by qualifying background
 * images) in a ViewPager2, with a TabLayout of thumbnails below it and a flipper of online and
 * nearby badges. bindUser builds the media list and passes it to setAutoHandoverList, which fills
 * the adapter and builds one tab per item when there are at least two. Pager positions are mapped
 * to data indices by modulo. pageChangeCallback turns a page into a tab index, and each tab's
 * listener turns it back with toGlobalPosition, so the pager stays in its current round. The host
 * must forward onResume, onPause and onDestroy so the adapter is resumed, paused and released.
 */
package vchat.contacts.widget.autohandover

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ViewFlipper

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil

import vchat.common.analytics.Analytics
import vchat.common.entity.MediaGalleryInfo
import vchat.common.greendao.user.User
import vchat.common.manager.UserManager
import vchat.common.widget.mediagallery.MediaGalleryActivity
import vchat.contacts.R

/**
 * 头像相册自动滚动控件；
 */
class AutoHandoverView(container: ViewGroup) {
    private var viewPager: ViewPager2? = null
    private var tabLayout: TabLayout? = null

    private var onlineStatusView: View? = null
    private var statusFlipper: ViewFlipper? = null
    private var defaultBg: FaceImageView? = null

    /**
     * Only paused, resumed and cancelled here; cancelAnimator clears it to null.
     */
    private var animator: ValueAnimator? = null

    /**
     * Kept so buildTabs can remove the previous listener before adding a new one, so rebuilds do
     * not stack listeners.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    private val adapter: AutoHandoverAdapter = AutoHandoverAdapter(container.context)
    private val onItemClickListener = object : AutoHandoverAdapter.OnItemClickListener {
        override fun onItemClick(video: Boolean) {
            LogUtil.d("AutoHandoverView", "onClickItem() currentItem== ${viewPager?.currentItem}")
            if (video) {
                // The "type" value is "2" for a video item and "1" for anything else.
                Analytics.getInstance().trackClick("photowall_informationpage_click", mapOf("type" to "2"))
            } else {
                Analytics.getInstance().trackClick("photowall_informationpage_click", mapOf("type" to "1"))
            }
            // Copies the data so the gallery gets its own list rather than the adapter's.
            val currentList = ArrayList(adapter.data)
            // Maps the pager position onto a data index, e.g. 3 items with currentItem 7 opens
            // index 1.
            val index = viewPager!!.currentItem % currentList.size
            if (currentList.isNotEmpty()) {
                MediaGalleryActivity.start(container.context, currentList, index)
            }
        }
    }
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            val tab = tabLayout ?: return
            val count = tab.tabCount
            if (count == 0) {
                return
            }
            // Tab count equals the data size because buildTabs makes one tab per item. So with 3
            // items, page 4 selects tab 1.
            val selectPagePosition = position % count
            if (selectPagePosition == 0) {
                // Landing on the first item of a round rebinds that page after the current frame.
                // Any other item stops auto scrolling, which seeks the adapter to 0 and pauses it.
                viewPager?.post {
                    adapter.notifyItemChanged(position)
                }
            } else {
                stopAutoScroll()
            }
            // Selecting the tab runs tabSelectedListener. That listener computes the same global
            // position as the current item, so it does not scroll the pager again.
            tab.getTabAt(selectPagePosition)?.select()
            for (i in 0 until count) {
                val tabStamp = tab.getTabAt(i)?.view
                // The cast requires every tab's custom view to be a PhotoWallTabItemView, as set
                // in buildTabs.
                val tabItem = tab.getTabAt(i)?.customView as PhotoWallTabItemView
                val layoutParams = tabItem.layoutParams
                if (i == selectPagePosition) {
                    //选中当前页面；
                    tabStamp?.let {
                        // The selected tab is widened to 50dp for the first item and 55dp for the
                        // others. All unselected tabs shrink to 45dp.
                        this@AutoHandoverView.setTabViewWidth(it, DensityUtil.dip2px(KlCore.getContext(),
                            if (i == 0) 50f else 55f))
                    }
                    layoutParams.width = DensityUtil.dip2px(KlCore.getContext(), if (i == 0) 50f else 55f)
                    layoutParams.height = DensityUtil.dip2px(KlCore.getContext(), 42f)
                    tabItem.layoutParams = layoutParams
                    // Non-first selected items get 5dp of left padding to centre the wider cell;
                    // the right padding grows from 3dp to 8dp.
                    tabItem.setPadding(if (i == 0) 0 else DensityUtil.dip2px(KlCore.getContext(), 5f),
                        0, DensityUtil.dip2px(KlCore.getContext(), 8f), 0)
                    tabItem.showSelected()
                } else {
                    //未选中当前页面；
                    tabStamp?.let {
                        this@AutoHandoverView.setTabViewWidth(it, DensityUtil.dip2px(KlCore.getContext(), 45f))
                    }
                    layoutParams.width = DensityUtil.dip2px(KlCore.getContext(), 45f)
                    layoutParams.height = DensityUtil.dip2px(KlCore.getContext(), 42f)
                    tabItem.layoutParams = layoutParams
                    tabItem.setPadding(0,
                        0, DensityUtil.dip2px(KlCore.getContext(), 3f), 0)
                    tabItem.showUnselected()
                }
            }
        }
    }


    init {
        val layoutInflater = LayoutInflater.from(container.context)
        val scaleView = DefaultPageTransformer()
        // Inflating with the container as root attaches the layout to it and returns the
        // container, so the lookups below search the container.
        val view = layoutInflater.inflate(R.layout.view_auto_handoverview, container)
        this.viewPager = view.findViewById<View?>(R.id.content_view) as ViewPager2?
        tabLayout = view.findViewById(R.id.thumbnail_tab)
        onlineStatusView = view.findViewById(R.id.online_status_view)
        statusFlipper = view.findViewById(R.id.status_view_flipper)
        defaultBg = view.findViewById(R.id.default_bg)

        // The placeholder background stays until bindUser hides it, 3 seconds after media is
        // found.
        defaultBg?.loadImageResource(R.mipmap.photo_wall_bg)
        adapter.setItemClickListener(onItemClickListener)
        this.viewPager?.adapter = this.adapter
        this.viewPager?.offscreenPageLimit = 1
        this.viewPager?.registerOnPageChangeCallback(this.pageChangeCallback)
    }

    private fun updateStatusViews(user: User, context: Context) {

        val onlineView = View.inflate(context, R.layout.view_online_status, null)
        val tagView = View.inflate(context, R.layout.view_nearby_tab, null)
        // Badges are only added for profiles other than the logged-in user.
        if (user.userId != UserManager.getInstance().userInfo.userId) {
            var views = 0
            if (user.onlineStatus == 2) {
                onlineStatusView?.visibility = View.VISIBLE
                val textView: AppCompatTextView? = onlineView.findViewById(R.id.online_status_text)
                if (user.sex == 1) {
                    // User sex 1 gets the "he is online now" text; any other value gets "she is
                    // online now".
                    textView?.text = "他现在正在线哦～"
                } else {
                    textView?.text = "她现在正在线哦～"
                }
                statusFlipper?.addView(onlineView)
                views += 1
            }
            if (!user.nearbyTag.isNullOrEmpty()) {
                views += 1
                statusFlipper?.addView(tagView)
            }
            // The status area shows if at least one badge was added. Flipping starts only when
            // both the online and nearby badges are present.
            if (views > 0) {
                onlineStatusView?.visibility = View.VISIBLE
                statusFlipper?.visibility = View.VISIBLE
            }
            if (views > 1) {
                statusFlipper?.startFlipping()
            }
        }
    }

    private fun cancelAnimator() {
        // Listeners are removed after cancel so the dropped animator keeps no callbacks.
        animator?.cancel()
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator = null
    }

    private fun buildTabs() {
        val tabs = tabLayout ?: return
        tabs.removeAllTabs()
        tabs.visibility = View.VISIBLE
        val data = adapter.data
        data.forEachIndexed { index, mediaGalleryInfo ->
            val tab = tabs.newTab()
            // The tab view's tag holds the data index that onTabSelected reads back.
            tab.view.tag = index
            if (index == 0) {
                // Initial widths: the first tab is 55dp and the rest are 45dp, matching the first
                // item being selected after a rebuild.
                setTabViewWidth(tab.view, DensityUtil.dip2px(KlCore.getContext(), 55f))
            } else {
                setTabViewWidth(tab.view, DensityUtil.dip2px(KlCore.getContext(), 45f))
            }
            val imageView = PhotoWallTabItemView(viewPager!!.context)
            val lps = if (index == 0) {
                ConstraintLayout.LayoutParams(
                    DensityUtil.dip2px(KlCore.getContext(), 50f),
                    DensityUtil.dip2px(KlCore.getContext(), 42f)
                )
            } else {
                ConstraintLayout.LayoutParams(
                    DensityUtil.dip2px(KlCore.getContext(), 45f),
                    DensityUtil.dip2px(KlCore.getContext(), 42f)
                )
            }
            imageView.layoutParams = lps

            if (index == 0) {
                imageView.setPadding(0,0,DensityUtil.dip2px(KlCore.getContext(), 8f),0)
                imageView.showSelected()
            } else {
                imageView.setPadding(0,0,DensityUtil.dip2px(KlCore.getContext(), 3f),0)
                imageView.showUnselected()
            }

            val mediaGallery = adapter.data[index]
            // Video items show a small play icon instead of a thumbnail. Image items with a null
            // thumbnail keep an empty cell.
            if (mediaGallery.isVideo) {
                imageView.setImageIcon(R.mipmap.user_detail_video_play_icon)
            } else {
                if (mediaGallery.thumbnail != null)
                    imageView.loadImage(mediaGallery.thumbnail!!)
            }

            tab.customView = imageView
            tabs.addTab(tab)
        }

        tabSelectedListener?.let { tabs.removeOnTabSelectedListener(it) }
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val pos = tab.view.tag as Int
                val global = toGlobalPosition(pos)
                // Only scrolls when the target differs from the current page. This avoids a loop
                // with onPageSelected, which selects tabs itself.
                if (viewPager == null || viewPager!!.currentItem != global)
                    viewPager?.setCurrentItem(global, true)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        }
        tabs.addOnTabSelectedListener(tabSelectedListener!!)
    }

    fun onResume() {
        LogUtil.d("AutoHandoverView", "onResume() anim isPaused== ${animator?.isPaused}")
        // Adapter playback resumes before the animator so both restart together.
        resumeAutoScroll()
        if (animator?.isPaused == true) {
            animator?.resume()
        }
    }

    fun getCurrentPageIndex(): Int {
        val dataSize = adapter.data.size
        if (viewPager == null) {
            return 1
        }
        if (dataSize == 0) {
            return 0
        }
        // Computes ceil((currentItem + 1) / size) - 1, which is the round the current item is in.
        // For example, 3 items and currentItem 4 give 5/3 + 1 - 1 = 1.
        val left = (viewPager!!.currentItem + 1) % dataSize
        return (viewPager!!.currentItem + 1) / dataSize + (if (left > 0) 1 else 0) - 1
    }

    fun onDestroy() {
        LogUtil.d("AutoHandoverView", "onDestroy()")
        // Unregistered first so no page callback runs against the released adapter.
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        adapter.release()
        adapter.setItemClickListener(null)
        cancelAnimator()
    }

    fun onPause() {
        LogUtil.d("AutoHandoverView", "onPause() anim isRunning== ${animator?.isRunning}")
        stopAutoScroll()
        if (animator?.isRunning == true) {
            animator?.pause()
        }
    }

    fun stopAutoScroll() {
        // Rewinds the adapter to position 0 before pausing, so later playback starts from the
        // beginning.
        adapter.seekTo(0)
        adapter.pause()
    }

    fun resumeAutoScroll() {
        adapter.resume()
    }

    fun setTabViewWidth(tabView: TabLayout.TabView, width: Int) {
        // Existing params are reused, or new ones are made 42dp high. The cast requires the tab
        // view's params to be LinearLayout.LayoutParams.
        val layoutParams = (tabView.layoutParams ?: LinearLayout.LayoutParams(width, DensityUtil.dip2px(KlCore.getContext(), 42f))) as LinearLayout.LayoutParams
        layoutParams.width = width
        // Margins are zeroed so the set width is the tab's full footprint.
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0
        tabView.layoutParams = layoutParams
        tabView.invalidate()
    }

    fun setAutoHandoverList(data: List<MediaGalleryInfo>) {
        LogUtil.d("AutoHandoverView", "setAutoHandoverList() data size== ${data.size}")
        adapter.setData(data)
        // A single item gets no tab strip, and any tabs from earlier data are left as they were.
        if (data.size > 1) {
            buildTabs()
        }
    }

    fun bindUser(user: User, context: Context) {
        val bgList = user.background_img
        val resultList = arrayListOf<MediaGalleryInfo>()
        if (!user.recommendVideoCopy.isNullOrEmpty())
            // The recommend video, if present, is always first, so it takes tab 0 and its larger
            // width.
            resultList.add(MediaGalleryInfo(user.recommendVideoCopy, null, 2, 1))
        bgList?.forEach {
            // Keeps only type-0 background entries that have a thumbnail and a bgStatus of 0 or 2.
            if (it.type == 0 && !TextUtils.isEmpty(it.thumbnail) && (it.bgStatus == 0 || it.bgStatus == 2))
                resultList.add(MediaGalleryInfo(null, it.thumbnail, 1, it.bgStatus))
        }


        if (resultList.isNotEmpty()) {
            // With no media, the default background stays visible and the adapter is not given
            // data.
            defaultBg?.postDelayed({
                defaultBg?.visibility = View.GONE
            }, 3000)

            setAutoHandoverList(resultList)
        }

        // Runs even when there is no media, so badges still appear.
        updateStatusViews(user, context)
    }

    /**
     * 位置通过计算进行获取；
     */
    fun toGlobalPosition(position: Int): Int {
        // Keeps the pager in the current round. For example, 3 items, currentItem 4 (round 1) and
        // tab 2 give 1 * 3 + 2 = 5.
        return getCurrentPageIndex() * adapter.data.size + position
    }
}
