package vchat.video.contract;

import vchat.common.entity.TagResponse;
import vchat.common.mvp.ForegroundView;

/**
 * Screen callbacks for loaded tags and for error and success outcomes.
 */
public interface McnUserEvaluationContract$View extends ForegroundView {
    void onTagsLoaded(TagResponse tagResponse);

    void onError();

    void onSuccess();
}
