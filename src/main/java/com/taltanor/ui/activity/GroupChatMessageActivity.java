/*
 * Runs one group chat screen over a WebSocket plus presenter-driven history loads. The presenter's
 * first page arrives in onSuccess, which stores the server's group id in chatId. It then opens a
 * socket whose URL ends in chatId and the account id, and starts a three-second heartbeat that
 * reopens a closed socket. Frames arriving on the socket thread are passed to the main-thread
 * handler as what 1001 and appended to the GroupAdapter list. The text, voice, video, building,
 * location and photo paths each fill the shared compose fields (content, picPath, times,
 * targetType and the rest) and call sendMsg. sendMsg serialises those fields to JSON on the socket
 * and then clears them through resetData.
 */
package com.taltanor.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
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
import com.taltanor.adapter.GroupAdapter;
import com.taltanor.adapter.UsefulExpressionsAdapter;
import com.taltanor.audio.listener.AudioListener;
import com.taltanor.audio.util.MediaManager;
import com.taltanor.audio.widget.AudioRecorderButton;
import com.taltanor.mvp.presenter.GroupChatPresenter;
import com.taltanor.mvp.presenter.addView.ChatReleaseButton;
import com.taltanor.mvp.view.IChatSecretView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.net.URI;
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
import lmy.com.utilslib.net.JWebSocketClient;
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

import org.java_websocket.handshake.ServerHandshake;

@Route(path = "/chatHousing/index/group")
public class GroupChatMessageActivity extends BaseMvpTitleActivity<IChatSecretView, GroupChatPresenter<IChatSecretView>> implements IChatSecretView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Sent as "videoPath" in every outgoing message; only sendVideo assigns it.
     */
    public String videoCoPath = "";
    private String picPath = "";//图片路径
    private String content = "";//消息内容
    private String description = "";//提示内容
    /**
     * Kept as a string of seconds, such as "4.6", and rounded to a whole number when the message
     * map is built.
     */
    private String times = "0";//持续时间
    private String address = "";//地址位置
    private String lat;//纬度
    private String lng;//经度
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.msgEd)
    EditText msgEd;
    @BindView(R.id.chatReleaseLl)
    LinearLayout chatReleaseLl;
    @BindView(R.id.chatClickType)
    ImageView chatClickType;
    @BindView(R.id.msgSend)
    TextView msgSend;
    @BindView(R.id.arButton)
    AudioRecorderButton arButton;
    @BindView(R.id.msgaddMore)
    ImageView msgaddMore;
    @BindView(R.id.usefulExpressionsLl)
    LinearLayout usefulExpressionsLl;
    @BindView(R.id.usefulRecycleView)
    RecyclerView usefulRecycleView;
    /**
     * Created with no data; useful() asks the presenter for templates, which arrive through
     * getGroupTempListSuc.
     */
    UsefulExpressionsAdapter usefulExpressionsAdapter;
    CompositeDisposable disposables = new CompositeDisposable();
    private ImmersionBar immersionBar;
    /**
     * Camera output target, set in startPicture before the capture intent and read back in result
     * case 22.
     */
    private Uri imageUri;
    /**
     * Stays null until either a non-empty first page arrives in onSuccess or the first live socket
     * message arrives, whichever comes first.
     */
    private GroupAdapter groupAdapter;

    /**
     * Only added to the message when non-empty; the building result sets it and resetData empties
     * it again.
     */
    private String saleType;
    /**
     * Its buttonView is the attachment panel; msgaddMore adds or removes it in chatReleaseLl, and
     * most other handlers remove it if it is present.
     */
    private ChatReleaseButton chatReleaseButton;
    private int targetType;//（1:文字，2：图片，3：语音，4：视频，5：楼盘，6：位置）
    private String targetId;//（targetType为5时，储存楼盘id）
    /**
     * Set once a non-empty first page has built the adapter; later onSuccess calls then take the
     * load-more or refresh branch.
     */
    private boolean isLoadData;
    private boolean isLoadMore;//是否加载更多
    private boolean slideToBottom;//是否滑至底部
    private int pagerNum = 1;

    /**
     * Animation views of the voice bubble that is currently playing: the own-message view and the
     * other-sender view, one of which is null.
     */
    private View myAnimView;
    private View animView;
    /**
     * Set true when playback starts and false in the completion callback.
     */
    private boolean isPlayOver;

    /**
     * Group id returned by the server in onSuccess; used in the socket URL and as "groupId" in
     * outgoing messages.
     */
    private int chatId;
    /**
     * Parsed from SPUtils.getAccountId in init, which therefore needs a numeric account id.
     */
    private int myAccountId;

    @Autowired
    int otherAccountId;
    @Autowired
    int bulidingGroupId;
    @Autowired
    int groupId;


    /**
     * Built on the main thread during activity construction, so handleMessage runs on the main
     * looper and may touch views.
     */
    private Handler handler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int what = msg.what;
            // 1001 is the only code this handler acts on; initSocketClient's onMessage posts it
            // with the raw JSON frame as obj.
            if (what == 1001) {
                //收到服务器信息
                Gson gson = new Gson();
                List<ChatSearedMessageBean.SecretMessageBean> secretMessageBeanList = new ArrayList<>();
                secretMessageBeanList.clear();
                // The frame is parsed straight into one message bean with the same shape as a
                // history item.
                ChatSearedMessageBean.SecretMessageBean msgBean = gson.fromJson((String) msg.obj, ChatSearedMessageBean.SecretMessageBean.class);

                if (groupAdapter != null) {
                    List<ChatSearedMessageBean.SecretMessageBean> data = groupAdapter.getData();
                    // Time grouping only applies when earlier messages are shown; an empty list
                    // keeps the stamp.
                    if (data.size() > 0) {
                        long nowTime = CommonManger.CHAT_GROUP_TIME;
                        // Compared against the last kept stamp: kept at 10:00:00, a message at
                        // 10:03:00 differs by 180000 ms (< 300000), so its createDate is zeroed
                        // and the reference stays. A message at 10:06:00 differs by 360000 ms,
                        // keeps its date and becomes the new reference.
                        if (Math.abs(msgBean.createDate - nowTime) < 1000 * 60 * 5) {
                            msgBean.createDate = 0;
                        } else {
                            CommonManger.CHAT_GROUP_TIME = msgBean.createDate;
                        }
                    }


                    // A live message is always appended. The list follows it only while scrolled
                    // to the bottom, so a user reading older history keeps their place.
                    data.add(msgBean);
                    groupAdapter.notifyDataSetChanged();
                    if (slideToBottom) {
                        recycleView.scrollToPosition(data.size() - 1);
                    }
                } else {
                    // No page has built an adapter yet, so this live message starts the list and
                    // sets the time reference.
                    List<ChatSearedMessageBean.SecretMessageBean> list = new ArrayList<>();
                    list.add(msgBean);
                    groupAdapter = new GroupAdapter(list);
                    CommonManger.CHAT_GROUP_TIME = msgBean.createDate;
                    WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                    // 获取屏幕的宽高
                    DisplayMetrics dm = new DisplayMetrics();
                    if (wm != null) {
                        wm.getDefaultDisplay().getMetrics(dm);
                    }

                    // Bubble widths come from screen width: on a 1080 px screen the main width is
                    // 756 px and the side width 162 px. If the WindowManager is null, the metrics
                    // stay at zero.
                    int width = (int) (dm.widthPixels * 0.7f);
                    int rightWidth = (int) (dm.widthPixels * 0.15f);
                    groupAdapter.setWidth(width, rightWidth);
                    // The adapter receives the account id so it can tell own messages from
                    // others'.
                    groupAdapter.myAccountId(Integer.parseInt(SPUtils.getAccountId()));
                    recycleView.setAdapter(groupAdapter);
                    // The click wiring needs a non-null adapter, so it is set up right after the
                    // adapter is created on either path.
                    initClick();
                }
            }
        }

    };

    /**
     * Shared by the main thread (heartbeat, sendMsg, closeConnect) and the background connect and
     * reconnect threads; closeConnect sets it to null.
     */
    public JWebSocketClient client;

    /**
     * Heartbeat period in milliseconds, used both for the first post and for each repost.
     */
    private final static long HEART_BEAT_RATE = 3 * 1000;


    /**
     * Created on the main thread, so the heartbeat runnable runs on the main looper.
     */
    private Handler mHandler = new Handler();

    /**
     * Each tick either builds a client when there is none or starts a reconnect when the client
     * reports closed, then schedules itself again.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            //开启心跳检测
            Log.e("JWebSocketClientService", "心跳包检测websocket连接状态");
            if (client != null) {
                if (client.isClosed()) {
                    //进行重连
                    reconnectWs();
                }
            } else {
                client = null;
                initSocketClient();
            }
            // Reposting comes after reconnectWs, so that method's removeCallbacks has nothing
            // pending to cancel and the heartbeat keeps running.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    /**
     * Builds the client and starts connecting off the main thread; chatId must already hold the
     * server's group id, which onSuccess sets before calling this.
     */
    private void initSocketClient() {
        // The base URL comes from the ws.url system property or the built-in default, followed by
        // chatId and the account id. For chatId 42 and account "7", the path ends in "42/7".
        URI uri = URI.create(System.getProperty("ws.url", "wss://api.example/websocket/") + chatId + "/" + SPUtils.getAccountId());

        Log.e("发送的消息", "" + uri);
        client = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                Log.e("JWebSocketClientService", "收到的消息：" + message);
                Message msg = new Message();
                msg.what = 1001;
                msg.obj = message;
                handler.sendMessage(msg);
            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
                Log.e("JWebSocketClientService", "websocket连接成功");
            }
        };

        // Connecting blocks, so it runs on a new thread.
        connect();
    }

    /**
     * 开启重连
     */
    private void reconnectWs() {
        // Clears any pending tick before the reconnect thread starts.
        mHandler.removeCallbacks(heartBeatRunnable);
        // The client is captured now so the thread works on this instance even if the field
        // changes while it runs.
        final JWebSocketClient ws = client;
        new Thread() {
            @Override
            public void run() {
                try {
                    //重连
                    Log.e("JWebSocketClientService", "开启重连");
                    // The client is captured up front; if closeConnect has since replaced or
                    // nulled it, this thread does not reopen it.
                    if (ws == null || client != ws) {
                        return;
                    }
                    // Blocks this thread until the reconnect attempt finishes.
                    ws.reconnectBlocking();
                    // If closeConnect ran during the blocking reconnect, the field no longer
                    // points at ws, so the just-reopened socket is closed here.
                    if (client != ws) {
                        ws.close();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Closes the socket and always drops the reference, even if close throws, so the reconnect
     * thread sees the change.
     */
    private void closeConnect() {
        Log.e("JWebSocketClientService", "关闭连接");
        try {
            if (null != client) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client = null;
        }
    }

    /**
     * Reads the client field when the thread runs, not when connect is called.
     */
    private void connect() {
        new Thread() {
            @Override
            public void run() {
                try {
                    client.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Sends only over an open socket; the JSON comes from sendMessage, which is built twice here
     * (once for the log, once to send) from the same fields.
     */
    public void sendMsg() {

        if (client != null && client.isOpen()) {
            Log.e("JWebSocketClientService", "发送的消息：" + sendMessage());
            client.send(sendMessage());
            // Clearing happens only after a send, so a failed attempt keeps every compose field as
            // it was.
            resetData();
        } else {
            ToastUtils.showShortToast("发送失败，请重试");
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.chat_activity_user_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Resets the shared paging cursor so the first query does not start from another chat's
        // oldest id.
        CommonManger.GROUPMAXID = 0;
        // Fills otherAccountId, bulidingGroupId and groupId from the intent before anything reads
        // them.
        ARouter.getInstance().inject(this);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        } else {
            setTitleText("聊天");
        }
        myAccountId = Integer.parseInt(SPUtils.getAccountId());
        initListener();

        // The panel view is created now but only attached when the plus button is tapped.
        chatReleaseButton = new ChatReleaseButton(this);
        chatReleaseButton.addReleaseButtonView();
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            // Hides the keyboard before finishing so it does not stay up over the previous screen.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyboardUtils.hideKeyboard(msgEd);
                    finish();
                }
            });
        }
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    private void initListener() {
        swipeRefresh.setOnRefreshListener(this);
        // Starting state for an empty editor: plus button shown, send button hidden and disabled;
        // the TextWatcher below keeps this in sync afterwards.
        msgaddMore.setVisibility(View.VISIBLE);
        msgSend.setVisibility(View.GONE);
        msgSend.setEnabled(false);

        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        usefulRecycleView.setLayoutManager(new LinearLayoutManager(mContext));

        // Starts with no data; the list is filled later through getGroupTempListSuc.
        usefulExpressionsAdapter = new UsefulExpressionsAdapter(null);
        usefulRecycleView.setAdapter(usefulExpressionsAdapter);

        usefulExpressionsAdapter.setOnItemClickListener(new UsefulExpressionsAdapter.OnItemDelClickListener() {
            @Override
            public void onDelStoreClick(int mainPosition, int position, String des) {
                msgEd.setText(des);
                msgEd.setSelection(des.length());
                msgEd.setFocusable(true);
                msgEd.setFocusableInTouchMode(true);
                KeyboardUtils.showKeyboard(msgEd);
                usefulExpressionsLl.setVisibility(View.GONE);
                if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
                    chatReleaseLl.removeView(chatReleaseButton.buttonView);
                }
            }
        });

        // A touch makes the editor focusable again (closeKeyBoard turns that off) and closes both
        // panels.
        msgEd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                msgEd.setFocusable(true);
                msgEd.setFocusableInTouchMode(true);
                usefulExpressionsLl.setVisibility(View.GONE);
                if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
                    chatReleaseLl.removeView(chatReleaseButton.buttonView);
                }
                // Returning false lets the EditText still handle the touch, so the cursor and
                // keyboard behave normally.
                return false;
            }
        });

        msgEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Non-empty text swaps the plus button for an enabled send button; clearing the
                // text swaps them back.
                if (s.length() > 0) {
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
            public void onClick(View view) {
                // Disabled until resetData, onSendSuccess or txtError enables it again, so a
                // double tap sends once.
                msgSend.setEnabled(false);
                targetType = 1;
                content = msgEd.getText().toString();
                sendMsg();
            }
        });

        msgaddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeKeyBoard();
                usefulExpressionsLl.setVisibility(View.GONE);
                // The plus button toggles the attachment panel by adding or removing its view.
                if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) == -1) {
                    chatReleaseLl.addView(chatReleaseButton.buttonView);
                } else {
                    chatReleaseLl.removeView(chatReleaseButton.buttonView);
                }
                // Opening attachments leaves voice mode, restoring the editor and the microphone
                // icon.
                if (arButton.getVisibility() == View.VISIBLE) {
                    chatClickType.setImageResource(R.drawable.ic_chat_audio);
                    arButton.setVisibility(View.GONE);
                    msgEd.setVisibility(View.VISIBLE);
                }
            }
        });

        chatClickType.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View view) {
                closeKeyBoard();
                usefulExpressionsLl.setVisibility(View.GONE);
                if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
                    chatReleaseLl.removeView(chatReleaseButton.buttonView);
                }
                // Entering voice mode needs both permissions; leaving it needs none.
                if (arButton.getVisibility() == View.GONE) {
                    RxPermissions rxPermissions = new RxPermissions(GroupChatMessageActivity.this);
                    // RxPermissions emits true only when both permissions are granted, so a denial
                    // leaves the text editor in place.
                    rxPermissions
                            .request("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        chatClickType.setImageResource(R.drawable.ic_chat_input);
                                        arButton.setVisibility(View.VISIBLE);
                                        // INVISIBLE keeps the editor's space in the layout while
                                        // the record button covers it.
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
                // Set before the upload starts; the upload callback then sends with this type.
                targetType = 3;
                Log.e("音频路径==本地", filePath);
                final PublicAudioOss publicAudioOss = new PublicAudioOss(filePath);
                publicAudioOss.setOnPublicOssListener(new PublicAudioOss.OnPublicOssListener() {
                    @Override
                    public void onOssFileSuccess(String fileUrl, String data) {
                        // The float length becomes a string, for example 4.6f gives "4.6", which
                        // sendMessage rounds to "5". picPath carries the uploaded audio URL.
                        times = seconds + "";
                        picPath = fileUrl;
                        sendMsg();
                        // The local recording is deleted only after a successful upload and send
                        // attempt.
                        FileUtils.delete(filePath);
                    }
                });
                publicAudioOss.showDialog(mContext).initOss();
            }
        });
        recycleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false after hiding the keyboard lets the list still scroll.
                closeKeyBoard();
                return false;
            }
        });
        mPresent.listenerKeyBoard(immersionBar);
    }


    @Override
    protected void initData() {
        // The listener keeps slideToBottom current; live and refresh messages only auto-scroll
        // when it is true.
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean b = canScrollVertically(-1);
                slideToBottom = SuperOtherActivity.isSlideToBottom(recycleView);
            }
        });

        // Starts the first history load; its result arrives in onSuccess.
        mPresent.refreshData();

    }

    /**
     * Builds the socket JSON from the compose fields; every value is a string.
     */
    public String sendMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("content", content);
        // Rounds the stored seconds: "4.6" becomes "5" and "0" stays "0". The value must parse as
        // a float.
        map.put("times", Math.round(Float.parseFloat(times)) + "");
        map.put("description", description);
        map.put("picPath", picPath);
        // Uses chatId from the server, not the groupId extra.
        map.put("groupId", chatId + "");
        map.put("videoPath", videoCoPath);
        // Optional keys are added only when set; lat and lng go with a non-empty address.
        if (!TextUtils.isEmpty(targetId)) {
            map.put("targetId", targetId);
        }
        if (!TextUtils.isEmpty(address)) {
            map.put("address", address);
            map.put("lat", lat);
            map.put("lng", lng);
        }
        map.put("targetType", targetType + "");
        if (!TextUtils.isEmpty(saleType)) {
            map.put("saleType", saleType);
        }
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    @Override
    public RequestBody sendMessageBody() {
        Map<String, String> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("content", content);
        map.put("times", Math.round(Float.parseFloat(times)) + "");
        map.put("description", description);
        map.put("picPath", picPath);
        map.put("groupId", chatId + "");
        map.put("videoPath", videoCoPath);
        if (!TextUtils.isEmpty(targetId)) {
            map.put("targetId", targetId);
        }
        if (!TextUtils.isEmpty(address)) {
            map.put("address", address);
            map.put("lat", lat);
            map.put("lng", lng);
        }
        map.put("targetType", targetType + "");
        if (!TextUtils.isEmpty(saleType)) {
            map.put("saleType", saleType);
        }
        Gson gson = new Gson();
        LogUtils.d("发送消息：" + gson.toJson(map));
        return Api.postJson(gson.toJson(map));
    }

    @Override
    public RequestBody queryMessageBody() {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("pageNo", 1);
        map.put("maxId", CommonManger.GROUPMAXID);
        map.put("pageSize", "20");
        map.put("groupId", groupId);
        Gson gson = new Gson();
        Log.e("获取消息：", "" + gson.toJson(map));
        return Api.postJson(gson.toJson(map));
    }

    @Override
    public RequestBody refreshMessageBody() {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("pageNo", 1);
        map.put("pageSize", "20");
        // When CommonManger.CHATID equals 1, the login token is added whatever the target is.
        if (CommonManger.CHATID == 1) {
            map.put("loginToken", SPUtils.getLoginToKen());
        }
        // Target choice is by priority. Opened with otherAccountId 15 and groupId 0, the request
        // carries the login token and otherAccountId 15. After onSuccess stores the returned
        // groupId, later refreshes send that groupId instead.
        if (groupId != 0) {
            map.put("groupId", groupId);
        } else if (otherAccountId != 0) {
            map.put("loginToken", SPUtils.getLoginToKen());
            map.put("otherAccountId", otherAccountId);
        } else {
            map.put("bulidingGroupId", bulidingGroupId);
        }
        Gson gson = new Gson();
        // the login token is kept out of the log
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("loginToken");
        Log.e("获取消息：", "" + gson.toJson(logMap));
        return Api.postJson(gson.toJson(map));
    }

    @Override
    public void onSuccess(ChatSearedMessageBean messageBean, List<ChatSearedMessageBean.SecretMessageBean> list, boolean isLoadMore) {
        Log.e("onSuccess", "groupId==" + messageBean.groupId);
        // The server decides the group, so both the query target and the socket id are taken from
        // the response.
        groupId = chatId = messageBean.groupId;
        if (list.size() > 0) {
            // The first item is the oldest in the page (the newest is scrolled to at the end), so
            // its id becomes the next maxId cursor.
            CommonManger.GROUPMAXID = list.get(0).id;
            // The last non-zero createDate in the page becomes the reference for time grouping of
            // live messages.
            for (ChatSearedMessageBean.SecretMessageBean secretMessageBean : list) {
                if (secretMessageBean.createDate != 0) {
                    CommonManger.CHAT_GROUP_TIME = secretMessageBean.createDate;
                }
            }
        }

        // The socket and heartbeat are only started while there is no client, so repeated pages do
        // not open extra connections.
        if (client == null) {
            initSocketClient();
            mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        }


        // Index of the newest item in the page.
        int i = list.size() - 1;
        // An empty first page leaves isLoadData false and the adapter null; a later live message
        // then builds the adapter in the handler.
        if (!isLoadData) {
            if (list.size() != 0) {
                isLoadData = true;
                groupAdapter = new GroupAdapter(list);
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                // 获取屏幕的宽高
                DisplayMetrics dm = new DisplayMetrics();
                if (wm != null) {
                    wm.getDefaultDisplay().getMetrics(dm);
                }

                int width = (int) (dm.widthPixels * 0.7f);
                int rightWidth = (int) (dm.widthPixels * 0.15f);
                groupAdapter.setWidth(width, rightWidth);
                groupAdapter.myAccountId(Integer.parseInt(SPUtils.getAccountId()));
                recycleView.setAdapter(groupAdapter);
                // The first page opens scrolled to the newest message.
                recycleView.scrollToPosition(i);
                initClick();
            }
        } else {
            if (isLoadMore) {
                if (list.size() > 0) {
                    // Older messages go in at the front; the 200 px upward scroll shows part of
                    // them.
                    groupAdapter.addData(0, list);
                    groupAdapter.loadMoreComplete();
                    recycleView.scrollBy(0, -200);
                } else {
                    ToastUtils.showShortToast("没有更多聊天记录");
                }
            } else {
                // Refresh path: the newest item from the server is added only if it differs from
                // the list's last id and the user is at the bottom.
                ChatSearedMessageBean.SecretMessageBean msgBean = list.get(i);
                int id1 = msgBean.id;

                List<ChatSearedMessageBean.SecretMessageBean> data = groupAdapter.getData();
                int id2 = data.get(data.size() - 1).id;
                int accountId = msgBean.accountId;

                if (id1 != id2 && slideToBottom) {
                    data.add(msgBean);
                    groupAdapter.notifyDataSetChanged();
                    recycleView.scrollToPosition(data.size() - 1);
                }
            }
        }


        // Stops the pull-to-refresh spinner whichever branch ran.
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Tapping a child view in a row plays that message's audio from picPath, which holds the
     * uploaded audio URL for voice messages.
     */
    private void initClick() {
        groupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int postion) {
                ChatSearedMessageBean.SecretMessageBean secretMessageBean = groupAdapter.getData().get(postion);
                // Own messages animate the right-hand view (my_vAnim) and others' messages the
                // left-hand one (vAnim).
                if (secretMessageBean.accountId == Integer.parseInt(SPUtils.getAccountId())) {
                    View vAnim = view.findViewById(R.id.my_vAnim);
                    playAudio(vAnim, null, secretMessageBean.picPath, true);
                } else {
                    View vAnim = view.findViewById(R.id.vAnim);
                    playAudio(null, vAnim, secretMessageBean.picPath, false);
                }
            }
        });
    }

    /**
     * Clears the compose fields after a socket send and sets the type back to text, so the next
     * message carries no leftovers; videoCoPath, lat and lng are not cleared.
     */
    private void resetData() {
        picPath = "";//图片路径
        address = "";
        msgEd.setText("");
        description = "";
        times = "0";//持续时间
        content = "";
        targetType = 1;
        saleType = "";
        targetId = "";
        msgSend.setEnabled(true);
    }


    @Override
    public void onSendSuccess() {
        picPath = "";//图片路径
        address = "";
        msgEd.setText("");
        description = "";
        times = "0";//持续时间
        content = "";
        targetType = 1;
        saleType = "";
        targetId = "";
        msgSend.setEnabled(true);
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void txtError() {
        msgSend.setEnabled(true);
    }

    @Override
    public void getBBSNewsList(List<BBSNewsBean> list) {

    }

    @Override
    public void getGroupTempListSuc(List<UsefulExpressionsBean> data) {
        usefulExpressionsAdapter.setNewData(data);

    }

    @Override
    public void keyShow() {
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
        return groupId;
    }

    @Override
    public void startAblum() {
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
        // Taking a photo needs the camera and storage permissions; nothing happens if either is
        // denied.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Intent intent_photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(mContext, "com.vallerex.network.broker.FileProvider", FileUtils.takePic());
                    } else {
                        imageUri = Uri.fromFile(FileUtils.takePic());
                    }
                    intent_photo.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // Request code 22 returns to onActivityResult, which uploads the file behind
                    // imageUri.
                    startActivityForResult(intent_photo, 22);
                }
            }
        });

    }

    @Override
    public void startLocation() {
        if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
            chatReleaseLl.removeView(chatReleaseButton.buttonView);
        }
        // Request code 12 returns the address, coordinates and picture to onActivityResult.
        ARouter.getInstance().build("/map/address").navigation(this, 12);

    }

    @Override
    public void startVideo() {
        if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
            chatReleaseLl.removeView(chatReleaseButton.buttonView);
        }
    }

    @Override
    public void startBuilding() {
        if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
            chatReleaseLl.removeView(chatReleaseButton.buttonView);
        }
        // Request code 11 returns the chosen building to onActivityResult.
        ARouter.getInstance().build("/child/building/list").navigation(this, 11);
    }

    @Override
    public void sendVideo(String picPath, String videoCoPath) {
        targetType = 4;
        this.videoCoPath = videoCoPath;
        this.picPath = picPath;
        sendMsg();
    }

    @Override
    protected GroupChatPresenter<IChatSecretView> createPresent() {
        return new GroupChatPresenter<>(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Building result: its id, name, sale type, description and picture fill the
                // compose fields before sending.
                case 11:
                    //楼盘
                    targetId = data.getStringExtra("targetId");
                    targetType = 5;
                    content = data.getStringExtra("name");
                    saleType = data.getStringExtra("saleType");
                    description = data.getStringExtra("description");
                    picPath = data.getStringExtra("picPath");
                    sendMsg();
                    break;
                case 12:
                    //定位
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

                case 22:
                    if (resultCode == RESULT_OK) {
                        //拍照
                        Log.e("文件路径", imageUri.getPath());
                        String path = imageUri.getPath();
                        if (imageUri.getPath().contains("external_files")) {
                            path = imageUri.getPath().replace("/external_files", Environment.getExternalStorageDirectory() + "");
                        } else {
                            path = imageUri.getPath();
                        }
                        // The photo is sent only after the upload returns its URL.
                        new PublicOssImageOne().context(mContext).AliOss(path, new PublicOssImageOne.OnAliossListener() {
                            @Override
                            public void onAlioss(String url) {
                                targetType = 2;
                                picPath = url;
                                sendMsg();
                            }
                        });

                    }
                    break;
                case 23:
                    //选择图片
                    List<String> obtainPathResult = Matisse.obtainPathResult(data);
                    new PublicOssImageOne().context(mContext).AliOss(obtainPathResult.get(0), new PublicOssImageOne.OnAliossListener() {
                        @Override
                        public void onAlioss(String url) {
                            targetType = 2;
                            picPath = url;
                            sendMsg();
                        }
                    });
                    break;

            }
        }
    }


    /**
     * Tells whether the list can scroll in a direction by comparing the scroll offset with the
     * scrollable range.
     */
    public boolean canScrollVertically(int direction) {
        final int offset = recycleView.computeVerticalScrollOffset();
        final int range = recycleView.computeVerticalScrollRange() - recycleView.computeVerticalScrollExtent();
        // A range of 0 means the content fits on screen, so neither direction can scroll.
        if (range == 0) return false;
        if (direction < 0) {
            return offset > 0;
        } else {
            // Example: scroll range 2000 and extent 800 give range 1200; an offset of 1199 returns
            // false, so the list counts as at the bottom.
            return offset < range - 1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback pauses and resumes with the screen.
        MediaManager.resume();
        LogUtils.d("onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaManager.pause();
        disposables.clear();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        immersionBar.destroy();
        // The heartbeat is stopped before closeConnect nulls the client; otherwise the next tick
        // would build a new client.
        mHandler.removeCallbacks(heartBeatRunnable);
        handler.removeCallbacks(null);
        closeConnect();
        MediaManager.release();
        // Drops this screen's subscription to video-release events.
        RxBus.getInstanceBus().unSubscribe(RxBusReleaseVideo.class);

        super.onDestroy();
    }

    /**
     * Pull-to-refresh loads older pages once the adapter exists. With no adapter, the spinner is
     * stopped at once.
     */
    @Override
    public void onRefresh() {
        if (groupAdapter != null) {
            isLoadMore = true;
            pagerNum++;
            mPresent.requestData();
        } else {
            swipeRefresh.setRefreshing(false);
        }
    }


    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * Only one bubble animates at a time: views from an earlier play are reset to their still
     * icons before the new views start their frame animation.
     */
    public void playAudio(View myAnim, View anim, String picPath, boolean myAudio) {
        isPlayOver = true;
        disposables.clear();
        // Tapping a second bubble while the first plays returns the first one to its still icon
        // here.
        if (myAnimView != null) {
            myAnimView.setBackgroundResource(R.mipmap.adj);
            myAnimView = null;
        }
        myAnimView = myAnim;

        if (animView != null) {
            animView.setBackgroundResource(R.mipmap.adj_l);
            animView = null;
        }
        animView = anim;

        // Exactly one of the two views is non-null, depending on myAudio, so one animation starts.
        if (myAnimView != null) {
            myAnimView.setBackgroundResource(R.drawable.chat_play_anim);
            AnimationDrawable drawable = (AnimationDrawable) myAnimView.getBackground();
            drawable.start();
        }
        if (animView != null) {
            animView.setBackgroundResource(R.drawable.chat_play_anim_lefr);
            AnimationDrawable drawable = (AnimationDrawable) animView.getBackground();
            drawable.start();
        }
        // On completion the icons of the views stored at that moment are restored, which may
        // belong to a later tap.
        MediaManager.playSound(picPath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlayOver = false;
                if (myAnimView != null) {
                    myAnimView.setBackgroundResource(R.mipmap.adj);
                }
                if (animView != null) {
                    animView.setBackgroundResource(R.mipmap.adj_l);
                }
            }
        });
    }

    @OnClick(R.id.msgEmoticon)
    public void face() {
        closeKeyBoard();
        if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
            chatReleaseLl.removeView(chatReleaseButton.buttonView);
        }

    }

    /**
     * Hides the keyboard only if it is showing, and always makes the editor non-focusable so it
     * cannot take focus until it is touched again.
     */
    private void closeKeyBoard() {
        if (msgSend != null) {
            if (Utils.isSHowKeyboard(msgSend)) {
                KeyboardUtils.hideKeyboard(msgSend);
            }
            msgEd.setFocusable(false);
            msgEd.setFocusableInTouchMode(false);
        }
    }

    @OnClick(R.id.usefulExpressions)
    public void useful() {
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
            // Opening asks the presenter for the templates, closes the keyboard and attachment
            // panel, and leaves voice mode.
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


    @OnClick(R.id.defined)
    public void defined() {
        usefulExpressionsLl.setVisibility(View.GONE);
        if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
            chatReleaseLl.removeView(chatReleaseButton.buttonView);
        }
        startNextActivity(UsefulExpressionsActivity.class);
    }
}
