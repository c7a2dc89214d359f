package vchat.common.base.view;

import androidx.fragment.app.Fragment;

/** The plain fragment base of the older pages (media player, start pages). */
public abstract class BaseFragmentOlder extends Fragment {
}
