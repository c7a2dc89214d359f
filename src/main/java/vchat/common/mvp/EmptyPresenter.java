package vchat.common.mvp;

/**
 * A presenter with no logic of its own.
 */
public class EmptyPresenter extends ForegroundPresenter<ForegroundView> {
}
