package com.huawei.hms.update.a;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The download stream counts what it writes, keeps the count, and reports progress at most
 * once a second, and once more on reaching the exact total.
 */
public class ProgressStreamTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void progressIsReportedAtMostOnceASecondAndAgainAtTheTotal() throws Exception {
        h download = new h("http://127.0.0.1/update.apk");
        download.c.a(download.b(), 10, "update"); // 10 bytes saved by an earlier try
        File file = folder.newFile();
        try (i stream = new i(download, file, 8, 40, "update")) {
            stream.write(new byte[10], 0, 10); // first report
            stream.write(new byte[10], 0, 10); // within the second: none
            stream.write(new byte[10], 0, 10); // the total: reported all the same
        }
        assertEquals(2, download.events.size());
        assertArrayEquals(new int[]{2100, 20, 40}, download.events.get(0));
        assertArrayEquals(new int[]{2100, 40, 40}, download.events.get(1));
        assertEquals(40, download.c.b());
        assertEquals(30, file.length());
    }
}
