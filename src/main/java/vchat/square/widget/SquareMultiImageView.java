/*
 * Lays out a post's pictures as a grid of equal square tiles and opens a gallery when one is
 * tapped. setData reuses, creates or removes FaceImageView children to match the picture list.
 * onMeasure then picks the column count and tile size. onLayout places the children row by row
 * using the rowCount and columns fields that onMeasure set, so layout depends on a prior measure.
 */
package vchat.square.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.kevin.core.imageloader.FaceImageView;

import java.util.ArrayList;
import java.util.List;

import vchat.common.entity.MediaGalleryInfo;
import vchat.common.widget.mediagallery.MediaGalleryActivity;
import vchat.square.R;
import vchat.square.model.DynamicContent;

public class SquareMultiImageView extends ViewGroup {
    private int rowCount;
    private final int cornerRadius = SizeUtils.dp2px(6);
    /**
     * Tile edge in pixels; -1 means it has not yet been computed for the current measure pass.
     */
    private int itemSize = -1;
    private int itemSizeSpec = -1;
    private int columns = 3;
    private final int spacing = SizeUtils.dp2px(3);

    public SquareMultiImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareMultiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private FaceImageView createImageView() {
        FaceImageView imageView = new FaceImageView(getContext());
        imageView.asRoundRect(cornerRadius);
        imageView.setPlaceholderResource(R.drawable.publish_dynamic_add_item_bg);
        return imageView;
    }

    // Item size is computed once per measure pass as a third of the available width and then reused
    private void measureItem(View child, int w, int size) {
        // size is the column count here, but the divisor is always 3, so one or two pictures still
        // get third-width tiles. For example, with w = 330, spacing = 6 and 3 columns, each tile
        // is (330 - 12) / 3 = 106.
        if (itemSize <= 0) {
            itemSize = (w - (size - 1) * spacing) / 3;
        }
        if (itemSizeSpec <= 0) {
            itemSizeSpec = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY);
        }
        child.measure(itemSizeSpec, itemSizeSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // Every cell uses the first child's measured size. That holds because onMeasure gives all
        // children the same exact spec.
        int cw = getChildAt(0).getMeasuredWidth();
        int ch = getChildAt(0).getMeasuredHeight();
        int y = getPaddingLeft();
        int x = getPaddingTop();
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columns; j++) {
                int index = i * columns + j;
                if (index < childCount) {
                    View child = getChildAt(i * columns + j);
                    // cy is the horizontal offset for column j and cx the vertical offset for row
                    // i; each adds one spacing per cell before it.
                    int cy = y + j * cw + spacing * j;
                    int cx = x + i * ch + spacing * i;
                    child.layout(cy, cx, cy + cw, cx + ch);
                } else {
                    // Only the last row can be partial, so leaving the inner loop here ends
                    // placement.
                    break;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int size = getChildCount();
        // Fewer than three images share one row, four form a 2x2 grid, otherwise rows of three
        columns = size >= 3 ? (size < 6 && size % 2 == 0 ? size / 2 : 3) : size;
        // Reset so that measureItem computes the size again from this pass's width.
        itemSize = itemSizeSpec = -1;
        for (int i = 0; i < size; i++) {
            measureItem(getChildAt(i), w, columns);
        }
        // Ceiling division: 5 pictures in 3 columns give 2 rows, and 4 pictures in 2 columns give
        // 2 rows.
        rowCount = (size + columns - 1) / columns;
        int width = itemSize * columns + (columns - 1) * spacing + getPaddingLeft() + getPaddingRight();
        int height = itemSize * rowCount + (rowCount - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    public void setData(List<DynamicContent.Pic> data) {
        // A null or empty list returns without touching the existing children.
        if (data != null && data.size() != 0) {
            final Context context = getContext();
            int childSize = data.size();

            // All click handlers share one list. It is complete once the loop ends, so every tap
            // opens the gallery with all originals, starting at the tapped index.
            ArrayList<MediaGalleryInfo> infos = new ArrayList<>();
            for (int i = 0; i < childSize; i++) {
                final int index = i;
                // Existing children are reused and assumed to be FaceImageView; any missing ones
                // are created and appended.
                FaceImageView imageView = (FaceImageView) getChildAt(i);
                if (imageView == null) {
                    imageView = createImageView();
                    addView(imageView);
                }
                DynamicContent.Pic pic = data.get(i);
                // The tile shows the view URL, while the gallery entry gets the origin URL.
                imageView.setImageUrl(pic.getViewUrl());

                MediaGalleryInfo info = new MediaGalleryInfo("", pic.getOriginUrl(), 1);
                infos.add(info);
                imageView.setOnClickListener(v -> MediaGalleryActivity.start(context, infos, index));
            }

            // Extra children left from a longer previous list are removed from the end.
            if (getChildCount() > childSize) {
                removeViews(childSize, getChildCount() - childSize);
            }
        }
    }
}
