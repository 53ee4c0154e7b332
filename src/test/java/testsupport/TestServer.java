package testsupport;

import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The API server stand-in for the tests: one per test JVM, on a free loopback port that
 * {@code api.url} points the app at before its Api class is first used.
 */
public final class TestServer {

    private static ApiServer server;
    private static int port;

    private TestServer() {
    }

    /** The running stand-in, started on first use (again on the same port after {@link #stop()}). */
    public static synchronized ApiServer get() {
        if (server == null) {
            try {
                server = ApiServer.start(port);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
            System.setProperty("api.url", server.baseUrl());
        }
        return server;
    }

    public static synchronized void stop() {
        get().stop();
        server = null;
    }

    /** Runs the main looper until the condition holds (answers arrive on the main thread). */
    public static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
