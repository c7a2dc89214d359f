/*
 * ViewPager that tracks the StartFragment on the current page and decides who gets each swipe. It
 * refuses to intercept while that fragment asks for preload, or when a move is more vertical than
 * horizontal. During moves it reports the fragment's start-ready state to a ScrollListener. The
 * adapter must be installed through setAdapter(HeadViewPagerAdapter), because page selection and
 * touch fallback look fragments up through that stored reference.
 */
package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vchat.common.base.view.StartFragment;

@Deprecated
public class HeaderViewPager extends ViewPager {

  private int lastX;
  private int lastY;
  private HeadViewPagerAdapter adapter;
  private ScrollListener scrollListener;

  public static class HeadViewPagerAdapter extends FragmentPagerAdapter {

    private List<StartFragment> fragments;
    /**
     * Live fragment per position, filled in instantiateItem; because the base adapter may return a
     * fragment the FragmentManager already holds, this map, not the list, gives the attached
     * instance.
     */
    private Map<Integer, StartFragment> fragmentMap = new HashMap<>();

    protected HeadViewPagerAdapter() {
      super(null);
    }

    public StartFragment getFragmentAt(int position) {
      return fragmentMap.get(position);
    }

    @Override
    public int getCount() {
      return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      StartFragment fragment = (StartFragment) super.instantiateItem(container, position);
      fragmentMap.put(position, fragment);
      return fragment;
    }
  }

  private StartFragment currentFragment;

  public HeaderViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    Scroller scroller = new Scroller(getContext());
    initPageListener();
  }

  private void initPageListener() {
    addOnPageChangeListener(new OnPageChangeListener() {

      @Override
      public void onPageSelected(int position) {
        if (scrollListener != null) {
          scrollListener.onStartStateChanged(false);
        }
        // Can be null if the page has not been instantiated yet; onTouchEvent then falls back to
        // position 0.
        currentFragment = adapter.getFragmentAt(position);
      }

      @Override
      public void onPageScrolled(int pos, float offset, int offsetPixels) {}

      @Override
      public void onPageScrollStateChanged(int state) {}
    });
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Clears any child's block on interception at the start of every dispatch, so
    // onInterceptTouchEvent still sees each event.
    requestDisallowInterceptTouchEvent(false);
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    int x = (int) ev.getRawX();
    int y = (int) ev.getRawY();
    // The base decision is computed first so ViewPager keeps tracking the drag, and it may then be
    // overridden below.
    boolean b = super.onInterceptTouchEvent(ev);
    if (currentFragment != null && currentFragment.shouldPreload()) {
      b = false;
    }
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        lastX = x;
        lastY = y;
        break;
      case MotionEvent.ACTION_MOVE:
        int offsetX = 0;
        int offsetY = 0;
        // Example: moving from (100,200) to (130,250) gives 30 horizontal against 50 vertical, so
        // the pager does not intercept; ties count as horizontal.
        offsetX += Math.abs(x - lastX);
        offsetY += Math.abs(y - lastY);
        lastX = x;
        lastY = y;
        b = offsetX >= offsetY ? b : false;
        if (scrollListener != null && currentFragment != null) {
          scrollListener.onStartStateChanged(currentFragment.isStartReady());
        }
        break;
    }
    return b;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // With neither adapter nor current fragment set, plain ViewPager handling applies.
    if (currentFragment == null && adapter == null) {
      return super.onTouchEvent(ev);
    }
    if (currentFragment == null) {
      // Before any page has been selected, the first page's fragment is used.
      currentFragment = adapter.getFragmentAt(0);
    }
    if (ev.getAction() == MotionEvent.ACTION_MOVE) {
      if (scrollListener != null) {
        scrollListener.onStartStateChanged(currentFragment.isStartReady());
      }
    }
    return super.onTouchEvent(ev);
  }

  public void setAdapter(@Nullable HeadViewPagerAdapter adapter) {
    this.adapter = adapter;
    super.setAdapter(adapter);
  }

  public void setScrollListener(ScrollListener scrollListener) {
    this.scrollListener = scrollListener;
  }
}
