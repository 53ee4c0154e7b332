/*
 * Starts the building's "more" screen straight from an intent, using detailsMoreId 1 after a fresh
 * server state and login. Each drop-down tab fetches its options only once it is tapped, so every
 * wait follows its tap.
 */
package details.ui.kotlin;

import android.content.Intent;
import android.view.View;

import com.model_housing_details.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Screens;
import testsupport.TestServer;

/**
 * The building's "more" screen (nothing in the app opens it; started by its intent) loads
 * the building's units, buildings and sale states into its drop-down panels.
 */
@RunWith(RobolectricTestRunner.class)
public class HousingDetailsMoreTest {

    @Test
    public void theDropDownsShowTheBuildingsUnitsBuildingsAndStates() {
        // Resetting puts the server back to its seed data, so records changed by earlier tests
        // cannot alter these options.
        TestServer.reset();
        TestServer.loginAs("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HousingDetailsMoreActivity.class)
                .putExtra("detailsMoreId", 1);
        HousingDetailsMoreActivity screen = Robolectric.buildActivity(HousingDetailsMoreActivity.class, intent).setup().get();
        View menu = screen.findViewById(R.id.drop_down);
        Screens.tap(Screens.shown(menu, "详情"));
        TestServer.await(() -> Screens.shows(menu, "2单元"));
        // By the time 2单元 shows, 1单元 is expected to be there already, so it is checked without
        // waiting.
        Screens.shown(menu, "1单元");
        Screens.tap(Screens.shown(menu, "看房"));
        TestServer.await(() -> Screens.shows(menu, "3号楼"));
        Screens.tap(Screens.shown(menu, "动态"));
        TestServer.await(() -> Screens.shows(menu, "售罄"));
    }
}
