package com.huawei.hms.update.a;

import java.io.File;
import java.io.IOException;

/**
 * Output stream that counts written bytes and sends throttled progress updates.
 */
class i extends b {

    /**
     * Time of the last progress report, in milliseconds.
     */
    private long d;

    /**
     * Number of bytes that have been downloaded so far.
     */
    private int e;

    /**
     * Total number of bytes that are expected to be downloaded.
     */
    final int a;

    /**
     * Key passed along with each progress update.
     */
    final String b;

    /**
     * Owning download instance.
     */
    final h c;

    /**
     * The byte count starts from c.c.b() so a resumed download keeps counting from there.
     */
    i(h owner, File output, int bufferSize, int totalSize, String key) {
        super(output, bufferSize);
        c = owner;
        a = totalSize;
        b = key;
        d = 0;
        e = c.c.b();
    }

    /**
     * Stores the byte count in c.c, then sends event 2100 with written and total bytes.
     */
    private void a(int bytesWritten) {
        c.c.a(c.b(), bytesWritten, b);
        h.a(c, 2100, bytesWritten, a);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        super.write(buffer, offset, count);
        e += count;
        // no progress reports beyond 200 MB
        if (e > 209715200) {
            return;
        }
        // At most one report per second; abs() keeps working if the clock moves back.
        long currentTimeMillis = System.currentTimeMillis();
        if (Math.abs(currentTimeMillis - d) > 1000) {
            d = currentTimeMillis;
            a(e);
        }
        // Reports once more on reaching the exact total, even inside the one-second window.
        if (e == a) {
            a(e);
        }
    }
}
