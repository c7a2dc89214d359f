/*
 * Stand-in for the ymex banner widget, cn.ymex.widget.banner.Banner (no registry serves it): a
 * looping carousel (ViewPager2) of pages made and filled by the app's callbacks, turning to the
 * next page every few seconds while it is on screen and has more than one page.
 */
package cn.ymex.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import cn.ymex.widget.banner.callback.BindViewCallBack;
import cn.ymex.widget.banner.callback.CreateViewCallBack;

public class Banner<T, V extends View> extends FrameLayout {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private static final int LOOP_ROUNDS = 300;
    private static final long INTERVAL = 5000;

    private final ViewPager2 pager;
    private final PageAdapter adapter = new PageAdapter();
    private final List<T> data = new ArrayList<>();
    private CreateViewCallBack<V> createViewCallBack;
    private BindViewCallBack<V, T> bindViewCallBack;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1 && pager.getCurrentItem() + 1 < adapter.getItemCount()) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
            schedule();
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Banner<T, V> createView(CreateViewCallBack<V> callBack) {
        this.createViewCallBack = callBack;
        return this;
    }

    public Banner<T, V> bindView(BindViewCallBack<V, T> callBack) {
        this.bindViewCallBack = callBack;
        return this;
    }

    /** HORIZONTAL or VERTICAL paging. */
    public Banner<T, V> setOrientation(int orientation) {
        pager.setOrientation(orientation == VERTICAL ? ViewPager2.ORIENTATION_VERTICAL : ViewPager2.ORIENTATION_HORIZONTAL);
        return this;
    }

    /** Shows these items, starting at the first. */
    public void execute(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        adapter.notifyDataSetChanged();
        pager.setCurrentItem(data.size() > 1 ? data.size() * (LOOP_ROUNDS / 2) : 0, false);
        schedule();
    }

    private void schedule() {
        removeCallbacks(turnPage);
        if (data.size() > 1 && isAttachedToWindow()) {
            postDelayed(turnPage, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = createViewCallBack.createView(parent.getContext(), parent, viewType);
            // ViewPager2 pages fill the pager
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (bindViewCallBack != null) {
                int index = position % data.size();
                bindViewCallBack.bindView((V) holder.itemView, data.get(index), index);
            }
        }

        @Override
        public int getItemCount() {
            return data.size() > 1 ? data.size() * LOOP_ROUNDS : data.size();
        }
    }
}
