/*
 * Shows a guide's pages one at a time as full-screen GuideLayout views on the activity's decor
 * view, with index naming the page shown. show() checks and then sets a per-label preference flag,
 * so unless alwaysShow is set a label is shown once. A child fragment tagged listener_fragment
 * calls remove() when the fragment's view is destroyed, and remove() takes that fragment away
 * again and notifies onRemoved.
 */
package com.app.hubert.guide.core;

import android.content.SharedPreferences;
import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.app.hubert.guide.lifecycle.FragmentLifecycle;
import com.app.hubert.guide.lifecycle.V4ListenerFragment;

/**
 * Shows the pages of a guide one after another over the fragment's activity and removes the
 * guide when the last page is dismissed or the fragment's view goes away.
 */
public class Controller {

    private static final String PREFS = "NewbieGuide";
    private static final String LISTENER_TAG = "listener_fragment";

    private final Builder builder;
    private final SharedPreferences sp;
    private GuideLayout current;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
        // One preferences file holds the flags of every guide, one boolean key per label.
        this.sp = builder.fragment.requireContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    void show() {
        // A guide already shown under this label returns here, before any view or lifecycle
        // listener is added and before onShowed.
        if (!builder.alwaysShow && sp.getBoolean(builder.label, false)) {
            return;
        }
        sp.edit().putBoolean(builder.label, true).apply();
        listenLifecycle();
        index = 0;
        showPage();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
    }

    private void showPage() {
        ViewGroup decor = (ViewGroup) builder.fragment.requireActivity().getWindow().getDecorView();
        // Expects index to name an existing page; with no pages added, get(0) throws here.
        current = new GuideLayout(decor.getContext(), builder.guidePages.get(index), this);
        decor.addView(current, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The current page is done: the next one is shown, or the guide ends after the last.
     */
    void onPageDismissed() {
        removeCurrent();
        // Example with three pages: dismissing pages 0 and 1 shows pages 1 and 2, and dismissing
        // page 2 makes index 3 and ends the guide.
        if (++index < builder.guidePages.size()) {
            showPage();
        } else {
            remove();
        }
    }

    /**
     * Removes the guide at once.
     */
    public void remove() {
        removeCurrent();
        index = builder.guidePages.size();
        FragmentManager fm = builder.fragment.getChildFragmentManager();
        V4ListenerFragment listener = (V4ListenerFragment) fm.findFragmentByTag(LISTENER_TAG);
        if (listener != null && !fm.isStateSaved()) {
            fm.beginTransaction().remove(listener).commitAllowingStateLoss();
        }
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    private void removeCurrent() {
        if (current != null && current.getParent() != null) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }

    private void listenLifecycle() {
        FragmentManager fm = builder.fragment.getChildFragmentManager();
        if (fm.findFragmentByTag(LISTENER_TAG) != null) {
            return;
        }
        V4ListenerFragment listener = new V4ListenerFragment();
        listener.setLifecycle(new FragmentLifecycle() {
            @Override
            public void onDestroyView() {
                // current is null once remove() has run, so a later view destruction does not
                // remove the guide twice.
                if (current != null) {
                    remove();
                }
            }
        });
        fm.beginTransaction().add(listener, LISTENER_TAG).commitNowAllowingStateLoss();
    }
}
