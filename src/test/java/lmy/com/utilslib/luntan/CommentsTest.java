package lmy.com.utilslib.luntan;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallerex.network.child.mine.activity.JuBaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lmy.com.utilslib.R;
import lmy.com.utilslib.huselist.MyNewsAppWebView;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.tap;

/** The comments on an article: the list, posting, a comment's reply thread with likes, reporting. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // Polls until some screen has been started, and the one-slot array lets the lambda hand
        // the intent out.
        TestServer.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }


    /** The comments screen as the article's 评论 button opens it (article 1 of the home feed). */
    private static LunTanActivity openComments() {
        // The extras name article 1, the article whose seeded comments the tests expect.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/web/news_view")
                .withString("pagerHouses", "yes").withString("webTitle", "五月楼市：新房成交环比上涨")
                .withString("newsid", "1").navigation();
        MyNewsAppWebView article = Robolectric.buildActivity(MyNewsAppWebView.class, nextStarted()).setup().get();
        // The article body arrives through loadDataWithBaseURL after the server answers, and the
        // comment button is tapped only after that.
        TestServer.await(() -> shadowOf((android.webkit.WebView) article.findViewById(R.id.webview))
                .getLastLoadDataWithBaseURL() != null);
        tap(article.findViewById(R.id.llPingLun));
        LunTanActivity comments = Robolectric.buildActivity(LunTanActivity.class, nextStarted()).setup().get();
        // Two seeded comments must be on screen before the screen is returned.
        TestServer.await(() -> rows(comments) >= 2);
        return comments;
    }

    private static RecyclerView list(android.app.Activity screen) {
        return screen.findViewById(R.id.recyclerview);
    }

    /**
     * Counts only attached children that carry a comment text view, so rows of other kinds and
     * rows not laid out are not counted.
     */
    private static int rows(android.app.Activity screen) {
        RecyclerView list = list(screen);
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tvPingLun) != null) {
                rows++;
            }
        }
        return rows;
    }

    /** The row whose text (as shown) is the given one, scrolled into view, or null. */
    private static View row(android.app.Activity screen, String shown) {
        RecyclerView list = list(screen);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling and then idling the main loop makes the list bind the row at this
            // position; without it, findViewHolderForAdapterPosition gives null for rows off
            // screen.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // A holder may still be missing, or may be of a kind with no comment text; both cases
            // are skipped.
            TextView text = holder == null ? null : holder.itemView.findViewById(R.id.tvPingLun);
            if (text != null && shown.equals(text.getText().toString())) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void send(android.app.Activity screen, String words) {
        ((EditText) screen.findViewById(R.id.etXie)).setText(words);
        tap(screen.findViewById(R.id.tvSend));
    }

    private static JsonObject comment(String content) {
        return TestServer.get().store().find("comments", "content", content);
    }

    /**
     * Likes on comments are stored with target type 1, and this reads the store rather than the
     * screen.
     */
    private static boolean liked(String accountId, String commentId) {
        for (JsonObject like : TestServer.get().data("likes")) {
            if (accountId.equals(like.get("accountId").getAsString()) && "1".equals(like.get("targetType").getAsString())
                    && commentId.equals(like.get("targetId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theReaderCommentsLikesAndReplies() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        LunTanActivity comments = openComments();
        assertEquals("五月楼市：新房成交", ((TextView) comments.findViewById(R.id.tvTitle)).getText().toString());
        View first = row(comments, "改善盘卖得最快");
        assertEquals("王建国", text(first, R.id.tvName));
        assertEquals("经纪", text(first, R.id.tvTypeName));
        assertNotNull(row(comments, "回暖明显，客户咨询变多了"));

        // The posted comment shows in the list once the server answers.
        send(comments, "开盘价格很合理");
        TestServer.await(() -> row(comments, "开盘价格很合理") != null);
        JsonObject posted = comment("开盘价格很合理");
        // The stored record ties the comment to the news category and to its poster, account 1.
        assertEquals("NEWS", posted.get("targetAppCategory").getAsString());
        assertEquals("1", posted.get("accountId").getAsString());
        // The input is emptied after a successful post.
        assertEquals("", ((EditText) comments.findViewById(R.id.etXie)).getText().toString());

        // Liking comment 102 once raises its shown count to 1 and adds one like record.
        tap(row(comments, "改善盘卖得最快").findViewById(R.id.ivZan));
        TestServer.await(() -> "1".equals(text(row(comments, "改善盘卖得最快"), R.id.tvZanNums)));
        assertTrue(liked("1", "102"));

        // the replies under 李晓梅's comment
        tap(row(comments, "回暖明显，客户咨询变多了").findViewById(R.id.tvHuiFu));
        // Tapping reply starts the thread screen, whose header shows the parent comment and its
        // author.
        LunTanNeiCengActivity thread = Robolectric.buildActivity(LunTanNeiCengActivity.class, nextStarted()).setup().get();
        assertEquals("回暖明显，客户咨询变多了", thread.tvContent.getText().toString());
        assertEquals("李晓梅", thread.tvName.getText().toString());
        // The thread holds the two seeded replies, one of them an answer shown with a reply
        // prefix.
        TestServer.await(() -> rows(thread) == 2);
        assertNotNull(row(thread, "同感，带看量翻倍"));
        assertNotNull(row(thread, "回复@王建国 :哪个板块最好？"));

        send(thread, "滨江板块");
        TestServer.await(() -> row(thread, "滨江板块") != null);
        // A plain reply in the thread is stored against the parent comment, 101.
        assertEquals("101", comment("滨江板块").get("targetId").getAsString());

        // a tap on 李晓梅's reply answers her
        tap(row(thread, "回复@王建国 :哪个板块最好？"));
        // Tapping a reply row makes the next send answer that reply's author, as the hint shows.
        assertEquals("回复李晓梅", ((EditText) thread.findViewById(R.id.etXie)).getHint().toString());
        send(thread, "临港也不错");
        // The answer shows with the same prefix as the seeded answer, naming the author who was
        // tapped, and stores that author's account, 2, as replyAccountId.
        TestServer.await(() -> row(thread, "回复@李晓梅 :临港也不错") != null);
        assertEquals("2", comment("临港也不错").get("replyAccountId").getAsString());

        tap(row(thread, "同感，带看量翻倍").findViewById(R.id.ivZan));
        TestServer.await(() -> "1".equals(text(row(thread, "同感，带看量翻倍"), R.id.tvZanNums)));
        // Likes in the thread work the same way and are stored for reply 103.
        assertTrue(liked("1", "103"));
    }

    @Test
    public void aReplyIsReportedWithAReasonAndWords() {
        TestServer.reset();
        TestServer.loginAs("13800000001");
        LunTanActivity comments = openComments();
        tap(row(comments, "回暖明显，客户咨询变多了").findViewById(R.id.tvJuBao));
        Intent report = nextStarted();
        // Reporting starts the report screen with the comment's id as an int extra.
        assertEquals(JuBaoActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(101, report.getIntExtra("reportId", 0));
        JuBaoActivity screen = Robolectric.buildActivity(JuBaoActivity.class, report).setup().get();
        RecyclerView reasons = screen.findViewById(R.id.feedback_recycle);
        // The reasons list gets its adapter once the reasons arrive from the server.
        TestServer.await(() -> reasons.getAdapter() != null);

        tap(screen.findViewById(R.id.edit_button));
        // Submitting with no reason chosen is refused with a toast.
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());

        // The list is measured and laid out by hand so that it has child rows; without that,
        // getChildAt would find no row to tap.
        reasons.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        reasons.layout(0, 0, 480, 2000);
        // The third reason, at child index 2, is stored below as informType 3.
        tap(reasons.getChildAt(2)); // 虚假信息
        ((EditText) screen.findViewById(R.id.feedback_input)).setText("数据造假");
        tap(screen.findViewById(R.id.edit_button));
        // The screen finishes after a successful report.
        TestServer.await(screen::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        JsonObject filed = TestServer.get().store().find("reports", "informContent", "数据造假");
        // The report keeps the comment's id, the reason's type, the typed words and the reporter's
        // account.
        assertEquals("101", filed.get("informId").getAsString());
        assertEquals("3", filed.get("informType").getAsString());
        assertEquals("1", filed.get("accountId").getAsString());
    }
}
