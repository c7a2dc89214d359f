/*
 * Contract for tagging another user with an impression: the presenter loads the tag choices and
 * submits one tag for a user id, and the View hears the tags, success or error.
 */
package vchat.video.contract;

import vchat.common.entity.TagResponse;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

public interface McnUserEvaluationContract {

    interface View extends ForegroundView {
        void onTagsLoaded(TagResponse tagResponse);

        void onError();

        void onSuccess();
    }

    abstract class Presenter extends ForegroundPresenter<View> {
        public abstract void loadImpressionTags();

        public abstract void setImpressionTag(String tag, Long toUserId);
    }
}
