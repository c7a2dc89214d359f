package vchat.square.contract;

import vchat.common.mvp.ForegroundView;

/**
 * Publish progress. Success carries the new dynamic's id; failure carries a message to show.
 */
public interface PublishDynamicContract$View extends ForegroundView {

    void onPublishStart();

    void onPublishSuccess(String dynamicId);

    void onPublishFailed(String msg);
}
