/*
 * Runs a forum group chat screen: it loads and pages the group's messages and lets the user send
 * text, camera photos, gallery images, voice clips, videos, building listings and addresses. It
 * also shows a notice list whose items can be closed. Each send path first fills the shared
 * composer fields (targetType, content, picPath, times, targetId, address and the rest), uploading
 * a file first where there is one, and then calls sendMsg; sendMessageBody turns those fields into
 * the JSON body, and onSendSuccess resets them and refreshes. Presenter results come back through
 * onSuccess, which builds the adapter on the first non-empty page and afterwards either prepends
 * an older page or appends one new message. The static CommonManger.MAXID is the paging cursor:
 * init zeroes it, onSuccess sets it and queryMessageBody sends it.
 */
package com.taltanor.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.taltanor.R;
import com.taltanor.R2;
import com.taltanor.adapter.BBSNoticeAdapter;
import com.taltanor.adapter.GroupAdapter;
import com.taltanor.adapter.UsefulExpressionsAdapter;
import com.taltanor.audio.listener.AudioListener;
import com.taltanor.audio.util.MediaManager;
import com.taltanor.audio.widget.AudioRecorderButton;
import com.taltanor.mvp.presenter.BBSPresenter;
import com.taltanor.mvp.presenter.addView.ChatReleaseButton;
import com.taltanor.mvp.view.IChatSecretView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.base.ui.activity.SuperOtherActivity;
import lmy.com.utilslib.bean.BBSNewsBean;
import lmy.com.utilslib.bean.RxBusReleaseVideo;
import lmy.com.utilslib.bean.child.UsefulExpressionsBean;
import lmy.com.utilslib.bean.msg.ChatSearedMessageBean;
import lmy.com.utilslib.listener.oss.PublicAudioOss;
import lmy.com.utilslib.listener.oss.PublicOssImageOne;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.net.rx.RxBus;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.FileUtils;
import lmy.com.utilslib.utils.KeyboardUtils;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;

import okhttp3.RequestBody;

@Route(path = "/chat/notice/bbs", extras = 1010001)
public class BBSActivity extends BaseMvpTitleActivity<IChatSecretView, BBSPresenter<IChatSecretView>> implements IChatSecretView,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled only by injection and handed out unchanged through getOtherAccountId.
     */
    @Autowired
    int otherAccountId;
    /**
     * Filled by injection; nothing else in this class reads or writes it.
     */
    @Autowired
    int bulidingGroupId;//楼盘id
    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R2.id.msgEd)
    EditText msgEd;
    @BindView(R2.id.msgaddMore)
    ImageView msgaddMore;
    @BindView(R2.id.msgSend)
    TextView msgSend;
    @BindView(R2.id.recycleView)
    RecyclerView recycleView;
    @BindView(R2.id.chatClickType)
    ImageView chatClickType;
    @BindView(R2.id.arButton)
    AudioRecorderButton arButton;
    @BindView(R2.id.chat_release_ll)
    LinearLayout chatReleaseLl;
    @BindView(R2.id.useful_expressions_ll)
    LinearLayout usefulExpressionsLl;
    @BindView(R2.id.useful_recycle_view)
    RecyclerView usefulRecycleView;
    @BindView(R2.id.notice_ll)
    LinearLayout mNoticeLL;
    @BindView(R2.id.notice_recycle_view)
    RecyclerView mNoticeRecyclerView;
    /**
     * Starts as the injected extra, then is overwritten by the group id the server returns in
     * every onSuccess, so getGroupId reports the server value once a page has loaded.
     */
    @Autowired
    int groupId;
    private GroupAdapter groupAdapter;
    /**
     * Sent as "groupId" in each outgoing message; it stays 0 until the first onSuccess copies the
     * server's group id into it.
     */
    private int chatId;
    //消息类型
    private int targetType;//1文本，2 图片，3音频，4.视频，5楼盘。6地址
    //发送消息类容
    private String content = "";
    /**
     * Only filled for building messages (request 11) and reset to "" after each successful send.
     */
    private String description = "";//楼盘描述
    /**
     * Set by sendVideo and sent as "videoPath" in the message body.
     */
    public String videoCoPath = "";
    /**
     * Holds the remote URL of the image, voice clip, video cover, building picture or address
     * picture for the message being sent; for received voice messages the same field carries the
     * audio URL.
     */
    private String picPath = "";
    private String targetId;//楼盘id
    /**
     * Voice clip length in seconds kept as text; it must stay parseable as a float because the
     * body builders round it, e.g. "3.6" is sent as "4" and the default "0" as "0".
     */
    private String times = "0";
    private String saleType;//楼盘状态
    private String address = "";//地址
    private String lat;//楼盘lat
    private String lng;//楼盘lng
    /**
     * False until the first non-empty page builds the adapter; after that, every onSuccess takes
     * the prepend or append branch instead.
     */
    private boolean isLoadData;
    /**
     * True from the start of playAudio until the player reports completion.
     */
    private boolean isPlayOver;
    private int myAccountId;
    private boolean isLoadMore;
    CompositeDisposable disposables = new CompositeDisposable();
    String title;
    /**
     * Defaults to 0 when the extra is absent; the value -1 makes the right title button open the
     * board page instead of the report detail.
     */
    int reportId;
    /**
     * Passed on as "bulidingGroupId" only when reportId is -1.
     */
    Integer fbuildingGroupId;
    /**
     * When true the right title button stays hidden.
     */
    private boolean isShow;
    private ImmersionBar immersionBar;
    private ChatReleaseButton chatReleaseButton;
    private Uri imageUri;
    /**
     * Voice bubble of the user's own message that is currently animating; playAudio resets it to
     * its idle image before switching to a new one.
     */
    private View myAnimView;
    /**
     * Same as myAnimView but for a message from another account, which uses the left-facing idle
     * and animation images.
     */
    private View animView;
    /**
     * Recomputed on every scroll of the message list; onSuccess appends a newly refreshed message
     * only while this is true.
     */
    private boolean slideToBottom;
    UsefulExpressionsAdapter usefulExpressionsAdapter;
    private BBSNoticeAdapter newsAdapter;
    /**
     * Backing list shared with newsAdapter, so every add or remove here must be followed by a
     * notify call on the adapter.
     */
    private List<BBSNewsBean> newsBeanList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.chat_activity_bbs_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The cursor is static and shared, so it is zeroed before any query; otherwise a page
        // request could start from a cursor left by an earlier chat screen.
        CommonManger.MAXID = 0;
        // Must run before anything reads otherAccountId, bulidingGroupId or groupId, which are
        // filled here from the extras.
        ARouter.getInstance().inject(this);
        title = getIntent().getStringExtra("title");
        reportId = getIntent().getIntExtra("reportId", 0);
        fbuildingGroupId = getIntent().getIntExtra("fbuildingGroupId", 0);
        // The button ends up visible unless the "isShow" extra is true; a missing extra counts as
        // false.
        rightTv.setVisibility(View.GONE);
        isShow = getIntent().getBooleanExtra("isShow", false);
        if (!isShow) {
            rightTv.setVisibility(View.VISIBLE);
        } else {
            rightTv.setVisibility(View.GONE);
        }
        // The stored account id is a string; a value that is not an integer makes parseInt throw
        // here.
        myAccountId = Integer.parseInt(SPUtils.getAccountId());
        initListener();
        // The panel of attachment buttons lives in chatReleaseButton.buttonView; the handlers show
        // and hide it by adding it to or removing it from chatReleaseLl.
        chatReleaseButton = new ChatReleaseButton(this);
        chatReleaseButton.addReleaseButtonView();

        newsAdapter = new BBSNoticeAdapter(newsBeanList);
        mNoticeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNoticeRecyclerView.setAdapter(newsAdapter);
        // Tapping a notice opens it in the in-app web page, keyed by the notice's id.
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/app/web/view")
                        .withString("pagerUrl", "https://h5.portal.example/notice/" + newsBeanList.get(position).getId())
                        .navigation();
            }
        });
        newsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the close image removes the notice; clicks on any other child view
                // are ignored.
                if (view == adapter.getViewByPosition(mNoticeRecyclerView, position, R.id.notice_right_close_img)) {
                    newsBeanList.remove(position);
                    newsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        // The back button hides the keyboard before finishing, so the soft keyboard does not stay
        // up over the previous screen.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtils.hideKeyboard(msgEd);
                    finish();
                }
            });
        }

        // An empty stored company name falls back to the fixed forum title.
        if (SPUtils.getCompanyName().equals("")) {
            setTitleText("论坛");
        } else {
            setTitleText(SPUtils.getCompanyName());
        }
        // The ImmersionBar instance is kept because onDestroy destroys it and initListener hands
        // it to the presenter's keyboard listener.
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only -1 opens the board page; any other reportId, including the default 0, opens
                // the report detail with isShow set to true.
                if (reportId == -1) {
                    ARouter.getInstance().build("/details/board")
                            .withString("title", title)
                            .withInt("bulidingGroupId", fbuildingGroupId)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/child/report/detail")
                            .withInt("reportId", reportId)
                            .withBoolean("isShow", true)
                            .navigation();
                }
            }
        });
    }


    /**
     * Every send path fills the composer fields before calling this, because the request body is
     * built from those fields.
     */
    public void sendMsg() {
        mPresent.sendMessage();
    }

    private void initListener() {
        swipeRefresh.setOnRefreshListener(this);
        // The composer starts with the add-more button showing and the send button hidden and
        // disabled; the TextWatcher below swaps them once text is typed.
        msgaddMore.setVisibility(View.VISIBLE);
        msgSend.setVisibility(View.GONE);
        msgSend.setEnabled(false);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        usefulRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; getGroupTempListSuc fills it each time the panel is opened.
        usefulExpressionsAdapter = new UsefulExpressionsAdapter(null);
        usefulRecycleView.setAdapter(usefulExpressionsAdapter);
        // Picking a saved expression copies it into the editor with the cursor at its end, reopens
        // the keyboard and closes both panels, so the user can edit the text before sending.
        usefulExpressionsAdapter.setOnItemClickListener(new UsefulExpressionsAdapter.OnItemDelClickListener() {

            @Override
            public void onDelStoreClick(int position, int textViewPosition, String content) {
                msgEd.setText(content);
                msgEd.setSelection(content.length());
                msgEd.setFocusable(true);
                msgEd.setFocusableInTouchMode(true);
                KeyboardUtils.showKeyboard(msgEd);
                usefulExpressionsLl.setVisibility(View.GONE);
                if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
                    chatReleaseLl.removeView(chatReleaseButton.buttonView);
                }
            }
        });

        // closeKeyBoard turns focusability off, so touching the editor turns it back on and closes
        // the panels; returning false lets the normal touch handling still place the cursor and
        // open the keyboard.
        msgEd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                msgEd.setFocusable(true);
                msgEd.setFocusableInTouchMode(true);
                usefulExpressionsLl.setVisibility(View.GONE);
                if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
                    chatReleaseLl.removeView(chatReleaseButton.buttonView);
                }
                return false;
            }
        });
        msgEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text swaps add-more for an enabled, highlighted send button;
                // clearing the text, including the reset in onSendSuccess, swaps them back.
                if (charSequence.length() > 0) {
                    msgaddMore.setVisibility(View.GONE);
                    msgSend.setVisibility(View.VISIBLE);
                    msgSend.setEnabled(true);
                    msgSend.setTextColor(getResources().getColor(R.color.color_F76C1D));
                } else {
                    msgaddMore.setVisibility(View.VISIBLE);
                    msgSend.setVisibility(View.GONE);
                    msgSend.setEnabled(false);
                    msgSend.setTextColor(getResources().getColor(R.color.v3_hui));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        msgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled on tap so a second tap cannot send twice; onSendSuccess or txtError
                // enables it again.
                msgSend.setEnabled(false);
                targetType = 1;
                content = msgEd.getText().toString();
                sendMsg();

            }
        });
        msgaddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The attachment panel is toggled: it is added if absent and removed if present,
                // and voice mode is left so the editor is visible again.
                closeKeyBoard();
                usefulExpressionsLl.setVisibility(View.GONE);
                if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) == -1) {
                    chatReleaseLl.addView(chatReleaseButton.buttonView);
                } else
                    chatReleaseLl.removeView(chatReleaseButton.buttonView);
                // The same exit from voice mode appears in face and useful: restore the microphone
                // icon, hide the record button and show the editor.
                if (arButton.getVisibility() == View.VISIBLE) {
                    chatClickType.setImageResource(R.drawable.ic_chat_audio);
                    arButton.setVisibility(View.GONE);
                    msgEd.setVisibility(View.VISIBLE);
                }
            }
        });
        chatClickType.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onClick(View v) {
                // Toggles voice mode and first closes the keyboard and both panels.
                closeKeyBoard();
                usefulExpressionsLl.setVisibility(View.GONE);
                if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
                    chatReleaseLl.removeView(chatReleaseButton.buttonView);
                }
                // Entering voice mode needs both recording and storage permission;
                // RxPermissions.request emits true only when every requested permission is
                // granted, so a denial leaves the screen unchanged.
                if (arButton.getVisibility() == View.GONE) {
                    RxPermissions rxPermissions = new RxPermissions(BBSActivity.this);
                    rxPermissions.request(Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        chatClickType.setImageResource(R.drawable.ic_chat_input);
                                        arButton.setVisibility(View.VISIBLE);
                                        msgEd.setVisibility(View.INVISIBLE);
                                    }
                                }
                            });

                } else {
                    chatClickType.setImageResource(R.drawable.ic_chat_audio);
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
                // Set before the upload starts; the message is only sent from the upload success
                // callback.
                targetType = 3;
                Log.e("音频路径==本地", filePath);

                // The local recording is uploaded first. On success the duration and remote URL go
                // into the shared fields, the message is sent, and only then is the local file
                // deleted.
                final PublicAudioOss audioOss = new PublicAudioOss(filePath);
                audioOss.setOnPublicOssListener(new PublicAudioOss.OnPublicOssListener() {
                    @Override
                    public void onOssFileSuccess(String fileUrl, String fileName) {
                        // The float seconds become text such as "3.6", which the body builder
                        // later rounds to "4".
                        times = seconds + "";
                        picPath = fileUrl;
                        sendMsg();
                        FileUtils.delete(filePath);
                    }
                });
                audioOss.showDialog(mContext).initOss();
            }
        });
        // Touching the message list hides the keyboard; returning false keeps scrolling working.
        recycleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeKeyBoard();
                return false;
            }
        });

        // The presenter watches keyboard changes through the immersion bar; keyShow is the
        // callback that scrolls to the newest message.
        mPresent.listenerKeyBoard(immersionBar);
    }

    @Override
    protected void initData() {
        // Keeps slideToBottom current, because onSuccess uses it to decide whether a refreshed
        // message is appended.
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                canScrollVertically(-1);
                slideToBottom = SuperOtherActivity.isSlideToBottom(recycleView);

            }
        });
        // Loads the latest page of messages and the notice list.
        mPresent.refreshData();
        mPresent.getBBSNotice();
    }

    //发送消息
    public String sendMessage() {
        // Returns the JSON text of the same fields that sendMessageBody posts, without logging it
        // or wrapping it in a request body.
        Map<String, String> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("content", content);
        map.put("times", "" + Math.round(Float.parseFloat(times)));
        map.put("description", description);
        map.put("picPath", picPath);
        map.put("groupId", chatId + "");
        map.put("videoPath", videoCoPath);
        // targetId is sent only when non-empty; onSendSuccess sets it to "", so the next plain
        // text message leaves it out.
        if (!TextUtils.isEmpty(targetId)) {//楼盘id
            map.put("targetId", targetId);
        }
        // lat and lng go out only together with a non-empty address, i.e. for address messages.
        if (!TextUtils.isEmpty(address)) {
            map.put("address", address);
            map.put("lat", lat);
            map.put("lng", lng);
        }
        map.put("targetType", targetType + "");
        if (!TextUtils.isEmpty(saleType))
            map.put("saleType", saleType);
        return new Gson().toJson(map);
    }

    /**
     * Snapshot of the composer fields at send time; groupId is "0" until a page has loaded, and
     * times is rounded, e.g. "2.4" is sent as "2".
     */
    @Override
    public RequestBody sendMessageBody() {
        Map<String, String> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("content", content);
        map.put("times", "" + Math.round(Float.parseFloat(times)));
        map.put("description", description);
        map.put("picPath", picPath);
        map.put("groupId", chatId + "");
        map.put("videoPath", videoCoPath);
        if (!TextUtils.isEmpty(targetId)) {//楼盘id
            map.put("targetId", targetId);
        }
        if (!TextUtils.isEmpty(address)) {
            map.put("address", address);
            map.put("lat", lat);
            map.put("lng", lng);
        }
        map.put("targetType", targetType + "");
        if (!TextUtils.isEmpty(saleType))
            map.put("saleType", saleType);
        LogUtils.e("发送消息：" + new Gson().toJson(map));
        // The JSON string is wrapped as a POST body by Api.postJson.
        return Api.postJson(new Gson().toJson(map));
    }

    //获取聊天信息Body
    @Override
    public RequestBody queryMessageBody() {
        // Request for an older page: paging goes by the "id" cursor (CommonManger.MAXID) while
        // pageNo stays 1; pageSize is put in as a string, so Gson writes it quoted.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("pageNo", 1);
        map.put("id", CommonManger.MAXID);
        map.put("pageSize", "20");
        map.put("loginToken", SPUtils.getLoginToKen());
        return Api.postJson(new Gson().toJson(map));
    }

    //刷新聊天信息Body
    @Override
    public RequestBody refreshMessageBody() {
        // Same as queryMessageBody but without the "id" cursor, so it asks for the latest page.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("pageNo", 1);
        map.put("pageSize", "20");
        map.put("loginToken", SPUtils.getLoginToKen());
        return Api.postJson(new Gson().toJson(map));
    }

    @Override
    public void onSuccess(ChatSearedMessageBean chatSearedMessageBean, List<ChatSearedMessageBean.SecretMessageBean> groupBeans, boolean isMore) {

        // Calls size() on groupBeans, so this callback expects a non-null list.
        Log.e("onSuccess", "groupId==" + chatSearedMessageBean.groupId + "====groupBeans===" + groupBeans.size());
        // The server's group id replaces both the id reported by getGroupId and the id sent with
        // each message.
        groupId = chatSearedMessageBean.groupId;
        chatId = chatSearedMessageBean.groupId;
        // Older pages are inserted at index 0 and the first load scrolls to the last index, so
        // element 0 is the oldest message of the page; its id becomes the cursor for the next
        // older page.
        if (groupBeans.size() > 0) {
            CommonManger.MAXID = groupBeans.get(0).id;
            // CHAT_TIME ends up as the createDate of the last entry in the page whose date is
            // non-zero; zero dates are skipped.
            for (ChatSearedMessageBean.SecretMessageBean groupBean : groupBeans) {
                if (groupBean.createDate != 0) {
                    CommonManger.CHAT_TIME = groupBean.createDate;
                }
            }
        }
        // The last index, used only when the page is non-empty; an empty page gives -1.
        int position = groupBeans.size() - 1;
        // An empty first page leaves isLoadData false, so the next non-empty result still builds
        // the adapter.
        if (!isLoadData) {//第一次加载
            if (groupBeans.size() != 0) {
                //第一次加载最后一个位置
                isLoadData = true;
                // The showMsn flag is written onto the first message as "1" or "-1"; a null flag
                // is treated like false.
                if (chatSearedMessageBean.showMsn != null) {
                    if (chatSearedMessageBean.showMsn) {
                        groupBeans.get(0).showMsn = "1";
                    } else {
                        groupBeans.get(0).showMsn = "-1";
                    }
                } else {
                    groupBeans.get(0).showMsn = "-1";
                }
                groupAdapter = new GroupAdapter(groupBeans);
                //获取屏幕宽度
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                if (wm != null) {
                    wm.getDefaultDisplay().getMetrics(metrics);
                }
                // Bubbles get 70% of the screen width with a 15% left padding, e.g. 1080 px gives
                // 756 and 162; if the window manager is null the metrics stay at zero.
                int width = (int) (metrics.widthPixels * 0.7f);
                int leftPadding = (int) (metrics.widthPixels * 0.15f);
                groupAdapter.setWidth(width, leftPadding);
                groupAdapter.myAccountId(Integer.parseInt(SPUtils.getAccountId()));
                recycleView.setAdapter(groupAdapter);
                recycleView.scrollToPosition(position);
                // initClick needs groupAdapter, so it is registered right after the adapter is
                // created, once per screen.
                initClick();
            }
        } else {
            // An older page is inserted above the existing messages and the list is nudged up by
            // 200 px; an empty page only shows a "no more history" toast.
            if (isMore) {//加载更多
                if (groupBeans.size() > 0) {
                    groupAdapter.addData(0, groupBeans);
                    groupAdapter.loadMoreComplete();
                    recycleView.scrollBy(0, -200);
                } else {
                    ToastUtils.showShortToast("没有更多聊天记录");
                }
            } else {
                // After a refresh only the last element of the page is considered, so this branch
                // reads the page's last element and the adapter's last item.
                ChatSearedMessageBean.SecretMessageBean chatSearedMessageNoRequestBeanMessageBean = groupBeans.get(groupBeans.size() - 1);
                int lastSocketId = chatSearedMessageNoRequestBeanMessageBean.id;
                List<ChatSearedMessageBean.SecretMessageBean> data = groupAdapter.getData();
                int lastLoadData = data.get(data.size() - 1).id;
                int targetAccountId = chatSearedMessageNoRequestBeanMessageBean.accountId;

                // The message is appended only when its id differs from the last shown id and the
                // list sits at the bottom; e.g. last shown id 41 and page last id 42 appends,
                // while 41 and 41 does nothing.
                if (lastSocketId != lastLoadData) {//去重
                    if (slideToBottom) {
                        data.add(chatSearedMessageNoRequestBeanMessageBean);
                        groupAdapter.notifyDataSetChanged();
                        recycleView.scrollToPosition(data.size() - 1);
                    }

                }

            }
        }
        // Stops the pull-to-refresh spinner on every branch.
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Any child click on a message is treated as a voice playback request, with picPath as the
     * audio URL.
     */
    private void initClick() {
        groupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChatSearedMessageBean.SecretMessageBean messageBean = groupAdapter.getData().get(position);
                // Own messages animate the right-side my_vAnim view and others animate vAnim;
                // exactly one of the two views is passed to playAudio.
                if (messageBean.accountId == Integer.parseInt(SPUtils.getAccountId())) {
                    View MyAnimView = view.findViewById(R.id.my_vAnim);
                    playAudio(MyAnimView, null, messageBean.picPath, true);
                } else {
                    View vAnim = view.findViewById(R.id.vAnim);
                    playAudio(null, vAnim, messageBean.picPath, false);
                }
            }
        });
    }

    //发送成功
    @Override
    public void onSendSuccess() {
        // Resets every composer field to plain text defaults so the next send does not carry the
        // previous message's attachment data.
        picPath = "";
        address = "";
        // Clearing the editor also fires the TextWatcher, which hides and disables the send button
        // again.
        msgEd.setText("");
        description = "";
        times = "0";
        content = "";
        targetType = 1;
        saleType = "";
        targetId = "";
        msgSend.setEnabled(true);
        // Reloads the latest page; the sent message then arrives through the append branch of
        // onSuccess.
        mPresent.refreshData();
    }

    @Override
    public void txtError() {
        // Only re-enables sending after a failure; the composer fields keep their values, so a
        // retry sends the same data.
        msgSend.setEnabled(true);
    }

    @Override
    public void keyShow() {
        // groupAdapter is null until the first non-empty page, so the scroll is skipped before
        // that.
        if (groupAdapter != null) {
            List<ChatSearedMessageBean.SecretMessageBean> data = groupAdapter.getData();
            recycleView.scrollToPosition(data.size() - 1);
        }
    }

    @Override
    public int getOtherAccountId() {
        return otherAccountId;
    }

    @Override
    public int getGroupId() {
        // Returns the injected id until the first onSuccess replaces it with the server's group
        // id.
        return groupId;
    }

    @Override
    public void startAblum() {
        // Each start* handler closes the attachment panel before opening its picker or screen.
        if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
            chatReleaseLl.removeView(chatReleaseButton.buttonView);
        }
        startAlbum(false, 1);
    }

    @Override
    public void startPicture() {
        if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
            chatReleaseLl.removeView(chatReleaseButton.buttonView);
        }
        // The camera needs camera and storage permission; if either is refused, nothing happens.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            /**
                             * 打开拍照功能
                             */
                            // 在activity结果函数中通过requestCode来判断返回

                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                imageUri = FileProvider.getUriForFile(mContext, "com.vallerex.network.broker.FileProvider", FileUtils.takePic());
                            } else {
                                imageUri = Uri.fromFile(FileUtils.takePic());
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            // The photo is written to imageUri, and the result comes back to
                            // onActivityResult under request code 22.
                            startActivityForResult(intent, 22);

                        }
                    }
                });
    }

    //地址
    @Override
    public void startLocation() {
        if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
            chatReleaseLl.removeView(chatReleaseButton.buttonView);
        }
        // The chosen address comes back under request code 12.
        ARouter.getInstance().build("/map/address").navigation(this, 12);
    }

    @Override
    public void startVideo() {
        // Only closes the attachment panel; the video itself arrives through sendVideo.
        if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
            chatReleaseLl.removeView(chatReleaseButton.buttonView);
        }
    }

    @Override
    public void startBuilding() {
        if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
            chatReleaseLl.removeView(chatReleaseButton.buttonView);
        }
        // The chosen building comes back under request code 11.
        ARouter.getInstance().build("/child/building/list").navigation(this, 11);
    }

    @Override
    public void sendVideo(String videoPic, String videoPath) {
        // The cover image URL goes in picPath and the video URL in videoPath, with message type 4.
        targetType = 4;
        videoCoPath = videoPath;
        picPath = videoPic;
        sendMsg();
    }

    @Override
    protected BBSPresenter<IChatSecretView> createPresent() {
        // The presenter is created with this activity as its view.
        return new BBSPresenter<>(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled picker leaves the composer fields
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The building fields come from the picker result, and the listing's name becomes
                // the message text.
                case 11://楼盘
                    targetId = data.getStringExtra("targetId");
                    targetType = 5;
                    content = data.getStringExtra("name");
                    saleType = data.getStringExtra("saleType");
                    description = data.getStringExtra("description");
                    picPath = data.getStringExtra("picPath");
                    sendMsg();
                    break;
                case 12://地址
                    // The building fields are cleared so that only address data is sent with type
                    // 6.
                    targetId = "";
                    targetType = 6;
                    content = "";
                    address = data.getStringExtra("address");
                    lat = data.getStringExtra("lat");
                    lng = data.getStringExtra("lng");
                    picPath = data.getStringExtra("picPath");
                    saleType = "";
                    description = "";
                    sendMsg();
                    break;
                case 22://图片
                    if (resultCode == RESULT_OK) {
                        Log.e("文件路径", imageUri.getPath());
                        String filePath;
                        // When the path contains "/external_files", that segment is replaced with
                        // the external storage root to get a file path; e.g.
                        // "/external_files/Pictures/a.jpg" becomes "<external
                        // storage>/Pictures/a.jpg". Pre-N file URIs are used as they are.
                        if (imageUri.getPath().contains("external_files"))
                            filePath = imageUri.getPath().replace("/external_files", "" + Environment.getExternalStorageDirectory());
                        else
                            filePath = imageUri.getPath();
                        // The photo is uploaded first and sent as an image message once its URL is
                        // known.
                        new PublicOssImageOne().context(mContext).AliOss(filePath, new PublicOssImageOne.OnAliossListener() {
                            @Override
                            public void onAlioss(String picUrl) {
                                targetType = 2;
                                picPath = picUrl;
                                sendMsg();
                            }
                        });
                    }
                    break;
                case 23://相册
                    //图片选择结果回调
                    List<String> paths = Matisse.obtainPathResult(data);
                    // Only the first selected path is uploaded and sent.
                    new PublicOssImageOne().context(mContext).AliOss(paths.get(0), new PublicOssImageOne.OnAliossListener() {

                        @Override
                        public void onAlioss(String picUrl) {
                            targetType = 2;
                            picPath = picUrl;
                            sendMsg();
                        }
                    });
                    break;

            }

        }
    }


    public boolean canScrollVertically(int direction) {
        // range is the scrollable distance; e.g. range 500 with offset 0 means upward is false,
        // and with offset 499 downward is false because 499 < 499 fails.
        final int offset = recycleView.computeVerticalScrollOffset();
        final int range = recycleView.computeVerticalScrollRange() - recycleView.computeVerticalScrollExtent();
        // Content that fits on screen gives range 0, and then neither direction can scroll.
        if (range == 0) return false;
        if (direction < 0) {
            return offset > 0;
        } else {
            return offset < range - 1;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Voice playback follows the activity lifecycle: it resumes here and pauses in onPause.
        MediaManager.resume();
        LogUtils.d("onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaManager.pause();
        // Disposables are cleared on every pause as well as on destroy.
        disposables.clear();
    }

    @Override
    protected void onDestroy() {
        // The immersion bar and media player are released and the video event subscription on the
        // RxBus is dropped before super.onDestroy.
        disposables.clear();
        immersionBar.destroy();
        MediaManager.release();

        RxBus.getInstanceBus().unSubscribe(RxBusReleaseVideo.class);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        if (groupAdapter != null) {
            isLoadMore = true;
            mPresent.requestData();
        } else {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Requests bound through this transformer end when the activity is destroyed.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * Resets any bubble still animating to its idle image before storing the new views; without
     * that reset, an earlier bubble would keep animating after a new clip starts. The background
     * casts need chat_play_anim and chat_play_anim_lefr to be animation drawables.
     */
    public void playAudio(View view, final View animView, String url, boolean isMine) {
        isPlayOver = true;
        disposables.clear();
        //停止其他正在播放动画的View
        if (myAnimView != null) {
            myAnimView.setBackgroundResource(R.mipmap.adj);
            myAnimView = null;
        }
        this.myAnimView = view;
        if (this.animView != null) {
            this.animView.setBackgroundResource(R.mipmap.adj_l);
            this.animView = null;
        }
        this.animView = animView;

        if (this.myAnimView != null) {
            this.myAnimView.setBackgroundResource(R.drawable.chat_play_anim);
            AnimationDrawable drawable = (AnimationDrawable) this.myAnimView.getBackground();
            drawable.start();
        }
        if (this.animView != null) {
            this.animView.setBackgroundResource(R.drawable.chat_play_anim_lefr);
            AnimationDrawable drawable = (AnimationDrawable) this.animView.getBackground();
            drawable.start();
        }

        // The completion callback reads the fields when it fires, so if another clip has started
        // by then, it resets whichever bubbles are current at that moment.
        MediaManager.playSound(url, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlayOver = false;
                if (myAnimView != null) {
                    myAnimView.setBackgroundResource(R.mipmap.adj);
                }
                if (BBSActivity.this.animView != null) {
                    BBSActivity.this.animView.setBackgroundResource(R.mipmap.adj_l);
                }
            }
        });
    }

    @OnClick(R2.id.face)
    public void face() {
        // Closes the keyboard and the attachment panel and leaves voice mode.
        closeKeyBoard();
        if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
            chatReleaseLl.removeView(chatReleaseButton.buttonView);
        }
        if (arButton.getVisibility() == View.VISIBLE) {
            chatClickType.setImageResource(R.drawable.ic_chat_audio);
            arButton.setVisibility(View.GONE);
            msgEd.setVisibility(View.VISIBLE);
        }
    }

    private void closeKeyBoard() {
        // Skipped while msgSend is null. Otherwise the keyboard is hidden if it is showing, and
        // the editor is made unfocusable so it cannot reopen the keyboard until it is touched.
        if (msgSend != null) {
            if (Utils.isSHowKeyboard(msgSend)) {
                KeyboardUtils.hideKeyboard(msgSend);
            }
            msgEd.setFocusable(false);
            msgEd.setFocusableInTouchMode(false);
        }
    }


    @Override
    public void getGroupTempListSuc(List<UsefulExpressionsBean> ExpressionsBeans) {
        // Replaces the whole expressions list with the new result.
        usefulExpressionsAdapter.setNewData(ExpressionsBeans);
    }

    @Override
    public void getBBSNewsList(List<BBSNewsBean> list) {
        // An empty result leaves the notice list untouched; otherwise the new notices are appended
        // after the existing ones.
        if (list.size() > 0) {
            newsBeanList.addAll(list);
            newsAdapter.notifyDataSetChanged();
        }
    }


    @OnClick(R2.id.useful)
    public void useful() {
        // The expressions panel toggles; closing it clears the editor and brings the keyboard
        // back.
        if (usefulExpressionsLl.getVisibility() == View.VISIBLE) {
            msgEd.setFocusable(true);
            msgEd.setFocusableInTouchMode(true);
            msgEd.setText("");
            KeyboardUtils.showKeyboard(msgEd);
            usefulExpressionsLl.setVisibility(View.GONE);
            if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
                chatReleaseLl.removeView(chatReleaseButton.buttonView);
            }
        } else {
            // Opening asks for a fresh expressions list, then closes the keyboard, the attachment
            // panel and voice mode before showing the panel.
            mPresent.getGroupTempList();
            closeKeyBoard();
            if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
                chatReleaseLl.removeView(chatReleaseButton.buttonView);
            }
            if (arButton.getVisibility() == View.VISIBLE) {
                chatClickType.setImageResource(R.drawable.ic_chat_audio);
                arButton.setVisibility(View.GONE);
                msgEd.setVisibility(View.VISIBLE);
            }
            usefulExpressionsLl.setVisibility(View.VISIBLE);
        }
    }

    //定义
    @OnClick(R2.id.defined)
    public void defined() {
        // Closes both panels before opening the screen where saved expressions are managed.
        usefulExpressionsLl.setVisibility(View.GONE);
        if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
            chatReleaseLl.removeView(chatReleaseButton.buttonView);
        }
        startNextActivity(UsefulExpressionsActivity.class);
    }
}
