/*
 * Forwards messages to Android Log under one fixed tag, only when InitApplication.APP_DEBUG is
 * true; e and el behave identically.
 */
package lmy.com.utilslib.utils;

import android.util.Log;

import lmy.com.utilslib.app.InitApplication;

public class LogUtils {

	public static void e(String e) {
		if (InitApplication.APP_DEBUG) {
			Log.e("LoggingInterceptor", e);
		}
	}
	public static void d(String e) {
		if (InitApplication.APP_DEBUG) {
			Log.d("LoggingInterceptor", e);
		}
	}
	public static void el(String e) {
		if (InitApplication.APP_DEBUG) {
			Log.e("LoggingInterceptor", e);
		}
	}

}
