/*
 * Feeds a RecyclerView with dynamic content rows and puts one banner row at position 0 whenever
 * the banner list is non-empty. Every step that maps an adapter position to a contents index
 * subtracts getBannerCount(), and getItemCount adds it back. Banner data changes only on a refresh
 * that passes banners; this bumps bannerVersion, and each banner holder reloads once when its
 * stored version differs. Banner auto turning starts when the banner row is attached to the window
 * and stops when it is detached. Content rows use the same header, time and footer binding and the
 * same three picture layouts as ContentListAdapter, but no list of exposed ids is kept.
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
import vchat.common.entity.KBanner;
import vchat.common.entity.MediaGalleryInfo;
import vchat.common.widget.KBannerView;
import vchat.common.widget.mediagallery.MediaGalleryActivity;
import vchat.square.R;
import vchat.square.model.DynamicContent;
import vchat.square.utils.SquareDateUtils;
import vchat.square.widget.AutoResizeImageView;
import vchat.square.widget.DynamicContentFooterView;
import vchat.square.widget.DynamicContentHeaderView;
import vchat.square.widget.SquareMultiImageView;

public class ContentStupidListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: banner 1, no picture 2, one picture 3, several 4; onCreateViewHolder builds the
     * no-image holder for any other value.
     */
    private static final int ITEM_VIEW_TYPE_BANNER = 1;
    private static final int ITEM_VIEW_TYPE_NO_IMAGE = 2;
    private static final int ITEM_VIEW_TYPE_SINGLE_IMAGE = 3;
    private static final int ITEM_VIEW_TYPE_MULTI_IMAGE = 4;

    private final List<DynamicContent> contents = new ArrayList<>();
    /**
     * However many banners there are, a non-empty list adds exactly one row.
     */
    private final List<KBanner> banners = new ArrayList<>();
    private IContentListAdapterCallback callback;
    private int from;
    /**
     * Raised each time banners are replaced; banner holders compare it with their boundVersion to
     * decide whether to reload.
     */
    private int bannerVersion;

    /**
     * 更新数据集合，并根据需要更新Banner数据
     *
     * @param newContents 数据
     * @param newBanners  刷新时如果包含此参数，将会更新Banner
     */
    public void updateContents(List<DynamicContent> newContents, List<KBanner> newBanners, boolean isFresh) {
        // A null content list is ignored even when banners are passed, so banners cannot be
        // changed on their own.
        if (newContents == null) {
            return;
        }
        if (isFresh) {
            this.contents.clear();
            this.contents.addAll(newContents);
            // 根据新Banner数据，更新并刷新
            if (newBanners != null) {
                this.banners.clear();
                this.banners.addAll(newBanners);
                bannerVersion++;
            }
            // A full notify, since both the row count and whether a banner row exists may have
            // changed.
            notifyDataSetChanged();
        } else {
            // The size is taken before addAll and counts the banner row, e.g. a banner and 10
            // items plus 5 gives notifyItemRangeInserted(11, 5).
            int position = this.contents.size() + getBannerCount();
            this.contents.addAll(newContents);
            notifyItemRangeInserted(position, newContents.size());
        }
    }

    /**
     * 从列表中移除元素
     *
     * @param content  元素
     * @param position 元素的位置
     */
    public void removeContent(DynamicContent content, int position) {
        // Found by equals, but position is used as given, so it must be the adapter position,
        // which includes the banner row.
        if (contents.contains(content)) {
            contents.remove(content);
            notifyItemRemoved(position);
            // getItemCount includes the banner row, e.g. a banner and 10 items with a removal at
            // adapter position 4 leaves 10 rows and rebinds from 4 with count 6.
            notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    /**
     * 获取Banner所占的item个数
     */
    public int getBannerCount() {
        // Returns 1 when any banner is held, otherwise 0.
        return banners.size() > 0 ? 1 : 0;
    }

    /**
     * 局部刷新item中like的UI
     */
    public void updateLikeState(int position, long userId, long contentId, boolean isLike, View itemView) {
        // 列表的头部有Banner时，点赞的列表下标会产生位移，需要修正
        int pos = position - getBannerCount();
        // E.g. with a banner shown, adapter position 5 maps to index 4; the id check rejects a
        // stale position, and on a mismatch nothing changes. userId is not read.
        if (contents.size() > pos && contents.get(pos).getId() == contentId) {
            DynamicContent content = contents.get(pos);
            int likeNum = content.getLikeNum();
            if (isLike) {
                likeNum++;
            } else {
                likeNum--;
            }
            // The held item is changed without a notify, so only the passed footer and later
            // rebinds show it.
            content.setLikeNum(likeNum);
            content.setLike(isLike);
            if (itemView != null) {
                DynamicContentFooterView footerView = itemView.findViewById(R.id.footer_view);
                footerView.setLikeNum(content);
            }
        }
    }

    /**
     * 设置tab类型
     *
     * @param from tab类型
     */
    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * 设置Item中的操作事件回调
     */
    public void setCallback(IContentListAdapterCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // E.g. 3 banners and 10 items give 11 rows.
        return getBannerCount() + contents.size();
    }

    /**
     * 返回相应位置的item类型
     */
    @Override
    public int getItemViewType(int position) {
        // Position 0 is the banner only when banners exist; otherwise it is the first content
        // item.
        if (getBannerCount() > 0 && position == 0) {
            return ITEM_VIEW_TYPE_BANNER;
        } else {
            // E.g. with a banner, position 3 reads contents index 2.
            final int pos = position - getBannerCount();
            DynamicContent content = contents.get(pos);
            if (content.getPics() == null || content.getPics().size() <= 0) {
                return ITEM_VIEW_TYPE_NO_IMAGE;
            } else {
                return content.getPics().size() == 1 ? ITEM_VIEW_TYPE_SINGLE_IMAGE : ITEM_VIEW_TYPE_MULTI_IMAGE;
            }
        }
    }

    /**
     * RV必须实现此方法
     * 必须注意，当列表中含有Banner时，需要注意position的右移
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The subclasses for one or several pictures also pass this check, so every content row
        // takes this branch.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).bind(contents.get(position - getBannerCount()), position, from, callback);
            // 统计事件，在单个动态被显示出来时，就会触发上报
            HashMap<String, String> map = new HashMap<>();
            // bind received the adapter position, including the banner row, while contents is read
            // at the shifted index; the show event repeats on every rebind.
            map.put("content_id", contents.get(position - getBannerCount()).getId() + "");
            map.put("from", from + "");
            Analytics.getInstance().trackShow("1201", map);
        } else if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerVH = ((BannerViewHolder) holder);
            // Banner data goes to a given holder once per banner replacement; later binds of that
            // holder keep what it already shows until updateContents replaces banners.
            if (!bannerVH.bound || bannerVH.boundVersion != bannerVersion) {
                // The holder gets the adapter's own banners list rather than a snapshot of it.
                bannerVH.banner.setData(banners);
                bannerVH.bound = true;
                bannerVH.boundVersion = bannerVersion;
            }
        }
    }

    /**
     * 创建VH, 列表中有4种不同的item,具体的对应关系在{@link #getItemViewType(int)}方法中
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types come from getItemViewType; the constants pick the layout for each row.
        if (viewType == ITEM_VIEW_TYPE_BANNER) {
            return new BannerViewHolder(parent);
        } else if (viewType == ITEM_VIEW_TYPE_SINGLE_IMAGE) {
            return new SingleImageViewHolder(parent);
        } else if (viewType == ITEM_VIEW_TYPE_MULTI_IMAGE) {
            return new MultiImageViewHolder(parent);
        } else {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_content_no_image_item, parent, false));
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // 开始轮询
        if (holder instanceof BannerViewHolder) {
            // Attach and detach are paired, so a recycled banner holder starts turning again each
            // time its row comes back on screen.
            KBannerView banner = ((BannerViewHolder) holder).banner;
            banner.startAutoTurning();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // 停止轮询
        if (holder instanceof BannerViewHolder) {
            KBannerView banner = ((BannerViewHolder) holder).banner;
            // Stops turning while the banner row is off screen.
            banner.stopAutoTurning();
        }
    }

    /**
     * 列表Banner视图
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        KBannerView banner;
        /**
         * False on a new holder, so its first bind always loads banners whatever the versions are.
         */
        boolean bound = false;
        /**
         * Version of the banners last given to this holder.
         */
        int boundVersion;

        public BannerViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_square_list_banner, parent, false));
            banner = itemView.findViewById(R.id.home_banner);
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
            // This holder is only created for type 3, which requires exactly one picture, so index
            // 0 exists.
            DynamicContent.Pic pic = content.getPics().get(0);
            // Width over height as a float, e.g. 800 by 400 gives 2.0, so the view takes the
            // picture's shape.
            float ratio = 1.0f * pic.getWidth() / pic.getHeight();
            singleImageView.setAspectRatio(ratio);
            singleImageView.loadImage(pic.getViewUrl());
            // Replaced on each bind and capturing this bind's pic, so a recycled holder opens its
            // current picture in the gallery.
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
