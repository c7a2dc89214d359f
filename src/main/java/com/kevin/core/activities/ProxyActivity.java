/*
 * Hosts one root fragment: on creation the activity builds a frame container with a fixed id and
 * makes it the whole content view. On a fresh start only, it loads the delegate that a subclass
 * returns from createDelegate into that container.
 */
package com.kevin.core.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;

import com.kevin.core.R;
import com.kevin.core.delegates.CoreDelegate;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class ProxyActivity extends SupportActivity {

    public abstract CoreDelegate createDelegate();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContainer(savedInstanceState);
    }

    private void initContainer(@Nullable Bundle savedInstanceState) {
        final FrameLayout container = new ContentFrameLayout(this);
        container.setId(R.id.delegate_container);
        setContentView(container);
        // A non-null bundle means the activity is being restored and its fragments come back with
        // it, so loading another root here would add a second one.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.delegate_container, createDelegate());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        System.runFinalization();
    }
}
