package com.model.housing.record.vc.ui;

import android.support.v4.content.FileProvider;

/**
 * The file provider of the authority that PlayVideoActiviy shares the recorded video by: a
 * FileProvider serves one authority, so the second one is this subclass's (its paths are the app's).
 */
public class VideoFileProvider extends FileProvider {
}
