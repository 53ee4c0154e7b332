/*
 * Shows the video dialog over a bare demo screen. Each test then drives the VideoView's
 * Robolectric shadow by hand, calling its prepared or error listener the way a real player would.
 * play returns the dialog only after its fragment transaction and main-looper work have run, so
 * its view exists. player reads the shadow from that view.
 */
package lmy.com.utilslib.dialog;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import lmy.com.utilslib.R;
import lmy.com.utilslib.demo.MainActivity;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A video played in a dialog. No screen in the tree opens DialogVideoPlayFragment, so it is
 * shown here over an empty screen the way a DialogFragment is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDialogTest {

    private static DialogVideoPlayFragment play(String url) {
        AppCompatActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogVideoPlayFragment dialog = DialogVideoPlayFragment.getInstance(url);
        dialog.show(screen.getSupportFragmentManager(), "video");
        // Without this, show() only schedules the transaction, and getView() could still be null
        // when player() runs.
        screen.getSupportFragmentManager().executePendingTransactions();
        // Runs the main-thread work that was posted while the dialog attached.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static ShadowVideoView player(DialogVideoPlayFragment dialog) {
        return shadowOf((VideoView) dialog.getView().findViewById(R.id.dialog_video_play));
    }

    @Test
    public void theVideoPlaysAndTheSpinnerGoesOnceItIsReady() {
        String url = TestServer.get().baseUrl() + "files/video/tour.mp4";
        DialogVideoPlayFragment dialog = play(url);
        ShadowVideoView player = player(dialog);
        assertEquals(url, player.getVideoPath());
        // START shows that playback was asked for before any prepared callback fired.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        View spinner = dialog.getView().findViewById(R.id.progress);
        assertEquals(View.VISIBLE, spinner.getVisibility());

        // The spinner hides only when the prepared callback runs; null stands in for the
        // MediaPlayer argument.
        player.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, spinner.getVisibility());
    }

    @Test
    public void aVideoThatCannotPlayClosesTheDialogWithAMessage() {
        DialogVideoPlayFragment dialog = play(TestServer.get().baseUrl() + "files/video/gone.mp4");
        player(dialog).getOnErrorListener().onError(null, 1, 0);
        // The dismissal and toast run as posted main-thread work, so the looper is idled before
        // checking them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("播放错误", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isAdded());
        // A dismissed fragment may already have released its dialog, so both null and not-showing
        // count as closed.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }
}
