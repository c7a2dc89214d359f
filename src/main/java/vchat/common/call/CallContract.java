package vchat.common.call;

import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

/**
 * The contract of the screens that start calls: CallPresenter places voice and video calls for
 * whatever screen hosts it.
 */
public interface CallContract {

    interface View extends ForegroundView {
    }

    abstract class Presenter extends ForegroundPresenter<View> {
    }
}
