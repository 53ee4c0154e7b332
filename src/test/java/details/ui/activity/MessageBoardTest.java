package details.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.model_housing_details.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import details.ui.HousingDetailsActivity2;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;

/**
 * J087: the details screen's "更多问答" opens the building's message board: its posts, an empty
 * post refused, a post added to the board and the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBoardTest {

    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
    }

    @Test
    public void theBoardListsPostsAndTakesANewOneButNoEmptyOne() {
        HousingDetailsActivity2 details = Screens.buildingDetails("滨江壹号院");
        TestServer.await(() -> Screens.shows(details.getWindow().getDecorView(), "更多问答"));
        Screens.tap(Screens.shown(details.getWindow().getDecorView(), "更多问答"));
        MessageBoardActivity board = Screens.openNext(MessageBoardActivity.class);
        View root = board.getWindow().getDecorView();
        TestServer.await(() -> Screens.shows(root, "精装标准是什么品牌？"));
        Screens.shown(root, "三号楼什么时候交付？");

        Screens.tap(board.findViewById(R.id.reply_comment_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.tap(dialog.findViewById(R.id.reply_send));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.reply_edt)).setText("有样板间可以看吗？");
        Screens.tap(dialog.findViewById(R.id.reply_send));
        TestServer.await(() -> Screens.shows(root, "有样板间可以看吗？"));
        assertEquals(3, TestServer.get().store().list("comments").stream()
                .filter(c -> "BUILDING".equals(c.get("targetAppCategory").getAsString())).count());
    }
}
