package vchat.contacts.recommended.contract;

import java.util.ArrayList;

import vchat.common.entity.RecommendCategory;
import vchat.common.mvp.ForegroundPresenter;

/**
 * Contract for the category screen: categories, their titles, and loading them on request.
 */
public abstract class RcmdContract$Presenter extends ForegroundPresenter<RcmdContract$View>
{
    public abstract ArrayList<RecommendCategory> getCategories();

    public abstract String[] getTitles();

    public abstract void loadCategories();
}
