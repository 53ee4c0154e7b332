/*
 * Shows one comment, passed as the serializable listBean extra, with its author, avatar, text,
 * time and like count, above a pull-to-refresh list of its replies that loads ten per page, and
 * posts replies. Paging works as in LunTanActivity: intData requests the page held in page, merges
 * replyList into allList and advances page, and the adapter is built once over allList. The input
 * can target either the comment itself or the author of one reply: tapping a reply row sets tag to
 * false and stores that row in contentBean, and closing the keyboard with an empty input sets them
 * back. SendComment reads tag and contentBean to decide whether to add replyAccountId, then resets
 * paging and reloads on success.
 */
package lmy.com.utilslib.luntan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hz.android.keyboardlayout.KeyboardLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.R2;
import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.LunTan.HuiFuPingLunParms;
import lmy.com.utilslib.bean.LunTan.PingLunListBean;
import lmy.com.utilslib.bean.NeiCengHuiFuBean;
import lmy.com.utilslib.huselist.MyBaseActivity;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.GlideCircleTransform;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class LunTanNeiCengActivity extends MyBaseActivity {
    @BindView(R2.id.ivBack)
    ImageView ivBack;
    @BindView(R2.id.tvRightTitle)
    TextView tvRightTitle;
    @BindView(R2.id.recyclerview)
    PullToRefreshRecyclerView mRecyclerview;
    /**
     * Next reply page to request; reset to 1 by refresh and after a send, and raised by one after
     * each non-null replyList.
     */
    int page = 1;
    List<NeiCengHuiFuBean.ContentBean.ReplyListBean> allList;//已加载的全部数据


    /**
     * Null until the first non-null replyList builds it; SendComment sets it back to null so the
     * reload creates and attaches a new one.
     */
    LunTanNeiCengRecyclerViewAdapter houseListRecyclerViewAdapter;
    @BindView(R2.id.etXie)
    EditText etXie;
    @BindView(R2.id.tvSend)
    TextView tvSend;
    @BindView(R2.id.iv)
    ImageView iv;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvContent)
    TextView tvContent;
    @BindView(R2.id.ivZan)
    ImageView ivZan;
    @BindView(R2.id.tvTimes)
    TextView tvTimes;
    @BindView(R2.id.tvJuBao)
    TextView tvJuBao;
    @BindView(R2.id.tvtime)
    TextView tvtime;
    /**
     * The comment this screen is about; init, intData and SendComment all read it, so the listBean
     * extra must be present.
     */
    PingLunListBean.ContentBean listBean;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pinglun_neiceng;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        allList = new ArrayList<>();
        listBean = (PingLunListBean.ContentBean) getIntent().getSerializableExtra("listBean");
        // The report screen is opened by route with the comment id as reportId; any exception from
        // building or navigating is printed and swallowed.
        tvJuBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ARouter.getInstance().build("/myHousing/jubao")
                            .withInt("reportId", listBean.id)
                            .navigation();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        if (listBean.likeStatus == 0) {// 0 未点赞 其他已点赞
            tvTimes.setTextColor(0xff3d3d3d);
            ivZan.setImageResource(R.mipmap.unzan);
        } else {
            ivZan.setImageResource(R.mipmap.zan);
            tvTimes.setTextColor(0xffe86a16);
        }
        // The empty-string concatenation turns likeNum into text before it is shown.
        tvTimes.setText("" + listBean.likeNum);
        Log.e("次数", "" + listBean.times);
        // 键盘收起且输入框为空时，恢复为评论主帖
        KeyboardLayout keyboard_layout = (KeyboardLayout) findViewById(R.id.keyboard_layout);
        keyboard_layout.setKeyboardLayoutListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean show, int keyboardSizeInPx) {
                // Only a closing keyboard with an empty input resets the target; if text remains,
                // the chosen reply target is kept.
                if (!show){
                    if (TextUtils.isEmpty(etXie.getText().toString())){
                        etXie.setHint("写评论 ...");
                        tag = true;
                        contentBean=null;
                    }

                }
            }
        });
        tvContent.setText(listBean.content);
        tvName.setText(listBean.userName);
        // memberDate is formatted with the static getNow of LunTanWaiCengRecyclerViewAdapter.
        tvtime.setText(LunTanWaiCengRecyclerViewAdapter.getNow(listBean.memberDate));

        // The avatar is center-cropped and then made circular, in the array's order, before being
        // put in iv.
        Glide.with(activity).load(listBean.avatar)
                .transform(new BitmapTransformation[]{new CenterCrop(activity), new GlideCircleTransform(activity)})
                .into(iv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setPullRefreshEnabled(true);
        mRecyclerview.setLoadMoreEnabled(true);


        // Refresh resets page to 1 so the response replaces allList; load-more requests the page
        // already stored.
        mRecyclerview.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRecyclerViewRefresh() {
                page = 1;
                intData();
            }

            @Override
            public void onRecyclerViewLoadMore() {
                intData();
            }
        });


    }

    @Override
    public void intData() {
        Log.e("经纬度", InitApplication.currentLat + "......." + InitApplication.currentLon);
        ChaXunPingLunHuiFuParms pingLunWaiCengParms = new ChaXunPingLunHuiFuParms();
        pingLunWaiCengParms.accountId = SPUtils.getAccountId();
        pingLunWaiCengParms.targetAppCategory = "COMMENT";
        pingLunWaiCengParms.pageNo = "" + page;
        pingLunWaiCengParms.pageSize = "10";
        pingLunWaiCengParms.targetId = ""+listBean.id;
        Log.e("数据", pingLunWaiCengParms.toString());
        Observable<BaseHttpResult<NeiCengHuiFuBean.ContentBean>> changxingguizhang = Api.getDefault().getPingLunNeiCeng(pingLunWaiCengParms);
        HttpUtil.getInstance().getBuilder().create(changxingguizhang)
                .showProgress(false, activity).subscriber(new ProgressSubscriber<NeiCengHuiFuBean.ContentBean>() {
            @Override
            protected void onLoadSuccess(NeiCengHuiFuBean.ContentBean str) {
                Log.e("的点点滴滴", str.toString());
                try {
              // The page's replies come from replyList; a null list leaves allList, page and the
              // list state untouched.
              List<NeiCengHuiFuBean.ContentBean.ReplyListBean>    one =str.replyList;
                    if (one != null) {

                        // Page 1 replaces and later pages append: 10 replies loaded plus a page-2
                        // response of 4 gives 14, and page becomes 3.
                        if (page == 1) {
                            allList.clear();
                            allList.addAll(one);
                        } else {
                            allList.addAll(one);
                        }
                        page++;
                        // The first response builds the adapter and a row click handler that
                        // switches the input to replying to that row's author.
                        if (houseListRecyclerViewAdapter == null) {
                            houseListRecyclerViewAdapter = new LunTanNeiCengRecyclerViewAdapter(activity, allList);
                            mRecyclerview.setAdapter(houseListRecyclerViewAdapter);
                            houseListRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {//0  listbean
                                    // Position 0 holds the comment header, so reply rows are
                                    // offset by one: tapping position 3 picks allList index 2, and
                                    // position 0 is ignored.
                                    if (position > 0) {
                                        Log.e("条目", position + "..........");
                                        NeiCengHuiFuBean.ContentBean.ReplyListBean contentBean1 = allList.get(position - 1);
                                        etXie.setHint("回复" + allList.get(position - 1).userName);
                                        etXie.setFocusable(true);
                                        etXie.requestFocus();
                                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        // Focus is requested before showSoftInput so the keyboard
                                        // opens on etXie.
                                        inputManager.showSoftInput(etXie, 0);
                                        // tag false plus the stored row makes SendComment add that
                                        // row's accountId as replyAccountId.
                                        tag = false;
                                        contentBean = contentBean1;
                                    }
                                }
                            });
                        } else {
                            // Later responses only end load-more, marking no more data on an empty
                            // page, or end a refresh.
                            if (mRecyclerview.isLoading()) {
                                mRecyclerview.loadMoreComplete();
                                if (one != null && one.size() != 0) {

                                } else {
                                    mRecyclerview.setNoMoreDate(true);
                                }
                            } else if (mRecyclerview.isRefreshing()) {
                                mRecyclerview.refreshComplete();
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any exception while merging marks the list as having no more data.
                    e.printStackTrace();
                    mRecyclerview.setNoMoreDate(true);
                }
            }

            @Override
            protected void onLoadError(String onErro) {
                Log.e("的点点滴滴", onErro);
                // A failed request only ends whichever of load-more or refresh is running.
                if (mRecyclerview.isLoading()) {
                    mRecyclerview.loadMoreComplete();
                } else if (mRecyclerview.isRefreshing()) {
                    mRecyclerview.refreshComplete();
                }
            }
        });
    }

    /**
     * True while the input targets the comment itself; false after a reply row is tapped, until
     * the keyboard closes with an empty input.
     */
    boolean tag = true;

    @OnClick(R2.id.ivBack)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R2.id.tvSend)
    public void onViewClicked() {
        SendComment();
    }

    /**
     * Reply row chosen by the last row tap; read only when tag is false, and cleared when tag is
     * reset.
     */
    NeiCengHuiFuBean.ContentBean.ReplyListBean contentBean;

    /**
     * Sends the input as a reply with category NONE and the comment's id as target. When tag is
     * false, the chosen row's accountId goes in replyAccountId: a row with accountId 42 sends 42.
     * Otherwise the field is left unset.
     */
    private void SendComment() {
        Log.e("经纬度", InitApplication.currentLat + "......." + InitApplication.currentLon);
        HuiFuPingLunParms faBiaoPingLunParms = new HuiFuPingLunParms();
        faBiaoPingLunParms.accountId = SPUtils.getAccountId();
        faBiaoPingLunParms.targetAppCategory = "NONE";
        faBiaoPingLunParms.targetId = listBean.id + "";
        faBiaoPingLunParms.content = etXie.getText().toString();
        if (!tag) {
            faBiaoPingLunParms.replyAccountId = contentBean.accountId + "";
        }
        Log.e("数据", faBiaoPingLunParms.toString());
        Observable<BaseHttpResult<String>> changxingguizhang = Api.getDefault().replyCommentnew(faBiaoPingLunParms);
        HttpUtil.getInstance().getBuilder().create(changxingguizhang)
                .showProgress(false, activity).subscriber(new ProgressSubscriber<String>() {
            @Override
            protected void onLoadSuccess(String one) {
                // On success the list restarts from page 1 with a new adapter, and the input is
                // cleared and the keyboard hidden. tag and contentBean are not touched here; the
                // keyboard listener in init resets them once the keyboard closes with the empty
                // input.
                page = 1;
                houseListRecyclerViewAdapter = null;
                intData();
                etXie.setText("");
                hideInput();
            }

            @Override
            protected void onLoadError(String onErro) {
            }
        });
    }

    /**
     * peekDecorView is null until the window's decor view exists, so the keyboard is hidden only
     * when a window token is available.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Bound to the right title click; it does nothing.
     */
    @OnClick(R2.id.tvRightTitle)
    public void onTvRightTitleClicked() {

    }
}
