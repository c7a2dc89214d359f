package vchat.common.mvp;

/**
 * For screens that need no presenter logic of their own.
 */
public interface EmptyContract {

    interface View extends ForegroundView {
    }

    class Presenter extends ForegroundPresenter<ForegroundView> {
    }
}
