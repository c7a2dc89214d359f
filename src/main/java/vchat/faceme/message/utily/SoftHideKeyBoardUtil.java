/*
 * Keeps a panel view sized to the soft keyboard's height and shows it only while the keyboard is
 * up. A global layout listener records the content height once. On each later layout it compares
 * the visible frame with the root view height. The panel's height is fixed from the first keyboard
 * detected, and the panel is hidden 50ms after the keyboard closes.
 */
package vchat.faceme.message.utily;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.BarUtils;

public class SoftHideKeyBoardUtil {
	private final View mChildOfContent;
	private boolean isfirst = true;
	private int panel_height = -1;
	private int contentHeight;
	private final View panel_root;
	
	/**
	 * The listener registered here keeps the instance reachable, so assistActivity can drop its
	 * reference.
	 */
	private SoftHideKeyBoardUtil(final Activity activity, View root){
		FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
		mChildOfContent = content.getChildAt(0);
		mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {  
  
			@Override  
			public void onGlobalLayout() {  
				//判断是否是第一次进来,如果是,就获取contentView的高度
				if(isfirst){
					// Measured only on the first layout, so later layouts with the keyboard open
					// don't overwrite it.
					contentHeight = mChildOfContent.getHeight();
					isfirst = false; 
				}
				getResizeHeight();
			}  
		});

		this.panel_root = root;
	}
	
	public static void assistActivity(Activity activity, View root) {
		new SoftHideKeyBoardUtil(activity, root);
	}
	
	private int usableHeightPrevious;
	private int computeUsableHeight() {
		Rect r = new Rect();  
		mChildOfContent.getWindowVisibleDisplayFrame(r);  
		return (r.bottom - r.top);
	}  
	  
	private void getResizeHeight() {  
		int usableHeightNow = computeUsableHeight();  
		// usableHeightPrevious starts at 0, so the first layout with a nonzero visible height is
		// always checked.
		if (usableHeightNow != usableHeightPrevious) {  
			int rootViewHeight = mChildOfContent.getRootView().getHeight();
			// For example, a root of 2000px and a visible height of 1200px give 800px, which is
			// above 2000/4 = 500, so the keyboard counts as open.
			int heightDifference = rootViewHeight - usableHeightNow;
			//可见高度比根视图少四分之一以上时视为键盘弹出
			if (heightDifference > (rootViewHeight / 4)) {
				// Computed only once, so later keyboards of other heights reuse it. With content
				// 1900px, visible 1200px and a 60px status bar, the panel gets 640px.
				if(panel_height==-1){
					if (Build.VERSION.SDK_INT >= 19) { //判断安卓4.4以上
						panel_height = contentHeight-usableHeightNow- BarUtils.getStatusBarHeight();//减去SystemUI的高度
					} else {
						panel_height = contentHeight-usableHeightNow;
					}
					panel_root.getLayoutParams().height = panel_height;
				}
				panel_root.setVisibility(View.VISIBLE);
			} else {  
				// Only hiding is delayed; showing happens immediately.
				panel_root.postDelayed(new Runnable() {
					@Override
					public void run() {
						panel_root.setVisibility(View.GONE);
					}
				}, 50);
			}  
			usableHeightPrevious = usableHeightNow;  
		}  
	}  
}
