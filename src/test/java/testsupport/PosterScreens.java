package testsupport;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.telletra.housemodel.R;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import bravario.BravaRioImageListActivity;
import history.HouseListAdapter;

import static org.junit.Assert.assertTrue;

/**
 * Steps of the poster tests: open a template's poster, share a poster and read the picture that was shared.
 */
public final class PosterScreens {

    private PosterScreens() {
    }

    /**
     * Taps the screen's share view, then WeChat in the share dialog; the picture that the share
     * stand-in kept of it (the newest in the app's cache folder umeng_share).
     */
    public static Bitmap sharedPicture(Activity screen, View share) {
        Screens.tap(share);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(lmy.com.utilslib.R.id.share_watch));
        File[] kept = new File(screen.getCacheDir(), "umeng_share").listFiles();
        assertTrue(kept != null && kept.length > 0);
        return BitmapFactory.decodeFile(Arrays.stream(kept).max(Comparator.comparing(File::lastModified)).get().getPath());
    }

    /**
     * The poster that the template at that place of the template list's first page opens, tapped as
     * a person taps it once the templates' pictures are shown.
     */
    public static <T extends Activity> T posterOf(BravaRioImageListActivity templates, int place, Class<T> poster) {
        ViewPager pager = templates.findViewById(R.id.collect_smart_view_pager);
        GridView grid = ((HouseListAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.gv);
        TestServer.await(() -> grid.getAdapter() != null && grid.getChildCount() > place
                && ((ImageView) grid.getChildAt(place).findViewById(R.id.zalverio_grid_image_iv)).getDrawable() != null);
        Screens.tap(grid.getChildAt(place));
        grid.performItemClick(grid.getChildAt(place), place, place); // the grid's own answer to that tap
        return Screens.openNext(poster);
    }

    /** The number of pixels of that colour in the picture. */
    public static int countOf(Bitmap picture, int colour) {
        int count = 0;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                count += picture.getPixel(x, y) == colour ? 1 : 0;
            }
        }
        return count;
    }

    /**
     * Asserts the picture's pixel at x, y is the colour, within the rounding of a 16-bit picture
     * (Glide decodes pictures as RGB 565).
     */
    public static void assertColourAt(int colour, Bitmap picture, int x, int y) {
        int pixel = picture.getPixel(x, y);
        for (int shift = 0; shift < 32; shift += 8) {
            assertTrue(Integer.toHexString(pixel), Math.abs((pixel >> shift & 0xff) - (colour >> shift & 0xff)) <= 8);
        }
    }
}
