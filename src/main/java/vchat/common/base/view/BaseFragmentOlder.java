package vchat.common.base.view;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/** The plain fragment base of the older pages (media player, start pages). */
public abstract class BaseFragmentOlder extends Fragment {

    /** The host activity while attached, else null. */
    protected Activity activity;
    /** The context while attached, else null. */
    protected Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
        activity = null;
    }
}
