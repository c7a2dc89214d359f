package vchat.square.contract;

import java.util.List;

import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

public interface PublishDynamicContract {

    /**
     * Publish progress. onShareImageLoaded hands over the share picture to attach; failure carries
     * a message to show.
     */
    interface View extends ForegroundView {

        void onShareImageLoaded(String shareImagePath);

        void onPublishSuccess();

        void onPublishFailed(String msg);
    }

    abstract class Presenter extends ForegroundPresenter<View> {

        public abstract void loadShareImage();

        public abstract void publishDynamic(String text, List<String> localPaths, boolean share);
    }
}
