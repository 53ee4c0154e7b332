// Stand-in for uCrop's UCrop: starts the system's crop screen (com.android.camera.action.CROP) on
// the source picture, writing the crop to the destination uri, and reads that uri back from the
// result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

public class UCrop {

    public static final int REQUEST_CROP = 69;

    // The destination of the crop last started; the system crop screen may return no uri.
    private static Uri sLastOutput;

    private final Uri mSource;
    private final Uri mDestination;

    private UCrop(Uri source, Uri destination) {
        mSource = source;
        mDestination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(mSource, "image/*")
                .putExtra("crop", "true")
                .putExtra("return-data", false)
                .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
                .putExtra(MediaStore.EXTRA_OUTPUT, mDestination)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        sLastOutput = mDestination;
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        Uri output = result == null ? null : (Uri) result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        return output != null ? output : sLastOutput;
    }

    public static class Options {
        // The system crop screen offers its own gestures, so the choice is not passed on.
        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
        }
    }
}
