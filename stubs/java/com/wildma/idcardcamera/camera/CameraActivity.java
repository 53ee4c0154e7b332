// Stand-in for IDCardCamera's CameraActivity: takes a photo with the system camera into a file of
// the app and returns that file's path to the caller (request code 17, result code 18).
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {

    private static final int REQUEST_CODE = 17;
    private static final int RESULT_CODE = 18;
    private static final int REQUEST_CAPTURE = 1;
    private static final String IMAGE_PATH = "image_path";

    private File mFile;

    /**
     * type: which side of the card is photographed; the system camera takes any picture.
     */
    public static void toCameraActivity(Activity activity, int type) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), REQUEST_CODE);
    }

    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mFile = (File) savedInstanceState.getSerializable(IMAGE_PATH);
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        mFile = new File(dir != null ? dir : getFilesDir(), "idcard_" + System.currentTimeMillis() + ".jpg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", mFile);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, output).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (IllegalArgumentException e) {
            // The app's FileProvider does not cover the file: the camera's preview bitmap is kept.
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(IMAGE_PATH, mFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK) {
            Bitmap preview = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
            if (mFile.length() == 0 && preview != null) {
                try (FileOutputStream out = new FileOutputStream(mFile)) {
                    preview.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    mFile.delete();
                }
            }
            // The whole photo is returned, not cropped to the card's frame as IDCardCamera does,
            // and it may be only the camera's small preview.
            if (mFile.length() > 0) {
                setResult(RESULT_CODE, new Intent().putExtra(IMAGE_PATH, mFile.getAbsolutePath()));
            }
        }
        finish();
    }
}
