package vchat.common.base.view;

/**
 * Fragment base whose subclasses report start readiness and whether to preload.
 */
public abstract class StartFragment extends BaseFragmentOlder {

    public abstract boolean isStartReady();

    public abstract boolean shouldPreload();
}
