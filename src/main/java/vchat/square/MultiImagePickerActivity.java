/*
 * Lets the user pick up to maxImageCount album images and returns their paths as a string list
 * under "key_image_list". Once storage permission is granted, GalleryPickerPresenter loads the
 * media folders and calls back showFolder, showFolders or showEmptyState. The grid adapter tracks
 * the selection and reports it through onSelectionChanged, which drives the complete button.
 * Tapping an image opens AlbumImagePreviewActivity (request 201), and its result updates the grid.
 * Tapping any other entry opens the camera route (request 300), and a photo taken there or through
 * openCamera (request 200) is returned alone at once. A sliding panel lists the folders, and
 * choosing one reloads the grid.
 */
package vchat.square;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.kevin.core.utils.DensityUtil;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import vchat.common.helper.PermissionHelper;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.picker.GalleryPickerContract;
import vchat.common.picker.GalleryPickerPresenter;
import vchat.common.util.SavePathUtils;
import vchat.common.widget.dialog.TipsDialog;
import vchat.square.adapter.AlbumFolderAdapter;
import vchat.square.adapter.AlbumImagePickerAdapter;

@Route(path = "/square/open_album")
public class MultiImagePickerActivity extends ForegroundActivity<ForegroundPresenter>
        implements GalleryPickerContract.View {
    /**
     * Created and registered in onCreateExtendPresenters; all album and folder loading goes
     * through it.
     */
    private GalleryPickerPresenter presenter;

    private SlidingUpPanelLayout slidingLayout;
    private ViewGroup group;

    /**
     * Read in init with a default of 1. It caps the adapter's selection and feeds the "can_click"
     * check for the preview.
     */
    private int maxImageCount;
    private String completeText;
    private TextView toolbarTitle;
    private TextView completeButton;

    private RecyclerView recyclerView;
    private AlbumImagePickerAdapter imageAdapter;

    private RecyclerView folderRecyclerView;
    private AlbumFolderAdapter folderAdapter;

    private TipsDialog tipsDialog;
    /**
     * Absolute path of the file given to the camera app, returned as the single result when
     * request 200 succeeds.
     */
    private String capturePath;

    private void bindListeners() {
        findViewById(R.id.close).setOnClickListener(v -> finish());

        toolbarTitle = findViewById(R.id.toolbar_title);

        group = findViewById(R.id.group);
        // Opens the panel only when the presenter has folders, and reloads the folder list each
        // time it opens. Panel states other than COLLAPSED and EXPANDED are ignored.
        group.setOnClickListener(v -> {
            if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                if (!presenter.isFolderMapEmpty()) {
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    presenter.loadFolders();
                }
            } else if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

        completeButton = findViewById(R.id.toolbar_complete);
        // completeText must already be set here; init assigns it before calling initView.
        completeButton.setText(completeText);
        completeButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Only the selected paths are sent. With nothing selected, onSelectionChanged and
            // showFolder keep this button disabled.
            intent.putStringArrayListExtra("key_image_list", imageAdapter.getSelectedPaths());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Only the path is built here. The file is written by whichever camera app handles the capture
     * intent, and it is named after the current time in milliseconds.
     */
    private File createImageFile() {
        File file = new File(SavePathUtils.getImageDir());
        if (!file.exists()) {
            file.mkdir();
        }
        return new File(file, System.currentTimeMillis() + ".png");
    }

    private void setupImageList() {
        recyclerView = findViewById(R.id.recycler_view);
        // Three columns; the item decoration below uses the same count of 3.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        imageAdapter = new AlbumImagePickerAdapter(maxImageCount, new AlbumImagePickerAdapter.AdapterCallback() {

            @Override
            public void onItemClick(int index, GalleryPickerContract.IGalleryEntry item) {
                if (item instanceof GalleryPickerContract.GalleryEntryImage) {
                    Intent intent = new Intent(MultiImagePickerActivity.this, AlbumImagePreviewActivity.class);
                    intent.putExtra("key_image_path", ((GalleryPickerContract.GalleryEntryImage) item).getPath());
                    intent.putExtra("key_image_is_select", imageAdapter.isSelected(item));
                    // True when there is still room, or when the item is already selected and may
                    // be unchecked. For example, with a max of 9 and 9 selected, an unselected
                    // item gets false, and the preview then reverts any check on it.
                    intent.putExtra("can_click", (maxImageCount != imageAdapter.getSelectedPaths().size())
                            || imageAdapter.isSelected(item));

                    // Handled in onActivityResult, where the returned check state is applied with
                    // setImageSelected.
                    startActivityForResult(intent, 201);
                } else {
                    // Entries that are not images open the camera route. Its RESULT_OK data
                    // carries the photo under "filePath" (request 300).
                    ARouter.getInstance()
                            .build("/camera/camera")
                            .navigation(MultiImagePickerActivity.this, 300);
                }
            }

            @Override
            public void onSelectionChanged(List<GalleryPickerContract.IGalleryEntry> selection) {
                if (selection.size() == 0) {
                    completeButton.setEnabled(false);
                    completeButton.setText(completeText);
                } else {
                    completeButton.setEnabled(true);
                    // For example, with 2 of 9 selected, the button shows completeText followed by
                    // album_complete_num formatted with 2 and 9.
                    completeButton.setText(completeText + getString(R.string.album_complete_num, selection.size(), maxImageCount));
                }
            }

        });

        recyclerView.setAdapter(imageAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Position mod 3 gives the column. The outer columns drop their outer inset so the
                // grid reaches the edges, and two neighbours end up 3 dp apart (1.5 dp each). For
                // example, position 4 keeps both sides, while position 5 gets right = 0.
                int pos = parent.getChildLayoutPosition(view);
                int space = DensityUtil.dp2px(MultiImagePickerActivity.this, 1.5f);
                outRect.set(space, space, space, space);
                if (pos % 3 == 0) outRect.left = 0;
                if (pos % 3 == 2) outRect.right = 0;
            }
        });
    }

    private void setupFolderList() {
        folderRecyclerView = findViewById(R.id.recycler_view_folder);
        folderRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        folderAdapter = new AlbumFolderAdapter();
        folderRecyclerView.setAdapter(folderAdapter);

        folderAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The presenter answers through showFolder, which refills the grid and resets the
            // complete button.
            presenter.loadFolder(((GalleryPickerContract.LocalMediaFolder) folderAdapter.getData().get(position)).getPath());
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        });
    }

    private void initView() {
        bindListeners();
        // Assigned after bindListeners, which is only safe because slidingLayout is used inside
        // the click lambda and not at bind time.
        slidingLayout = findViewById(R.id.sliding_layout);

        setupImageList();
        setupFolderList();
    }

    private void requestStoragePermission() {
        PermissionHelper helper = new PermissionHelper(this);
        // Loading starts only after the grant. A denial finishes the activity, so the picker never
        // shows without storage access.
        helper.setSuccessListener(type -> presenter.loadMediaFolders(19));
        helper.setFailListener((type, strName, index) -> finish());
        helper.requestPermissions(Manifest.permission_group.STORAGE);
    }

    private void showCameraError() {
        // Built once and reused for later camera errors; onDestroy dismisses it if it is still
        // showing.
        if (tipsDialog == null) {
            TipsDialog.TipsDialogBuilder builder = TipsDialog.builder();
            builder.setTitle(getString(R.string.camera_error));
            builder.setContentRes(R.string.open_camera_error);
            builder.setCancelable(false);
            tipsDialog = builder.build(this);
        }
        tipsDialog.show();
    }

    /**
     * Returns false when startActivityForResult throws, for example when no app handles
     * ACTION_IMAGE_CAPTURE. The caller then shows the error dialog.
     */
    private boolean openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = createImageFile();
        // Stored before launch because the camera's result intent is not read for the path;
        // request 200 returns this value.
        capturePath = file.getAbsolutePath();
        Uri uri;

        //Android 7.0 及以上通过 FileProvider 获取 Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = getPackageName() + ".fileprovider";
            uri = FileProvider.getUriForFile(this, authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            startActivityForResult(intent, 200);
            return true;
        } catch (Exception ex) {
            LogUtils.e("MultiImagePickerActivity", ex.getMessage());
            return false;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        maxImageCount = getIntent().getIntExtra("max_image_count", 1);
        completeText = getIntent().getStringExtra("toolbar_complete_text");
        // Falls back to the string resource when the extra is missing or empty.
        if (!TextUtils.isEmpty(completeText)) {
            this.completeText = completeText;
        } else {
            this.completeText = getString(R.string.common_text_complete);
        }

        initView();
        requestStoragePermission();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_image_picker;
    }

    @Override
    protected void onCreateExtendPresenters() {
        super.onCreateExtendPresenters();

        presenter = new GalleryPickerPresenter();
        registerExtendPresenter(presenter);
    }

    @Override
    public void showFolder(@NotNull GalleryPickerContract.LocalMediaFolder folder) {
        group.setVisibility(View.VISIBLE);
        toolbarTitle.setText(folder.getName());
        // The adapter gets its own ArrayList of the folder's entries. The button is then reset to
        // the disabled, plain-text state that onSelectionChanged uses for an empty selection.
        imageAdapter.setEntries(new ArrayList<>(folder.getEntries()));
        completeButton.setEnabled(false);
        completeButton.setText(completeText);
    }

    @Override
    public void showFolders(@NotNull List<GalleryPickerContract.LocalMediaFolder> folders) {
        folderAdapter.setNewData(folders);
    }

    @Override
    public void showEmptyState() {
        // Hides the folder switcher only when the presenter found no folders at all.
        group.setVisibility(presenter.isFolderMapEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored for all three request codes. The preview always sets
        // RESULT_OK, so its result does arrive.
        if (resultCode == RESULT_OK) {
            if (requestCode == 300) {
                Intent intent = new Intent();
                ArrayList<String> list = new ArrayList<>();
                // The camera route returns its photo under its own "filePath" key, which is
                // rewrapped into the list format callers expect.
                list.add(data.getStringExtra("filePath"));
                intent.putStringArrayListExtra("key_image_list", list);
                setResult(RESULT_OK, intent);
                finish();
            } else if (requestCode == 200) {
                Intent intent = new Intent();
                ArrayList<String> list = new ArrayList<>();
                // capturePath was set by openCamera just before the capture intent started.
                list.add(capturePath);
                intent.putStringArrayListExtra("key_image_list", list);
                setResult(RESULT_OK, intent);
                finish();
            } else if (requestCode == 201) {
                String imagePath = data.getStringExtra("key_image_path");
                boolean isSelect = data.getBooleanExtra("key_image_is_select", false);
                // Brings the grid in line with the checkbox state chosen in the preview.
                imageAdapter.setImageSelected(imagePath, isSelect);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing here avoids leaking the dialog's window once the activity is gone.
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For request 1000, the camera opens only if both CAMERA and WRITE_EXTERNAL_STORAGE are
        // granted. Every other outcome, including a failed launch, shows the error dialog.
        if (requestCode == 1000) {
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (!openCamera()) {
                    showCameraError();
                }
            } else {
                showCameraError();
            }
        }
    }

}
