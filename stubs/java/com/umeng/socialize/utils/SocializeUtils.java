// Stand-in for Umeng share SDK's SocializeUtils: show / close a dialog, ignoring a missing dialog or a dead window.
package com.umeng.socialize.utils;

import android.app.Dialog;

public class SocializeUtils {
    public static void safeShowDialog(Dialog dialog) {
        try {
            if (dialog != null && !dialog.isShowing()) dialog.show();
        } catch (RuntimeException e) {
            // the window is gone (activity finished); nothing to show on
        }
    }

    public static void safeCloseDialog(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (RuntimeException e) {
            // the window is gone already
        }
    }
}
