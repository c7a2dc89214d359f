/*
 * Base for a screen with a swipeable pager and a tab strip above it, where subclasses supply, by
 * index, the page titles, each page's fragment class and optional arguments. init builds the pages
 * and styles the first tab as selected, and resetTab restyles the strip on every page change. A
 * tab click reports onTabClick and a swipe reports onTabPageSelected; suppressedPage keeps a click
 * from being reported twice. addTitles appends pages after init, for titles that arrive later.
 */
package vchat.contacts.recommended;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.TabChildFragment;
import vchat.common.widget.FragmentPagerAdapterCompat;
import vchat.common.widget.rtlviewpager.RtlViewPager;
import vchat.contacts.R;

public abstract class RcmdBaseFragment<P extends ForegroundPresenter<?>> extends TabChildFragment<P> {
    protected SmartTabLayout tabLayout;
    protected RtlViewPager viewPager;

    String[] titles;
    FragmentPagerItems.Creator pagerItemsCreator;
    FragmentPagerAdapterCompat pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baserecommend;
    }

    // set when a tab click triggers the page change, so the next page selection is not reported again
    private Integer suppressedPage = null;

    @Override
    protected void init(View rootView) {
        viewPager = rootView.findViewById(R.id.viewpager);
        tabLayout = rootView.findViewById(R.id.viewpagertab);
        pagerItemsCreator = FragmentPagerItems.with(getContext());
        titles = getTitles();
        // A null title array leaves the pager with no pages; pages can still be added later
        // through addTitles.
        if (titles != null) {
            for (int i = 0; i < titles.length; i++) {
                if (getPageArguments(i) != null) {
                    pagerItemsCreator.add(titles[i], getPageClass(i), getPageArguments(i));
                } else {
                    pagerItemsCreator.add(titles[i], getPageClass(i));
                }
            }
        }

        pagerAdapter = new FragmentPagerAdapterCompat(getChildFragmentManager(), pagerItemsCreator.create());
        // Only position 0 starts styled as selected, matching the pager's first page. Later
        // selections are restyled by resetTab.
        tabLayout.setCustomTabView((container, position, adapter) -> {
            View tabIcon = LayoutInflater.from(getContext()).inflate(R.layout.view_rcmdtab, container, false);
            AppCompatTextView tabText = tabIcon.findViewById(R.id.tabText);
            tabText.setText(titles[position]);
            if (position == 0) {
                tabText.setTextColor(0xFF212121);
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                tabText.getPaint().setFakeBoldText(true);
            } else {
                tabText.setTextColor(0xFF666666);
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
            return tabIcon;
        });
        tabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // A click on the page already shown is ignored, so suppressedPage is only set when
                // a page change will actually follow.
                if (viewPager.getCurrentItem() != position) {
                    suppressedPage = position;
                    onTabClick(position);
                }
            }
        });

        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Restyling runs for both clicks and swipes; only the reporting is skipped for a
                // click-driven change.
                resetTab(position);
                if (suppressedPage != null) {
                    suppressedPage = null;
                } else {
                    onTabPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    protected void addTitles(String[] addTitles) {
        int len = 0;
        if (titles != null) {
            len = titles.length;
        }
        // Example: with 1 existing title and 2 added, newTitles has 3 entries, with the old one at
        // index 0 and the added ones at 1 and 2.
        String[] newTitles = new String[len + addTitles.length];
        for (int i = 0; i < newTitles.length; i++) {
            if (i < len) {
                newTitles[i] = titles[i];
            } else {
                newTitles[i] = addTitles[i - len];
            }
        }
        // titles is replaced before any page is added, because the tab view provider and the
        // subclass argument lookups read titles by absolute position.
        titles = newTitles;
        // len counts up from the old length, so getPageClass and getPageArguments receive each new
        // page's absolute index, not its index within addTitles.
        for (int i = 0; i < addTitles.length; i++) {
            if (getPageArguments(len) != null) {
                pagerItemsCreator.add(addTitles[i], getPageClass(len), getPageArguments(len));
            } else {
                pagerItemsCreator.add(addTitles[i], getPageClass(len));
            }
            len++;
        }
        // The adapter and view pager are set again after adding, so the pager and the tab strip
        // are set up anew with the added pages.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    protected abstract Class<? extends Fragment> getPageClass(int index);

    protected abstract String[] getTitles();

    protected Bundle getPageArguments(int index) {
        return null;
    }

    protected Fragment getPageFragment(int index) {
        if (pagerAdapter != null) {
            return pagerAdapter.getFragment(index);
        } else {
            return null;
        }
    }

    protected void onTabClick(int index) {

    }

    protected void onTabPageSelected(int index) {

    }

    protected void resetTab(int selectedIndex) {
        // Uses the same look as the initial tab view: 24dip bold dark text for the selected index,
        // and 16dip grey text without bold for the rest. Positions with no tab view are skipped.
        int itemCount = titles.length;
        for (int i = 0; i < itemCount; i++) {
            AppCompatTextView tabView = (AppCompatTextView) tabLayout.getTabAt(i);
            if (tabView != null) {
                if (i == selectedIndex) {
                    tabView.setTextColor(0xFF212121);
                    tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                    tabView.getPaint().setFakeBoldText(true);
                } else {
                    tabView.setTextColor(0xFF666666);
                    tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    tabView.getPaint().setFakeBoldText(false);
                }
            }
        }
    }
}
