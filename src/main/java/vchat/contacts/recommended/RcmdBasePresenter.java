/*
 * Loads recommendation categories from the server and turns them into tab titles for the attached
 * view. The fixed recommend title comes first, then one title per category tag. On error, or when
 * the response carries no list, the view gets only the fixed title. categories holds the last
 * loaded list, which the view uses to map pages to categories.
 */
package vchat.contacts.recommended;

import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.RecommendCategory;
import vchat.common.entity.response.RecommendCategoryResponse;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;
import vchat.contacts.R;
import vchat.contacts.recommended.contract.RcmdContract;

public class RcmdBasePresenter extends RcmdContract.Presenter {
    String[] defaultTitles = {
            KlCore.getApplicationContext().getString(R.string.common_text_recommend)
    };

    ArrayList<RecommendCategory> categories;

    @Override
    public String[] getTitles() {
        // Returning null means the fragment builds no pages at first; the titles arrive later
        // through showTitles once loadCategories finishes.
        return null;
    }

    @Override
    public ArrayList<RecommendCategory> getCategories() {
        return categories;
    }

    @Override
    public void loadCategories() {
        exec(new ExecPresenter.Exec<RecommendCategoryResponse>(false) {
            @Override
            protected RecommendCategoryResponse fetchValueSync() throws Exception {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/common/commonApi/recommendTags");
                return (RecommendCategoryResponse) builder.toSyncClient(RecommendCategoryResponse.class).syncRequest();
            }

            @Override
            protected void onGetValueSuccessful(RecommendCategoryResponse response) {
                // If the response or its list is null, categories stays unchanged and only the
                // default title is shown, as on error.
                if (response != null && response.getList() != null) {
                    // categories is set before the titles are built and sent, since both
                    // buildTitles and the view's page arguments read it.
                    categories = response.getList();
                    // The view may have gone away while the request ran, so titles are only sent
                    // to an attached view.
                    if (isViewAttached()) {
                        ((RcmdContract.View) mView).showTitles(buildTitles());
                    }
                } else if (isViewAttached()) {
                    ((RcmdContract.View) mView).showTitles(defaultTitles);
                }
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
                if (isViewAttached()) {
                    ((RcmdContract.View) mView).showTitles(defaultTitles);
                }
            }
        });
    }

    private String[] buildTitles() {
        // Example: two categories give three titles, the fixed title at index 0 and the tags at 1
        // and 2. Title index i therefore maps to category i - 1.
        String[] titles = new String[categories.size() + 1];
        titles[0] = defaultTitles[0];
        int idx = 1;
        for (RecommendCategory rc : categories) {
            titles[idx] = rc.getTag();
            idx++;
        }
        return titles;
    }
}
