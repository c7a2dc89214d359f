/*
 * Exposes a static entry point that starts one SDK core per process and forwards install and
 * wake-up queries to it. Both init paths end in initWithKey, which validates the context and key,
 * reads the first-run state once, and then creates and starts the core under a class lock. Queries
 * check the initialized flag first: before init, getInstall answers the listener with nulls and
 * getWakeUp returns false. Wake-up intents are filtered here by action and host before they reach
 * the core.
 */
package com.fm.openinstall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;

import io.openinstall.sdk.AppHelper;
import io.openinstall.sdk.LinkHosts;
import io.openinstall.sdk.SdkCore;
import io.openinstall.sdk.SdkLog;

import java.lang.ref.WeakReference;

public final class OpenInstall {
	
	private OpenInstall() {}
	
	/**
	 * Read without the lock by isInitialized, so it must stay volatile; it is set true only inside
	 * the synchronized block, after the core has been created and started.
	 */
	private static volatile boolean initialized;  // 标记初始化状态
	/**
	 * Null means the first-run state has not been read yet, so later init calls reuse the first
	 * answer.
	 */
	private static Boolean firstRun;
	private static SdkCore sdk;
	
	/**
	 * 初始化OpenInstall
	 *
	 * @param context context
	 * @param appKey OpenInstall提供的AppKey
	 * @param configuration 相关配置
	 */
	public static void initWithKey(Context context, String appKey, Configuration configuration) {
		if (context == null) {
			throw new IllegalArgumentException("context不能为空");
		}
		
		// The Activity is captured before the context is swapped for the application context,
		// which would lose it; the weak reference does not keep the Activity alive.
		WeakReference<Activity> activityRef = null;
		if (context instanceof Activity) {
			activityRef = new WeakReference<>((Activity) context);
		}
		
		context = context.getApplicationContext();
		
		if (TextUtils.isEmpty(appKey)) {
			throw new IllegalArgumentException("请前往OpenInstall控制台的 “Android集成” -> “Android应用配置” 中获取AppKey");
		}

		if (SdkLog.enabled) {
			SdkLog.debug("SDK Version : " + getSdkVersion());
		}
		
		// A non-main process only produces a log line, and initialization still goes ahead.
		if (!OpenInstallHelper.isMainProcess(context) && SdkLog.enabled) {
			SdkLog.error("多个进程调用init，将导致获取参数失败，统计数据异常");
		}
		
		if (firstRun == null) {
			// 只获取一次
			firstRun = AppHelper.isFirstRun(context);
		}
		
		if (configuration == null) {
			configuration = Configuration.getDefault();
		}
		
		// Only the first call to get here creates and starts the core; later calls with another
		// key or configuration change nothing.
		synchronized (OpenInstall.class) {
			if (!initialized) {
				if (sdk == null) {
					sdk = SdkCore.create(context, appKey, configuration);
					sdk.start(firstRun, activityRef);
				}
				initialized = true;
			}
		}
	}

	/**
	 * 检查是否已经初始化
	 *
	 */
	private static boolean isInitialized() {
		if (!initialized) {
			if (SdkLog.enabled) {
				SdkLog.error("请先调用 init(Context) 初始化");
			}
			return false;
		}
		return true;
	}

	/**
	 * 判断Intent是否由OpenInstall唤起
	 *
	 * @param intent intent
	 *
	 * @return 是否由OpenInstall唤起
	 */
	private static boolean isWakeUpIntent(Intent intent) {
		// Any missing part of the intent means it cannot be a wake-up link.
		if (intent == null || intent.getData() == null || intent.getAction() == null) {
			return false;
		}

		Uri data = intent.getData();
		String action = intent.getAction();

		if (!TextUtils.isEmpty(data.getHost()) && action.equals(Intent.ACTION_VIEW)) {
			// The host list is '|'-separated and is escaped because split takes a regex; with
			// "a.io|b.io", host "m.b.io" matches by suffix.
			String[] hosts = LinkHosts.wakeUpHosts().split("\\|");
			for (String host : hosts) {
				if (data.getHost().endsWith(host)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * 获取安装信息，使用默认超时时间
	 *
	 * @param listener 回调
	 */
	public static void getInstall(AppInstallListener listener) {
		// Uses a default of 10, in the same units getInstallWithTimeout expects.
		getInstallWithTimeout(listener, 10);
	}

	/**
	 * 获取安装信息，可指定超时时间
	 *
	 * @param listener 回调
	 * @param timeout 超时时间
	 */
	public static void getInstallWithTimeout(AppInstallListener listener, int timeout) {
		if (!isInitialized()) {
			// Before init the listener is answered at once with nulls instead of being left
			// waiting.
			listener.onInstallFinish(null, null);
			return;
		}
		// A value below 5 only triggers a warning and is still passed on unchanged.
		if (SdkLog.enabled && timeout < 5) {
			SdkLog.warn("getInstall设置超时时间过小，易造成数据获取失败，请增大超时时间或调整调用时机");
		}
		sdk.getInstall(Boolean.FALSE, timeout, listener);
	}

	/**
	 * 处理由OpenInstall唤起的Intent
	 *
	 * @param intent intent
	 * @param listener 回调
	 *
	 * @return true为OpenInstall唤起的Intent，false为非有效Intent
	 */
	public static boolean getWakeUp(Intent intent, AppWakeUpListener listener) {
		if (!isInitialized()) {
			return false;
		}
		// The listener is reached only through the core for matching intents; a false return never
		// invokes it.
		if (isWakeUpIntent(intent)) {
			sdk.getWakeUp(intent, listener);
			return true;
		}
		return false;
	}

	/**
	 * 获取SDK版本信息
	 *
	 * @return SDK版本
	 */
	public static String getSdkVersion() {
		return "2.6.1";
	}
	
	/**
	 * 初始化OpenInstall<br/>
	 * 注：AppKey 将从 AndroidManifest.xml 中获取<br/>
	 *
	 * @param context context
	 */
	public static void init(Context context) {
		initFromManifest(context, Configuration.getDefault());
	}
	
	/**
	 * 初始化OpenInstall，AppKey 将从 AndroidManifest.xml 中获取
	 *
	 * @param context context
	 * @param configuration 相关配置
	 */
	public static void initFromManifest(Context context, Configuration configuration) {
		// A missing manifest key throws instead of initializing with an empty key.
		String appKey = AppHelper.getManifestAppKey(context);
		if (!TextUtils.isEmpty(appKey)) {
			initWithKey(context, appKey, configuration);
		} else {
			throw new IllegalArgumentException("请在AndroidManifest.xml中配置OpenInstall提供的AppKey");
		}
	}

}
