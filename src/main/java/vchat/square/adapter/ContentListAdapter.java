/*
 * Feeds a RecyclerView with a list of dynamic content items and picks one of three row layouts by
 * picture count: none, exactly one, or several. updateContents either replaces the whole list or
 * appends a page. Each bind sends a show event and records the item id in exposedIds, which
 * callers read and reset through getExposedIds and clearExposedIds. All holders share a base bind
 * for header, publish time and footer; subclasses add either a single tappable image that opens a
 * gallery or a multi-image view. Like changes edit the held item and its footer in place instead
 * of rebinding, and the from tab value and callback set on the adapter are passed into every bind.
 */
package vchat.square.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vchat.common.analytics.Analytics;
import vchat.common.entity.MediaGalleryInfo;
import vchat.common.widget.mediagallery.MediaGalleryActivity;
import vchat.square.R;
import vchat.square.model.DynamicContent;
import vchat.square.utils.SquareDateUtils;
import vchat.square.widget.AutoResizeImageView;
import vchat.square.widget.DynamicContentFooterView;
import vchat.square.widget.DynamicContentHeaderView;
import vchat.square.widget.SquareMultiImageView;

/**
 * 动态列表数据的Adapter
 */
public class ContentListAdapter extends RecyclerView.Adapter<ContentListAdapter.BaseViewHolder> {

    /**
     * Backing list in display order; with no header rows, adapter position and list index are the
     * same.
     */
    private final List<DynamicContent> contents = new ArrayList<>();
    private IContentListAdapterCallback callback;
    /**
     * One id is added per bind, so an item that is rebound or scrolled back into view appears
     * again, and the list grows until clearExposedIds. getExposedIds hands out this same list.
     */
    private List<Long> exposedIds = new ArrayList<>();

    /**
     * tab type
     */
    private int from;

    /**
     * 设置tab type
     */
    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * 更新数据集合，分为更新和刷新两类
     *
     * @param contents 数据
     * @param refresh  为true表示清空并刷新，为false表示插入到集合的末尾
     */
    public void updateContents(List<DynamicContent> contents, boolean refresh) {
        // A null list is ignored, while an empty list with refresh set clears the list.
        if (contents == null) {
            return;
        }
        if (refresh) {
            this.contents.clear();
            this.contents.addAll(contents);
            notifyDataSetChanged();
        } else {
            // The size is read before addAll and becomes the first inserted position, e.g. 10 held
            // plus 5 new gives notifyItemRangeInserted(10, 5).
            int position = this.contents.size();
            this.contents.addAll(contents);
            notifyItemRangeInserted(position, contents.size());
        }
    }

    /**
     * 重置曝光埋点的数据集合
     */
    public void clearExposedIds() {
        this.exposedIds.clear();
    }

    /**
     * 从列表中移除元素
     *
     * @param content  元素
     * @param position 元素的位置
     */
    public void removeContent(DynamicContent content, int position) {
        // The item is found by equals, but the notify uses the caller's position, so position must
        // be where that item sits; an item not in the list changes nothing.
        if (contents.contains(content)) {
            contents.remove(content);
            notifyItemRemoved(position);
            // Later rows are rebound so that bind gets their new positions, e.g. 10 rows with a
            // removal at 3 leaves 9 and rebinds from 3 with count 6.
            notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    /**
     * 获取所有曝光的数据
     */
    public List<Long> getExposedIds() {
        return this.exposedIds;
    }

    /**
     * 创建VH, 列表中有3种不同的item,具体的对应关系在{@link #getItemViewType(int)}方法中
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new SingleImageViewHolder(parent);
        } else if (viewType == 3) {
            return new MultiImageViewHolder(parent);
        } else {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_content_no_image_item, parent, false));
        }
    }

    /**
     * RV必须实现此方法
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        DynamicContent content = contents.get(position);
        // bind receives the adapter position together with from and callback, and header and
        // footer use these for their actions.
        holder.bind(content, position, from, callback);
        // 统计事件，在单个动态被显示出来时，就会触发上报
        HashMap<String, String> map = new HashMap<>();
        map.put("content_id", content.getId() + "");
        map.put("from", from + "");
        Analytics.getInstance().trackShow("1201", map);
        // This runs on every bind, including rebinds caused by removeContent, so the same id can
        // be recorded more than once.
        exposedIds.add(content.getId());
    }

    /**
     * 局部刷新item中like的UI
     */
    public void updateLikeState(int position, long userId, long contentId, boolean isLike, View itemView) {
        // Both checks reject a position that no longer holds this content, for example after a
        // removal or refresh; on a mismatch nothing changes. userId is not read.
        if (contents.size() > position && contents.get(position).getId() == contentId) {
            DynamicContent content = contents.get(position);
            int likeNum = content.getLikeNum();
            if (isLike) {
                likeNum++;
            } else {
                likeNum--;
            }
            // The held item is changed without a notify, so any later rebind shows the new count
            // and like flag.
            content.setLikeNum(likeNum);
            content.setLike(isLike);
            // Only the footer of the passed view is redrawn; with a null view the data still
            // changes and appears on the next bind.
            if (itemView != null) {
                DynamicContentFooterView footerView = itemView.findViewById(R.id.footer_view);
                footerView.setLikeNum(content);
            }
        }
    }

    /**
     * 设置Item中的操作事件回调
     */
    public void setCallback(IContentListAdapterCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    /**
     * 返回相应位置的item类型
     */
    @Override
    public int getItemViewType(int position) {
        DynamicContent content = contents.get(position);
        // Returns 1 for null or empty pics, 2 for exactly one and 3 for two or more;
        // onCreateViewHolder builds the no-image holder for any type other than 2 or 3.
        if (content.getPics() == null || content.getPics().size() <= 0) {
            return 1;
        } else {
            return content.getPics().size() == 1 ? 2 : 3;
        }
    }

    /**
     * 基础的Item，不带图片
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public DynamicContentHeaderView header;
        public TextView publishTime;
        public DynamicContentFooterView footer;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header_view);
            publishTime = itemView.findViewById(R.id.publish_time);
            footer = itemView.findViewById(R.id.footer_view);
        }

        public void bind(DynamicContent content, int position, int from, IContentListAdapterCallback callback) {

            header.bind(content, position, from, callback);
            // createTime is scaled by 1000 as seconds to milliseconds, and the 1000L literal keeps
            // the product a long.
            publishTime.setText(SquareDateUtils.Companion.formatDynamicTimeShow(content.getCreateTime() * 1000L));
            footer.bind(content, from, position, callback);
            // An extra show event is sent only when from is 1, on top of the adapter's own event.
            if (from == 1) {
                HashMap<String, String> extra = new HashMap<>();
                extra.put("dynamic_userid", String.valueOf(content.getUserId()));
                extra.put("dynamic_id", String.valueOf(content.getId()));
                Analytics.getInstance().trackShow("DynamicSquare_dynamic_show", extra);
            }
        }
    }

    /**
     * 一张图片的Item
     */
    public static class SingleImageViewHolder extends BaseViewHolder {
        public AutoResizeImageView singleImageView;

        public SingleImageViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_content_single_image_item, parent, false));
            singleImageView = itemView.findViewById(R.id.single_image_view);
        }

        @Override
        public void bind(DynamicContent content, int position, int from, IContentListAdapterCallback callback) {
            super.bind(content, position, from, callback);
            // This holder is only created for type 2, which requires exactly one picture, so index
            // 0 exists.
            DynamicContent.Pic pic = content.getPics().get(0);
            // Width over height as a float, e.g. 800 by 400 gives 2.0, so the view takes the
            // picture's shape.
            float ratio = 1.0f * pic.getWidth() / pic.getHeight();
            singleImageView.setAspectRatio(ratio);
            singleImageView.loadImage(pic.getViewUrl());
            // The listener is replaced on each bind and captures this bind's pic, so a recycled
            // holder opens its current picture; the gallery gets the origin URL as its only entry,
            // starting at index 0.
            singleImageView.setOnClickListener((v) -> {
                // 打开大图模式预览
                ArrayList<MediaGalleryInfo> list = new ArrayList<>();
                list.add(new MediaGalleryInfo("", pic.getOriginUrl(), 1));
                MediaGalleryActivity.start(singleImageView.getContext(), list, 0);
            });
        }
    }

    /**
     * 多张图片的Item
     */
    public static class MultiImageViewHolder extends BaseViewHolder {
        public SquareMultiImageView multiImageView;

        public MultiImageViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_content_multi_image_item, parent, false));
            multiImageView = itemView.findViewById(R.id.multi_image_view);
        }

        @Override
        public void bind(DynamicContent content, int position, int from, IContentListAdapterCallback callback) {
            super.bind(content, position, from, callback);
            // The whole picture list is handed over; layout of the images is left to the view.
            multiImageView.setData(content.getPics());
        }
    }
}
