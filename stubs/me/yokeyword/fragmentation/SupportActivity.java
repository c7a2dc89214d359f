/*
 * Stand-in for Fragmentation (fragmentationx) 1.0.x, me.yokeyword.fragmentation.SupportActivity
 * (no registry serves it): an AppCompatActivity that hosts fragments; loadRootFragment puts the
 * first fragment into a container.
 */
package me.yokeyword.fragmentation;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class SupportActivity extends AppCompatActivity {

    /** Shows toFragment in the container as the root fragment of this activity. */
    public void loadRootFragment(@IdRes int containerId, @NonNull Fragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }
}
