package vchat.common.mvp;

/**
 * The base contract of a screen whose presenter is a ForegroundPresenter.
 */
public interface ForegroundContract {

    interface View extends ForegroundView {
    }
}
