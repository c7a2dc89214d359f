/*
 * Keeps a position-indexed cache of the fragments that are currently alive in a pager and pushes
 * the current User into each of them. setUser updates every cached fragment. instantiateItem hands
 * the stored user to each newly created fragment, so the result does not depend on whether the
 * user arrives before or after a page is created.
 */
package vchat.contacts.detailv2;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import vchat.common.greendao.user.User;
import vchat.contacts.detailv2.components.IComponentCommunicate;
import vchat.square.fragment.UserDynamicListFragment;

public class ContactsDetailFragmentPagerAdapter extends FragmentPagerItemAdapter {

    /**
     * getCount() works here because field initializers run after the super constructor has stored
     * the pages; the size is only an initial capacity.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>(getCount());
    private User user;

    public ContactsDetailFragmentPagerAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }

    /**
     * Does nothing until a user has been set; a fragment that implements both types receives both
     * calls.
     */
    private void dispatchUserToFragment(Fragment fragment) {
        if (user != null) {
            if (fragment instanceof IComponentCommunicate) {
                ((IComponentCommunicate) fragment).updateUser(user);
            }
            if (fragment instanceof UserDynamicListFragment) {
                ((UserDynamicListFragment) fragment).setUser(user);
            }
        }
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    public void setUser(User user) {
        this.user = user;
        // Positions that are not instantiated return null from the SparseArray, and null fails
        // both instanceof checks, so those positions are skipped.
        for (int i = 0; i < getCount(); i++) {
            dispatchUserToFragment(getFragment(i));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Dropping destroyed fragments keeps setUser from pushing data into fragments that are
        // gone.
        fragments.remove(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        // New and restored fragments get the latest user straight away.
        dispatchUserToFragment(fragment);
        return fragment;
    }
}
