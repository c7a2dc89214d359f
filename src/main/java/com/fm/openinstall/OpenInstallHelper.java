/*
 * Decides whether the calling process is the app's main process by finding its own pid among
 * running processes.
 */
package com.fm.openinstall;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class OpenInstallHelper {
	
	/**
	 * 判断是否是主进程
	 *
	 * @param context 上下文
	 * @return 是否是主进程
	 */
	public static boolean isMainProcess(Context context) {
		int myPid = android.os.Process.myPid();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Whenever the system service or the process list is unavailable, the answer is false.
		if (activityManager == null) {
			return false;
		}
		List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
		if (processes == null) {
			// 无法获取进程列表，返回false
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo process : processes) {
			if (process.pid == myPid) {
				// The process counts as main only if its name equals the package name, so a
				// process named "pkg:push" fails.
				return context.getApplicationInfo().packageName.equals(process.processName);
			}
		}
		return false;
	}
	
}
