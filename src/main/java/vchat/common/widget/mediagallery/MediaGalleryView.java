/*
 * A horizontal pager of image and video pages with a row of dots as the page indicator.
 * setMediaItems builds one fragment per media item, picking the video or picture fragment by item
 * type. It then wires the adapter, a dot tab provider and a page listener that recolors the dots.
 * The same view works as an inline preview, where page clicks open the full-screen activity
 * through onItemClick. It also works as the full-screen viewer, where clicks are not consumed. An
 * optional height-to-width ratio fixes the measured height.
 */
package vchat.common.widget.mediagallery;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.LogUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;

import vchat.common.R;
import vchat.common.entity.MediaGalleryInfo;

public class MediaGalleryView extends LinearLayout implements BaseMgFragment.IBaseMg {

    FragmentPagerItems.Creator itemsCreator;

    FragmentPagerItems pagerItems;

    MediaGalleryViewPager viewPager;

    SmartTabLayout tabLayout;

    MgFragmentPagerAdapterCompat pagerAdapter;

    RelativeLayout rootLayout;

    /**
     * Dot views keyed by page index, filled by the tab provider as tabs are created. Each
     * populateFragments call replaces the array.
     */
    private SparseArray<View> dotViews;

    ArrayList<MediaGalleryInfo> mediaList = null;

    /**
     * Height as a fraction of width. The value 0 leaves height to the normal measure specs.
     */
    private float ratio = 0f;

    /**
     * Copied into each page's arguments when pages are built, so changing it after setMediaItems
     * does not reach existing pages. onItemClick also reads it to decide whether to open the
     * full-screen activity.
     */
    private boolean previewMode = true;

    public MediaGalleryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MediaGalleryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews();
    }

    /**
     * Needs a non-null mediaList. Each page gets its own bundle holding its item and the current
     * previewMode. The dot row is hidden for zero or one item, so the indicator appears only with
     * two or more pages.
     */
    private void populateFragments() {
        itemsCreator = FragmentPagerItems.with(getContext());

        int size = mediaList.size();
        for (int i = 0; i < size; i++) {
            MediaGalleryInfo media = mediaList.get(i);
            Bundle bundle = new Bundle();

            bundle.putParcelable(MediaGalleryActivity.MEDIA_INFO, media);
            bundle.putBoolean(MediaGalleryActivity.KEY_MODE, previewMode);
            if (media.isVideo()) {
                itemsCreator.add("", MGVideoFragment.class, bundle);
            } else {
                itemsCreator.add("", MGPicFragment.class, bundle);
            }
        }

        dotViews = new SparseArray<>(size);
        if (mediaList.size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    private void inflateViews() {
        View rootView =
                LayoutInflater.from(getContext()).inflate(R.layout.view_mediagallery, this);
        viewPager = (MediaGalleryViewPager) rootView.findViewById(R.id.viewpager);
        tabLayout = (SmartTabLayout) rootView.findViewById(R.id.viewpagertab);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.mg_root);
    }

    /**
     * Uses the entry count as the loop bound and looks up by key, so it relies on dots being
     * stored under keys 0 to n-1. Missing entries are skipped.
     */
    private void updateDots(int pos) {
        int size = dotViews.size();
        for (int i = 0; i < size; i++) {
            View dot = dotViews.get(i);
            if (dot != null) {
                if (i == pos) {
                    dot.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_circle_white_bg));
                } else {
                    dot.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_circle_gray_bg));
                }
            }
        }
    }

    /**
     * Order matters. Pages are built before the adapter, and the tab provider and page listener
     * are set before tabLayout.setViewPager links the two, so the tabs it creates are dots.
     */
    private void setViewPager(FragmentManager fm) {
        populateFragments();
        pagerItems = itemsCreator.create();

        pagerAdapter = new MgFragmentPagerAdapterCompat(fm, pagerItems);

        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // Each dot is 6 dp square with 4.5 dp margins on each side. Page 0's dot starts
                // white and the rest gray, matching the pager's initial page.
                View dot = new View(getContext());
                LinearLayout.LayoutParams dotParams =
                        new LinearLayout.LayoutParams(
                                DensityUtil.dp2px(getContext(), 6f),
                                DensityUtil.dp2px(getContext(), 6f));
                dotParams.leftMargin = DensityUtil.dp2px(getContext(), 4.5f);
                dotParams.rightMargin = DensityUtil.dp2px(getContext(), 4.5f);
                dot.setLayoutParams(dotParams);
                dotViews.put(position, dot);
                if (position == 0) {
                    dot.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_circle_white_bg));
                } else {
                    dot.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_circle_gray_bg));
                }
                return dot;
            }
        });

        // Registered on the tab layout rather than the pager. Page selections reach it after the
        // two are linked, so each selection recolors the dots.
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(
                    int position, float positionOffset, int positionOffsetPixels) {
                // do nothing
            }

            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // do nothing
            }
        });

        viewPager.setAdapter(pagerAdapter);
        // 此处将tablayout联动起来
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Page fragments call this in thumbnail mode. In preview mode it opens the full-screen
     * activity at the clicked index with the same list and reports the click as handled; otherwise
     * it returns false.
     */
    @Override
    public boolean onItemClick(int position) {
        if (previewMode) {
            MediaGalleryActivity.start(getContext(), mediaList, position);
            return true;
        }
        return false;
    }

    /**
     * A null list leaves the pager untouched. A new list rebuilds pages, adapter and dots.
     */
    public void setMediaItems(ArrayList<MediaGalleryInfo> list, FragmentManager fm) {
        mediaList = list;
        if (mediaList != null) {
            setViewPager(fm);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.d("kevin_media", "onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.d("kevin_media", "onDetachedFromWindow");
    }

    /**
     * With a ratio set, height is forced to exactly width × ratio, truncated. For example, width
     * 1080 and ratio 0.75 give height 810. The incoming height spec is then ignored.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (ratio != 0f) {
            int height = (int) (width * ratio);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * MediaGalleryActivity calls this after setMediaItems to show the chosen start page.
     */
    public void setCurrentItem(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    public void setIsPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
