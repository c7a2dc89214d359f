/*
 * Serves a fixed, prebuilt list of page fragments to a ViewPager in list order, and a null list
 * reports zero pages. The list is kept by reference, so later changes to it are seen by the
 * adapter.
 */
package vchat.mediaplayer;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import vchat.common.base.view.BaseFragmentOlder;

public class VideoViewPager extends FragmentPagerAdapter {

    private final List<BaseFragmentOlder> fragments;

    public VideoViewPager(@NonNull FragmentManager fm,
                          List<BaseFragmentOlder> fragments) {
        super(fm);
        this.fragments = fragments;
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
}
