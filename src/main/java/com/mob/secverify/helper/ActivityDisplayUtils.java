/*
 * Static helpers for the one-tap login pages. They rebuild a view's RelativeLayout params from dp
 * offsets, where -1 means "leave unset". They also set up the hosting Activity's window cutout,
 * immersive status bar, orientation lock and enter/exit animation. Page styling comes from the
 * UiSettings or LandUiSettings held by SecVerifyCore, which UIThemeFactory turns into
 * PageSettings. lockOrientation reads the same two settings to decide which orientations to allow.
 * Most layout methods replace the view's params wholesale, so rules and margins from earlier
 * params are dropped, and the view must already have params because each method reads
 * getLayoutParams first.
 */
package com.mob.secverify.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.mob.secverify.ResourcePrefix;
import com.mob.secverify.SecVerifyCore;
import com.mob.secverify.datatype.LandUiSettings;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.ui.PageSettings;
import com.mob.secverify.ui.UIThemeFactory;
import com.mob.tools.utils.ResHelper;

/**
 * ClassName ActivityDisplayUtils
 * <p>
 * Description
 * 《一键获取》页面展示类
 * <p>
 */
public class ActivityDisplayUtils {
	// 当前设备横竖屏限制
	public static int requestedOrientation;

	/**
	 *  用来填充授权页面的控件使用 <br>
	 *  间距为 -1 时不设置 <br>
	 *  单独填充控件
	 */
	public static void setFullLayout(Context context, View targetView, int leftOffsetDp, int rightOffsetDp, int topOffsetDp, int bottomOffsetDp,
									 int targetWidth, int targetHeight, boolean fillParent) {
		// The current params object is itself set to wrap-content before copying, so the new
		// params start wrap-content in both dimensions. The MarginLayoutParams copy takes only
		// width and height, so every margin starts at zero and any old rules are lost.
		ViewGroup.LayoutParams basicParams = targetView.getLayoutParams();
		basicParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		basicParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		ViewGroup.MarginLayoutParams fullParams = new ViewGroup.MarginLayoutParams(basicParams);
		// Every offset is converted even when it is -1; a converted value is only used after the
		// -1 check below.
		int leftOffsetPx = ResHelper.dipToPx(context, leftOffsetDp);
		int rightOffsetPx = ResHelper.dipToPx(context, rightOffsetDp);
		int bottomOffsetPx = ResHelper.dipToPx(context, bottomOffsetDp);
		int topOffsetPx = ResHelper.dipToPx(context, topOffsetDp);

		if (leftOffsetDp != -1) {
			fullParams.leftMargin = leftOffsetPx;
		}
		if (rightOffsetDp != -1) {
			fullParams.rightMargin = rightOffsetPx;
		}
		if (topOffsetDp != -1) {
			fullParams.topMargin = topOffsetPx;
		}
		if (bottomOffsetDp != -1) {
			fullParams.bottomMargin = bottomOffsetPx;
		}
		// Copying into RelativeLayout.LayoutParams keeps the margins set above and starts with no
		// rules.
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(fullParams);
		// 如果 leftOffsetDp 和 rightOffsetDp 都为-1就让控件居中
		if(fillParent) {
			// fillParent takes precedence over the offsets: the view is pinned to the right edge
			// even if a left offset was given.
			relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else if (rightOffsetDp == -1 && leftOffsetDp == -1) {
			relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else {
			if (leftOffsetDp != -1) {
				relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			}else {
				relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}
		}
		// Vertically, any bottom offset other than -1 pins the view to the parent's bottom.
		// Otherwise it is pinned to the top, with the top margin if one was given.
		if (bottomOffsetDp != -1) {
			relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		} else {
			relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		}
		// Width -1 is written as -1, which is the value of MATCH_PARENT, so the view fills the
		// parent's width. For height, -1 leaves the wrap-content copied from the old params.
		// Example: targetWidth 300 gives dipToPx(300) px, while targetWidth -1 gives the full
		// width.
		if (targetWidth != -1 ) {
			relativeParams.width = ResHelper.dipToPx(context, targetWidth);
		}else{
			relativeParams.width = targetWidth;
		}

		if (targetHeight != -1) {
			relativeParams.height = ResHelper.dipToPx(context, targetHeight);
		}
		targetView.setLayoutParams(relativeParams);
	}

	/**
	 *   填充授权页面的控件使用  <br>
	 *   间距为 -1 时不设置 <br>
	 *   设置控件上下左右间距<br>
	 */
	public static void setAbsoluteMargins(Context context, View targetView, int leftOffsetDp, int rightOffsetDp, int topOffsetDp, int bottomOffsetDp) {
		// No alignment rules are added here, so inside a RelativeLayout the view sits at the
		// parent's top-left corner, shifted by whichever margins are not -1. Its size is always
		// wrap-content.
		ViewGroup.LayoutParams basicParams = targetView.getLayoutParams();
		basicParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		basicParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(basicParams.width, basicParams.height);
		int leftOffsetPx = ResHelper.dipToPx(context, leftOffsetDp);
		int rightOffsetPx = ResHelper.dipToPx(context, rightOffsetDp);
		int bottomOffsetPx = ResHelper.dipToPx(context, bottomOffsetDp);
		int topOffsetPx = ResHelper.dipToPx(context, topOffsetDp);

		if (leftOffsetDp != -1) {
			relativeParams.leftMargin = leftOffsetPx;
		}
		if (rightOffsetDp != -1) {
			relativeParams.rightMargin = rightOffsetPx;
		}
		if (topOffsetDp != -1) {
			relativeParams.topMargin = topOffsetPx;
		}
		if (bottomOffsetDp != -1) {
			relativeParams.bottomMargin = bottomOffsetPx;
		}
		targetView.setLayoutParams(relativeParams);
	}

	/**
	 *  左右间距  <br>
	 *  单位：dp <br>
	 */
	public static void setSideMargins(Context context, View targetView) {
		// The params must already be RelativeLayout.LayoutParams or the cast throws
		// ClassCastException. Only the left and right margins change, to 30 dp each; existing
		// rules and size stay.
		RelativeLayout.LayoutParams targetParams = (RelativeLayout.LayoutParams) targetView.getLayoutParams();
		targetParams.leftMargin = ResHelper.dipToPx(context, 30);
		targetParams.rightMargin = ResHelper.dipToPx(context, 30);
		targetView.setLayoutParams(targetParams);
	}

	/**
	 *   上下左右布局  <br>
	 *   单位 dp <br>
	 */
	public static void setLayoutMargins(Context context, View targetView, int leftOffsetDp, int rightOffsetDp, int topOffsetDp, int bottomOffsetDp, boolean fillParent) {
		// Positions the view like setFullLayout but takes no width or height, so the view stays
		// wrap-content in both dimensions.
		ViewGroup.LayoutParams basicParams = targetView.getLayoutParams();
		basicParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		basicParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		ViewGroup.MarginLayoutParams fullParams = new ViewGroup.MarginLayoutParams(basicParams);
		int leftOffsetPx = ResHelper.dipToPx(context, leftOffsetDp);
		int rightOffsetPx = ResHelper.dipToPx(context, rightOffsetDp);
		int bottomOffsetPx = ResHelper.dipToPx(context, bottomOffsetDp);
		int topOffsetPx = ResHelper.dipToPx(context, topOffsetDp);

		if (leftOffsetDp != -1) {
			fullParams.leftMargin = leftOffsetPx;
		}
		if (rightOffsetDp != -1) {
			fullParams.rightMargin = rightOffsetPx;
		}
		if (topOffsetDp != -1) {
			fullParams.topMargin = topOffsetPx;
		}
		if (bottomOffsetDp != -1) {
			fullParams.bottomMargin = bottomOffsetPx;
		}
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(fullParams);
		// 如果 leftOffsetDp 和 rightOffsetDp 都为-1就让控件居中
		if(fillParent) {
			// fillParent overrides both horizontal offsets and pins the view to the parent's right
			// edge.
			relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else if (rightOffsetDp == -1 && leftOffsetDp == -1) {
			relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else {
			if (leftOffsetDp != -1) {
				relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			}else {
				relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}
		}
		// A bottom offset of -1 makes the view top-aligned. Example: offsets (-1, -1, 20, -1) give
		// a horizontally centred view 20 dp below the parent's top.
		if (bottomOffsetDp != -1) {
			relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		} else {
			relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		}

		targetView.setLayoutParams(relativeParams);
	}

	/**
	 *  左右间距  <br>
	 *  单位：dp <br>
	 */
	public static void setSideMarginsDp(Context context, View targetView) {
		// Requires RelativeLayout.LayoutParams and sets 30 dp left and right margins, keeping the
		// existing rules and size.
		RelativeLayout.LayoutParams targetParams = (RelativeLayout.LayoutParams) targetView.getLayoutParams();
		targetParams.leftMargin = ResHelper.dipToPx(context, 30);
		targetParams.rightMargin = ResHelper.dipToPx(context, 30);
		targetView.setLayoutParams(targetParams);
	}


	/**
	 *   上下左右布局  <br>
	 *   左上右下间距
	 */
	public static void setRelativeLayout(Context context, int leftMarginDp, int rightMarginDp, int topMarginDp, int widthDp, int heightDp, View targetView) {
		// rightMarginDp picks the side. At -1 the view is left-aligned with the left margin.
		// Otherwise it is right-aligned with the right margin, and leftMarginDp is ignored. A top
		// margin of -1 centres the view vertically. widthDp sets the width and heightDp
		// sets the height, and -1 keeps wrap-content for either.
		ViewGroup.LayoutParams basicParams = targetView.getLayoutParams();
		basicParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		basicParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		// Only width and height carry over into this copy, so the horizontal margin not picked
		// below stays zero.
		ViewGroup.MarginLayoutParams fullParams = new ViewGroup.MarginLayoutParams(basicParams);

		int topMarginPx = ResHelper.dipToPx(context, topMarginDp);
		int leftMarginPx = ResHelper.dipToPx(context, leftMarginDp);
		int rightMarginPx = ResHelper.dipToPx(context, rightMarginDp);
		if (rightMarginDp == -1) {
			fullParams.leftMargin = leftMarginPx;
		} else {
			fullParams.rightMargin = rightMarginPx;
		}
		if (topMarginDp != -1) {
			fullParams.topMargin = topMarginPx;
		}

		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(fullParams);

		if (rightMarginDp == -1) {
			relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else {
			relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		}
		if (topMarginDp == -1) {
			relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
		} else {
			relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		}

		if (widthDp != -1) {
			relativeParams.width = ResHelper.dipToPx(context, widthDp);
		}

		if (heightDp != -1) {
			relativeParams.height = ResHelper.dipToPx(context, heightDp);
		}

		targetView.setLayoutParams(relativeParams);
	}


	/**
	 * 针对 Android P 全面屏控件
	 */
	public static void enableCutoutMode(Activity activity) {
		// A null activity is ignored. Below API 28 (P) the call does nothing, because
		// layoutInDisplayCutoutMode does not exist there.
		if (activity == null) return;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams params = activity.getWindow().getAttributes();
			// Short-edges mode lets the window lay out into a display cutout on the short edges of
			// the screen.
			params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			activity.getWindow().setAttributes(params);
		}
	}

	/**
	 * architecture 1 selects the portrait UiSettings, and any other value, such as 0 or 2, selects
	 * the landscape LandUiSettings. The chosen settings go to UIThemeFactory, which builds the
	 * PageSettings.
	 */
	public static PageSettings buildPageSettings(int architecture) {
		return architecture == 1 ? UIThemeFactory.getInstance().buildPageSetting(SecVerifyCore.getInstance().getUiSettings()) :
				UIThemeFactory.getInstance().buildLandPageSetting(SecVerifyCore.getInstance().getLandUiSettings());
	}

	/**
	 * 沉浸式样式处理
	 */
	public static void applyImmersiveStyle(Activity activity, PageSettings settings) {
		if (activity == null) return;
		// Nothing happens unless settings is non-null and asks for an immersive theme, and the
		// device is at API 21 or above.
		if (settings != null && settings.isImmersiveTheme()) {
			if (Build.VERSION.SDK_INT >= 21) {
				// Layout-stable plus layout-fullscreen lets content draw under the status bar.
				// Clearing the translucent flag and adding the bar-background flag is what lets
				// setStatusBarColor take effect.
				activity.getWindow().getDecorView().setSystemUiVisibility(View
						.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

				activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
				// On API 23+, a request for black status text replaces the visibility flags with
				// light-status-bar plus layout-fullscreen, which gives dark status icons.
				// LAYOUT_STABLE is not part of this second set.
				if (settings.isImmersiveStatusTextColorBlack() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View
							.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				}
			}
		}
	}

	/**
	 * 锁定横竖屏方向
	 */
	@SuppressLint("WrongConstant")
	public static void lockOrientation(Activity activity) {
		if (activity == null) return;
		// Orientation depends on which of the two settings objects SecVerifyCore holds. Both set
		// allows either orientation, only landscape locks to landscape, and only portrait locks to
		// portrait.
		UiSettings portraitSettings = SecVerifyCore.getInstance().getUiSettings();
		LandUiSettings landscapeSettings = SecVerifyCore.getInstance().getLandUiSettings();

		if (portraitSettings == null && landscapeSettings == null) {
			// With no settings at all, the activity takes the orientation of the activity beneath
			// it.
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
		} else {
			// On API 26 (O) the activity always follows the activity beneath it, whatever settings
			// are present.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
			} else if (portraitSettings != null && landscapeSettings != null) {//双向模式
				applyOrientation(activity, true, true);
			} else if (landscapeSettings != null) {//横向模式
				applyOrientation(activity, true, false);
			} else {//竖向模式
				applyOrientation(activity, false, true);
			}
		}
	}

	private static void applyOrientation(Activity activity, boolean landscapeMode, boolean portraitMode) {
		// The current display rotation is mapped to a fixed orientation, with rotation 0 treated
		// as portrait. An unknown value falls through to portrait via the default label.
		WindowManager windowManager = activity.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		int rotation = display.getRotation();
		int displayOrientation;
		switch (rotation) {
			case Surface.ROTATION_90:
				displayOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
				break;
			default:
			case Surface.ROTATION_0:
				displayOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
				break;
			case Surface.ROTATION_270:
				displayOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
				break;
			case Surface.ROTATION_180:
				displayOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
				break;
		}
		// In a one-orientation mode, the current orientation is kept if it already matches,
		// including the reverse variant; otherwise it is replaced. Example: portrait-only with
		// rotation 90 maps to LANDSCAPE, which is not portrait, so PORTRAIT is requested. With
		// rotation 180, REVERSE_PORTRAIT is kept.
		if (portraitMode && !landscapeMode) {
			if (displayOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
					&& displayOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
				requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			} else {
				requestedOrientation = displayOrientation;
			}
		} else if (landscapeMode && !portraitMode) {
			if (displayOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
					&& displayOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
				requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			} else {
				requestedOrientation = displayOrientation;
			}
		} else {
			// With both modes allowed, the orientation is frozen at whatever the screen shows now,
			// so the page does not rotate while it is open.
			requestedOrientation = displayOrientation;
		}
		// The chosen value is also left in the public static requestedOrientation for other code
		// to read.
		activity.setRequestedOrientation(requestedOrientation);
	}

	/**
	 * 页面跳转动画
	 */
	public static void overrideTransition(Activity activity, PageSettings pageSettings) {
		// Only the first matching option is applied, checked in this order: custom start
		// animations, translate, right translate, bottom translate, zoom, fade. With none set, or
		// with null settings, the default transition stays. Android applies the override only when
		// it is called right after startActivity or finish. activity must be non-null whenever
		// settings are given.
		if (pageSettings != null) {
			if (pageSettings.hasStartActivityAnim()) {
				activity.overridePendingTransition(pageSettings.getStartInAnim()
						, pageSettings.getStartOutAnim());
			} else if (pageSettings.isTranslateAnim()) {
				// Animation resources are looked up by name as the resource prefix plus a suffix
				// such as "_translate_in", so each in/out pair must exist under that prefix.
				activity.overridePendingTransition(ResHelper.getAnimRes(activity, ResourcePrefix.getPrefix()
								+ "_translate_in"),
						ResHelper.getAnimRes(activity, ResourcePrefix.getPrefix() + "_translate_out"));
			} else if (pageSettings.isRightTranslateAnim()) {
				activity.overridePendingTransition(ResHelper.getAnimRes(activity, ResourcePrefix.getPrefix()
								+ "_translate_right_in"),
						ResHelper.getAnimRes(activity, ResourcePrefix.getPrefix() + "_translate_left_out"));
			} else if (pageSettings.isBottomTranslateAnim()) {
				activity.overridePendingTransition(ResHelper.getAnimRes(activity, ResourcePrefix.getPrefix()
								+ "_translate_bottom_in"),
						ResHelper.getAnimRes(activity, ResourcePrefix.getPrefix() + "_translate_bottom_out"));
			} else if (pageSettings.isZoomAnim()) {
				activity.overridePendingTransition(ResHelper.getAnimRes(activity, ResourcePrefix.getPrefix()
								+ "_zoom_in"),
						ResHelper.getAnimRes(activity, ResourcePrefix.getPrefix() + "_zoom_out"));
			} else if (pageSettings.isFadeAnim()) {
				activity.overridePendingTransition(ResHelper.getAnimRes(activity, ResourcePrefix.getPrefix()
								+ "_fade_in"),
						ResHelper.getAnimRes(activity, ResourcePrefix.getPrefix() + "_fade_out"));
			}
		}
	}


}
