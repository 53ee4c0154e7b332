package details.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.model_housing_details.R;

import details.ui.HousingDetailsActivity2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testsupport.PosterScreens;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The building details' share menu offers its poster: the templates that the stand-in
 * serves, then the poster of the picked one, drawn from its picture and the building's data and
 * kept as a picture when it is shared.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the poster is drawn and its picture read back
public class BuildingPosterTest {

    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
    }

    @Test
    public void theBuildingsPosterIsDrawnOnThePickedTemplate() {
        HousingDetailsActivity2 details = Screens.buildingDetails("滨江壹号院");
        TestServer.await(() -> Screens.shows(details.findViewById(R.id.add_lin), "A户型"));
        Screens.tap(details.findViewById(lmy.com.utilslib.R.id.base_right_tv));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(lmy.com.utilslib.R.id.user_tag3_ly));

        PosterTemplateActivity templates = Screens.openNext(PosterTemplateActivity.class);
        RecyclerView grid = templates.findViewById(R.id.poster_template_rcyView);
        TestServer.await(() -> grid.getChildCount() == 2
                && ((ImageView) grid.getChildAt(1).findViewById(R.id.poster_template_logo_img)).getDrawable() != null);
        Screens.tap(grid.getChildAt(1));

        GeneratePosterActivity poster = Screens.openNext(GeneratePosterActivity.class);
        View area = poster.findViewById(R.id.share_img);
        Screens.shown(area, "滨江壹号院");
        Screens.shown(area, "王建国");
        TestServer.await(() -> ((ImageView) poster.findViewById(R.id.poster_building_logo_bg)).getDrawable() != null);
        Bitmap picture = PosterScreens.sharedPicture(poster, poster.findViewById(R.id.poster_share_tv));
        assertEquals(area.getWidth(), picture.getWidth());
        PosterScreens.assertColourAt(0xffb85c1e, picture, 2, 2); // the second template, orange
        assertTrue(PosterScreens.countOf(picture, 0xffffffff) > 100); // the building's texts over it
    }
}
