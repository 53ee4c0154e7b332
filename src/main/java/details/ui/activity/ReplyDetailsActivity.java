/*
 * Shows a post with its replies and lets the user page, like, report and answer them, with
 * ReplyDetailsPresenter making the requests and calling back into this view. init reads the intent
 * and wires the list, scrolling and the reply button, and initData asks for the first page.
 * commentPageSuc, addCommentSuc and dynamicLike share pageNo, isLoad and the adapter's list.
 * pageNum hands pageNo out, so pageNo must already hold the wanted page when getReplyPage is
 * called.
 */
package details.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.model_housing_details.R;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import details.adapter.ReplyDetailsAdapter;
import details.presenter.ReplyDetailsPresenter;
import details.view.ReplyDetailsView;
import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.kotlin.find.CommentBean;
import lmy.com.utilslib.dialog.ReplyDialog;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * Missing from the first commit; written from its callers (a message-board post's replies, which
 * open "/details/board/reply" with the post as "result" and its "id", and the main screen's push
 * link jrfw://comment, with the "id" alone), ReplyDetailsPresenter, ReplyDetailsAdapter and
 * ReplyDialog. 回复详情: the post, its replies (paged as the list scrolls to its end), liked or
 * reported one by one, and a new reply.
 */
@Route(path = "/details/board/reply")
public class ReplyDetailsActivity extends BaseMvpTitleActivity<ReplyDetailsView, ReplyDetailsPresenter<ReplyDetailsView>>
        implements ReplyDetailsView {

    /**
     * Post id from the "id" extra, 0 if absent; sent with every page request and every new reply.
     */
    int id;
    /**
     * Page to load, starting at 1; raised by one on each scroll-end load and reset to 1 after a
     * new reply.
     */
    int pageNo = 1;
    /**
     * True once a page came back short, which blocks scroll-end loads until a refresh returns a
     * full page.
     */
    boolean isLoad;
    ReplyDetailsAdapter replyDetailsAdapter;

    @Override
    protected ReplyDetailsPresenter<ReplyDetailsView> createPresent() {
        return new ReplyDetailsPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.de_activity_reply_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleText("回复详情");
        id = getIntent().getIntExtra("id", 0);
        CommentBean post = (CommentBean) getIntent().getSerializableExtra("result");
        if (post != null) {
            TextView postTv = findViewById(R.id.reply_details_post_tv);
            postTv.setVisibility(View.VISIBLE);
            // A post with a voice path shows "[语音]" in place of its text; without a "result" extra
            // the header keeps its layout state.
            postTv.setText(post.getUserName() + "：" + (post.getVoicePath() == null ? post.getContent() : "[语音]"));
        }
        RecyclerView recyclerView = findViewById(R.id.reply_details_recycler);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        replyDetailsAdapter = new ReplyDetailsAdapter(new ArrayList<CommentBean>(), "");
        recyclerView.setAdapter(replyDetailsAdapter);
        replyDetailsAdapter.setOnIClickListener(new ReplyDetailsAdapter.OnItemDelClickListener() {
            @Override
            public void onDelStoreClick(int replyId, int pos) {
                // The reply id and row position go along, so dynamicLike can later update that one
                // row.
                mPresent.giveALike(replyId, pos);
            }

            @Override
            public void onReportClick(int replyId, int pos) {
                // Reporting opens the feedback screen with the reply's id as "reportId".
                ARouter.getInstance().build("/myHousing/feedback").withInt("reportId", replyId).navigation();
            }

            @Override
            public void onPlayVoiceClick(int replyId, int pos, View view) {
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads only when scrolling stopped, the last page was full and the list is at its
                // end; pageNo rises first, so the second request reports page 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoad && isSlideToBottom(recyclerView)) {
                    pageNo += 1;
                    mPresent.getReplyPage(false, id);
                }
            }
        });
        findViewById(R.id.reply_details_reply_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ReplyDialog(mContext).setOnResultListener(new ReplyDialog.OnResultListener() {
                    @Override
                    public void onEnsure(String msg) {
                        // Success comes back through addCommentSuc, which reloads the list.
                        mPresent.addComment(id, msg);
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        mPresent.getReplyPage(true, id);
    }

    @Override
    public void commentPageSuc(List<CommentBean> commentBeans, boolean isRef) {
        if (isRef) {
            // A refresh swaps in a copy of the page; a later page is appended after the rows
            // shown.
            replyDetailsAdapter.setNewData(new ArrayList<>(commentBeans));
        } else {
            replyDetailsAdapter.addData(commentBeans);
        }
        // Fewer than 10 rows means the last page: 10 back keeps paging on, while 7 or 0 back stops
        // it.
        isLoad = commentBeans.size() < 10;
    }

    @Override
    public void addCommentSuc() {
        // Restarts from page 1 so the new reply shows; the refresh also recomputes isLoad.
        pageNo = 1;
        mPresent.getReplyPage(true, id);
    }

    @Override
    public void dynamicLike(Object isLike, int position) {
        CommentBean bean = replyDetailsAdapter.getData().get(position);
        // Any result whose text contains "1" counts as liked: status "1" and the count up by one,
        // e.g. 4 becomes 5; otherwise status "0" and down by one.
        if (isLike.toString().contains("1")) {
            bean.setLikeStatus("1");
            bean.setLikeNum(bean.getLikeNum() + 1);
        } else {
            bean.setLikeStatus("0");
            bean.setLikeNum(bean.getLikeNum() - 1);
        }
        replyDetailsAdapter.updateItem(position);
    }

    @Override
    public int pageNum() {
        return pageNo;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {

    }
}
