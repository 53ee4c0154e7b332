/*
 * Sends the user's text as either general feedback or a report on a record, depending on whether
 * the intent carries a "reportId" extra. initData first loads the feedback type tags, and the
 * screen closes if that load fails. The submit button needs both a selected tag and non-empty text
 * before it posts JSON through feedbackInsert, and the screen closes when the post succeeds. A
 * separate control places a phone call once the call permission is granted.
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
import com.vallerex.network.child.mine.adapter.FeedbackTagAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.BaseListBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;

/**
 * 意见反馈
 */
@Route(path = "/myHousing/feedback", extras = 1010001)
public class SettingFeedbackActivity extends BaseTitleActivity {

    @BindView(R.id.feedback_recycle)
    RecyclerView feedbackRecycle;

    @BindView(R.id.feedback_input)
    EditText feedbackInput;

    @BindView(R.id.edit_button)
    TextView editButton;

    private ImmersionBar immersionBar;

    private FeedbackTagAdapter feedbackTagAdapter;
    /**
     * Code sent to getBaseListL to ask for the list of feedback type tags.
     */
    public static final String FEEDBACK = "feedback";
    /**
     * Stays -1 when no "reportId" extra is present, which selects the general-feedback mode; any
     * other value is the record being reported.
     */
    private int targetId;

    @Override
    protected int getContentView() {
        return R.layout.child_activity_feedback;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
        targetId = getIntent().getIntExtra("reportId",-1);
        if (targetId == -1){
            setTitleText("建议反馈");
        }else {
            setTitleText("举报");
        }
        // Type tags are laid out two per row.
        feedbackRecycle.setLayoutManager(new GridLayoutManager(mContext,2));
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The adapter is null until the tag list has loaded, so a tap before then gets the
                // same prompt as having no tag selected.
                if (feedbackTagAdapter!=null){
                    // Only a selected id above zero counts as a choice of type.
                    if (feedbackTagAdapter.getSelectFeedbackId()>0){
                        if (targetId == -1){
                            feedbackSubmit();
                        }else {
                            jubao();
                        }
                    }else {
                        ToastUtils.showShortToast("请选择反馈类型");
                    }
                }else {
                    ToastUtils.showShortToast("请选择反馈类型");
                }
            }
        });
    }

    private void feedbackSubmit() {
        String content = feedbackInput.getText().toString().trim();
        if (!TextUtils.isEmpty(content)){
            Map<String, Object> postMap = new HashMap<>();
            // Target fields are only sent when a record id was passed; targetType is fixed at 2.
            if (targetId != -1){
                postMap.put("targetId", targetId);
                postMap.put("targetType",2);
            }
            postMap.put("accountId", SPUtils.getAccountId());
            postMap.put("content",content );
            // The type id is sent as a string rather than a number.
            postMap.put("typeId",""+ feedbackTagAdapter.getSelectFeedbackId());
            Observable<BaseHttpResult<Object>> observable = Api.getDefault().feedbackInsert(
                    Api.postJson(new Gson().toJson(postMap)));
            // Shows a progress dialog, and the request is dropped if the activity is destroyed
            // first.
            HttpUtil.getInstance().getBuilder().create(observable)
                    .showProgress(true, mContext).bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY)).
                    subscriber(new ProgressSubscriber() {
                        @Override
                        protected void onLoadSuccess(Object result) {
                            ToastUtils.showShortToast("提交成功");
                            finish();
                        }

                        @Override
                        protected void onLoadError(String msg) {

                        }
                    });
        }else {
            ToastUtils.showShortToast("请输入反馈内容");
        }
    }

    /**
     * Builds the same request as feedbackSubmit; because it is only called when targetId is not
     * -1, the target fields are always included here.
     */
    private void jubao() {
        String content = feedbackInput.getText().toString().trim();
        if (!TextUtils.isEmpty(content)){
            Map<String, Object> postMap = new HashMap<>();
            if (targetId != -1){
                postMap.put("targetId", targetId);
                postMap.put("targetType",2);
            }
            postMap.put("accountId", SPUtils.getAccountId());
            postMap.put("content",content );
            postMap.put("typeId",""+ feedbackTagAdapter.getSelectFeedbackId());
            Observable<BaseHttpResult<Object>> observable = Api.getDefault().feedbackInsert(
                    Api.postJson(new Gson().toJson(postMap)));
            HttpUtil.getInstance().getBuilder().create(observable)
                    .showProgress(true, mContext).bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY)).
                    subscriber(new ProgressSubscriber() {
                        @Override
                        protected void onLoadSuccess(Object result) {
                            ToastUtils.showShortToast("提交成功");
                            finish();
                        }

                        @Override
                        protected void onLoadError(String msg) {

                        }
                    });
        }else {
            ToastUtils.showShortToast("请输入反馈内容");
        }
    }

    @Override
    protected void initData() {
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("code", FEEDBACK);
        Observable<BaseHttpResult<List<BaseListBean>>> baseListL = Api.getDefault().getBaseListL(
                Api.postJson(new Gson().toJson(postMap)));
        // The tag load also shows progress and is tied to the activity's destruction.
        HttpUtil.getInstance().getBuilder().create(baseListL).bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY))
                .showProgress(true, mContext).
                subscriber(new ProgressSubscriber<List<BaseListBean>>() {
            @Override
            protected void onLoadSuccess(List<BaseListBean> result) {
                setTagData(result);
            }

            @Override
            protected void onLoadError(String msg) {
                // Without tags no type can be chosen, so the screen closes instead of staying
                // unusable.
                ToastUtils.showShortToast("请求错误,请重试");
                finish();
            }
        });


    }

    private void setTagData(List<BaseListBean> result) {
        // A new adapter is built from each successful result, and it replaces the null one that
        // the submit check tests for.
        feedbackTagAdapter = new FeedbackTagAdapter(result);
        feedbackRecycle.setAdapter(feedbackTagAdapter);
        feedbackTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Records the tapped position as the current choice, which getSelectFeedbackId
                // later reports.
                feedbackTagAdapter.selectFeedback(position);

            }
        });

    }

    @OnClick(R.id.service_phone)
    public void servicePhone() {
        // Casts mContext to an Activity, which RxPermissions needs to ask for the permission.
        new RxPermissions((Activity) mContext)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The call is placed only when the permission is granted; a denial is
                        // silently ignored.
                        if (aBoolean) {
                            Utils.callPhone("02100000000", mContext);
                        }
                    }
                });
    }
}
