package lmy.com.utilslib.listener.oss;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.demo.MainActivity;
import testsupport.TestServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Images, audio and video go up through the OSS / VOD stand-ins, which keep them where the
 * server stand-in serves them: the address each helper hands back fetches the same bytes. The
 * helpers run over an empty screen, as the publishing, certification and chat screens run them.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    /**
     * JUnit creates this folder and deletes it around each test, so file names may repeat across
     * tests.
     */
    @Rule
    public TemporaryFolder local = new TemporaryFolder();

    /**
     * Holds addresses and markers from the helpers' callbacks, in the order they arrive; JUnit
     * builds a new test instance for each test, so the list starts empty.
     */
    private final List<String> told = new ArrayList<>();

    private static Activity screen() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private File file(String name, String content) throws IOException {
        File file = local.newFile(name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** What the server stand-in serves at the address, or null for nothing. */
    private static byte[] fetch(String address) throws IOException {
        // This is a plain HTTP GET, and any status other than 200, such as a missing file, gives
        // null; the unreadable-file test relies on that.
        HttpURLConnection get = (HttpURLConnection) new URL(address).openConnection();
        if (get.getResponseCode() != 200) {
            return null;
        }
        try (InputStream in = get.getInputStream()) {
            return in.readAllBytes();
        }
    }

    private static void assertServed(File original, String address) throws IOException {
        assertTrue(address, address.startsWith(TestServer.get().baseUrl()));
        assertArrayEquals(Files.readAllBytes(original.toPath()), fetch(address));
    }

    @Test
    public void oneImageAndThenSeveralAreStoredAndServed() throws Exception {
        TestServer.get();
        TestServer.loginAs("13800000001");
        File photo = file("licence.jpg", "licence photo");
        // The single-image helper hands one address to the lambda.
        new PublicOssImageOne().context(screen()).AliOss(photo.getPath(), url -> told.add(url));
        TestServer.await(() -> told.size() == 1);
        assertServed(photo, told.get(0));

        told.clear();
        List<PhotoBean> photos = new ArrayList<>();
        File first = file("room1.jpg", "living room");
        File second = file("room2.jpg", "bed room");
        // Each PhotoBean carries only a local path here, and the list order is the order the
        // addresses are checked in below.
        for (File each : Arrays.asList(first, second)) {
            PhotoBean bean = new PhotoBean();
            bean.imagePath = each.getPath();
            photos.add(bean);
        }
        new PublicOssImageMore().context(screen(), photos).AliOss(new PublicOssImageMore.OnPublicOssImageMoreListener() {
            @Override
            public void onImageUrl(String imageUrl) {
                told.add(imageUrl);
            }

            @Override
            public void onUpSuccess() {
                told.add("done");
            }
        });
        // onUpSuccess is the end marker, so waiting on it rather than on a count covers both
        // images.
        TestServer.await(() -> told.contains("done"));
        // Two image addresses plus the marker make three; the indexes below assume the addresses
        // arrive in list order ahead of the marker.
        assertEquals(3, told.size());
        assertServed(first, told.get(0));
        assertServed(second, told.get(1));
    }

    @Test
    public void audioAndAVideoWithItsCoverAreStoredAndServed() throws Exception {
        TestServer.get();
        TestServer.loginAs("13800000001");
        File voice = file("voice.mp3", "voice message");
        PublicAudioOss audio = new PublicAudioOss(voice.getPath()).showDialog(screen());
        // The audio helper uses the same two-argument listener as the video one, and only the
        // first argument, which carries the audio address, is kept.
        audio.setOnPublicOssListener((videoUrl, imageUrl) -> told.add(videoUrl));
        // initOss starts the upload once the listener is in place.
        audio.initOss();
        TestServer.await(() -> told.size() == 1);
        assertServed(voice, told.get(0));

        told.clear();
        File video = file("tour.mp4", "house tour");
        File cover = file("tour.jpg", "tour cover");
        PublicOss upload = new PublicOss(video.getPath(), cover.getPath()).showDialog(screen());
        upload.setOnPublicOssListener((videoUrl, coverUrl) -> {
            told.add(videoUrl);
            told.add(coverUrl);
        });
        upload.initOss();
        // The video comes first and the cover second, in the order the listener adds them.
        TestServer.await(() -> told.size() == 2);
        assertServed(video, told.get(0));
        assertServed(cover, told.get(1));
    }

    @Test
    public void aFileThatCannotBeReadIsReportedAndNothingIsServed() throws Exception {
        TestServer.get();
        TestServer.loginAs("13800000001");
        // The path points into the temp folder at a file that was never created, so the helper
        // cannot read it.
        new PublicOssImageOne().context(screen()).AliOss(new File(local.getRoot(), "gone.jpg").getPath(),
                url -> told.add(url));
        TestServer.await(() -> "文件上传失败, 请重试...".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(told.isEmpty());
        assertNull(fetch(TestServer.get().baseUrl() + "files/app/gone.jpg"));
    }
}
