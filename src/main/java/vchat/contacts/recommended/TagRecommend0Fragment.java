/*
 * Fills the first, uncategorised recommendation page as a two-column grid with an optional banner
 * header. The banner is the first configured entry whose position is "recommend", and it is shown
 * only if enabled. With an image URL, the banner loads that image and opens its link in a web page
 * on click. Without one, it shows a built-in image, reports an exposure event, and on click opens
 * either the game center or the lottery page, depending on whether a game center value is
 * configured.
 */
package vchat.contacts.recommended;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.kevin.core.utils.DensityUtil;

import java.util.ArrayList;

import vchat.common.analytics.Analytics;
import vchat.common.entity.CommonBanner;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.LocalH5Provider;
import vchat.common.web.view.WebActivity;
import vchat.contacts.R;
import vchat.contacts.recommended.adapter.TagRecommendedAdapter;
import vchat.contacts.widget.BannerView;

/**
 * 本类为无分类的推荐页
 */
public class TagRecommend0Fragment extends TagRecommendFragment{
    @Override
    protected void init(View rootView) {
        super.init(rootView);
        //banner
        CommonBanner banner =  getRecommendBanner();
        if (banner != null && banner.isEnable()){
            BannerView bannerView = new BannerView(getActivity());
            if (!TextUtils.isEmpty(banner.getBanner())) {
                bannerView.setImageUrl(banner.getBanner());
                // The banner spans the screen width less 16dp on each side, with a height of
                // 180/656 of that width. Example: a 1080px screen at 3x density gives 1080 - 96 =
                // 984px wide and 984 * 180 / 656 = 270px high. Multiplying before dividing keeps
                // the integer result from dropping to zero.
                int width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(getActivity(), 16)*2;
                int height = width * 180/656;
                LinearLayout.LayoutParams bannerLP = new LinearLayout.LayoutParams(width,height);
                bannerLP.gravity = Gravity.CENTER;
                bannerView.setLayoutParams(bannerLP);
                bannerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A banner with an image but no link does nothing on click.
                        if (!TextUtils.isEmpty(banner.getUrl())) {
                            WebActivity.startWithTitle(getActivity(), banner.getUrl(), "", true);
                        }
                    }
                });
            }else {
                // The same check of the game center value chooses both the event code reported now
                // and the page opened on click.
                String gameCenter = ConfigManager.getInstance().getConfigInfo().h5.gameCenter;
                //上报-已曝光
                if(!TextUtils.isEmpty(gameCenter)) {
                    Analytics.getInstance().trackEvent("601");
                }else {

                    Analytics.getInstance().trackEvent("201");
                }
                //默认banner
                bannerView.setBanner(R.mipmap.recommend_banner,
                        "http://cache.example/app/event/game_banner.gif");
                int width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(getActivity(), 16)*2;
                int height = width * 180/656;
                LinearLayout.LayoutParams bannerLP = new LinearLayout.LayoutParams(width,height);
                bannerLP.gravity = Gravity.CENTER;
                bannerView.setLayoutParams(bannerLP);
                bannerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!TextUtils.isEmpty(gameCenter)) {
                            LocalH5Provider.getInstance().openGameCenter(getActivity(), "", "102");
                        }else {
                            LocalH5Provider.getInstance().openLottery(getActivity(),"", "102");

                        }
                    }
                });
            }
            // The header is only added when an enabled banner exists; otherwise the list starts
            // directly with its items.
            adapter.addHeaderView(bannerView);
        }
    }

    @Override
    protected TagRecommendedAdapter createAdapter() {
        return new TagRecommendedAdapter(getItemLayoutId(), true);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_firsttagrecommenduser;
    }

    CommonBanner getRecommendBanner() {
        // Returns the first match in list order, or null when the config has no banner list or no
        // banner at that position.
        ArrayList<CommonBanner> banners = (ArrayList<CommonBanner>) ConfigManager.getInstance().getConfigInfo().banners;
        if (banners != null) {
            for (CommonBanner banner : banners) {
                if (banner.getPosition().equals("recommend")) {
                    return banner;
                }
            }
        }
        return null;
    }

    @Override
    protected void setLayoutManager() {
        // Two columns, with the item decoration given 0dp; the 10dp side padding sets the gap to
        // the screen edges.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.addItemDecoration(new RecommendItemDecoration(DensityUtil.dp2px(getContext(), 0)));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPaddingRelative(DensityUtil.dp2px(getContext(),10), 0, DensityUtil.dp2px(getContext(),10), 0);
    }
}
