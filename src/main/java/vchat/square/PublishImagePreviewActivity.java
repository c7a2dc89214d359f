/*
 * Full-screen pager over the picture paths passed in under key_image_list, starting at
 * key_select_item_index, with a "current/total" title. The toolbar delete icon removes the shown
 * picture from imageList. Every exit returns RESULT_OK with the remaining list, so the caller
 * always gets the edited list back, empty if everything was deleted.
 */
package vchat.square;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinotia.deercommon.ui.FaceToolbar;

import java.util.ArrayList;

import vchat.common.mvp.ForegroundActivity;
import vchat.square.adapter.ImagePreviewPagerAdapter;

@Route(
        path = "/square/publish_dynamic_preview"
)
public class PublishImagePreviewActivity extends ForegroundActivity {

    private ViewPager viewPager;
    private ImagePreviewPagerAdapter pagerAdapter;
    private FaceToolbar toolbar;
    private ArrayList<String> imageList;
    private int selectedIndex;

    /**
     * When one picture is left, the list is emptied and the screen closes with that empty list.
     * Otherwise the current picture is removed and the pager is re-attached so its pages are
     * rebuilt. The index is clamped to the new last position: deleting index 2 of 3 shows index 1,
     * while deleting index 0 of 3 stays at 0 and shows the next picture.
     */
    private void deleteCurrentImage() {
        int index = viewPager.getCurrentItem();
        int count = imageList.size();
        if (count <= 1) {
            imageList.clear();
            finishWithResult(true);
        } else {
            imageList.remove(index);
            index = Math.min(index, count - 2);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(index);
            toolbar.setTitle((index + 1) + "/" + imageList.size());
        }
    }

    /**
     * Always reports RESULT_OK with the current list. Pass false when something else will finish
     * the activity, as onBackPressed does.
     */
    private void finishWithResult(boolean finish) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("key_image_list", imageList);
        setResult(Activity.RESULT_OK, intent);
        if (finish) {
            finish();
        }
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setLeftImage(R.mipmap.nav_ic_back_white);
        toolbar.leftClick(v -> finishWithResult(true));
        toolbar.setTitleColor(R.color.white);
        toolbar.setRightImage1(R.mipmap.image_preview_delete);
        toolbar.getRightImage2().setVisibility(View.GONE);
        toolbar.rightImage1Click(v -> deleteCurrentImage());
        // Reads selectedIndex and imageList, so init must load the intent extras before calling
        // this.
        toolbar.setTitle((selectedIndex + 1) + "/" + imageList.size());
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new ImagePreviewPagerAdapter(imageList);
        viewPager.setAdapter(pagerAdapter);
        // The page listener below keeps the title in step with swipes. The toolbar is built before
        // the pager so the title can be written.
        viewPager.setCurrentItem(selectedIndex);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                toolbar.setTitle((position + 1) + "/" + imageList.size());
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        imageList = getIntent().getStringArrayListExtra("key_image_list");
        // Defaults to the first picture when no index is given.
        selectedIndex = getIntent().getIntExtra("key_select_item_index", 0);
        initToolbar();
        initViewPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_gallery;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.black;
    }

    @Override
    protected boolean light() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Sets the result without finishing, because super.onBackPressed finishes the activity
        // itself.
        finishWithResult(false);
        super.onBackPressed();
    }
}
