/*
 * Loads the device's images and videos from MediaStore for the chat album screen and tracks which
 * ones the user selects. sycLocalPictures sets the video-only mode, then calls init directly when
 * storage read permission is held, or after a permission request succeeds. init builds the adapter
 * and starts the cursor loader, whose onLoadFinished turns each row into an AlbumBean. Selection
 * changes from the adapter replace selectedAlbums, which sendPicture later hands to the view.
 */
package vchat.faceme.message.presenter;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.blankj.utilcode.util.PermissionUtils;
import com.brinotia.deercommon.basemvp.BasePresenter;
import com.kevin.core.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import vchat.common.helper.PermissionHelper;
import vchat.faceme.message.model.AlbumBean;
import vchat.faceme.message.view.activity.ChatAlbumActivity;
import vchat.faceme.message.view.adapter.AlbumAdapter;

public class ChatAlbumPresenter extends BasePresenter<ChatAlbumActivity> implements ChatAlbumContract.Presenter,
        LoaderManager.LoaderCallbacks<Cursor> {
    AlbumAdapter mAdapter;
    private final static int ALBUM_LOADER_ID = 0x01;
    /**
     * Replaced wholesale on each adapter selection callback, never appended to.
     */
    private final List<AlbumBean> selectedAlbums = new ArrayList<>();
    /**
     * Set by sycLocalPictures before init, since both the adapter argument and the loader's
     * selection read it.
     */
    boolean mIsOnlyVideo = false;
    List<AlbumBean> loadedAlbums = new ArrayList<>();

    private CursorLoader albumLoader() {
        // Newest media first, ordered by the date each file was added.
        String order_by = MediaStore.Files.FileColumns.DATE_ADDED + "  DESC";
        String[] projection = new String[]{
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.TITLE
        };
        // Video-only mode keeps rows whose media_type equals the video constant; otherwise rows of
        // either the image or the video type pass.
        String selection = mIsOnlyVideo ? (MediaStore.Files.FileColumns.MEDIA_TYPE
                + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
                : ((MediaStore.Files.FileColumns.MEDIA_TYPE
                + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
                + " OR "
                + (MediaStore.Files.FileColumns.MEDIA_TYPE
                + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));

        return new CursorLoader(getContext(), MediaStore.Files.getContentUri("external")
                , projection, selection, null, order_by);
    }

    private AlbumBean getAssembleBean(String data) {
        // Null or empty paths and any path ending in .gif are dropped, so GIFs never reach the
        // album; the thumbnail path is simply the media path.
        if (data != null && !"".equals(data) && !data.endsWith(".gif")) {
            AlbumBean bean = new AlbumBean();
            bean.isVideo = isVideo(data);
            bean.mediaPath = data;
            bean.mThumbnailPath = data;
            return bean;
        }
        return null;
    }

    private void init() {
        // Video-only mode passes 1 to the adapter, otherwise 5.
        mAdapter = new AlbumAdapter(mIsOnlyVideo ? 1 : 5);
        mAdapter.setOnItemClickListener(list -> {
            selectedAlbums.clear();
            selectedAlbums.addAll(list);
            mView.refreshNum(list.size());
        });
        mView.setAdapter(mAdapter);
        // initLoader reuses an existing loader with this id on the same activity instead of
        // creating a new one.
        LoaderManager.getInstance((AppCompatActivity) getContext()).initLoader(ALBUM_LOADER_ID, null, this);
    }

    private boolean isVideo(String path) {
        boolean isVideo = false;
        try {
            // A .mp4 suffix counts as video without a MIME lookup. Other paths are checked by
            // whether their extension's MIME type contains "video", and an unknown extension or
            // any exception gives false.
            if (path.endsWith(".mp4")) {
                return true;
            }
            String extension = MimeTypeMap.getFileExtensionFromUrl(path.trim());
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mimeType != null) {
                isVideo = mimeType.contains("video");
            }
        } catch (Exception e) {
            LogUtil.e("e===" + e.getMessage());
        }
        return isVideo;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        if (id == ALBUM_LOADER_ID) {
            return albumLoader();
        }
        return null;
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        mAdapter.setAlbums(null);
    }

    @Override
    public void sendPicture() {
        if (isViewAttached()) {
            mView.sendPicture(selectedAlbums);
        }
    }

    @Override
    public void sycLocalPictures(boolean mIsOnlyVideo) {
        this.mIsOnlyVideo = mIsOnlyVideo;
        if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            init();
        } else {
            // The presenter's context must be an Activity here for the permission request.
            Activity context = (Activity) this.getContext();
            PermissionHelper helper = new PermissionHelper(context);
            helper.setSuccessListener(new PermissionHelper.PermissionSuccessListener() {
                @Override
                public void onPermissionGranted(String permission) {
                    init();
                }
            });
            helper.setFailListener(new PermissionHelper.PermissionFailListener() {
                // A refusal does nothing, so the album stays unloaded.
                @Override
                public void deny(String deniedForever, String denied, int requestCode) {
                }
            });
            helper.requestPermissions(Manifest.permission_group.STORAGE);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (data == null) {
            return;
        }
        loadedAlbums.clear();
        // Rewinding to before the first row makes the loop read every row, even if the cursor had
        // already been moved.
        data.moveToPosition(-1);
        while (data.moveToNext()) {
            String path = data.getString(data.getColumnIndex(MediaStore.Files.FileColumns.DATA));
            AlbumBean bean = getAssembleBean(path);
            if (bean != null) {
                loadedAlbums.add(bean);
            }
        }
        // loadedAlbums is cleared and refilled on each load, and the same list object is passed to
        // the adapter every time.
        mAdapter.setAlbums(loadedAlbums);
    }
}
