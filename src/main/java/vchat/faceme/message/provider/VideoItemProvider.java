/*
 * Renders video messages as a sized thumbnail with a progress overlay on either side of a
 * conversation. bindContent reads the pixel size of the local file, or falls back to 50x50 when
 * the uri is null or the file is missing. resetLayoutParams fits that size into bounds of 249x300
 * dp with a 165 dp minimum width, and the result sizes both the view and the image request. A tap
 * opens the player, and a long press offers PLAY_SILENT and DELETE through the shared popup.
 * doPopAction turns PLAY_SILENT into a player launch with true as its flag, while a plain tap
 * passes false. On the sending side, the status icon retries the send only when connected and not
 * already sending.
 */
package vchat.faceme.message.provider;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.FileUtils;
import com.kevin.core.utils.LogUtil;

import vchat.common.greendao.im.ImVideoBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.widget.ProcessImageView;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMediaMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.widget.ConversationActionPopupWindow;

public class VideoItemProvider extends BaseMediaMessageItemProvider {
    public VideoItemProvider(ConversationAdapter conversationAdapter) {
        this.mAdapter = conversationAdapter;
        setDataGetListener(mAdapter);
    }

    private void bindContent(BaseViewHolder baseViewHolder, DisplayMessage baseMessage, int i) {
        ImVideoBean pictureMessageInfo = (ImVideoBean) baseMessage.getContent();
        int[] size;
        // A size is read only from an existing local file. Otherwise the 50x50 placeholder still
        // goes through resetLayoutParams, which widens a square to minW, e.g. 495x495 px at
        // density 3.
        if (pictureMessageInfo.uri != null && FileUtils.isFileExists(pictureMessageInfo.uri.getPath())) {
            size = ImageUtils.getSize(pictureMessageInfo.uri.getPath());
        } else {
            LogUtil.e("kevin_imageitem", "图片不存在");
            size = new int[]{50, 50};
        }
        int heigh = size[1];
        int width = size[0];
        // Corner radii in dp; they are converted to px below and passed in a different order on
        // each side.
        int[] imageRoundValue = getImageRoundValue(baseViewHolder, baseMessage, i);
        // These bounds are in px, so the fitted box depends on screen density. At density 3 they
        // are 747, 900 and 495.
        int maxW = SizeUtils.dp2px(249);
        int maxH = SizeUtils.dp2px(300);
        int minW = SizeUtils.dp2px(165);
        int[] imageSize = resetLayoutParams(width, heigh, maxW, maxH, minW);
        if (baseMessage.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE) {
            baseViewHolder.setGone(R.id.layout_sender, false);
            baseViewHolder.setVisible(R.id.iv_send, false);
            ProcessImageView imageView = baseViewHolder.getView(R.id.iv_receive);
            baseViewHolder.setVisible(R.id.layout_receiver, true);
            baseViewHolder.setVisible(R.id.iv_receive, true);
            imageView.setOnClickListener(v -> navigateToPlayer(baseMessage, false));
            imageView.setOnLongClickListener(v -> {
                if (mDataGetListener != null) {
                    mDataGetListener.itemHandledClick();
                }
                mActionNames.clear();
                mActionNames.add(PLAY_SILENT);
                mActionNames.add(DELETE);
                // The list is refilled on every long press, so pos indexes PLAY_SILENT then
                // DELETE. The pick is forwarded to doPopAction with this row's message.
                mPopupWindow = new ConversationActionPopupWindow(mContext, mActionNames, Gravity.START).show(baseViewHolder.getView(R.id.iv_receive), 0, pos -> {
                    doPopAction(mActionNames.get(pos), baseViewHolder, baseMessage, i, 2);
                });
                mPopupWindow.setOnDismissListener(() -> mPopupWindow = null);
                return true;
            });
            setViewLayoutParams(imageView, imageSize);
            imageView.setProgress(pictureMessageInfo.progressInt);

            // Without a uri, the light background color is laid over the image instead of loading
            // a file, at the same computed size.
            if (pictureMessageInfo.uri != null) {

                FaceImageView imageView2 = imageView.getIvContent();
                imageView2.setResizeSize(imageSize[0], imageSize[1]);
                // The receiving side passes radii indices 1, 0, 2, 3, while the sending side uses
                // 0, 1, 3, 2, so the two sides get their corners in swapped order.
                imageView2.asRoundRectCorners(DensityUtil.dp2px(mContext, imageRoundValue[1]), DensityUtil.dp2px(mContext, imageRoundValue[0]), DensityUtil.dp2px(mContext, imageRoundValue[2]), DensityUtil.dp2px(mContext, imageRoundValue[3]));
                imageView2.setImageUrl(pictureMessageInfo.uri.getPath());
            } else {
                FaceImageView imageView2 = imageView.getIvContent();
                imageView2.setResizeSize(imageSize[0], imageSize[1]);
                imageView2.setOverlayDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.common_color_bg_light)));
                imageView2.asRoundRectCorners(DensityUtil.dp2px(mContext, imageRoundValue[1]), DensityUtil.dp2px(mContext, imageRoundValue[0]), DensityUtil.dp2px(mContext, imageRoundValue[2]), DensityUtil.dp2px(mContext, imageRoundValue[3]));
                imageView2.setImageUrl("");
            }

        } else {
            baseViewHolder.setGone(R.id.layout_sender, true);
            baseViewHolder.setVisible(R.id.iv_send, true);
            baseViewHolder.setVisible(R.id.layout_receiver, false);
            baseViewHolder.setVisible(R.id.iv_receive, false);
            ProcessImageView imageView = baseViewHolder.getView(R.id.iv_send);
            imageView.setOnClickListener(v -> {
                navigateToPlayer(baseMessage, false);
            });
            imageView.setOnLongClickListener(v -> {
                if (mDataGetListener != null) {
                    mDataGetListener.itemHandledClick();
                }
                mActionNames.clear();
                mActionNames.add(PLAY_SILENT);
                mActionNames.add(DELETE);
                mPopupWindow = new ConversationActionPopupWindow(mContext, mActionNames, Gravity.END).show(baseViewHolder.getView(R.id.iv_send), 0, pos -> {
                    doPopAction(mActionNames.get(pos), baseViewHolder, baseMessage, i, 2);
                });
                mPopupWindow.setOnDismissListener(() -> {
                    mPopupWindow = null;
                });
                return true;
            });
            baseViewHolder.setOnClickListener(R.id.send_state, v -> {
                if (!NetworkUtils.isConnected()) return;
                // Unlike the retry handlers of the text and VIP providers, this one also ignores
                // taps while the message is SENDING, so a second send cannot start on top of a
                // running one.
                if (baseMessage.getSentStatus() == DisplayMessage.DisplaySentStatus.SENDING) {
                    return;
                }
                reSendMessage(baseViewHolder, baseMessage, i, null);
            });
            setViewLayoutParams(imageView, imageSize);
            imageView.setProgress(pictureMessageInfo.progressInt);
            if (pictureMessageInfo.uri != null) {
                FaceImageView imageView2 = imageView.getIvContent();
                imageView2.setResizeSize(imageSize[0], imageSize[1]);
                imageView2.asRoundRectCorners(DensityUtil.dp2px(mContext, imageRoundValue[0]), DensityUtil.dp2px(mContext, imageRoundValue[1]), DensityUtil.dp2px(mContext, imageRoundValue[3]), DensityUtil.dp2px(mContext, imageRoundValue[2]));
                imageView2.setImageUrl(pictureMessageInfo.uri.getPath());
            } else {
                FaceImageView imageView2 = imageView.getIvContent();
                imageView2.setResizeSize(imageSize[0], imageSize[1]);
                imageView2.setOverlayDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.common_color_bg_light)));
                imageView2.asRoundRectCorners(DensityUtil.dp2px(mContext, imageRoundValue[0]), DensityUtil.dp2px(mContext, imageRoundValue[1]), DensityUtil.dp2px(mContext, imageRoundValue[3]), DensityUtil.dp2px(mContext, imageRoundValue[2]));
                imageView2.setImageUrl("");
            }
        }
    }

    /**
     * Edits the view's existing LayoutParams in place and sets them back, so the new width and
     * height take effect on the next layout pass.
     */
    private void setViewLayoutParams(View view, int[] size) {
        ViewGroup.LayoutParams layoutParamsM = view.getLayoutParams();
        layoutParamsM.width = size[0];
        layoutParamsM.height = size[1];
        view.setLayoutParams(layoutParamsM);
    }

    @Override
    public boolean doPopAction(String type, BaseViewHolder baseViewHolder, DisplayMessage baseMessage, int viewHolderPosition, int currentPosition) {
        if (!super.doPopAction(type, baseViewHolder, baseMessage, viewHolderPosition, currentPosition)) {
            // Only runs when the base class did not handle the type. The method returns true
            // either way.
            if (type.equals(PLAY_SILENT)) {
                navigateToPlayer(baseMessage, true);
            }
        }
        return true;
    }

    @Override
    public int viewType() {
        return 4;
    }

    /**
     * Returns {width, height} in px, keeping the source aspect ratio except where the minimum
     * width forces the box wider. Integer division truncates each derived side.
     */
    public int[] resetLayoutParams(int width, int height, int maxW, int maxH, int minW) {
        int[] imageSize = new int[2];
        // A zero side would divide by zero below, so the full maxW by maxH box is returned
        // instead.
        if (width == 0 || height == 0) {
            imageSize[0] = maxW;
            imageSize[1] = maxH;
            return imageSize;
        }

        // For landscape or square images, the width becomes max(min(maxW, width), minW) and the
        // height follows the ratio. E.g. 1920x1080 with maxW 747 and minW 495 gives 747x420
        // (1080*747/1920 = 420.19). A 300x200 image gives 495x330, so small images are enlarged to
        // minW.
        if (width >= height) {
            if (maxW > width) {
                maxW = width;
            }
            if (maxW > minW) {
                minW = maxW;
            }
            imageSize[0] = minW;
            imageSize[1] = height * minW / width;
        } else {
            // For portrait images, the height is capped at min(maxH, height) and the width
            // follows. E.g. 1080x1920 with maxH 900 gives 486x900; 486 is under minW 495, so the
            // width becomes 495 and the height 1920*495/1080 = 880.
            if (maxH > height) {
                maxH = height;
            }
            imageSize[0] = maxH * width / height;
            imageSize[1] = maxH;
            if (imageSize[0] < minW) {
                imageSize[0] = minW;
                imageSize[1] = height * imageSize[0] / width;
            }
        }

        return imageSize;
    }

    @Override
    public int layout() {
        return R.layout.message_item_message_detail_video;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DisplayMessage baseMessage, int i) {
        super.convert(baseViewHolder, baseMessage, i);
        LogUtil.d("kevin_conversation", "video item convert");
        // No bindContentBg call here; the thumbnail's corners come from asRoundRectCorners in
        // bindContent.
        bindPadding(baseViewHolder, baseMessage, i);
        bindTime(baseViewHolder, baseMessage, i);
        bindAvatar(baseViewHolder, baseMessage, i);
        bindContent(baseViewHolder, baseMessage, i);
        bindState(baseViewHolder, baseMessage);
    }


    @Override
    public void onClick(BaseViewHolder baseViewHolder, DisplayMessage baseMessage, int i) {
        super.onClick(baseViewHolder, baseMessage, i);
    }

    @Override
    public boolean onLongClick(BaseViewHolder baseViewHolder, DisplayMessage baseMessage, int i) {
        return super.onLongClick(baseViewHolder, baseMessage, i);
    }

}
