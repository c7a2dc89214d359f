/*
 * Hosts a MyDynamicListFragment under a toolbar. It forwards the publish button and every activity
 * result to that fragment. init wires the toolbar, then attaches or reuses the fragment, then
 * binds the publish button.
 */
package vchat.square;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.common.mvp.ForegroundActivity;
import vchat.square.fragment.MyDynamicListFragment;

@Route(path = "/square/my_dynamic")
public class MyDynamicActivity extends ForegroundActivity {
    MyDynamicListFragment listFragment;
    private FaceToolbar toolbar;

    private void bindPublishButton() {
        findViewById(R.id.publish).setOnClickListener(v -> listFragment.openPublish());
    }

    private void addListFragment() {
        // After recreation the fragment manager restores the fragment in content_root, and reusing
        // it avoids adding a second copy.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.content_root);
        if (existing instanceof MyDynamicListFragment) {
            listFragment = (MyDynamicListFragment) existing;
            return;
        }
        listFragment = new MyDynamicListFragment();
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.content_root, listFragment).commitAllowingStateLoss();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.leftClick(view -> finish());
        toolbar.setTitle(R.string.my_dynamic);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dynamic;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initToolbar();
        // Must run before bindPublishButton, and before any result arrives, because both use
        // listFragment.
        addListFragment();
        bindPublishButton();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on whatever its request code, so the fragment must ignore codes
        // that are not its own.
        listFragment.onActivityResult(requestCode, resultCode, data);
    }
}
