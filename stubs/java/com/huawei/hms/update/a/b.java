package com.huawei.hms.update.a;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Stand-in for a class of Huawei's HMS SDK (served by no registry): the buffered stream that a
 * download writes its file through. Only what the app's {@code i} calls.
 */
class b extends BufferedOutputStream {

    b(File output, int bufferSize) {
        super(open(output), bufferSize);
    }

    private static OutputStream open(File output) {
        try {
            return new FileOutputStream(output);
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        }
    }
}
