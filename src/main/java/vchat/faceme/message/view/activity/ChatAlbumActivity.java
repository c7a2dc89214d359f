/*
 * Lists local photos and videos in a three-column grid and hands the picked items on. initView
 * reads the only_video extra, makes the count view call the presenter's sendPicture and asks the
 * presenter to load local media. The presenter calls back through setAdapter, refreshNum and
 * sendPicture. In normal mode the selection is converted on a new thread into a SendImagesEvent
 * posted on EventBus, and the screen closes. In video-only mode the first selected item is
 * uploaded and its remote path is returned as the activity result.
 */
package vchat.faceme.message.view.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinotia.deercommon.utils.StatusBarUtil;
import com.kevin.core.http.ui.KlLoader;
import com.kevin.core.rxtools.RxTools;
import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import vchat.common.base.view.TitleBaseActivity;
import vchat.common.event.SendImagesEvent;
import vchat.common.im.VideoThumbnailHandle;
import vchat.common.im.bean.MessageMediaContent;
import vchat.common.manager.UploadManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.widget.CommonToast;
import vchat.faceme.message.R;
import vchat.faceme.message.R2;
import vchat.faceme.message.model.AlbumBean;
import vchat.faceme.message.presenter.ChatAlbumContract;
import vchat.faceme.message.presenter.ChatAlbumPresenter;

@Route(path = "/message/chat/album")
public class ChatAlbumActivity extends TitleBaseActivity<ChatAlbumPresenter> implements ChatAlbumContract.View {

    @BindView(R2.id.tv_count)
    public TextView mTxtView;

    @BindView(R2.id.rl_count)
    public View mNumView;

    @BindView(R2.id.recyclerview)
    public RecyclerView mRecyclerView;

    /**
     * Set once in initView from the only_video extra and read later in sendPicture to choose
     * between upload-and-return and posting a message event.
     */
    boolean mOnlyVideo = false;

    @Override
    protected int getContentLayout() {
        return R.layout.chat_album_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mOnlyVideo = getIntent().getBooleanExtra("only_video", false);
        toolbar.getLeftImage().setImageResource(R.drawable.common_icon_close);
        toolbar.setLeftTitle(getString(R.string.common_text_album));
        mNumView.setOnClickListener(v -> {
            mPresenter.sendPicture();
        });
        // Passes the flag so the presenter can limit what it loads. The adapter, count and
        // selection arrive later through the View callbacks.
        mPresenter.sycLocalPictures(mOnlyVideo);
    }

    @Nullable
    @Override
    protected ChatAlbumPresenter createPresenter() {
        return new ChatAlbumPresenter();
    }

    @Override
    protected int setStatusBarColor() {
        StatusBarUtil.setLightMode(this);
        return R.color.common_white;
    }

    @Override
    public void refreshNum(int num) {
        mTxtView.setText(String.valueOf(num));
    }

    @Override
    public void sendPicture(List<AlbumBean> selectAlbumBeans) {
        // The selection is not checked here; both branches return early on a null or empty list.
        if (mOnlyVideo) {//这是只选视频
            uploadVideo(selectAlbumBeans);
        } else {
            sendMessageInfo(selectAlbumBeans);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // One spacing unit in pixels, converted from 3dp for the current density, shared by every
        // item through the decoration below.
        final int offset = DensityUtil.dp2px(this, 3.0F);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);//获取此view的索引
                // Column is position mod 3. Example: position 3 (first column) gets right spacing
                // only, position 4 (middle) gets left only, position 5 (last) gets both. Every
                // item gets the same top and bottom spacing.
                if (position % 3 == 0) {
                    outRect.right = offset;
                    outRect.left = 0;
                    outRect.top = offset;
                    outRect.bottom = offset;
                } else if (position % 3 == 2) {
                    outRect.right = offset;
                    outRect.left = offset;
                    outRect.top = offset;
                    outRect.bottom = offset;
                } else {
                    outRect.right = 0;
                    outRect.left = offset;
                    outRect.top = offset;
                    outRect.bottom = offset;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Builds a thumbnail file name from the current time in milliseconds plus ".jpg" and passes it
     * with the source path to VideoThumbnailHandle. Any exception is printed and yields an empty
     * string, so the caller always gets a non-null value.
     */
    private String getThumbnailPath(String thumbnailPath) {
        try {
            String fileName = System.currentTimeMillis() + ".jpg";
            String thumbnail = VideoThumbnailHandle.getThumbnailPath(fileName, thumbnailPath);
            LogUtil.log("thumbnail=====" + thumbnail);
            return thumbnail;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void sendMessageInfo(List<AlbumBean> selectAlbumBeans) {
        if (selectAlbumBeans == null || selectAlbumBeans.size() == 0) {
            return;
        }

        // The work runs on a new thread because thumbnail generation for each video happens inside
        // the loop. onDone is left empty since the event is posted and the activity finished from
        // onExecute itself.
        RxTools.runOnNewThread(new RxTools.IRxNewThread() {
            @Override
            public Object onExecute(Object obj) {
                SendImagesEvent event = new SendImagesEvent();
                ArrayList<MessageMediaContent> contents = new ArrayList<>();
                for (AlbumBean bean : selectAlbumBeans) {
                    MessageMediaContent content = new MessageMediaContent();
                    // Each bean becomes one content entry in selection order. Images get an empty
                    // thumbnail; videos get one generated from their thumbnail path.
                    content.setMediaType(bean.isVideo ? MessageMediaContent.MEDIA_TYPE_VEDIO
                            : MessageMediaContent.MEDIA_TYPE_IMAGE);
                    content.setMediaPath(bean.mediaPath);
                    content.setDuration(bean.mDuration);
                    content.setThumbnail(bean.isVideo ? getThumbnailPath(bean.mThumbnailPath) : "");
                    contents.add(content);
                }
                event.setMediaContents(contents);
                EventBus.getDefault().post(event);
                finish();
                return null;
            }

            @Override
            public void onDone(Object obj) {

            }
        });

    }

    private void uploadVideo(List<AlbumBean> selectAlbumBeans) {
        if (selectAlbumBeans == null || selectAlbumBeans.size() == 0) {
            return;
        }

        // Only the first selected item is used in video-only mode, even if more are picked.
        AlbumBean bean = selectAlbumBeans.get(0);
        // A duration strictly above 300000 shows a size toast and stops before any loader or
        // upload. Exactly 300000 passes.
        if (bean.mDuration > 300000) {
            CommonToast.show(getString(R.string.video_to_large));
            return;
        }
        String local_file_path = bean.mediaPath;
        // The loader stays up until one of the callbacks below dismisses it.
        KlLoader.show(this);
        if (bean != null) {
            RxTools2Kt.runOnDefault(new IExec<String>() {
                @Override
                public String fetchValueSync() throws Exception {
                    // Upload exceptions are caught here rather than passed on. A non-cancelled
                    // failure shows its message, and null is returned, so the success callback
                    // sees an empty value and the screen stays open.
                    try {
                        return UploadManager.INSTANCE.uploadFile(new File(local_file_path));
                    } catch (Exception e) {
                        LocaleException le = new LocaleException(e);
                        if (!le.isCancelled()) {
                            CommonToast.show(le.getMessage());
                        }
                        return null;
                    }
                }

                @Override
                public void onGetValueSuccessful(String s) {
                    if (isFinishing()) {
                        return;
                    }
                    KlLoader.dismiss();
                    // Only a non-empty remote path closes the screen. The result carries the
                    // remote path, the local path, file_type 2 and the bean's original thumbnail
                    // path.
                    if (!TextUtils.isEmpty(s)) {
                        Intent intent = new Intent();
                        intent.putExtra("file_path", s);
                        intent.putExtra("local_file_path", local_file_path);
                        intent.putExtra("file_type", 2);
                        intent.putExtra("file_video_thumb", bean.mThumbnailPath);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

                @Override
                public void onGetValueError(@NotNull LocaleException e) {
                    // Reached only for failures outside the try block above, and shows a generic
                    // upload-failed toast.
                    KlLoader.dismiss();
                    CommonToast.show(ChatAlbumActivity.this.getString(R.string.upload_failed));
                }
            });
        }

    }
}
