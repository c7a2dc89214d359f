/*
 * Stand-in for ConvenientBanner 2.1.x, com.bigkoo.convenientbanner.ConvenientBanner (no registry
 * serves it): a horizontal page carousel (RecyclerView snapping page by page) that loops, turns
 * pages by itself while turning is on, and reports page changes and clicks with data positions.
 * The page layout comes from the holder creator or from the app:cb_itemLayout attribute.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {

    /** Loop pages are laid out this many times over, starting in the middle. */
    private static final int LOOP_ROUNDS = 300;
    private static final long AUTO_TURNING_TIME = 3000;

    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final PageAdapter adapter = new PageAdapter();
    private final int itemLayout;

    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator holderCreator;
    private boolean canLoop = true;
    private boolean turning;
    private int selectedIndex = -1;
    private OnItemClickListener onItemClickListener;
    private OnPageChangeListener onPageChangeListener;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (turning && getRealCount() > 1) {
                int next = currentPosition() + 1;
                if (next < adapter.getItemCount()) {
                    pager.smoothScrollToPosition(next);
                }
                postDelayed(this, AUTO_TURNING_TIME);
            }
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, vchat.faceme.R.styleable.ConvenientBanner);
        itemLayout = a.getResourceId(vchat.faceme.R.styleable.ConvenientBanner_cb_itemLayout, 0);
        a.recycle();
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        pager.setAdapter(adapter);
        snapHelper.attachToRecyclerView(pager);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onScrollStateChanged(recyclerView, newState);
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifyPageSelected();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows these pages, each made by holderCreator. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas == null ? new ArrayList<T>() : datas;
        reset();
        return this;
    }

    /** Whether the last page is followed by the first again. */
    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        reset();
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    /** Turns to the next page every few seconds (while there is more than one). */
    public ConvenientBanner<T> startTurning() {
        stopTurning();
        turning = true;
        postDelayed(turnPage, AUTO_TURNING_TIME);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // a finger on the banner holds the turning
        int action = ev.getActionMasked();
        if (turning && action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnPage);
        } else if (turning && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            removeCallbacks(turnPage);
            postDelayed(turnPage, AUTO_TURNING_TIME);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turnPage);
            postDelayed(turnPage, AUTO_TURNING_TIME);
        }
    }

    private int getRealCount() {
        return datas.size();
    }

    private boolean looping() {
        return canLoop && getRealCount() > 1;
    }

    private void reset() {
        selectedIndex = -1;
        adapter.notifyDataSetChanged();
        layoutManager.scrollToPosition(looping() ? getRealCount() * (LOOP_ROUNDS / 2) : 0);
    }

    private int currentPosition() {
        View snapped = snapHelper.findSnapView(layoutManager);
        return snapped == null ? layoutManager.findFirstVisibleItemPosition() : layoutManager.getPosition(snapped);
    }

    private void notifyPageSelected() {
        int position = currentPosition();
        if (position == RecyclerView.NO_POSITION || getRealCount() == 0) {
            return;
        }
        int index = position % getRealCount();
        if (index != selectedIndex) {
            selectedIndex = index;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(index);
            }
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = holderCreator.getLayoutId() != 0 ? holderCreator.getLayoutId() : itemLayout;
            if (layout == 0) {
                throw new IllegalStateException("ConvenientBanner: no page layout (set app:cb_itemLayout)");
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            final Holder holder = holderCreator.createHolder(view);
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(position % getRealCount());
                }
            });
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.updateUI(datas.get(position % getRealCount()));
        }

        @Override
        public int getItemCount() {
            return looping() ? getRealCount() * LOOP_ROUNDS : getRealCount();
        }
    }
}
