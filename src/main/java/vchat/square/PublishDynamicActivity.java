/*
 * Lets the user compose a post from text and up to nine pictures, then hands both to
 * PublishDynamicPresenter for publishing. Pictures come back from MultiImagePickerActivity
 * (request 2000), which adds to the adapter, and from PublishImagePreviewActivity (request 2001),
 * whose edited list replaces the adapter's items. The toolbar's right text is the publish button,
 * and every change to the text or the picture list re-evaluates its enabled state. Leaving by the
 * toolbar or the back key goes through confirmGiveUp, which asks for confirmation only when
 * something has been entered. The presenter reports back through onPublishSuccess, onPublishFailed
 * and onShareImageLoaded.
 */
package vchat.square;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.brinotia.deercommon.ui.FaceToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vchat.common.analytics.Analytics;
import vchat.common.event.PublishDynamicEvent;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.widget.CommonToast;
import vchat.common.widget.TextWatcherAdapter;
import vchat.common.widget.dialog.ConfirmDialog;
import vchat.common.widget.dynamic.DynamicEditTextView;
import vchat.common.widget.dynamic.PublishDynamicAdapter;
import vchat.square.contract.PublishDynamicContract;
import vchat.square.presenter.PublishDynamicPresenter;

@Route(
        path = "/square/publish_dynamic"
)
public class PublishDynamicActivity extends ForegroundActivity<PublishDynamicPresenter> implements PublishDynamicContract.View {

    /**
     * Custom toolbar; its right text view is taken over as publishButton in initToolbar.
     */
    private FaceToolbar toolbar;
    private TextView publishButton;
    private DynamicEditTextView editTextView;
    private PublishDynamicAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Passed to the presenter on publish and checked in initView to choose between prefilled
     * content and opening the picker.
     */
    private final Boolean useDefaultContent = false;

    /**
     * Lays pictures out in a three-column vertical staggered grid. A tap either opens the preview
     * on that picture or, for a non-preview item, opens the picker.
     */
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        adapter = new PublishDynamicAdapter(recyclerView);
        adapter.setItemClickListener(new PublishDynamicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index, String url, boolean preview) {
                if (preview) {
                    Intent intent = new Intent(PublishDynamicActivity.this, PublishImagePreviewActivity.class);
                    // The preview gets the full current list and the tapped index, and returns the
                    // edited list under the same key.
                    intent.putStringArrayListExtra("key_image_list", adapter.getItems());
                    intent.putExtra("key_select_item_index", index);

                    startActivityForResult(intent, 2001);
                } else {
                    openImagePicker();
                }
            }

            @Override
            public void onDeleteClick(int index, String url) {
                // Recomputes the button from the current text and picture count, so removing the
                // last picture from an otherwise empty post disables publishing.
                updatePublishButton();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // 3dp on every side of each cell, so two neighbouring pictures are 6dp apart.
                int p = SizeUtils.dp2px(3);
                outRect.set(p, p, p, p);

            }
        });

    }

    /**
     * Returns true when the caller may leave at once, because the text is empty and there are no
     * pictures. Otherwise it shows a confirmation dialog and returns false. Button 1 of the dialog
     * finishes the activity and button 2 only dismisses it, so the caller must not finish on
     * false.
     */
    private boolean confirmGiveUp() {
        String context = editTextView.getContent();
        List<String> list = adapter.getItems();

        if (TextUtils.isEmpty(context) && list.size() <= 0) {
            return true;
        }

        ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
        builder.setContentRes(R.string.confirm_give_up_dynamic_tips);
        builder.setListener((ConfirmDialog dialog, View v, int which)->{
            if (which == 1) {
                PublishDynamicActivity.this.finish();
                dialog.dismiss();
            } else if (which == 2) {
                dialog.dismiss();
            }
        });
        builder.build().show(getSupportFragmentManager());
        return false;
    }

    private void updatePublishButton() {
        // Enabled when there is any text or at least one picture. Text alone, pictures alone, or
        // both are each enough.
        publishButton.setEnabled(!TextUtils.isEmpty(editTextView.getContent()) || adapter.getPicCount() != 0);
    }

    private void initEditText() {
        editTextView = findViewById(R.id.edit_text_view);
        editTextView.setTextWatcher(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePublishButton();
            }

        });
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        // Finishes directly only when confirmGiveUp found nothing to lose. Otherwise the dialog
        // decides.
        toolbar.leftClick((View v) -> {
            if (confirmGiveUp()) {
                finish();
            }
        });
        toolbar.setTitle(getString(R.string.publish_dynamic));
        publishButton = toolbar.getRightText();
        publishButton.setVisibility(View.VISIBLE);
        publishButton.setText(R.string.publish);
        publishButton.setBackgroundResource(R.drawable.publish_dynamic_btn);
        publishButton.setTextSize(13);
        // Starts disabled because the post is empty. The text watcher and picture callbacks enable
        // it later.
        publishButton.setEnabled(false);
        ViewGroup.LayoutParams layoutParams = publishButton.getLayoutParams();
        // Fixed 64x28dp size, converted to pixels for the current screen density.
        layoutParams.width = SizeUtils.dp2px(64);
        layoutParams.height = SizeUtils.dp2px(28);
        publishButton.setOnClickListener((View v) -> {
            publish();
        });
    }

    private void openImagePicker() {
        Intent intent = new Intent(this, MultiImagePickerActivity.class);
        // Asks only for the remaining slots out of nine. For example, with 3 pictures already
        // added the picker may return at most 6.
        intent.putExtra("max_image_count", 9 - adapter.getPicCount());
        startActivityForResult(intent, 2000);
    }

    /**
     * The toolbar is built first so publishButton exists before any listener updates it. The
     * recycler view must exist before openImagePicker, which reads the adapter's picture count.
     */
    private void initView() {
        initToolbar();
        initEditText();
        initRecyclerView();

        if (useDefaultContent) {
            fillDefaultContent();
        } else {
            openImagePicker();
        }
    }

    private void publish() {
        // Sends the text, the current picture paths and the default-content flag. The outcome
        // arrives later through onPublishSuccess or onPublishFailed.
        mPresenter.publishDynamic(editTextView.getContent(), adapter.getItems(), useDefaultContent);
        Analytics.getInstance().trackEvent("1200");
    }

    private void fillDefaultContent() {
        String content;
        // Picks one of two fixed sentences depending on the current user's isFemaleUser() flag.
        if (!UserManager.getInstance().getUserInfo().isFemaleUser()) {
            content = "我在“五一转转乐”活动中收集了春日暖阳阳礼物套装，成功领取限量装扮！";
        } else {
            content = "我在“五一转转乐”活动中收集了春日暖阳阳礼物套装，真的好开心。";
        }

        editTextView.setContent(content);
        // The presenter answers with onShareImageLoaded, which adds the image as the first
        // picture.
        mPresenter.loadShareImage();
    }

    @Nullable
    @Override
    protected PublishDynamicPresenter createPresenter() {
        return new PublishDynamicPresenter();
    }

    @Override
    public void onPublishFailed(String content) {
        CommonToast.showText(content);
    }

    @Override
    public void onPublishSuccess() {
        CommonToast.showTextRes(R.string.publish_success);
        // RESULT_OK tells the caller a post was made. The EventBus event reaches subscribers that
        // did not start this screen.
        setResult(Activity.RESULT_OK);
        EventBus.getDefault().post(new PublishDynamicEvent(true));
        finish();
    }

    @Override
    public void onShareImageLoaded(String shareImagePath) {
        List<String> list = new ArrayList<>();
        list.add(shareImagePath);
        adapter.addItems(list);
        // Enabled directly, since a picture was just added.
        publishButton.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or preview leaves the current pictures untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 2000) {
            ArrayList<String> list = data.getStringArrayListExtra("key_image_list");
            if (list != null && list.size() > 0) {
                // Picker results are appended to the existing pictures. An empty or missing list
                // changes nothing.
                adapter.addItems(list);
                publishButton.setEnabled(true);
            }
        } else if (requestCode == 2001) {
            ArrayList<String> list = data.getStringArrayListExtra("key_image_list");
            // The preview returns the whole list after deletions, so it replaces the items, and
            // the button is recomputed in case the list is now empty.
            adapter.setItems(list);
            updatePublishButton();

        }
    }

    @Override
    public void onBackPressed() {

        // Same rule as the toolbar back arrow: default back handling runs only when nothing would
        // be lost.
        if (confirmGiveUp()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_dynamic);
        initView();
    }
}
