/*
 * Fetches one page of recommended users per call from "/user/userApi/recommend" and hands the list
 * to the view. The page counter is shared across calls. A refresh resets it to 1, and a load-more
 * increments it before the request, then undoes the increment on failure so the next try asks for
 * the same page. A category id of -100 sends no tag_id.
 */
package vchat.contacts.recommended;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.RecommendCategory;
import vchat.common.entity.response.RecommendUserResponse;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;
import vchat.contacts.recommended.contract.TagRecommendedContract;

public class TagRecommendedPresenter extends TagRecommendedContract.Presenter {

    int page = 1;
    @Override
    public void loadRecommendUsers(final boolean refresh,final RecommendCategory category) {
        if (refresh) {
            page = 1;
        }else {
            page++;
        }
        exec(new ExecPresenter.Exec<RecommendUserResponse>(false) {
            @Override
            protected RecommendUserResponse fetchValueSync() throws Exception {
                HashMap<String,Object> params = new HashMap<>();
                // For id -100 the request carries only the page number, e.g. {page=1}.
                if (category.getId()!=-100) {
                    params.put("tag_id",category.getId());
                }
                params.put("page",page);
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/user/userApi/recommend");
                builder.setParams(params);
                return (RecommendUserResponse) builder.toSyncClient(RecommendUserResponse.class).execute();
            }

            @Override
            protected void onGetValueSuccessful(RecommendUserResponse response) {
                if (isViewAttached()) {
                    mView.showUsers(refresh,response.getList());
                }
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
                // Rolls back the earlier increment, e.g. a failed request for page 3 leaves page
                // at 2.
                if (!refresh) {
                    page--;
                }
                if (isViewAttached()) {
                    mView.showEmpty();
                }
            }
        });
    }
}
