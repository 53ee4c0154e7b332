package bravario;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telletra.housemodel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testsupport.PosterScreens;
import testsupport.Screens;
import testsupport.TestServer;
import zalverio.OldAndRentZalveRioHengZheActivity;

import static org.junit.Assert.assertEquals;

/**
 * The posters of one listing, opened by the route and the extras that the rent details
 * screen builds (nothing serves those details yet): the rent templates, and the landscape one
 * draws the listing's poster.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the poster is drawn and its picture read back
public class BravaRioPosterTest {

    @Test
    public void aRentListingsPosterIsDrawnOnTheLandscapeTemplate() {
        Screens.mineTab("13800000001");
        ARouter.getInstance().build("/superhouse/ZALVERIO_HOUSE_LIST_ACTIVITY_OLD_RENT")
                .withString("海报类型", "租赁").withString("name", "仁恒滨江园").withString("logourl", "")
                .withString("totalPrice", "12000").withString("price", "141").withString("area", "85")
                .withString("roomType", "2室1厅").withString("uini", "元/月").withString("tags", "拎包入住")
                .withString("id", "2").navigation();
        BravaRioImageListActivity screen = Screens.openNext(BravaRioImageListActivity.class);
        assertEquals("租赁海报", Screens.text(screen, R.id.tvTitle));
        OldAndRentZalveRioHengZheActivity poster = PosterScreens.posterOf(screen, 1, OldAndRentZalveRioHengZheActivity.class);
        assertEquals("租赁海报", Screens.text(poster, R.id.tvTitle));
        assertEquals("12000", Screens.text(poster, R.id.tvAllprice));
        assertEquals("元/月", Screens.text(poster, R.id.tvDanWei));
        assertEquals("85㎡", Screens.text(poster, R.id.tvarea));
        TestServer.await(() -> ((ImageView) poster.findViewById(R.id.ivBg)).getDrawable() != null);
        Bitmap picture = PosterScreens.sharedPicture(poster, poster.findViewById(R.id.poster_share_tv));
        PosterScreens.assertColourAt(0xff9c3348, picture, 2, 2); // the landscape rent template, red
    }
}
