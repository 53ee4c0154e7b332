package details.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.model_housing_details.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import com.vallerex.network.child.mine.activity.TutorialActivity;
import lmy.com.utilslib.utils.SPUtils;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.tap;
import static testsupport.Screens.text;

/**
 * The mine tab's invitation opens the invite posters (/details/invite_find): a poster's
 * text is copied, its picture opens the share picture (/details/share_image), which goes to the
 * share sheet; a poster without a picture has nothing to share. The question mark opens the tutorial
 * about friends, its first visit's tip goes at a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteFindTest {

    @Test
    public void aPosterIsCopiedAndItsPictureShared() {
        View mine = Screens.mineTab("13800000001");
        tap(mine.findViewById(com.vallerex.network.child.R.id.ivYaoQingHaoYou));
        InviteFindActivity invite = Screens.next();
        TestServer.await(() -> text(invite, R.id.invite_find_content).equals("学区房源实时更新，专人带看"));
        // the first visit's tip goes at a tap; the question mark opens the tutorial about friends
        tap(invite.findViewById(R.id.ivTiShi));
        assertEquals(View.GONE, invite.findViewById(R.id.ivTiShi).getVisibility());
        tap(invite.findViewById(R.id.ivXiaoWenHao));
        Intent tutorial = Screens.nextStarted();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals("好友", tutorial.getStringExtra("content"));
        TestServer.await(() -> "2".equals(SPUtils.getStrategic())); // the mine tab has loaded his company: a partner
        RecyclerView help = ((TutorialActivity) Screens.start(tutorial)).findViewById(com.vallerex.network.child.R.id.child_recycler_view);
        TestServer.await(() -> Screens.column(help, com.vallerex.network.child.R.id.tutorial_rmd_head_title)
                .equals(Arrays.asList("邀请好友赚奖励"))); // the partners' article about friends

        tap(invite.findViewById(R.id.copy_invite_text_tv));
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("孩子上学选房难？学区房源我全程跟进，欢迎随时咨询。",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(invite.findViewById(R.id.share_invite_img_tv));
        Intent picture = Screens.startedNext();
        assertEquals(TestServer.get().baseUrl() + "files/posters/old-green.png", picture.getStringExtra("backImg"));
        ShareImageActivity share = Screens.start(picture);
        tap(share.findViewById(R.id.share_image_share_tv));
        tap(ShadowDialog.getLatestDialog().findViewById(lmy.com.utilslib.R.id.share_watch));
        TestServer.await(() -> "分享错误".equals(ShadowToast.getTextOfLatestToast()));

        DiscreteScrollView posters = invite.findViewById(R.id.invite_find_item_picker);
        posters.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.await(() -> text(invite, R.id.invite_find_content).equals("整租合租都能找，押一付一可谈"));
        tap(invite.findViewById(R.id.share_invite_img_tv));
        assertEquals("暂无需要分享的图片", ShadowToast.getTextOfLatestToast());
    }
}
