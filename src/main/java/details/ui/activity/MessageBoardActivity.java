/*
 * Shows a building's message board as a paged list of comments. From it the user can post text or
 * recorded voice comments, like, report, open replies and play voice notes. The activity is the
 * view of MessageBoardPresenter: it requests pages through getCommentPage, gives the current page
 * through pageNum(), and receives results in commentPageSuc, addCommentSuc and dynamicLike.
 * commentBeansList is shared with the adapter, so each page result is written into it and followed
 * by a notify call. pageNo and isLoad together drive pull-to-refresh and scroll-to-bottom loading,
 * and MediaManager playback follows the activity's resume, pause and destroy.
 */
package details.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.taltanor.audio.listener.AudioListener;
import com.taltanor.audio.util.MediaManager;
import com.taltanor.audio.widget.AudioRecorderButton;
import com.model_housing_details.R;
import com.model_housing_details.R2;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import details.adapter.MessageBoardAdapter;
import details.presenter.MessageBoardPresenter;
import details.view.MessageBoardView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.kotlin.find.CommentBean;
import lmy.com.utilslib.dialog.ReplyDialog;
import lmy.com.utilslib.listener.oss.PublicAudioOss;
import lmy.com.utilslib.utils.FileUtils;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * 留言板
 */
@Route(path = "/details/board")
public class MessageBoardActivity extends BaseMvpTitleActivity<MessageBoardView, MessageBoardPresenter<MessageBoardView>> implements MessageBoardView {
    private ImmersionBar immersionBar;

    /**
     * The presenter gets this activity as its MessageBoardView, so its results come back through
     * the view callbacks further down.
     */
    @Override
    protected MessageBoardPresenter<MessageBoardView> createPresent() {
        return new MessageBoardPresenter<>(MessageBoardActivity.this);
    }

    @Override
    protected int getContentView() {
        return R.layout.de_activity_message_board;
    }

    @BindView(R2.id.recycle_view)
    RecyclerView houseFraRecycleView;

    @BindView(R2.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.chat_click_type)
    ImageView chatClickType;
    @BindView(R2.id.arButton)
    AudioRecorderButton arButton;
    @BindView(R2.id.reply_comment_tv)
    TextView msgEd;

    /**
     * Built over commentBeansList; the page callbacks change that list and then notify this
     * adapter.
     */
    MessageBoardAdapter messageBoardAdapter;
    List<CommentBean> commentBeansList = new ArrayList<>();
    /**
     * True once a page came back short, meaning no further page is requested on scroll;
     * pull-to-refresh and a full page clear it again.
     */
    boolean isLoad;

    /**
     * Loading footer, shown only while more pages may exist.
     */
    View footerView;
    /**
     * 1-based page index returned by pageNum(); scrolling to the end adds one, and pull-to-refresh
     * resets it to 1.
     */
    int pageNo = 1;
    /**
     * Building group id from the intent, sent with the list, comment and voice-comment requests
     * and passed to the contact screen.
     */
    int buildingId;
    int fid;
    String title;
    /**
     * Duration of the last uploaded voice note in seconds, kept as text, e.g. 4.5f becomes "4.5".
     */
    private String times = "0";
    /**
     * Holds the remote path, set only after the upload succeeds.
     */
    private String picPath = "";//录音地址
    private int targetType; //3音频
    @Override
    protected void initTitleBar() {
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });


            // The contact button appears only for a certified company account whose roles string
            // contains "1" or "5", or when the stored "service" flag is true.
            if (Utils.isCompanyCertification(this) && (SPUtils.getRoles().contains("1") ||
                    SPUtils.getRoles().contains("5") || SPUtils.getBoolean("service",false))) {
                rightTv.setVisibility(View.VISIBLE);
                rightTv.setText("联系人");
                rightTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // Both ids go out as strings, e.g. buildingId 12 becomes "12".
                        bundle.putString("buildingGroupId", "" + buildingId);
                        bundle.putString("fid", fid +"");
                        startNextActivity(bundle, ProjectContactActivity.class);
                    }
                });
            }
        }

        // Lays the toolbar out under the immersive status bar that immersionBar.init() sets up.
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        // The extra key is spelled "bulidingGroupId"; a missing extra yields 0 here and for fid.
        buildingId = getIntent().getIntExtra("bulidingGroupId", 0);
        fid = getIntent().getIntExtra("fid", 0);
        setTitleText(title+"留言板");
        houseFraRecycleView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));
        // Inflated without a parent and hidden until commentPageSuc learns whether more pages
        // exist.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);


    }


    @Override
    protected void initData() {
        // The adapter is created before the first request so that commentPageSuc finds
        // messageBoardAdapter set.
        initAdapter();
        // The first load is a refresh (true), so its result replaces the list.
        mPresent.getCommentPage(true,buildingId);
        initPullRefresh();
        initLoadMoreListener();
        initClickListener();
    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing isLoad and going back to page 1 lets scroll loading resume after a
                // refresh.
                isLoad = false;
                pageNo = 1;
                mPresent.getCommentPage(true,buildingId);

            }
        });

    }

    private void initLoadMoreListener() {
        houseFraRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll step and read when scrolling stops.
            int lastVisibleItem;//最后一个可见的item。

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling has stopped with the last row visible,
                // e.g. 11 rows and last visible index 10 gives 10 + 1 == 11.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 == messageBoardAdapter.getItemCount()) {
                    // Stops here after a short page, before pageNo is advanced.
                    if (isLoad) return;
                    // pageNum() returns pageNo, so it is raised before the request is made.
                    pageNo += 1;
                    mPresent.getCommentPage(false,buildingId);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastVisibleItemPosition();
            }
        });
    }

    private void initAdapter() {
        messageBoardAdapter = new MessageBoardAdapter(commentBeansList);
        houseFraRecycleView.setAdapter(messageBoardAdapter);
        messageBoardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommentBean bean= messageBoardAdapter.getData().get(position);

            }
        });

        messageBoardAdapter.setOnIClickListener(new MessageBoardAdapter.OnItemDelClickListener() {
            @Override
            public void onDelStoreClick(int position, int status) {
                mPresent.giveALike(position,status);
            }

            @Override
            public void onDetailClick(int position1, int position2) {
                // Only position2 indexes the data; the whole bean and its id are handed to the
                // reply screen.
                CommentBean bean= messageBoardAdapter.getData().get(position2);
                ARouter.getInstance()
                        .build("/details/board/reply")
                        .withSerializable("result",bean)
                        .withInt("id",messageBoardAdapter.getData().get(position2).getId())
                        .navigation();
            }

            @Override
            public void onReportClick(int id, int position) {
                // The comment id is passed as reportId; position plays no part.
                ARouter.getInstance()
                        .build("/myHousing/feedback")
                        .withInt("reportId", id)
                        .navigation();
            }

            @Override
            public void onPlayVoiceClick(int type, int position,View view) {
                // Scans every comment's play flag so that only one voice note plays at a time.
                boolean isPlay = false;
                for (int i=0;i<commentBeansList.size();i++){//检查是否有正在播放的条目
                    if (commentBeansList.get(i).isPlay()){
                        isPlay = true;
                    }
                }
                if (isPlay){//如果其中一条留言正在播放中，则本条无效
                    ToastUtils.showShortToast("正在播放");
                }else {//没有在播放
                    // The flag is set before playback starts and cleared in onCompletion; the scan
                    // above reads it.
                    CommentBean commentBean = messageBoardAdapter.getData().get(position);
                    commentBean.setPlay(true);
                    view.setBackgroundResource(com.taltanor.R.drawable.chat_play_anim_lefr);
                    // The background just set is cast to an animation drawable and started, so the
                    // tapped view animates while the note plays.
                    final AnimationDrawable mAnimationDrawable = (AnimationDrawable) view.getBackground();
                    mAnimationDrawable.start();
                    MediaManager.playSound(commentBean.getVoicePath(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            Log.e("播放音频", "完毕");
                            // Rebinds the rows so the cleared flag shows in the list.
                            commentBean.setPlay(false);
                            messageBoardAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });

        // The footer is attached once here and afterwards only shown or hidden.
        messageBoardAdapter.addFooterView(footerView);
    }

    private void initClickListener() {
        chatClickType.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                // GONE means text mode is showing; recording and storage permissions are asked
                // before switching to the recorder.
                if (arButton.getVisibility() == View.GONE) {//是否拥有写存储,录制音频权限
                    new RxPermissions(MessageBoardActivity.this)
                            .request(
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    // If a permission is refused nothing changes and the text
                                    // input stays.
                                    if (granted) {
                                        chatClickType.setImageResource(R.drawable.src_ic_chat_input);
                                        arButton.setVisibility(View.VISIBLE);
                                        // INVISIBLE rather than GONE keeps the text field's space
                                        // in the layout while the recorder shows.
                                        msgEd.setVisibility(View.INVISIBLE);
                                    }
                                }
                            });
                } else {
                    // Going back to text needs no permission check.
                    chatClickType.setImageResource(R.drawable.src_ic_chat_audio);
                    arButton.setVisibility(View.GONE);
                    msgEd.setVisibility(View.VISIBLE);
                }
            }
        });

        arButton.setAudioListener(new AudioListener() {
            @Override
            public void wellPrepared() {
                LogUtils.d("wellPrepared： 开始准备");
            }

            @Override
            public void onFinish(final float seconds, final String filePath) {
                // Marks the pending comment as audio before the upload starts.
                targetType = 3;
                Log.e("音频路径==本地",filePath);
                // The local recording is uploaded first; the comment is posted only from the
                // upload success callback.
                PublicAudioOss publicAudioOss = new PublicAudioOss(filePath);
                publicAudioOss.setOnPublicOssListener(new PublicAudioOss.OnPublicOssListener() {
                    @Override
                    public void onOssFileSuccess(String OSSpath, String fileName) {
                        // seconds becomes text, e.g. 3.0f gives "3.0", and is sent along with the
                        // remote path.
                        times = seconds + "";
                        picPath = OSSpath;
                        mPresent.addVideoComment(buildingId, times, picPath);
                        // The local file is removed only after a successful upload.
                        FileUtils.delete(filePath);
                    }
                });
                // The listener is attached before this chain starts the upload.
                publicAudioOss.showDialog(mContext).initOss();
            }
        });
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    /**
     * Presenter streams bound with this stop when the activity is destroyed.
     */
    @Override
    public LifecycleTransformer bindLifecycle() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void commentPageSuc(List<CommentBean> list,boolean isRefresh) {
        // Refresh replaces the list, load-more appends. A refresh of fewer than 10 items, e.g. 7,
        // means only one page exists, so isLoad is set and the footer hidden; 10 or more allows
        // the next page.
        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(false);
            commentBeansList.clear();
            commentBeansList.addAll(list);
            messageBoardAdapter.notifyDataSetChanged();

            if (list.size() < 10) {//如果刚开始list就小于10 就不显示加载布局
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            commentBeansList.addAll(list);
            messageBoardAdapter.notifyDataSetChanged();
            // A later page ends loading only when it comes back empty; a short but non-empty page,
            // e.g. 3 items, still lets one more request go out.
            if (list.size() < 1) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {//还有数据才显示加载布局
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void addCommentSuc() {
        // After posting, the board reloads as a refresh so the new comment appears.
        mPresent.getCommentPage(true,buildingId);
    }

    @Override
    public void dynamicLike(Object o, int position) {
        CommentBean bean= messageBoardAdapter.getData().get(position);
        // Any answer whose text contains "1" counts as liked, e.g. "1" sets status "1" and adds
        // one to the count; anything else sets "0" and subtracts one.
        if(o.toString().contains("1")){
            bean.setLikeStatus("1");
            bean.setLikeNum(bean.getLikeNum()+1);
        }else {
            bean.setLikeStatus("0");
            bean.setLikeNum(bean.getLikeNum()-1);
        }
        messageBoardAdapter.updateItem(position);
    }

    @Override
    public int pageNum() {
        return pageNo;
    }

    /**
     * MessageBoardActivity_ViewBinding wires the text field's click to this method.
     */
    @OnClick(R2.id.reply_comment_tv)
    public void reply(){
        new ReplyDialog(mContext).setOnResultListener(new ReplyDialog.OnResultListener() {
            @Override
            public void onEnsure(String msg) {
                mPresent.addComment(buildingId,msg);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback follows the screen: resumed here, paused in onPause and released in onDestroy.
        MediaManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.release();
    }
}
