package vchat.contacts.recommended.contract;

import java.util.ArrayList;

import vchat.common.entity.RecommendUser;
import vchat.common.mvp.ForegroundView;

/**
 * The fresh flag in showUsers mirrors the one given to loadRecommendUsers.
 */
public interface TagRecommendedContract$View extends ForegroundView
    {
        void showUsers(boolean fresh, ArrayList<RecommendUser> data);

        void showEmpty();
    }
