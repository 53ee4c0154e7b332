/*
 * Plain holder of the settings for a video job: input and output paths, resolution and
 * orientation.
 */
package com.model.housing.record.local.video.entity;

import android.support.annotation.NonNull;

public class Configuration {
    @NonNull
    public String inputPath;

    @NonNull
    public String outputPath;

    @NonNull
    public String resolution;

    public boolean isLandscape;
}
