/*
 * Downloads an image from a URL and saves it to the device gallery. donwloadImg stores the context
 * and URL in static fields, shows a modal progress dialog and starts a thread running
 * saveFileRunnable. That thread decodes the stream, calls saveFile, sets the result message and
 * posts to messageHandler, which dismisses the dialog and shows the message as a toast. All state
 * is static and shared, so a second call before the first finishes replaces the context, URL and
 * dialog the first one still uses.
 */
package lmy.com.utilslib.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImgDonwloads {
    private static Bitmap mBitmap;
    private static Context context;
    private static String filePath;
    private static String mSaveMessage;

    public static void donwloadImg(Context context1, String url){
        context = context1;
        filePath = url;
        mSaveDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...", true);
        new Thread(saveFileRunnable).start();
    }
    private static ProgressDialog mSaveDialog = null;
    private static Runnable saveFileRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                if (!TextUtils.isEmpty(filePath)) {
                    // The network read happens on the worker thread started by donwloadImg, never
                    // on the caller's thread.
                    InputStream inputStream = new URL(filePath).openStream();
                    mBitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                }
                // If decoding failed, mBitmap is null and saveFile throws; the generic catch below
                // reports the failure.
                saveFile(mBitmap);
                mSaveMessage = "图片保存成功！";
            } catch (IOException e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            } catch (Exception e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            }
            // Sent after either branch, so the dialog is dismissed on success and on any caught
            // failure.
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }

    };
    /**
     * A Handler built without a Looper binds to the Looper of the thread that initializes this
     * class, and handleMessage runs there.
     */
    private static Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            mSaveDialog.dismiss();
            Toast.makeText(context, mSaveMessage,
                    Toast.LENGTH_SHORT).show();
        }
    };

    //保存文件到指定路径
    public static void saveFile(Bitmap bm) {
        String dirName = "fjj";
        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The name is the current time in millis, so each save gets a new file such as 12345.jpg
        // instead of overwriting an earlier one.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            // Rethrown unchecked so the failure reaches the runnable's catch, which sets the
            // failure message.
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
    }
}
