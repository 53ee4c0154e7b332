/*
 * Runs a chat screen that loads message history over HTTP through the presenter and then keeps a
 * WebSocket open for live messages and outgoing sends. The presenter's onSuccess callback fixes
 * the chat id and fills the list. On its first call it also opens the socket and starts a
 * three-second heartbeat that reconnects or rebuilds the client. Socket text arrives on a
 * background thread and is passed to a main-thread Handler, which appends it to the same adapter.
 * Each send packs the pending fields (text, media path, location or building), with targetType
 * choosing the kind, into a JSON map and then clears them. The static CommonManger.MAXID and
 * CHAT_TIME carry the paging cursor and the last shown timestamp between these callbacks.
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
import com.taltanor.mvp.presenter.ChatSecretPresenter;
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

/**
 * 密信
 */
@Route(path = "/chatHousing/index/pager", extras = 1010001)
public class ChatSecretMessageActivity extends BaseMvpTitleActivity<IChatSecretView, ChatSecretPresenter<IChatSecretView>>
        implements IChatSecretView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * -1 makes the title-bar button open the board route with fbuildingGroupId; any other value
     * opens the report detail for this id.
     */
    int reportId;//报备 还是 房聊
    Integer fbuildingGroupId;//楼盘标签Id

    /**
     * This field and the next two are filled from intent extras of the same name by the ARouter
     * injector in init, and stay 0 when an extra is absent. refreshMessageBody uses groupId first,
     * then otherAccountId, then bulidingGroupId.
     */
    @Autowired
    int otherAccountId; // 聊天用
    @Autowired
    int bulidingGroupId; // 聊天用
    /**
     * onSuccess also overwrites this with the group id the server returns, so later requests use
     * the server's value.
     */
    @Autowired
    int groupId; // 聊天用


    @BindView(R.id.chat_clickType)
    ImageView chatClickType;
    @BindView(R.id.arButton)
    AudioRecorderButton arButton;
    @BindView(R.id.msgEd)
    EditText msgEd;
    @BindView(R.id.msgSend)
    TextView msgSend;
    @BindView(R.id.mssaddMore)
    ImageView msgaddMore;
    @BindView(R.id.chat_release_ll)
    LinearLayout chatReleaseLl;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.useful_expressions_ll)
    LinearLayout usefulExpressionsLl;
    @BindView(R.id.usefulRecycleView)
    RecyclerView usefulRecycleView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    UsefulExpressionsAdapter usefulExpressionsAdapter;

    private GroupAdapter groupAdapter;
    /**
     * Pending attachment fields for the next message. sendMessage adds each group only when its
     * gate field (targetId, name or address) is non-empty.
     */
    private String houseType, targetId, lat, lng, address;
    public String videoCoPath = "";//视频路径
    private String picPath = "";
    private String content = "";
    private String description = "";
    /**
     * Recording length in seconds, kept as text. sendMessage parses it as a float and rounds it,
     * so it must stay numeric; for example "3.6" is sent as "4".
     */
    private String times = "0";
    public String totalPrice, price, uini;
    /**
     * Message kind sent with every message: 1 for typed text, 2 for images, 3 for recordings, 4
     * for video, 6 for map locations, and the picker's own value for buildings.
     */
    private int targetType;
    private boolean isLoadMore, isLoadData;
    private int myAccountId;
    private Uri imageUri;
    CompositeDisposable disposables = new CompositeDisposable();
    private ImmersionBar immersionBar;
    /**
     * playAudio sets this to true and the player's completion callback sets it back to false.
     */
    private boolean isPlayOver;//是否正在播放录音

    /**
     * Icon view animating in the user's own bubble while a recording plays; animView is the one
     * for the other side. Each is reset to its static icon before another recording starts.
     */
    private View myAnimView;

    private View animView;

    private boolean isShow;

    String title, name;
    private String saleType;

    private int pagerNum = 1;
    /**
     * Group id from the last onSuccess, and 0 until then. Both the socket URI and the outgoing
     * groupId use it, which is why the socket is opened only after the first successful load.
     */
    private int chatId;
    /**
     * Recomputed on every scroll. New messages scroll the list into view only while this is true.
     */
    private boolean slideToBottom;
    /**
     * Shared by the UI thread, the connect and reconnect threads and the heartbeat. closeConnect
     * sets it to null, and the reconnect thread checks for that.
     */
    public JWebSocketClient client;
    private ChatReleaseButton chatReleaseButton;
    /**
     * Posts only the heartbeat; message delivery uses the separate handler below.
     */
    private Handler mHandler = new Handler();

    /**
     * Created along with the activity, so handleMessage runs on the main thread. The socket thread
     * sends it what 1001 with the raw JSON text of one message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                Gson gson = new Gson();
                List<ChatSearedMessageBean.SecretMessageBean> preViewBeans = new ArrayList<>();
                preViewBeans.clear();
                ChatSearedMessageBean.SecretMessageBean secretMessageBean = gson.fromJson((String) msg.obj, ChatSearedMessageBean.SecretMessageBean.class);
                // With an adapter in place the message is appended. Without one (no history loaded
                // yet), the message becomes the first item and the adapter is built here with the
                // same sizing as onSuccess.
                if (groupAdapter != null) {
                    List<ChatSearedMessageBean.SecretMessageBean> groupBeans = groupAdapter.getData();
                    // Timestamps are compared only when the list already has items. For example,
                    // with CHAT_TIME at t, a message at t+240000 ms falls inside the 300000 ms
                    // window and has its time hidden, while one at t+360000 keeps its time and
                    // becomes the new CHAT_TIME.
                    if (groupBeans.size() > 0) {
                        long remoteTime = CommonManger.CHAT_TIME;
                        long localTime = secretMessageBean.createDate;
                        long result = Math.abs(localTime - remoteTime);

                        // 五分钟内的消息不再显示时间
                        if (result < 300000L) {
                            // Zeroing createDate is how a time is hidden. CHAT_TIME stays at the
                            // last shown time, so the window is always measured from that message.
                            secretMessageBean.createDate = 0;
                        } else {
                            CommonManger.CHAT_TIME = secretMessageBean.createDate;
                        }
                    }
                    // A pushed message is always appended; the list scrolls to it only while it
                    // is at the bottom, so a user who has scrolled up keeps the position.
                    groupBeans.add(secretMessageBean);
                    groupAdapter.notifyDataSetChanged();
                    if (slideToBottom) {
                        recycleView.scrollToPosition(groupBeans.size() - 1);
                    }
                } else {
                    // preViewBeans becomes the adapter's initial list, and CHAT_TIME starts at
                    // this message's time.
                    preViewBeans.add(secretMessageBean);
                    groupAdapter = new GroupAdapter(preViewBeans);
                    CommonManger.CHAT_TIME = secretMessageBean.createDate;
                    WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    if (windowManager != null) {
                        windowManager.getDefaultDisplay().getMetrics(outMetrics);
                    }
                    // The bubble width is 70% and the margin 15% of the screen width; for example,
                    // 1080 px gives 756 and 162.
                    int width = (int) (outMetrics.widthPixels * 0.7f);
                    int marginWidth = (int) (outMetrics.widthPixels * 0.15f);
                    groupAdapter.setWidth(width, marginWidth);
                    groupAdapter.myAccountId(Integer.parseInt(SPUtils.getAccountId()));
                    recycleView.setAdapter(groupAdapter);
                    // Item click handling is attached only once an adapter exists, because
                    // initClick reads groupAdapter.
                    initClick();
                }
            }
        }
    };

    /**
     * 开启重连
     */
    private void reconnectWs() {
        // Pending heartbeat runs are removed before reconnecting. When the heartbeat itself calls
        // this, that run re-posts after this method returns, so checks go on every three seconds.
        mHandler.removeCallbacks(heartBeatRunnable);
        final JWebSocketClient ws = client;
        new Thread() {
            @Override
            public void run() {
                try {
                    Log.e("JWebSocketClientService", "开启重连");
                    //重连
                    // The client is captured up front; if closeConnect has since replaced or
                    // nulled it, this thread does not reopen it.
                    if (ws == null || client != ws) {
                        return;
                    }
                    // reconnectBlocking blocks until the handshake succeeds or fails, which is why
                    // this runs on a new thread rather than the UI thread.
                    ws.reconnectBlocking();
                    // client may be replaced or nulled while the reconnect blocks; the now stale
                    // connection is then closed instead of left open.
                    if (client != ws) {
                        ws.close();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private static final long HEART_BEAT_RATE = 3 * 1000;//每隔3秒进行一次对长连接的心跳检测
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // A closed client is reconnected in the background. A null client, as left by
            // closeConnect, is rebuilt with the current chatId.
            if (client != null) {
                if (client.isClosed()) {
                    reconnectWs();
                }
            } else {
                //如果client已为空，重新初始化连接
                client = null;
                initSocketClient();
            }
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.chat_activity_user_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // MAXID is static and shared by every instance. Resetting it before any load makes
        // queryMessageBody start from maxId 0 rather than from another chat's cursor.
        CommonManger.MAXID = 0;
        // Runs the generated injector that fills otherAccountId, bulidingGroupId and groupId from
        // the extras. This must happen before the first request body is built, because those
        // bodies read these fields.
        ARouter.getInstance().inject(this);

        title = getIntent().getStringExtra("title");
        reportId = getIntent().getIntExtra("reportId", 0);

        // getIntExtra returns an int, which is autoboxed into the Integer field; a missing extra
        // gives 0.
        fbuildingGroupId = getIntent().getIntExtra("fbuildingGroupId", 0);
        if (reportId == -1) {
            rightTv.setText("房聊");
        } else {
            rightTv.setText("报备");
        }
        // When isShow is true the title-bar button is hidden.
        isShow = getIntent().getBooleanExtra("isShow", false);
        if (!isShow) {
            rightTv.setVisibility(View.VISIBLE);
        } else {
            rightTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        } else {
            setTitleText("聊天");
        }
        // parseInt throws NumberFormatException if the stored account id is not numeric.
        myAccountId = Integer.parseInt(SPUtils.getAccountId());
        initListener();
        // The release-button panel is created once here. Several handlers later add it to or
        // remove it from chatReleaseLl, and each checks indexOfChild first, because adding a view
        // that already has a parent throws IllegalStateException.
        chatReleaseButton = new ChatReleaseButton(this);
        chatReleaseButton.addReleaseButtonView();
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden before finishing so it does not stay up over the
                    // previous screen.
                    KeyboardUtils.hideKeyboard(msgEd);
                    finish();
                }
            });
        }
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same reportId rule as the button label decides the route, so the label and
                // the destination always match.
                if (reportId == -1) {
                    ARouter.getInstance()
                            .build("/details/board")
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

    private void initSocketClient() {
        // The socket URI is the ws.url system property, or the built-in default base, followed by
        // chatId and the account id; for example, chatId 57 and account 9 end in "/57/9".
        URI uri = URI.create(System.getProperty("ws.url", "wss://api.chat.example/websocket/") + chatId + "/" + SPUtils.getAccountId());
        Log.e("发送的消息", uri + "");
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
        // connect starts the handshake on a separate thread; sendMsg checks isOpen and refuses to
        // send until the handshake finishes.
        connect();
    }

    /**
     * 连接
     */
    private void connect() {
        // connectBlocking waits for the handshake, so it runs off the UI thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    //connectBlocking多出一个等待操作，会先连接再发送，否则未连接发送会报错
                    client.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

    /**
     * 断开连接
     */
    private void closeConnect() {
        Log.e("JWebSocketClientService", "关闭连接");
        // Errors from close are swallowed. The finally block always sets client to null, so a
        // reconnect thread holding the old instance sees the change and stops, and the heartbeat
        // would build a new client.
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
     * Sends the pending fields over the socket only while it is open, then clears them through
     * resetData. When the socket is not open, only a toast appears and the pending fields are
     * kept. The payload is built twice from the same fields, once for the log and once for send.
     */
    public void sendMsg() {
        if (null != client && client.isOpen()) {
            Log.e("JWebSocketClientService", "发送的消息：" + sendMessage());
            client.send(sendMessage());
            resetData();
        } else {
            ToastUtils.showShortToast("发送失败，请重试");
        }
    }

    private void initListener() {
        swipeRefresh.setOnRefreshListener(this);
        // Starting state: the add-more icon is shown and the send button is hidden and disabled
        // until text is typed.
        msgaddMore.setVisibility(View.VISIBLE);
        msgSend.setVisibility(View.GONE);
        msgSend.setEnabled(false);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        usefulRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty; getGroupTempListSuc supplies its rows later.
        usefulExpressionsAdapter = new UsefulExpressionsAdapter(null);
        usefulRecycleView.setAdapter(usefulExpressionsAdapter);

        usefulExpressionsAdapter.setOnItemClickListener(new UsefulExpressionsAdapter.OnItemDelClickListener() {
            @Override
            public void onDelStoreClick(int pos, int id, String content23) {
                // Picking a phrase puts it in the input with the cursor at the end, reopens the
                // keyboard and closes both panels.
                msgEd.setText(content23);
                msgEd.setSelection(content23.length());
                msgEd.setFocusable(true);
                msgEd.setFocusableInTouchMode(true);
                KeyboardUtils.showKeyboard(msgEd);
                usefulExpressionsLl.setVisibility(View.GONE);
                if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
                    chatReleaseLl.removeView(chatReleaseButton.buttonView);
                }
            }
        });

        // closeKeyBoard turns focus off, so touching the field turns it back on and closes the
        // panels. Returning false lets the EditText still handle the touch.
        msgEd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send and add-more swap places: send shows only when the field has text, and
                // add-more only when it is empty.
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
            public void afterTextChanged(Editable s) {
            }
        });

        /**设置发送按钮事件 */
        msgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled to block a second tap. resetData, onSendSuccess or txtError enables it
                // again.
                msgSend.setEnabled(false);
                //发送文字
                targetType = 1;
                content = msgEd.getText().toString();
                sendMsg();
            }
        });

        msgaddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeKeyBoard();
                //打开添加窗口
                usefulExpressionsLl.setVisibility(View.GONE);
                // The add-more icon toggles the release panel on and off.
                if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) == -1) {
                    chatReleaseLl.addView(chatReleaseButton.buttonView);
                } else {
                    chatReleaseLl.removeView(chatReleaseButton.buttonView);
                }
                // Opening the panel also leaves voice mode, so the text field is visible again.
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
                // Voice mode starts only after both permissions are granted. The input is made
                // INVISIBLE rather than GONE, so it keeps its layout space.
                if (arButton.getVisibility() == View.GONE) {
                    RxPermissions rxPermissions = new RxPermissions(ChatSecretMessageActivity.this);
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
                //录音开始准备
                LogUtils.d("wellPrepared： 开始准备");
            }

            @Override
            public void onFinish(float seconds, String filePath) {
                // Sends the recording as kind 3. The local file is uploaded first, and the
                // uploaded path, not the local one, is sent.
                targetType = 3;
                Log.e("音频路径==本地", filePath);
                PublicAudioOss audioOss = new PublicAudioOss(filePath);
                audioOss.setOnPublicOssListener(new PublicAudioOss.OnPublicOssListener() {
                    @Override
                    public void onOssFileSuccess(String ossPath, String file) {
                        // seconds is a float, so times becomes text such as "3.6", which
                        // sendMessage rounds.
                        times = seconds + "";
                        picPath = ossPath;
                        sendMsg();
                        // The local recording is deleted only after a successful upload and the
                        // send attempt.
                        FileUtils.delete(filePath);
                    }
                });
                audioOss.showDialog(mContext).initOss();
            }
        });

        // Touching the list hides the keyboard. Returning false lets the list still scroll.
        recycleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeKeyBoard();
                return false;
            }
        });
        mPresent.listenerKeyBoard(immersionBar);
    }

    @Override
    protected void initData() {
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                canScrollVertically(-1);

                // isSlideToBottom is read after each scroll, so slideToBottom follows the user's
                // position.
                slideToBottom = SuperOtherActivity.isSlideToBottom(recycleView);

            }
        });
        // The first history load; its result comes back through onSuccess.
        mPresent.refreshData();
    }

    /**
     * Builds the socket payload. The base fields are always present, and houseType, the name,
     * price and uini group, totalPrice and the location trio are added only when their gate is
     * set.
     */
    public String sendMessage() {
        Map map = new HashMap();
        map.put("accountId", SPUtils.getAccountId());
        map.put("content", content);
        // Rounds the seconds to the nearest whole number, so "2.4" becomes "2".
        map.put("times", Math.round(Float.parseFloat(times)) + "");
        map.put("description", description);
        map.put("picPath", picPath);
        map.put("groupId", chatId + "");
        map.put("videoPath", videoCoPath);
        // houseType travels only together with a non-empty targetId.
        if (!TextUtils.isEmpty(targetId)) {
            map.put("targetId", targetId);


            map.put("houseType", houseType);
        }
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
            map.put("price", price);
            map.put("uini", uini);
        }
        // The building picker can return the literal text "null", so that value is left out as
        // well as an empty one.
        if (!TextUtils.isEmpty(totalPrice) && !totalPrice.equals("null")) {
            map.put("totalPrice", totalPrice);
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
        return new Gson().toJson(map);
    }

    @Override
    public RequestBody sendMessageBody() {
        Map map = new HashMap();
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
        LogUtils.e("发送消息：" + gson.toJson(map));
        return Api.postJson(new Gson().toJson(map));
    }

    @Override
    public RequestBody queryMessageBody() {
        Map map = new HashMap();
        map.put("accountId", SPUtils.getAccountId());
        map.put("pageNo", 1);
        map.put("maxId", CommonManger.MAXID);
        map.put("pageSize", "20");
        map.put("groupId", groupId);
        Gson gson = new Gson();
        Log.e("获取消息：", gson.toJson(map));
        return Api.postJson(new Gson().toJson(map));
    }

    @Override
    public RequestBody refreshMessageBody() {
        Map map = new HashMap();
        map.put("accountId", SPUtils.getAccountId());
        map.put("pageNo", 1);
        map.put("pageSize", "20");
        // When the static CHATID flag is 1, the token is sent whatever the target.
        if (CommonManger.CHATID == 1) {
            map.put("loginToken", SPUtils.getLoginToKen());
        }
        if (groupId != 0) {
            map.put("groupId", groupId);
        } else if (otherAccountId != 0) {
            map.put("loginToken", SPUtils.getLoginToKen());
            map.put("otherAccountId", otherAccountId);
        } else {
            map.put("bulidingGroupId", bulidingGroupId);
        }
        Gson gson = new Gson();
        // 日志中不输出登录令牌
        Map logMap = new HashMap(map);
        logMap.remove("loginToken");
        Log.e("获取消息：", gson.toJson(logMap));
        return Api.postJson(new Gson().toJson(map));
    }

    @Override
    public void onSuccess(ChatSearedMessageBean messageBean, List<ChatSearedMessageBean.SecretMessageBean> groupBeans, boolean isMore) {
        Log.e("onSuccess", "groupId==" + messageBean.groupId + "====groupBeans===" + groupBeans.size());
        // From here on, requests and the socket address use the server's group id.
        groupId = chatId = messageBean.groupId;
        if (groupBeans.size() > 0) {
            // The first item's id becomes the cursor for the next older page.
            CommonManger.MAXID = groupBeans.get(0).id;
            // CHAT_TIME ends as the createDate of the last item whose createDate is non-zero; with
            // [1000, 0, 5000] it is 5000.
            for (ChatSearedMessageBean.SecretMessageBean secretMessageBean : groupBeans) {
                if (secretMessageBean.createDate != 0) {
                    CommonManger.CHAT_TIME = secretMessageBean.createDate;
                }
            }
        }

        // Only the first success opens the socket and starts the heartbeat, because client stays
        // non-null until closeConnect.
        if (null == client) {
            initSocketClient();
            mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);//开启心跳检测
        }

        int maxId;
        int oldId;
        // Index of the newest item in this page, or -1 for an empty page.
        int i = groupBeans.size() - 1;
        if (isLoadData) {//不是第一次进来
            if (isMore) {//加载更多
                if (groupBeans.size() > 0) {
                    // Older messages are put at the front, and the list is nudged 200 px up so the
                    // new items come into view.
                    groupAdapter.addData(0, groupBeans);
                    groupAdapter.loadMoreComplete();
                    recycleView.scrollBy(0, -200);
                } else {
                    ToastUtils.showShortToast("没有更多聊天记录");
                }
            } else {
                //最新一条与已显示的最后一条相同时不再添加
                maxId = groupBeans.get(i).id;
                List<ChatSearedMessageBean.SecretMessageBean> groupBeansOld = groupAdapter.getData();
                oldId = groupBeansOld.get(groupBeansOld.size() - 1).id;
                int accountId = groupBeans.get(i).accountId;

                if (!(maxId == oldId)) {
                    if (slideToBottom) {//在底部才添加信息
                        groupBeansOld.add(groupBeans.get(i));
                        groupAdapter.notifyDataSetChanged();
                        recycleView.scrollToPosition(groupBeansOld.size() - 1);
                    }
                }
            }
        } else {
            // An empty first page leaves the adapter null. onRefresh then only stops the spinner,
            // and a pushed message builds the adapter in the handler instead.
            if (groupBeans.size() != 0) {
                isLoadData = true;
                // The Boolean flag is stored on the first item as text: true becomes "1", and
                // false or null becomes "-1".
                if (messageBean.showMsn != null) {
                    if (messageBean.showMsn) {
                        groupBeans.get(0).showMsn = "1";
                    } else {
                        groupBeans.get(0).showMsn = "-1";
                    }
                } else {
                    groupBeans.get(0).showMsn = "-1";
                }
                groupAdapter = new GroupAdapter(groupBeans);
                WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(outMetrics);
                }
                int width = (int) (outMetrics.widthPixels * 0.7f);
                int marginWidth = (int) (outMetrics.widthPixels * 0.15f);
                groupAdapter.setWidth(width, marginWidth);
                groupAdapter.myAccountId(Integer.parseInt(SPUtils.getAccountId()));
                recycleView.setAdapter(groupAdapter);
                // Jumps to the newest message once the adapter is attached.
                recycleView.scrollToPosition(i);
                initClick();
            }
        }
        // The spinner is stopped on every path, including an empty page.
        swipeRefresh.setRefreshing(false);
    }

    private void initClick() {

        // Every child click in the list is treated as a request to play the message's picPath as
        // audio.
        groupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<ChatSearedMessageBean.SecretMessageBean> sBeans = groupAdapter.getData();
                ChatSearedMessageBean.SecretMessageBean data = sBeans.get(position);
                int accountId = data.accountId;
                View contentView;

                // Own messages animate my_vAnim and others animate vAnim; playAudio gets exactly
                // one of the two views.
                if (accountId == Integer.parseInt(SPUtils.getAccountId())) {
                    contentView = view.findViewById(R.id.my_vAnim);
                    playAudio(contentView, null, data.picPath, true);
                } else {
                    contentView = view.findViewById(R.id.vAnim);
                    playAudio(null, contentView, data.picPath, false);

                }
            }
        });
    }

    private void resetData() {
        // Clears the fields typed or picked for the last send. videoCoPath, houseType, name,
        // price, uini, lat and lng keep their values.
        picPath = "";
        address = "";
        msgEd.setText("");
        description = "";
        times = "0";
        content = "";
        targetType = 1;
        saleType = "";
        targetId = "";
        totalPrice = "";
        msgSend.setEnabled(true);
    }

    @Override
    public void onSendSuccess() {
        // Clears the same fields as resetData and enables the send button again.
        picPath = "";
        address = "";
        msgEd.setText("");
        description = "";
        times = "0";
        totalPrice = "";
        content = "";
        targetType = 1;
        saleType = "";
        targetId = "";
        msgSend.setEnabled(true);
    }

    @Override
    public void txtError() {
        // After a failed send only the button is enabled again; the pending fields stay as they
        // were.
        msgSend.setEnabled(true);
    }

    @Override
    public void keyShow() {
        // Jumps to the last message; with no adapter yet there is nothing to scroll.
        if (groupAdapter != null) {
            List<ChatSearedMessageBean.SecretMessageBean> groupBeans = groupAdapter.getData();
            recycleView.scrollToPosition(groupBeans.size() - 1);
        }
    }

    /**
     * 进入这个界面的ACCID
     */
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
        // Each start method first closes the release panel if it is showing.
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
        // The camera opens only when both permissions are granted; the result comes back as
        // request 22.
        RxPermissions permissions = new RxPermissions(ChatSecretMessageActivity.this);
        permissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    //7.0及以上
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(mContext, "com.vallerex.network.broker.FileProvider", FileUtils.takePic());
                    } else {
                        imageUri = Uri.fromFile(FileUtils.takePic());
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, 22);
                }
            }
        });
    }

    @Override
    public void startLocation() {
        if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
            chatReleaseLl.removeView(chatReleaseButton.buttonView);
        }
        // The map result comes back as request 12.
        ARouter.getInstance().build("/map/address")
                .navigation(this, 12);
    }

    @Override
    public void startVideo() {
        // Only closes the panel; the video itself arrives later through sendVideo.
        if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
            chatReleaseLl.removeView(chatReleaseButton.buttonView);
        }
    }

    @Override
    public void startBuilding() {
        if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
            chatReleaseLl.removeView(chatReleaseButton.buttonView);
        }
        // The building list result comes back as request 11.
        ARouter.getInstance().build("/child/building/list")
                .navigation(this, 11);
    }

    @Override
    public void sendVideo(String picPath, String videoCoPath) {
        // Video is sent as kind 4 with the cover in picPath and the video in videoCoPath.
        targetType = 4;
        this.videoCoPath = videoCoPath;
        this.picPath = picPath;
        sendMsg();
    }

    @Override
    protected ChatSecretPresenter<IChatSecretView> createPresent() {
        return new ChatSecretPresenter<>(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick sends nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11://楼盘
                    // targetType is parsed from the picker's text, so a missing value throws
                    // NumberFormatException.
                    targetId = data.getStringExtra("targetId");
                    targetType = Integer.parseInt(data.getStringExtra("targetType"));
                    houseType = data.getStringExtra("houseType");
                    name = data.getStringExtra("name");
                    saleType = data.getStringExtra("saleType");
                    // The building description is sent as the message content.
                    content = data.getStringExtra("description");
                    picPath = data.getStringExtra("picPath");
                    totalPrice = data.getStringExtra("totalPrice");
                    if (totalPrice.equals("null")) {
                        totalPrice = "";
                    }
                    price = data.getStringExtra("price");
                    uini = data.getStringExtra("uini");
                    Log.e("发送的数据-回调", price + "......" + uini + "...." + totalPrice + data.getExtras().toString());
                    sendMsg();
                    break;
                case 12://地图
                    // Building fields are cleared so a location message does not carry values from
                    // an earlier building pick.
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
                case 23://图片
                    // Only the first selected image is uploaded and sent.
                    List<String> imageSelectList = Matisse.obtainPathResult(data);
                    new PublicOssImageOne().context(mContext).AliOss(imageSelectList.get(0), new PublicOssImageOne.OnAliossListener() {
                        @Override
                        public void onAlioss(String path) {
                            targetType = 2;
                            picPath = path;
                            sendMsg();
                        }
                    });
                    break;
                case 22:
                    if (resultCode == RESULT_OK) {
                        Log.e("文件路径", imageUri.getPath());
                        String path = imageUri.getPath();
                        // A FileProvider URI path starts with "/external_files"; replacing that
                        // with the external storage directory gives a file path, for example
                        // "/external_files/Pictures/a.jpg" becomes "<storage>/Pictures/a.jpg".
                        if (imageUri.getPath().contains("external_files")) {
                            path = imageUri.getPath().replace("/external_files", Environment.getExternalStorageDirectory() + "");
                        }
                        new PublicOssImageOne().context(mContext).AliOss(path, new PublicOssImageOne.OnAliossListener() {
                            @Override
                            public void onAlioss(String path) {
                                targetType = 2;
                                picPath = path;
                                sendMsg();
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // direction < 0 判断能否向上滚动，否则判断能否向下滚动
    public boolean canScrollVertically(int direction) {
        // range is the scrollable distance; for example, a scroll range of 2000 and an extent of
        // 800 give 1200. At offset 0 an upward check returns false and a downward one true,
        // because 0 < 1199.
        final int offset = recycleView.computeVerticalScrollOffset();
        final int range = recycleView.computeVerticalScrollRange() - recycleView.computeVerticalScrollExtent();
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
        // Playback paused in onPause resumes when the screen returns.
        MediaManager.resume();
        LogUtils.d("onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaManager.pause();
        // Subscriptions are cleared on pause as well as on destroy.
        disposables.clear();
    }

    @Override
    protected void onDestroy() {
        // The heartbeat is removed before closeConnect, so it cannot rebuild the client after
        // closeConnect sets it to null.
        disposables.clear();
        immersionBar.destroy();
        //  一定要销毁
        mHandler.removeCallbacks(heartBeatRunnable);
        handler.removeCallbacks(null);
        closeConnect();

        // Releases the player, whose completion callback would otherwise still refer to this
        // activity's views.
        MediaManager.release();

        RxBus.getInstanceBus().unSubscribe(RxBusReleaseVideo.class);
        super.onDestroy();
    }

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
    public void onLoadError() {

    }

    @Override
    public void getBBSNewsList(List<BBSNewsBean> bbsNewsBean) {

    }

    @Override
    public Context onContext() {
        return mContext;
    }

    /**
     * 绑定生命周期
     *
     * @return LifecycleTransformer
     */
    @Override
    public LifecycleTransformer bindLifecycle() {
        // Streams composed with this transformer end when the activity is destroyed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    // 开始播放录音
    public void playAudio(View myView, View view, String url, boolean myMsg) {
        // isPlayOver marks playback as running until the completion callback. Clearing disposables
        // drops earlier subscriptions first.
        isPlayOver = true;
        disposables.clear();
        // The icon from the previous playback goes back to its static image before the new view is
        // stored.
        if (myAnimView != null) {
            myAnimView.setBackgroundResource(R.mipmap.adj);
            myAnimView = null;
        }
        myAnimView = myView;

        if (animView != null) {
            animView.setBackgroundResource(R.mipmap.adj_l);
            animView = null;
        }
        animView = view;

        // The background is swapped to the animation list before it is cast and started, so the
        // cast sees an AnimationDrawable.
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
        MediaManager.playSound(url, new MediaPlayer.OnCompletionListener() {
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

    @OnClick(R.id.face)
    public void face() {
        // Closes the keyboard and the panel and leaves voice mode, so the text field is visible
        // again.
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
        // Hides the keyboard only when it is showing, and turns off focus so the field stays
        // closed; the touch listener and phrase pick turn focus back on.
        if (null != msgSend) {
            if (Utils.isSHowKeyboard(msgSend)) {
                KeyboardUtils.hideKeyboard(msgSend);
            }
            msgEd.setFocusable(false);
            msgEd.setFocusableInTouchMode(false);
        }
    }

    @Override
    public void getGroupTempListSuc(List<UsefulExpressionsBean> data) {
        // Replaces the phrase list with what the presenter returned.
        usefulExpressionsAdapter.setNewData(data);
    }

    @OnClick(R.id.useful_expressions_tv)
    public void useful() {

        // A second tap closes the phrase panel, clears the input and reopens the keyboard.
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
            // Each time the panel opens, the phrases are fetched again and the keyboard, release
            // panel and voice mode are closed first.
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
        // Closes both panels before opening the screen for editing phrases.
        usefulExpressionsLl.setVisibility(View.GONE);
        if (chatReleaseLl.indexOfChild(chatReleaseButton.buttonView) != -1) {
            chatReleaseLl.removeView(chatReleaseButton.buttonView);
        }
        startNextActivity(UsefulExpressionsActivity.class);
    }
}
