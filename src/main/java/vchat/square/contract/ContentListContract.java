/*
 * Contract between a dynamics list screen and its presenter: the presenter loads pages of posts,
 * either for one user or the viewer's own, and likes or unlikes a post, and the View hears pages,
 * load errors and like outcomes.
 */
package vchat.square.contract;

import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;
import vchat.square.model.DynamicContent;
import vchat.square.model.DynamicContentData;

public interface ContentListContract {

    interface View extends ForegroundView {
        void showData(DynamicContentData data, boolean refresh);

        void onLoadError(int errno, String errmsg);

        /**
         * Both like callbacks carry the list position, so the view can update just the row that
         * was liked or unliked.
         */
        void onPraiseChanged(int position, long uid, long contentId, boolean like);

        void onPraiseResult(DynamicContent item, int position, boolean success, String msg);
    }

    abstract class Presenter extends ForegroundPresenter<View> {

        /** userId 0 asks for the square (everyone's posts); createTime 0 for the first page. */
        public abstract void loadContentList(long userId, long createTime);

        public abstract void setLoadBanner(boolean loadBanner);

        public abstract void loadMyContents(long createTime);

        public abstract boolean isLiking();

        public abstract void likeContent(int position, long userId, long contentId, boolean like);
    }
}
