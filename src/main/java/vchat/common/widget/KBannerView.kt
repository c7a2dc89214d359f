/*
 * Wraps a ConvenientBanner carousel of KBanner images with a page indicator, analytics and link
 * opening. setData stores the list and calls initBanner. initBanner binds pages through
 * LocalImageHolderView, wires the page-change and click listeners, and sizes the indicator. Both
 * listeners later index into that same banners list. A page change reports a show event and moves
 * the indicator, while a tap reports a click and opens the banner's goUrl; the owner starts and
 * stops auto-turning through startAutoTurning and stopAutoTurning.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.Holder
import com.bigkoo.convenientbanner.listener.OnItemClickListener
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil
import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.entity.KBanner
import vchat.common.manager.UserManager
import vchat.common.web.WebUtil

class KBannerView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    var bannerCardView: ConvenientBanner<KBanner>? = null

    var banners: List<KBanner>? = null

    init {
        bannerCardView = LayoutInflater.from(context).inflate(R.layout.view_kbanner, this).findViewById(R.id.banner_cards)
    }

    private fun initBanner() {
        bannerCardView?.setPages({ LocalImageHolderView(it) }, banners)

        bannerCardView?.setOnPageChangeListener(object : OnPageChangeListener {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {}
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {}
            override fun onPageSelected(index: Int) {
                // The indicator is optional in the layout; when it is absent, page changes neither
                // move an indicator nor report shows.
                if (findCachedView(R.id.indicator_view) as BannerIndicatorView? != null) {
                    banners?.run {
                        try {
                            // A show is reported only when the new page differs from the
                            // indicator's current selection, so re-selecting the same page does
                            // not report twice; any exception, such as an index past the end of
                            // banners, is swallowed and the indicator is still updated.
                            if ((findCachedView(R.id.indicator_view) as BannerIndicatorView).getSelectedIndex() != index) {
                                reportBannerShow(this[index], index)
                            }
                        } catch (e: Exception) {
                        }
                    }
                    (findCachedView(R.id.indicator_view) as BannerIndicatorView).setSelectedIndex(index)
                }
            }
        })

        bannerCardView?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(index: Int) {
                LogUtil.i("kevin_banner", "click $index")
                banners?.run {
                    try {
                        reportBannerClick(this[index], index)
                        // The click is reported even for a banner with no goUrl; only opening the
                        // link is skipped.
                        if (this[index].goUrl.isNullOrEmpty()) {
                            return
                        }
                        WebUtil.openUrl(context, "", this[index].goUrl)
                    } catch (e: Exception) {
                    }
                }
            }
        })

        (findCachedView(R.id.indicator_view) as BannerIndicatorView?)?.setSize(banners!!.size)
    }

    fun reportBannerClick(banner: KBanner, position: Int) {
        val map: HashMap<String, String> = HashMap()
        // type is "2" for MCN or online-master users and "1" otherwise; reportBannerShow uses the
        // same rule, so both events carry matching type, pos and url keys.
        map["type"] = if (UserManager.getInstance().userInfo.isMcnUser || UserManager.getInstance().userInfo.isOnLineMasterUser) "2" else "1"
        map["pos"] = "$position"
        map["url"] = "${banner.goUrl}"
        Analytics.getInstance().trackClick("banner_click", map)
    }

    fun reportBannerShow(banner: KBanner, position: Int) {
        val map: HashMap<String, String> = HashMap()
        map["type"] = if (UserManager.getInstance().userInfo.isMcnUser || UserManager.getInstance().userInfo.isOnLineMasterUser) "2" else "1"
        map["pos"] = "$position"
        map["url"] = "${banner.goUrl}"
        Analytics.getInstance().trackShow("banner_show", map)
    }

    fun stopAutoTurning() {
        bannerCardView?.stopTurning()
    }

    fun startAutoTurning() {
        // With zero or one banner, startTurning is never called.
        if (banners.isNullOrEmpty() || banners!!.size <= 1) {
            return
        }
        bannerCardView?.startTurning()
    }


    fun setData(banners: List<KBanner>) {
        // An empty list keeps the previous banners and pages, but the size check below still runs,
        // so an empty or single-item list turns looping off.
        if (banners.isNotEmpty()) {
            this.banners = banners
            initBanner()
        }
        if (banners.size <= 1) {
            bannerCardView?.setCanLoop(false)
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Looks up a child by id once and keeps it in viewCache; a view that is not found is stored as
     * null and searched for again on the next call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    class LocalImageHolderView(itemView: View?) : Holder<KBanner>(itemView) {
        private var imageView: FaceImageView? = null

        override fun initView(itemView: View) {
            imageView = itemView.findViewById(R.id.banner_image)
        }

        /**
         * Corners are rounded to 10dp converted to pixels before the image URL is loaded, on every
         * rebind of the holder.
         */
        override fun updateUI(banner: KBanner) {
            imageView?.asRoundRect(DensityUtil.dp2px(KlCore.getContext(), 10f))
            imageView?.setImageUrl(banner.imageUrl)
        }
    }
}
