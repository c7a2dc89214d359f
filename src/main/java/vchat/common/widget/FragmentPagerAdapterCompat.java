/*
 * Pager adapter that keeps a position-to-Fragment map of the fragments currently instantiated.
 * instantiateItem records whatever fragment the base adapter returns, whether new or reattached,
 * and destroyItem drops it. getFragment therefore returns null for pages that are not currently
 * live.
 */
package vchat.common.widget;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class FragmentPagerAdapterCompat extends FragmentPagerItemAdapter {

  private final SparseArray<Fragment> fragments;

  public FragmentPagerAdapterCompat(FragmentManager fm, FragmentPagerItems pages) {
      super(fm, pages);
      // Initial capacity only; the SparseArray grows if more positions are stored.
      this.fragments = new SparseArray<>(getCount());
  }

  public Fragment getFragment(int position) {
      return fragments.get(position);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
      super.destroyItem(container, position, object);
      fragments.remove(position);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
      Fragment f = (Fragment) super.instantiateItem(container, position);
      fragments.put(position, f);
      return f;
  }

}
