/*
 * Opens a building's message board and checks it against the server's comments and likes. Posts
 * are comments with targetAppCategory BUILDING. Replies are comments with COMMENT and the post's
 * id as targetId. Likes carry targetType 2 and the liked comment's id. Both tests enter through
 * board(); each then edits through the on-screen dialog and confirms the change both on screen and
 * in the store.
 */
package details.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
 * The details screen's "更多问答" opens the building's message board: its posts, an empty
 * post refused, a post added to the board and the stand-in; a post liked and the like taken back;
 * a post's "回复" opens its reply thread (/details/board/reply): its replies, an empty reply
 * refused, a reply added, a reply liked.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBoardTest {

    /**
     * Clears stub.location after each test, so the next test does not see a value left behind.
     */
    @After
    public void forgetTheLocation() {
        System.clearProperty("stub.location");
    }

    /**
     * Opens the details of 滨江壹号院, waits for 更多问答 to appear because the page loads asynchronously,
     * taps it and returns the board activity that starts.
     */
    private static MessageBoardActivity board() {
        HousingDetailsActivity2 details = Screens.buildingDetails("滨江壹号院");
        TestServer.await(() -> Screens.shows(details.getWindow().getDecorView(), "更多问答"));
        Screens.tap(Screens.shown(details.getWindow().getDecorView(), "更多问答"));
        return Screens.openNext(MessageBoardActivity.class);
    }

    /**
     * Counts the likes of targetType 2 on one comment id; the tests watch this go to 1 when a like
     * is given and back to 0 when it is taken back.
     */
    private static long likes(int comment) {
        return TestServer.get().store().list("likes").stream()
                .filter(l -> l.get("targetType").getAsInt() == 2 && l.get("targetId").getAsInt() == comment).count();
    }

    @Test
    public void theBoardListsPostsAndTakesANewOneButNoEmptyOne() {
        MessageBoardActivity board = board();
        View root = board.getWindow().getDecorView();
        TestServer.await(() -> Screens.shows(root, "精装标准是什么品牌？"));
        Screens.shown(root, "三号楼什么时候交付？");

        Screens.tap(board.findViewById(R.id.reply_comment_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sending an empty post is refused with a toast before anything is sent.
        Screens.tap(dialog.findViewById(R.id.reply_send));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.reply_edt)).setText("有样板间可以看吗？");
        Screens.tap(dialog.findViewById(R.id.reply_send));
        TestServer.await(() -> Screens.shows(root, "有样板间可以看吗？"));
        // Three building posts: the two the board already listed plus the one just sent.
        assertEquals(3, TestServer.get().store().list("comments").stream()
                .filter(c -> "BUILDING".equals(c.get("targetAppCategory").getAsString())).count());
    }

    @Test
    public void aPostIsLikedAndItsReplyThreadTakesAReply() {
        MessageBoardActivity board = board();
        RecyclerView posts = board.findViewById(R.id.recycle_view);
        TestServer.await(() -> Screens.shows(posts, "三号楼什么时候交付？"));
        // The post's row is found by its text; its count of 2 matches the two replies the thread
        // shows later.
        View post = Screens.row(posts, R.id.message_board_content, "三号楼什么时候交付？");
        assertEquals("2", ((TextView) post.findViewById(R.id.message_board_comment_num)).getText().toString());
        Screens.tap(post.findViewById(R.id.message_board_like_ly));
        TestServer.await(() -> likes(201) == 1);
        // The row is looked up again on each poll instead of reusing post, so the check reads
        // whichever view is showing that post at the moment.
        TestServer.await(() -> "1".equals(((TextView) Screens.row(posts, R.id.message_board_content, "三号楼什么时候交付？")
                .findViewById(R.id.message_board_like_num)).getText().toString()));
        // A second tap on the same like control takes the like back, and the store count returns
        // to 0.
        Screens.tap(Screens.row(posts, R.id.message_board_content, "三号楼什么时候交付？").findViewById(R.id.message_board_like_ly));
        TestServer.await(() -> likes(201) == 0);

        // Tapping the post's comment control opens its reply thread.
        Screens.tap(Screens.row(posts, R.id.message_board_content, "三号楼什么时候交付？").findViewById(R.id.message_board_comment_ly));
        ReplyDetailsActivity thread = Screens.openNext(ReplyDetailsActivity.class);
        View root = thread.getWindow().getDecorView();
        // The thread's header shows the author and the post's text, joined by a full-width colon.
        Screens.shown(root, "李晓梅：三号楼什么时候交付？");
        TestServer.await(() -> Screens.shows(root, "回复@李晓梅预计明年六月交付"));
        Screens.shown(root, "回复@李晓梅售楼处说会按期交房");

        Screens.tap(thread.findViewById(R.id.reply_details_reply_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.tap(dialog.findViewById(R.id.reply_send));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.reply_edt)).setText("谢谢解答");
        Screens.tap(dialog.findViewById(R.id.reply_send));
        TestServer.await(() -> Screens.shows(root, "回复@李晓梅谢谢解答"));
        // Three replies on post 201: the two already shown plus the new one.
        assertEquals(3, TestServer.get().store().list("comments").stream()
                .filter(c -> "COMMENT".equals(c.get("targetAppCategory").getAsString()) && c.get("targetId").getAsInt() == 201).count());

        RecyclerView replies = thread.findViewById(R.id.reply_details_recycler);
        // Liking a reply records a like of the same targetType 2 as a post, keyed by the reply's
        // id 203.
        Screens.tap(Screens.row(replies, R.id.reply_details_content, "回复@李晓梅预计明年六月交付").findViewById(R.id.reply_details_like_ly));
        TestServer.await(() -> likes(203) == 1);
    }
}
