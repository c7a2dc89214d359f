/*
 * Loads feed posts page by page for a view and sends like, unlike, delete and viewed-by requests
 * to the interaction API. Each action wraps a blocking REST call in an Exec passed to exec, then
 * reports to mView when one is attached. Two flags, loading and liking, drop calls made while a
 * list load or like request is still pending; each is cleared in both its success and error
 * callbacks. After setLoadBanner(true), a content load first fetches the banner list and caches it
 * for getBanners.
 */
package vchat.square.presenter;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.KBanner;
import vchat.common.entity.response.BannerListResponse;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;
import vchat.common.widget.CommonToast;
import vchat.square.contract.ContentListContract;
import vchat.square.model.DynamicContent;
import vchat.square.model.DynamicContentData;

public class ContentListPresenter extends ContentListContract.Presenter {

    /**
     * Set before a list request starts and cleared only in its callbacks; while true,
     * fetchContents returns without doing anything.
     */
    private boolean loading;
    private boolean liking;
    /**
     * Filled by a content load after setLoadBanner(true); stays null until then.
     */
    private List<KBanner> banners;


    private boolean loadBanner;

    private void fetchContents(long userId, long createTime, int pageSize, String url) {
        if (loading) {
            return;
        }
        loading = true;

        exec(new ExecPresenter.Exec<DynamicContentData>(false) {

            @Override
            protected DynamicContentData fetchValueSync() {
                // The banner request repeats only while the cache is null or empty, so a non-empty
                // list is fetched once; if it throws, the content request below is not made
                // either.
                if (loadBanner && (banners == null || banners.size() == 0)) {
                    RestClientBuilder restClient = RestClient.newBuilder();
                    restClient.setUrl("/common/commonApi/GetBannerList");
                    restClient.addParam("location", "user");

                    BannerListResponse response = restClient
                            .toSyncClient(BannerListResponse.class)
                            .execute();

                    banners = response.getList();
                }

                Map<String, Object> map = new HashMap<>();
                map.put("content_user_id", userId);
                map.put("last_create_time", createTime);
                // The cursor and page size go out unchanged; both load methods pass a page size of
                // 10.
                map.put("page_size", pageSize);

                RestClientBuilder restClient = RestClient.newBuilder();
                restClient.setUrl(url);
                restClient.setParams(map);

                return restClient
                        .toSyncClient(DynamicContentData.class)
                        .execute();
            }

            @Override
            protected void onGetValueSuccessful(DynamicContentData data) {
                if (mView != null) {
                    // The second argument is true only when createTime is 0, letting the view tell
                    // a first page from a later one.
                    mView.showData(data, createTime == 0);
                }
                // Cleared even when no view is attached, so the next load is not blocked.
                loading = false;
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
                if (mView != null) {
                    mView.onLoadError(e.getCode(), e.getMessage());
                }
                loading = false;
            }

        });
    }

    /**
     * Reports the given content ids as viewed by the signed-in user. No guard flag is used and
     * both outcomes are ignored, so repeated calls send repeated requests.
     */
    public void createViewers(List<Long> ids) {
        exec(new ExecPresenter.Exec<Object>(false) {

            @Override
            protected Object fetchValueSync() throws Exception {
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", UserManager.getInstance().getUserInfo().userId);
                map.put("content_ids", ids);

                RestClientBuilder restClient = RestClient.newBuilder();
                restClient.setUrl("/interaction/interactionApi/createViewer");
                restClient.setParams(map);
                return restClient
                        .toSyncClient(String.class)
                        .execute();
            }

            @Override
            protected void onGetValueSuccessful(Object o) {

            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);

            }
        });
    }

    public List<KBanner> getBanners() {
        return banners;
    }


    /**
     * Deletes a post on the server and reports through onPraiseResult with the same content and
     * position: true and a null message on success, false and the error message on failure.
     */
    public void deleteContent(final DynamicContent content, final int position) {
        exec(new ExecPresenter.Exec<Object>() {

            @Override
            protected Object fetchValueSync() throws Exception {
                Map<String, Object> map = new HashMap<>();
                map.put("content_id", content.getId());

                RestClientBuilder restClient = RestClient.newBuilder();
                restClient.setUrl("/interaction/interactionApi/ContentDelete");
                restClient.setParams(map);

                return restClient
                        .toSyncClient(String.class)
                        .execute();
            }

            @Override
            protected void onGetValueSuccessful(Object o) {
                if (mView != null) {
                    mView.onPraiseResult(content, position, true, null);
                }
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
                if (mView != null) {
                    mView.onPraiseResult(content, position, false, e.getMessage());
                }
            }
        });
    }

    @Override
    public void loadContentList(long userId, long createTime) {
        String url = "/interaction/interactionApi/ContentList";
        fetchContents(userId, createTime, 10, url);
    }

    @Override
    public void setLoadBanner(boolean loadBanner) {
        this.loadBanner = loadBanner;
    }

    @Override
    public void loadMyContents(long createTime) {
        String url = "/interaction/interactionApi/MyContentList";
        // Same list flow as loadContentList, but with the signed-in user's id and the
        // MyContentList endpoint.
        fetchContents(UserManager.getInstance().getUserInfo().userId, createTime, 10, url);
    }

    @Override
    public boolean isLiking() {
        return liking;
    }

    @Override
    public void likeContent(final int position, final long userId, final long contentId, final boolean like) {
        // A call made while another like or unlike is pending is dropped without notice; callers
        // can check isLiking first.
        if(liking){
            return;
        }
        liking = true;
        // like true picks ContentLike and false picks ContentUnLike; both take the same user_id
        // and content_id parameters.
        String url = like ? "/interaction/interactionApi/ContentLike" : "/interaction/interactionApi/ContentUnLike";
        exec(new ExecPresenter.Exec<Object>(false) {
            @Override
            protected Object fetchValueSync() throws Exception {
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", userId);
                map.put("content_id", contentId);
                RestClientBuilder restClient = RestClient.newBuilder();
                restClient.setUrl(url);
                restClient.setParams(map);
                return restClient
                        .toSyncClient(String.class)
                        .execute();
            }

            @Override
            protected void onGetValueSuccessful(Object o) {
                if (mView != null) {
                    // The view gets back the same position, ids and like value it sent, so it can
                    // update the matching row.
                    mView.onPraiseChanged(position, userId, contentId, like);
                }
                liking = false;
            }

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
                // On failure only a toast is shown; the view gets no callback.
                CommonToast.show(e.getMessage());
                liking = false;
            }
        });
    }
}
