/*
 * Recommendation tab screen that connects the pager base class to the categories presenter. It
 * starts with no pages, asks the presenter to load categories, and appends the returned titles as
 * pages. Page 0 shows uncategorised recommendations and each later page shows one category. Tab
 * clicks and swipes are sent to analytics under the page title.
 */
package vchat.contacts.recommended;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.kevin.core.utils.DensityUtil;

import java.util.HashMap;

import vchat.common.analytics.Analytics;
import vchat.common.entity.RecommendCategory;
import vchat.contacts.recommended.contract.RcmdContract;

public  class TagRcmdBaseFragment extends RcmdBaseFragment<RcmdContract.Presenter> implements RcmdContract.View {
    @Override
    protected void init(View rootView) {
        super.init(rootView);
        tabLayout.setPaddingRelative(DensityUtil.dp2px(getContext(),16), 0,
                DensityUtil.dp2px(getContext(),10), 0 );

        mPresenter.loadCategories();
    }

    @Override
    public void showTitles(String[] titles) {
        addTitles(titles);
    }

    @Override
    protected Bundle getPageArguments(int index) {
        RecommendCategory category;
        if (index == 0) {
            // Page 0 has no server category, so a placeholder category is built from the first
            // title.
            category = new RecommendCategory(-100, titles[0]);
        } else {
            // Later pages map to categories shifted by one, because title 0 is the fixed title.
            category = mPresenter.getCategories().get(index-1);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("recommended_category", category);
        return bundle;
    }

    @Override
    protected Class<? extends Fragment> getPageClass(int index) {
        if (index == 0) {
            return TagRecommend0Fragment.class;
        } else {
            return TagRecommendFragment.class;
        }
    }

    @Override
    protected RcmdContract.Presenter createPresenter() {
        return new RcmdBasePresenter();
    }

    @Override
    protected String[] getTitles() {
        return mPresenter.getTitles();
    }

    @Override
    protected void onTabClick(int index) {
        super.onTabClick(index);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", titles[index]);
        // Clicks go through trackClick and swipe-driven selections through trackSnap, with the
        // title serving as both the event name and the page value.
        Analytics.getInstance().trackClick(titles[index], hashMap);
    }

    @Override
    protected void onTabPageSelected(int index) {
        super.onTabPageSelected(index);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", titles[index]);
        Analytics.getInstance().trackSnap(titles[index], hashMap);
    }

    @Override
    protected void resetTab(int selectedIndex) {
        super.resetTab(selectedIndex);
    }
}
