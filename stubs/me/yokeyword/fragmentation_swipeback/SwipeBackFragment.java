/*
 * Stand-in for Fragmentation (fragmentationx-swipeback) 1.0.x,
 * me.yokeyword.fragmentation_swipeback.SwipeBackFragment (no registry serves it): a Fragment whose
 * view can be swiped away to go back. The app only uses such fragments as the root fragment of
 * an activity, where the library allows no swipe (there is no fragment beneath to go back to), so
 * attachToSwipeBack hands the view back as it is.
 */
package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import androidx.fragment.app.Fragment;

public class SwipeBackFragment extends Fragment {

    protected View attachToSwipeBack(View view) {
        return view;
    }
}
