/*
 * Fragment-state pager adapter for the gallery. Each time it instantiates a page, it gives the
 * page its index and sets the enclosing MediaGalleryView as the click callback. Because this runs
 * in instantiateItem rather than through arguments, the callback and index are set again each time
 * the pager obtains a page.
 */
package vchat.common.widget.mediagallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

public class MgFragmentPagerAdapterCompat extends FragmentStatePagerItemAdapter {

    public MgFragmentPagerAdapterCompat(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Expects the pager's grandparent view to be the MediaGalleryView. Any other nesting, or a
        // fragment that is not a gallery page, leaves the index and callback unset.
        if (container.getParent() != null) {
            View view = (View) container.getParent().getParent();
            if (view != null
                    && view instanceof MediaGalleryView
                    && fragment instanceof BaseMgFragment) {
                BaseMgFragment mgFragment = (BaseMgFragment) fragment;
                mgFragment.setCurrentPosition(position);
                mgFragment.setCallback((MediaGalleryView) view);
            }
        }
        return fragment;
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
     * so all pages are recreated.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
