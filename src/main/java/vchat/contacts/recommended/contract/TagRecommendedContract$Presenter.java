package vchat.contacts.recommended.contract;

import vchat.common.entity.RecommendCategory;
import vchat.common.mvp.ForegroundPresenter;

/**
 * Loads recommended users for one category; fresh marks a reload rather than a further page.
 */
public abstract class TagRecommendedContract$Presenter extends ForegroundPresenter<TagRecommendedContract$View>
{
    public abstract void loadRecommendUsers(boolean fresh, RecommendCategory category);
}
