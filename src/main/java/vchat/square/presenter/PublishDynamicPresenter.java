/*
 * Publishes a feed post: local images are uploaded one by one, their returned URLs are sent as a
 * JSON array with the text and the signed-in user's id, and the view is told whether it worked.
 * When the post is to be shared, success also posts a ShareDynamicEvent on the default EventBus
 * and then asks the pay API for a decoration whose outcome is ignored. A deprecated helper copies
 * a bundled share image from assets into a cache folder and hands its path to the view.
 */
package vchat.square.presenter;

import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.norvarel.open.manager.SmAntiFraudManager;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import vchat.common.event.ShareDynamicEvent;
import vchat.common.manager.UploadManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.square.contract.PublishDynamicContract;

public class PublishDynamicPresenter extends PublishDynamicContract.Presenter {

    private String antiFraudToken = "";
    /**
     * Sends a request to the PresentDecoration endpoint through runOnIo; the response body is
     * discarded and both callbacks do nothing.
     */
    private void requestPresentDecoration() {
        RxTools2Kt.runOnIo(new IExec<Object>() {
            @Override
            public Object fetchValueSync() throws Exception {
                RestClientBuilder restClient = RestClient.newBuilder();
                restClient.setUrl("/pay/payCenterApi/PresentDecoration");
                restClient
                        .toSyncClient(String.class)
                        .execute();
                return null;
            }

            @Override
            public void onGetValueSuccessful(Object o) {
            }

            @Override
            public void onGetValueError(@NonNull LocaleException e) {
                // 这里不管是否发放挂件成功，因为动态发布已经成功
            }
        });
    }

    /**
     * Prefers the external cache when storage is mounted or not removable. Otherwise it uses
     * "share" under the internal cache. The folder is made when missing.
     */
    private File getShareDir() {
        File dir = null;
        if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            dir = new File(KlCore.getContext().getExternalCacheDir().getAbsoluteFile(), "share");
        }

        if (dir == null) {
            dir = new File(KlCore.getContext().getCacheDir(), "share");
        }
        dir.mkdirs();

        return dir;
    }

    @Deprecated
    @Override
    public void loadShareImage() {
        exec(new ExecPresenter.Exec<String>(false) {
            @Override
            protected String fetchValueSync() throws Exception {
                String fileName = getShareDir().getPath() + File.separator + "share_img.png";
                // An existing copy is reused, so the asset is copied only when the file is
                // missing.
                if (new File(fileName).exists()) {
                    return fileName;
                } else {
                    boolean ret = FileUtils.copyAssetFile(KlCore.getContext().getAssets(), "share_img.png", fileName);
                    if (ret) {
                        return fileName;
                    }
                }
                // An empty path marks a failed copy; onGetValueSuccessful returns early on it and
                // the view is not called.
                return "";
            }

            @Override
            protected void onGetValueSuccessful(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }

                if (isViewAttached()) {
                    mView.onShareImageLoaded(s);
                }
            }

        });
    }


    /**
     * Uploads each file in list order and returns the URLs in the same order, so two paths give a
     * two-element list. An exception from any upload stops the loop and propagates out of
     * fetchValueSync, so the create request is never sent.
     */
    private List<String> uploadImages(@Nonnull List<String> paths) throws Exception{
        // An empty list returns early and later serializes to "[]".
        if (paths.size() == 0) {
            return new ArrayList<>();
        }

        List<String> urls = new ArrayList<>();
        for (int i = 0, len = paths.size(); i < len; i++) {
            String url = UploadManager.INSTANCE.uploadFile(new File(paths.get(i)));
            urls.add(url);
        }
        return urls;
    }

    @Override
    public void publishDynamic(final String text, @NonNull final List<String> localPaths, final boolean share) {
        exec(new ExecPresenter.Exec<Object>() {
            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
                if (mView != null) {
                    mView.onPublishFailed(e.getMessage());
                }
            }

            @Override
            protected void onGetValueSuccessful(Object ginsengGainResponse) {
                if (mView != null) {
                    mView.onPublishSuccess();
                    // Sharing follow-ups run only when the publish succeeded and a view is still
                    // attached.
                    if (share) {
                        EventBus.getDefault().post(new ShareDynamicEvent());
                        requestPresentDecoration(); // 分享发放头饰
                    }
                }
            }

            @Override
            protected Object fetchValueSync() throws Exception {
                // The device id from the anti-fraud manager is stored in antiFraudToken only when
                // non-empty, so an earlier value is not overwritten by an empty one.
                if (!SmAntiFraudManager.Companion.getInstance().getDeviceId().isEmpty()) {
                    antiFraudToken = SmAntiFraudManager.Companion.getInstance().getDeviceId();
                }

                List<String> imgUrls = uploadImages(localPaths);
                Map<String, Object> map = new HashMap<>();

                map.put("uid", UserManager.getInstance().getUserInfo().userId);

                // A null text is sent as an empty string so the text parameter is always present.
                if (text == null){
                    map.put("text", "");
                }else {
                    map.put("text", text);
                }

                // Sent as a JSON string rather than a list, for example ["u1","u2"] for two
                // uploads.
                map.put("pics", new Gson().toJson(imgUrls));

                RestClientBuilder restClient = RestClient.newBuilder();
                restClient.setUrl("/interaction/interactionApi/contentCreate");
                restClient.setParams(map);

                return restClient
                        .toSyncClient(String.class)
                        .execute();

            }
        });
    }
}
