/*
 * Declares the view and presenter roles of a recommended-users screen: the presenter loads users
 * for one RecommendCategory with a fresh flag, and the view receives the users with that flag or
 * shows an empty state.
 */
package vchat.contacts.recommended.contract;

import java.util.ArrayList;

import vchat.common.entity.RecommendUser;
import vchat.common.entity.RecommendCategory;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

public interface TagRecommendedContract {

    interface View extends ForegroundView {
        void showUsers(boolean fresh, ArrayList<RecommendUser> data);

        void showEmpty();
    }

    abstract class Presenter extends ForegroundPresenter<View> {
        public abstract void loadRecommendUsers(boolean fresh, RecommendCategory category);
    }
}
