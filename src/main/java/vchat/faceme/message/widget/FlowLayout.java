/*
 * Lays out its children in rows from left to right, starting a new row when the next child plus
 * its horizontal margins would overrun the width inside the padding. onMeasure runs this
 * row-breaking pass to find the widest row and the sum of row heights. onLayout repeats the break
 * test against the actual width and records each row's views and height in the two list fields. It
 * then places the rows from top to bottom. Children must carry MarginLayoutParams, since both
 * passes cast to it.
 */
package vchat.faceme.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
  /**
   * Rows from the latest layout pass, index-aligned with mLineHeight and rebuilt from scratch at
   * the start of every onLayout.
   */
  private final List<List<View>> mAllViews = new ArrayList<>();
  private final List<Integer> mLineHeight = new ArrayList<>();
  private Context mContext;

  public FlowLayout(Context context) {
    this(context, null);
  }

  public FlowLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Gives children inflated from XML margin-aware params, which the casts in onMeasure and
   * onLayout depend on.
   */
  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new ViewGroup.MarginLayoutParams(getContext(), attrs);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    mAllViews.clear();
    mLineHeight.clear();

    int width = getWidth();
    int lineWidth = 0;
    int lineHeight = 0;
    List<View> lineViews = new ArrayList<View>();
    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
      int childWidth = child.getMeasuredWidth();
      int childHeight = child.getMeasuredHeight();
      // Example: with width 300 and padding 10 on each side, 280 px are free. Children 100 px wide
      // with no margins reach 100 and then 200. The third (300 > 280) starts a new row, whose
      // height begins from that child.
      if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingRight() - getPaddingLeft()) {
        mLineHeight.add(lineHeight);
        mAllViews.add(lineViews);
        lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
        lineWidth = 0;
        lineViews = new ArrayList<View>();
      }
      lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
      lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
      lineViews.add(child);
    }
    // Stores the row still open after the loop; with no children this records one empty row of
    // height 0.
    mLineHeight.add(lineHeight);
    mAllViews.add(lineViews);

    int left = getPaddingLeft();
    int top = getPaddingTop();

    int lineNums = mAllViews.size();
    for (int i = 0; i < lineNums; i++) {
      lineViews = mAllViews.get(i);
      lineHeight = mLineHeight.get(i);
      for (int j = 0; j < lineViews.size(); j++) {
        View child = lineViews.get(j);
        // GONE children still count toward row breaking above; only their placement is skipped,
        // and they do not advance left.
        if (child.getVisibility() == GONE) {
          continue;
        }
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

        int cLeft = left + lp.leftMargin;
        int cTop = top + lp.topMargin;
        int cRight = cLeft + child.getMeasuredWidth();
        int cBottom = cTop + child.getMeasuredHeight();

        child.layout(cLeft, cTop, cRight, cBottom);
        left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
      }
      left = getPaddingLeft();
      // Rows stack by their tallest child plus its vertical margins. Each child sits at its own
      // top margin within the row, with no vertical centring.
      top += lineHeight;
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
    int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
    int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
    int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

    int width = 0;
    int height = 0;
    int lineWidth = 0;
    int lineHeight = 0;

    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      // Children are measured against the parent's own specs. Margins are added to their sizes
      // afterwards rather than taken from the space offered.
      measureChild(child, widthMeasureSpec, heightMeasureSpec);

      MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
      int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
      int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

      // Example: with 300 free and children of 120×40, 120×50 and 120×30, the first two share a
      // row of width 240. The third overflows (360 > 300), so height becomes 50 and a new row
      // starts at 120×30. The last-child step then yields width 240 and height 80.
      if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
        width = Math.max(width, lineWidth);
        lineWidth = childWidth;
        height += lineHeight;
        lineHeight = childHeight;
      } else {
        lineWidth += childWidth;
        lineHeight = Math.max(lineHeight, childHeight);
      }
      // The last child closes the open row. With no children the loop never runs, so the content
      // size stays 0 and only padding counts.
      if (i == childCount - 1) {
        width = Math.max(width, lineWidth);
        height += lineHeight;
      }
    }

    // EXACTLY keeps the given size; any other mode reports the content size plus padding.
    setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft() + getPaddingRight(),
        modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop() + getPaddingBottom());
  }
}
