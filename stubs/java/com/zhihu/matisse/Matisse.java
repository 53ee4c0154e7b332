// Stand-in for Matisse's result reading: the file paths of the pictures a picker returned, taken
// from a list of paths in the result, or else from the result's uris (clip data or data), each
// turned into a file path: its own for file: uris, the media store's for content: uris, or else a
// copy of its content in the app's cache.
package com.zhihu.matisse;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Matisse {

    /**
     * Result extra holding the picked files' paths (an ArrayList of String).
     */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private Matisse() {
    }

    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        if (paths != null) {
            return paths;
        }
        paths = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addPath(paths, clip.getItemAt(i).getUri());
            }
        } else {
            addPath(paths, data.getData());
        }
        return paths;
    }

    private static void addPath(List<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        Context context = application();
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.MediaColumns.DATA) >= 0) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                if (path != null && new File(path).canRead()) {
                    paths.add(path);
                    return;
                }
            }
        } catch (RuntimeException e) {
            // Providers without a DATA column: the content is copied below.
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File copy = new File(context.getCacheDir(), "picked_" + System.nanoTime() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            paths.add(copy.getAbsolutePath());
        } catch (IOException e) {
            copy.delete();
        }
    }

    // obtainPathResult gets no Context, so the running application's is used.
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to read picked pictures with", e);
        }
    }
}
