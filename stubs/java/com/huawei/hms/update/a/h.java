package com.huawei.hms.update.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a class of Huawei's HMS SDK (served by no registry): the download that owns the
 * stream: its address, its record of saved bytes, and the progress events it is handed (kept in
 * order: event, bytes written, total). Only what the app's {@code i} calls.
 */
class h {

    final c c = new c();

    final List<int[]> events = new ArrayList<>();

    private final String url;

    h(String url) {
        this.url = url;
    }

    /** The address of the file being downloaded. */
    String b() {
        return url;
    }

    /** Hands an event of the download to its owner. */
    static void a(h download, int event, int written, int total) {
        download.events.add(new int[]{event, written, total});
    }
}
