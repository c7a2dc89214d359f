/*
 * Declares the view and presenter roles of a recommended-users screen: the presenter loads the
 * categories and returns them and their titles, and the view is handed the titles as an array to
 * show.
 */
package vchat.contacts.recommended.contract;

import java.util.ArrayList;

import vchat.common.entity.RecommendCategory;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

public interface RcmdContract {

    interface View extends ForegroundView {
        void showTitles(String[] titles);
    }

    abstract class Presenter extends ForegroundPresenter<View> {
        public abstract ArrayList<RecommendCategory> getCategories();

        public abstract String[] getTitles();

        public abstract void loadCategories();
    }
}
