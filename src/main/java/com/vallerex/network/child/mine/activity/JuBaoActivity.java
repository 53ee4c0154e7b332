/*
 * Loads the list of report types from the server, shows them as a two-column grid of selectable
 * tags, and submits a report with the typed text and the selected type. initData fetches the
 * types, and setTagData builds feedbackTagAdapter from them. Until that succeeds, the submit
 * button only shows a toast. feedbackSubmit posts a JSON body and closes the screen on success. A
 * separate button asks for the phone-call permission and dials a fixed number once it is granted.
 */
package com.vallerex.network.child.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.JuBaoTagAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.JuBaoBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;

/**
 * 投诉举报
 */
@Route(path = "/myHousing/jubao", extras = 1010001)
public class JuBaoActivity extends BaseTitleActivity {

    public static final String FEEDBACK = "feedback";
    @BindView(R.id.feedback_recycle)
    RecyclerView feedbackRecycle;
    @BindView(R.id.feedback_input)
    EditText feedbackInput;
    @BindView(R.id.edit_button)
    TextView editButton;

    private JuBaoTagAdapter feedbackTagAdapter;
    private ImmersionBar immersionBar;

    @Override
    protected int getContentView() {
        return R.layout.child_activity_feedback;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            setTitleText("投诉举报");
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        feedbackRecycle.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Submitting needs the tag list to have loaded and a selected id above 0; both failures
        // show the same prompt.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (feedbackTagAdapter != null) {
                    if (feedbackTagAdapter.getSelectFeedbackId() > 0) {
                        feedbackSubmit();
                    } else {
                        ToastUtils.showShortToast("请选择反馈类型");
                    }
                } else {
                    ToastUtils.showShortToast("请选择反馈类型");
                }
            }
        });
    }

    private void feedbackSubmit() {
        String input = feedbackInput.getText().toString().trim();
        // Blank or whitespace-only text is rejected before any request is built.
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showShortToast("请输入反馈内容");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("informContent", input);
        // The type id is sent as a string, while informId and targetType stay numbers in the JSON.
        map.put("informType", feedbackTagAdapter.getSelectFeedbackId() + "");
        // informId comes from the "reportId" intent extra and is 0 when the caller passed none.
        map.put("informId", getIntent().getIntExtra("reportId", 0));
        map.put("targetType", 4);
        String json = new Gson().toJson(map);
        Observable<BaseHttpResult<Object>> observable = Api.getDefault().jubao(Api.postJson(json));
        // The request shows a progress dialog and ends when the activity is destroyed; only
        // success closes the screen.
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(true, mContext)
                .bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY))
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object bean) {
                        ToastUtils.showShortToast("举报成功");
                        finish();
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        Observable<BaseHttpResult<List<JuBaoBean.ContentBean>>> jUbaoListL = Api.getDefault().getJUbaoListL();
        HttpUtil.getInstance().getBuilder().create(jUbaoListL)
                .bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY))
                .showProgress(true, mContext)
                .subscriber(new ProgressSubscriber<List<JuBaoBean.ContentBean>>() {
                    @Override
                    protected void onLoadSuccess(List<JuBaoBean.ContentBean> bean) {
                        setTagData(bean);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        // A failed type load closes the screen, because submitting is blocked
                        // until feedbackTagAdapter exists.
                        ToastUtils.showShortToast("请求错误,请重试");
                        finish();
                    }
                });
    }

    private void setTagData(List<JuBaoBean.ContentBean> bean) {
        // Each successful load builds a new adapter, so any earlier selection is dropped.
        feedbackTagAdapter = new JuBaoTagAdapter(bean);
        feedbackRecycle.setAdapter(feedbackTagAdapter);
        feedbackTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection state lives in the adapter and is read back through
                // getSelectFeedbackId at submit time.
                feedbackTagAdapter.selectFeedback(position);
            }
        });
    }

    @OnClick(R.id.service_phone)
    public void servicePhone(){
        // The cast assumes mContext is this activity, since RxPermissions is built from an
        // Activity.
        new RxPermissions((Activity) mContext)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // A denial does nothing; the number is dialled only when permission is
                        // granted.
                        if (granted) { // 在android 6.0之前会默认返回true
                            // 已经获取权限
                            Utils.callPhone("02155501234",mContext);
                        }
                    }
                });
    }
}
