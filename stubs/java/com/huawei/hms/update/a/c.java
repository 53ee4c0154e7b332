package com.huawei.hms.update.a;

/**
 * Stand-in for a class of Huawei's HMS SDK (served by no registry): a download's record of how
 * many bytes of a file it has saved, so that a resumed download counts on from there. Only what
 * the app's {@code i} calls.
 */
class c {

    private int saved;

    /** The bytes saved so far. */
    int b() {
        return saved;
    }

    /** Keeps the bytes saved of the file at the address, under the key. */
    void a(String url, int bytes, String key) {
        saved = bytes;
    }
}
