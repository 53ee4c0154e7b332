/*
 * Loads one customer report by id and shows its details, its progress steps and its log, and lets
 * the viewer change visit details, add remarks, follow up, use coupons, open the group chat or
 * call the reporter's phone. The launch extras give reportId and title, initData asks the
 * presenter for the report, and the presenter answers through the ReportedDetailView callbacks.
 * The main callback, reportedDetailsSuc, fills the views and caches the ids (rId, mediaId, chatId,
 * rpId) and the state (statusQ, isShow) that the click handlers later send back. Edits go through
 * dialogs whose listeners call presenter methods keyed by rId, and their success callbacks either
 * reload the whole report or patch single text views. Any handler that runs before the first
 * successful load sends the int fields' default of 0.
 */
package com.vallerex.network.child.notice.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.R2;
import com.vallerex.network.child.notice.adapter.ReportedDetailsAdapter;
import com.vallerex.network.child.presenter.ReportedDetailsPresenter;
import com.vallerex.network.child.view.ReportedDetailView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.ReportDetailBean;
import lmy.com.utilslib.bean.child.VisitListBean;
import lmy.com.utilslib.dialog.CouponReportDialog;
import lmy.com.utilslib.dialog.FollowUpDialog;
import lmy.com.utilslib.dialog.MoreDataDilog;
import lmy.com.utilslib.dialog.PersonNumberDialog;
import lmy.com.utilslib.dialog.RemarkDialog;
import lmy.com.utilslib.dialog.ServiceDialog;
import lmy.com.utilslib.dialog.UseCouponsDialog;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.DataUtils;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;

@Route(path = "/child/report/detail")
public class ReportedDetailsActivity extends BaseMvpTitleActivity<ReportedDetailView, ReportedDetailsPresenter<ReportedDetailView>> implements ReportedDetailView {
    @BindView(R2.id.reported_tv)
    TextView reportedTv;
    @BindView(R2.id.look_tv)
    TextView lookTv;
    @BindView(R2.id.sign_tv)
    TextView signTv;
    @BindView(R2.id.contract_tv)
    TextView contractTv;
    @BindView(R2.id.servants_tv)
    TextView servantsTv;
    @BindView(R2.id.take_look_report_tv)
    TextView takeReportTv;
    @BindView(R2.id.remark_tv)
    TextView remarkTv;
    @BindView(R2.id.add_look_report_tv)
    TextView addReportTv;
    @BindView(R2.id.look_look_report_tv)
    TextView lookReportTv;
    @BindView(R2.id.follow_up_tv)
    TextView followUpTv;
    @BindView(R2.id.report_detail_recyclerview)
    RecyclerView recyclerView;
    @BindView(R2.id.reported_audit_layout_tv)
    TextView reportedAuditTv;
    @BindView(R2.id.reported_status_ly)
    LinearLayout statusLy;
    @BindView(R2.id.build_name)
    TextView buildName;
    @BindView(R2.id.reported_authentication_building_visiting_time)
    TextView visitTime;
    @BindView(R2.id.reported_authentication_building_client_name)
    TextView userName;
    @BindView(R2.id.reported_authentication_building_number_visits)
    TextView numberVisit;
    @BindView(R2.id.reported_authentication_building_examine_services)
    TextView checkingService;
    @BindView(R2.id.reported_authentication_building_reporter)
    TextView reportedName;
    @BindView(R2.id.reported_authentication_building_reporterphone_number)
    TextView reportedPhone;

    @BindView(R2.id.coupon_ly)
    LinearLayout couponLy;
    @BindView(R2.id.coupon_count)
    TextView couponCount;
    @BindView(R2.id.coupon_line)
    View couponLine;
    /**
     * Created in init with no data; each load replaces its rows through setNewData with the
     * report's log list.
     */
    ReportedDetailsAdapter reportedDetailsAdapter;
    RemarkDialog remarkDialog;
    ServiceDialog serviceDialog;
    MoreDataDilog moreDataDilog;
    PersonNumberDialog personNumberDialog;
    FollowUpDialog followUpDialog;
    CouponReportDialog couponReportDialog;
    UseCouponsDialog useCouponsDialog;
    /**
     * Checked by every status case except the closed one, to choose whether the group-chat button
     * rightTv is shown or hidden.
     */
    private boolean isFjjShow;
    /**
     * Coupons from the last load. It starts as an empty list, so a coupon click before any load
     * hands the dialog an empty list.
     */
    List<ReportDetailBean.CouponList> couponLists = new ArrayList<>();
    /**
     * Report id from the launch extra, 0 when the extra is missing; it is used only to request or
     * reload the detail.
     */
    int reportId;
    /**
     * Set to true when the signed-in account matches the report's account or its take-look
     * account. Nothing in this class sets it back to false, and isChange needs it.
     */
    boolean isShow;
    /**
     * Status from the last load. It drives the step views and isChange, and it is passed on to the
     * documents screen.
     */
    int statusQ;
    /**
     * The report's first group id, used for the visit-service list, the report web URL and the
     * documents screen.
     */
    int mediaId;
    /**
     * Detail id that every edit call to the presenter is keyed by.
     */
    int rId;
    // 楼盘名字
    String housingName;
    /**
     * Group id that the chat route receives as groupId.
     */
    int chatId;
    /**
     * Starts as the launch extra and is replaced on each load by "<username>-<first group
     * name>楼盘报备", which the chat route receives.
     */
    String title;
    /**
     * The report's account id, handed to the coupon dialog.
     */
    int rpId;
    private ImmersionBar immersionBar;
    @Override
    protected ReportedDetailsPresenter<ReportedDetailView> createPresent() {
        // The presenter gets this activity as its view, so its results come back through the
        // callbacks below.
        return new ReportedDetailsPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_reported_details_activity;
    }

    @Override
    protected void init(Bundle mBundle) {
        // initData and every reload request this id, so it must be read here first.
        reportId = getIntent().getIntExtra("reportId", 0);
        isFjjShow = getIntent().getBooleanExtra("isShow", false);
        isFjjShow=true;
        title = getIntent().getStringExtra("title");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A null list leaves the log empty until the first reportedDetailsSuc.
        reportedDetailsAdapter = new ReportedDetailsAdapter(null);
        recyclerView.setAdapter(reportedDetailsAdapter);
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            setTitleText("报备详情");
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("群聊");
        }
        // Lets ImmersionBar fit the toolbar under the status bar, then initializes the bar for
        // this activity.
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the shared static CommonManger.CHATID to 4 before navigating. title and
                // chatId are read when the button is clicked, so the values from the latest load
                // are the ones sent.
                CommonManger.CHATID = 4;
                ARouter.getInstance().build("/chatHousing/index/pager")
                        .withString("title", title)
                        .withInt("groupId", chatId)
                        .withBoolean("isShow", true).navigation();
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the first load; the presenter answers through reportedDetailsSuc or
        // reportedDetailsError.
        mPresent.reportDetail(reportId);
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Streams that the presenter composes with this transformer stop when the activity reaches
        // DESTROY.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * Renders a loaded report. Coupons and the log are set first, then the detail fields, then
     * phone masking and step styling are chosen from verifystatus, status and the signed-in
     * account. Several branches return early, and each early return skips every step after it.
     */
    @Override
    public void reportedDetailsSuc(ReportDetailBean data) {
        // getDetail() is null-checked here and again before the detail fields below are read.
        if (data.getDetail() != null) {
            rpId = data.getDetail().getAccountId();
        }
        // couponLists is replaced before the size check. For example, 3 coupons show the row and
        // the divider with "3张", and an empty list hides both.
        couponLists = data.getCouponList();
        if (data.getCouponList().size() > 0) {
            couponLy.setVisibility(View.VISIBLE);
            couponLine.setVisibility(View.VISIBLE);
            couponCount.setText(couponLists.size() + "张");
        } else {
            couponLy.setVisibility(View.GONE);
            couponLine.setVisibility(View.GONE);
        }
        // The log is set even when the detail is missing; the method then stops before reading any
        // detail field.
        reportedDetailsAdapter.setNewData(data.getLogList());
        if (data.getDetail() == null) {
            return;
        }
        rId = data.getDetail().getId();
        mediaId = data.getDetail().getFirstGroupId();
        chatId = data.getDetail().getGroupId();
        housingName = data.getDetail().getFirstGroupName();
        buildName.setText(housingName);
        visitTime.setText(DateUtils.timeToNYRHM(data.getDetail().getFirstVisitTime()));
        userName.setText(data.getDetail().getUsername());
        // The reporter is shown as "name[company]", for example "A[B]".
        reportedName.setText(data.getDetail().getReportUserName() + "[" + data.getDetail().getReportCompanyname() + "]");
        // Rebuilt on every load so that the chat button sends the current customer and project
        // name.
        title = data.getDetail().getUsername() + "-" + data.getDetail().getFirstGroupName() + "楼盘报备";
        // The visitor count is an object that can be null. Null clears the text instead of showing
        // "null人".
        if (data.getDetail().getVisitorNum() != null) {
            numberVisit.setText(data.getDetail().getVisitorNum() + "人");
        } else {
            numberVisit.setText("");
        }
        checkingService.setText(data.getDetail().getVisitType());
        String phone = data.getDetail().getPhone();
        String backPhone = data.getDetail().getBackPhone();
        // The main phone wins, and backPhone is used only when phone is empty. If both are empty,
        // the text from the previous load stays.
        if (!TextUtils.isEmpty(phone)) {
            reportedPhone.setText(phone);
        } else if (!TextUtils.isEmpty(backPhone)) {
            reportedPhone.setText(backPhone);
        }
        // verifystatus 1 shows the audit label in place of the step row, with only the first step
        // selected.
        if (data.getDetail().getVerifystatus() == 1) {
            reportedAuditTv.setVisibility(View.VISIBLE);
            statusLy.setVisibility(View.GONE);
            reportedTv.setSelected(true);
            lookTv.setSelected(false);
            signTv.setSelected(false);
            contractTv.setSelected(false);
            servantsTv.setSelected(false);
            // For the report's own account the method returns here with the number in full. That
            // return also skips isShow, statusQ and the switch, so those keep their earlier
            // values.
            if(SPUtils.getAccountId().equals("" + data.getDetail().getAccountId())){
                return;
            }else{
                // For any other account the shown number is passed through Utils.mobileEncrypt.
                // callPhone later refuses any number that contains "*".
                reportedPhone.setText(Utils.mobileEncrypt(reportedPhone.getText().toString().trim()));
                if(SPUtils.getAccountId().equals("" + data.getDetail().getTakeLookAccountId())){
                    return;
                }else{
                    reportedPhone.setText(Utils.mobileEncrypt(reportedPhone.getText().toString().trim()));

                }
            }
        } else {
            reportedAuditTv.setVisibility(View.GONE);
            statusLy.setVisibility(View.VISIBLE);
        }
        // The next two checks grant edit rights through isChange to the report's account and to
        // its take-look account.
        if (SPUtils.getAccountId().equals("" + data.getDetail().getAccountId())) {
            isShow = true;
        }
        if (SPUtils.getAccountId().equals("" + data.getDetail().getTakeLookAccountId())) {
            isShow = true;
        }
        // Cached before the switch so that isChange and the documents screen see the status that
        // was just loaded.
        statusQ = data.getDetail().getStatus();
        // 20 为已关闭状态
        switch (statusQ) {
            // The steps run reported, look, sign, contract, servants. Statuses 0 and 1 select only
            // the first step and offer remark and follow-up.
            case 0:
            case 1:
                reportedTv.setSelected(true);
                lookTv.setSelected(false);
                signTv.setSelected(false);
                contractTv.setSelected(false);
                servantsTv.setSelected(false);
                if (!isFjjShow) {
                    rightTv.setVisibility(View.VISIBLE);
                } else {
                    rightTv.setVisibility(View.GONE);
                }
                remarkTv.setVisibility(View.VISIBLE);
                followUpTv.setVisibility(View.VISIBLE);
                lookReportTv.setVisibility(View.GONE);
                addReportTv.setVisibility(View.GONE);
                takeReportTv.setVisibility(View.GONE);
                // In these statuses only the report's own account keeps the full number; even the
                // take-look account sees it masked. The return also skips the rightTv line after
                // the switch.
                if(SPUtils.getAccountId().equals(""+data.getDetail().getAccountId())){
                    return;
                }else{
                    reportedPhone.setText(Utils.mobileEncrypt(reportedPhone.getText().toString().trim()));
                    Log.e("哒哒哒哒哒哒多","1");
                }
                break;
            case 2:
                // From here on, a finished step is drawn with white text on red_circular_selector,
                // and the current step is marked with setSelected.
                lookTv.setSelected(true);
                reportedTv.setTextColor(0xffffffff);
                reportedTv.setBackground(getResources().getDrawable(R.drawable.red_circular_selector));
                signTv.setSelected(false);
                contractTv.setSelected(false);
                servantsTv.setSelected(false);
                if (!isFjjShow) {
                    rightTv.setVisibility(View.VISIBLE);
                } else {
                    rightTv.setVisibility(View.GONE);
                }
                remarkTv.setVisibility(View.VISIBLE);
                lookReportTv.setVisibility(View.GONE);
                addReportTv.setVisibility(View.GONE);
                followUpTv.setVisibility(View.GONE);
                // For status 2 only the take-look account gets the take-look button and the full
                // number; the report's own account sees it masked.
                if (SPUtils.getAccountId().equals("" + data.getDetail().getTakeLookAccountId())) {
                    takeReportTv.setVisibility(View.VISIBLE);
                } else {
                    takeReportTv.setVisibility(View.GONE);
                    reportedPhone.setText(Utils.mobileEncrypt(reportedPhone.getText().toString().trim()));
                }
                break;
            case 3:
            case 4:
                // When canClose is true every step is deselected instead of showing progress;
                // otherwise the steps are drawn as for status 2.
                if (data.getDetail().getCanClose() == true) {
                    lookTv.setSelected(false);
                    reportedTv.setSelected(false);
                    signTv.setSelected(false);
                    contractTv.setSelected(false);
                    servantsTv.setSelected(false);
                } else {
                    lookTv.setSelected(true);
                    reportedTv.setTextColor(0xffffffff);
                    reportedTv.setBackground(getResources().getDrawable(R.drawable.red_circular_selector));
                    signTv.setSelected(false);
                    contractTv.setSelected(false);
                    servantsTv.setSelected(false);
                }
                if (!isFjjShow) {
                    rightTv.setVisibility(View.VISIBLE);
                } else {
                    rightTv.setVisibility(View.GONE);
                }
                remarkTv.setVisibility(View.VISIBLE);
                lookReportTv.setVisibility(View.VISIBLE);
                followUpTv.setVisibility(View.GONE);
                addReportTv.setVisibility(View.GONE);
                takeReportTv.setVisibility(View.GONE);
                // From status 3 on, both the report's account and the take-look account keep the
                // full number, and any other account gets it masked.
                if(SPUtils.getAccountId().equals(""+data.getDetail().getAccountId())){
                    return;
                }else{
                    if(SPUtils.getAccountId().equals(""+data.getDetail().getTakeLookAccountId())){
                        return;
                    }else{
                        reportedPhone.setText(Utils.mobileEncrypt(reportedPhone.getText().toString().trim()));
                    }
                }


                break;
            case 5:
                // Status 5 makes sign the current step, with reported and look drawn as finished.
                if (data.getDetail().getCanClose() == true) {
                    lookTv.setSelected(false);
                    reportedTv.setSelected(false);
                    signTv.setSelected(false);
                    contractTv.setSelected(false);
                    servantsTv.setSelected(false);
                } else {
                    signTv.setSelected(true);
                    reportedTv.setTextColor(0xffffffff);
                    reportedTv.setBackground(getResources().getDrawable(R.drawable.red_circular_selector));
                    lookTv.setTextColor(0xffffffff);
                    lookTv.setBackground(getResources().getDrawable(R.drawable.red_circular_selector));
                    contractTv.setSelected(false);
                    servantsTv.setSelected(false);

                }
                if (!isFjjShow) {
                    rightTv.setVisibility(View.VISIBLE);
                } else {
                    rightTv.setVisibility(View.GONE);
                }
                remarkTv.setVisibility(View.VISIBLE);
                lookReportTv.setVisibility(View.VISIBLE);
                followUpTv.setVisibility(View.GONE);
                addReportTv.setVisibility(View.GONE);
                takeReportTv.setVisibility(View.GONE);
                if(SPUtils.getAccountId().equals(""+data.getDetail().getAccountId())){
                    return;
                }else {
                    if(SPUtils.getAccountId().equals(""+data.getDetail().getTakeLookAccountId())){
                        return;
                    }else{
                        reportedPhone.setText(Utils.mobileEncrypt(reportedPhone.getText().toString().trim()));

                    }

                }

                break;
            // Statuses 6 to 8 make contract the current step, with the three steps before it drawn
            // as finished.
            case 6:
            case 7:
            case 8:
                if (data.getDetail().getCanClose() == true) {
                    lookTv.setSelected(false);
                    reportedTv.setSelected(false);
                    signTv.setSelected(false);
                    contractTv.setSelected(false);
                    servantsTv.setSelected(false);
                } else {
                    reportedTv.setTextColor(0xffffffff);
                    reportedTv.setBackground(getResources().getDrawable(R.drawable.red_circular_selector));
                    lookTv.setTextColor(0xffffffff);
                    lookTv.setBackground(getResources().getDrawable(R.drawable.red_circular_selector));
                    signTv.setTextColor(0xffffffff);
                    signTv.setBackground(getResources().getDrawable(R.drawable.red_circular_selector));
                    contractTv.setSelected(true);
                    servantsTv.setSelected(false);
                }
                if (!isFjjShow) {
                    rightTv.setVisibility(View.VISIBLE);
                } else {
                    rightTv.setVisibility(View.GONE);
                }
                remarkTv.setVisibility(View.VISIBLE);
                lookReportTv.setVisibility(View.VISIBLE);
                followUpTv.setVisibility(View.GONE);
                addReportTv.setVisibility(View.GONE);
                takeReportTv.setVisibility(View.GONE);
                if(SPUtils.getAccountId().equals(""+data.getDetail().getAccountId())){
                    return;
                }else {
                    if(SPUtils.getAccountId().equals(""+data.getDetail().getTakeLookAccountId())){
                        return;
                    }else{
                        reportedPhone.setText(Utils.mobileEncrypt(reportedPhone.getText().toString().trim()));

                    }

                }

                break;
            // Status 9 makes servants the current step, with every earlier step drawn as finished.
            case 9:
                if (data.getDetail().getCanClose() == true) {
                    lookTv.setSelected(false);
                    reportedTv.setSelected(false);
                    signTv.setSelected(false);
                    contractTv.setSelected(false);
                    servantsTv.setSelected(false);
                } else {
                    reportedTv.setTextColor(0xffffffff);
                    reportedTv.setBackground(getResources().getDrawable(R.drawable.red_circular_selector));
                    lookTv.setTextColor(0xffffffff);
                    lookTv.setBackground(getResources().getDrawable(R.drawable.red_circular_selector));
                    signTv.setTextColor(0xffffffff);
                    signTv.setBackground(getResources().getDrawable(R.drawable.red_circular_selector));
                    contractTv.setTextColor(0xffffffff);
                    contractTv.setBackground(getResources().getDrawable(R.drawable.red_circular_selector));
                    servantsTv.setSelected(true);
                }
                if (!isFjjShow) {
                    rightTv.setVisibility(View.VISIBLE);
                } else {
                    rightTv.setVisibility(View.GONE);
                }
                remarkTv.setVisibility(View.VISIBLE);
                lookReportTv.setVisibility(View.VISIBLE);
                followUpTv.setVisibility(View.GONE);
                addReportTv.setVisibility(View.GONE);
                takeReportTv.setVisibility(View.GONE);
                if(SPUtils.getAccountId().equals(""+data.getDetail().getAccountId())){
                    return;
                }else {
                    if(SPUtils.getAccountId().equals(""+data.getDetail().getTakeLookAccountId())){
                        return;
                    }else {
                        reportedPhone.setText(Utils.mobileEncrypt(reportedPhone.getText().toString().trim()));
                    }
                }

                break;
            // Any status not listed, for example 10 or 15, is drawn like status 9. Case 20 below
            // still matches 20, because a Java switch does not depend on the order of its labels.
            default:
                if (data.getDetail().getCanClose() == true) {
                    lookTv.setSelected(false);
                    reportedTv.setSelected(false);
                    signTv.setSelected(false);
                    contractTv.setSelected(false);
                    servantsTv.setSelected(false);
                } else {
                    reportedTv.setTextColor(0xffffffff);
                    reportedTv.setBackground(getResources().getDrawable(R.drawable.red_circular_selector));
                    lookTv.setTextColor(0xffffffff);
                    lookTv.setBackground(getResources().getDrawable(R.drawable.red_circular_selector));
                    signTv.setTextColor(0xffffffff);
                    signTv.setBackground(getResources().getDrawable(R.drawable.red_circular_selector));
                    contractTv.setTextColor(0xffffffff);
                    contractTv.setBackground(getResources().getDrawable(R.drawable.red_circular_selector));
                    servantsTv.setSelected(true);
                }
                if (!isFjjShow) {
                    rightTv.setVisibility(View.VISIBLE);
                } else {
                    rightTv.setVisibility(View.GONE);
                }
                remarkTv.setVisibility(View.VISIBLE);
                lookReportTv.setVisibility(View.VISIBLE);
                followUpTv.setVisibility(View.GONE);
                addReportTv.setVisibility(View.GONE);
                takeReportTv.setVisibility(View.GONE);
                if(SPUtils.getAccountId().equals(""+data.getDetail().getAccountId())){
                    return;
                }else {
                    if(SPUtils.getAccountId().equals(""+data.getDetail().getTakeLookAccountId())){
                        return;
                    }else {
                        reportedPhone.setText(Utils.mobileEncrypt(reportedPhone.getText().toString().trim()));

                    }
                }

                break;
            // The closed status hides every action button and selects no step.
            case 20:
                if (!isFjjShow) {
                    rightTv.setVisibility(View.VISIBLE);
                } else {
                    rightTv.setVisibility(View.GONE);
                }
                remarkTv.setVisibility(View.GONE);
                lookReportTv.setVisibility(View.GONE);
                addReportTv.setVisibility(View.GONE);
                followUpTv.setVisibility(View.GONE);
                takeReportTv.setVisibility(View.GONE);
                reportedTv.setSelected(false);
                lookTv.setSelected(false);
                signTv.setSelected(false);
                contractTv.setSelected(false);
                servantsTv.setSelected(false);
                break;
        }
        // Runs only when the switch exits through a break; every return above skips it.
        rightTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void reportedDetailsError() {
        ToastUtils.showShortToast("获取数据失败");
    }

    @Override
    public void insertLogSuc() {
        // A new log entry reloads the whole report, so the steps, masking and cached ids are all
        // worked out again.
        mPresent.reportDetail(reportId);
    }

    @Override
    public void applyfollowSuc() {
        // Same full reload after an apply-follow request succeeds.
        mPresent.reportDetail(reportId);
    }

    @Override
    public void followUpSuc() {
        // Same full reload after the take-look request succeeds.
        mPresent.reportDetail(reportId);
    }

    @Override
    public void updateReportSuc(String number, String time, String service, String remark) {
        // Patches only the non-empty values in place, for example number "3" gives "3人". statusQ
        // is left unchanged.
        if (!TextUtils.isEmpty(number)) {
            numberVisit.setText(number + "人");
        }
        if (!TextUtils.isEmpty(time)) {
            // time must be a decimal long string, such as the one visitTime builds, because
            // Long.parseLong throws on anything else.
            visitTime.setText(DateUtils.timeToNYRHM(Long.parseLong(time)));
        }
        if (!TextUtils.isEmpty(service)) {
            checkingService.setText(service);
        }
    }

    @Override
    public void visitListSuc(List<VisitListBean> data) {
        // An empty list only shows a toast. Otherwise the dialog returns a service position and
        // remarks, which go into the third and fourth updateReport slots.
        if (data.size() > 0) {
            serviceDialog = new ServiceDialog(mContext, data);
            serviceDialog.OnServiceListener(new ServiceDialog.OnServiceListener() {
                @Override
                public void driveCar(int position, String remarks) {
                    mPresent.updateReport("", "", position, remarks, "", rId);
                }
            });
        } else {
            ToastUtils.showShortToast("此楼盘暂无开启看房服务业务");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for request code 1001 is handled. Its "content" extra goes into the
        // fifth updateReport slot, and the other slots are sent empty or 0.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                String content = data.getExtras().getString("content");
                mPresent.updateReport("", "", 0, "", content, rId);
            }
        }
    }

    // 判断是否可以编辑
    public boolean isChange() {
        // Edits are allowed only while statusQ is below 4 and isShow is set. For example, status 2
        // viewed by the take-look account gives true, and status 4 gives false for everyone.
        if (statusQ < 4) {
            if (isShow) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    @OnClick(R2.id.remark_tv)
    public void remark() {
        // Only the dialog's content is sent, logged against rId, and insertLogSuc then reloads the
        // report.
        remarkDialog = new RemarkDialog(mContext);
        remarkDialog.setRemarkListener(new RemarkDialog.OnRemarkListener() {
            @Override
            public void goBack(String content, boolean isShow, String other) {
                mPresent.insertLog(rId, content);
            }
        });
    }

    @OnClick(R2.id.add_look_report_tv)
    public void add() {
        // Opens the in-app web view at the URL that CommonManger builds from the cached mediaId
        // and project name.
        ARouter.getInstance().build("/app/web/view").withString("pagerUrl", CommonManger.getReportUrl(mediaId, housingName)).navigation();
    }

    @OnClick(R2.id.look_look_report_tv)
    public void look() {
        // Sends the cached status along, so the documents screen gets the status from the last
        // load.
        ARouter.getInstance().build("/child/look/documents").withInt("mediaId", mediaId).withInt("status", statusQ).withInt("rId", rId).navigation();
    }

    @OnClick(R2.id.take_look_report_tv)
    public void take() {
        // Requests the take-look for this report; followUpSuc reloads the report on success.
        mPresent.followUp(rId);
    }

    @OnClick(R2.id.follow_up_tv)
    public void followUp() {
        followUpDialog = new FollowUpDialog(mContext);
        followUpDialog.setFollowUpListener(new FollowUpDialog.OnFollowUpListener() {
            @Override
            public void goFollowUp(boolean isShow) {
                // The apply-follow call goes out only when the dialog passes false. This parameter
                // shadows the isShow field.
                if (!isShow) {
                    mPresent.applyfollow(rId);
                }
            }
        });
    }

    @OnClick(R2.id.reported_authentication_building_number_visits)
    public void number() {
        // Each edit handler that follows first checks isChange, so a click outside the editable
        // statuses or by another account does nothing.
        if (isChange()) {
            personNumberDialog = new PersonNumberDialog(mContext);
            personNumberDialog.setPersonNumberListener(new PersonNumberDialog.OnPersonNumberListener() {
                @Override
                public void goPersonNumber(String number) {
                    mPresent.updateReport(number, "", 0, "", "", rId);
                }
            });
        }
    }

    @OnClick(R2.id.reported_authentication_building_examine_services)
    public void service() {
        if (isChange()) {
            // The service dialog is built only once the visit list arrives in visitListSuc.
            mPresent.visitList(mediaId);
        }
    }

    @OnClick(R2.id.reported_authentication_building_visiting_time_ly)
    public void visitTime() {
        if (isChange()) {
            moreDataDilog = new MoreDataDilog(mContext, true);
            moreDataDilog.setBirthdayListener(new MoreDataDilog.OnBirthListener() {
                @Override
                public void onClick(String year, String month, String day, String hour, String min) {
                    // The picked parts are joined into a date string, turned into a timestamp
                    // string and sent in the time slot; updateReportSuc parses it back to show the
                    // new time.
                    String timestamp = DateUtils.nYRSFToStamp(DataUtils.getEnglishNYRSF(year, month, day, hour, min));
                    mPresent.updateReport("", timestamp, 0, "", "", rId);
                }
            });
        }
    }

    @OnClick(R2.id.reported_authentication_building_reporterphone_number)
    public void callPhone() {
        // The number is read from the view, so it is the masked form whenever reportedDetailsSuc
        // masked it.
        final String phone = reportedPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            // 号码已打码时不拨打
            if(phone.contains("*")){
            }else{
                // Dialing waits for the CALL_PHONE grant, and a denial does nothing.
                RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
                rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Utils.callPhone(phone, mContext);
                        }
                    }
                });
            }

        }
    }

    @OnClick(R2.id.coupon_ly)
    public void coupon() {
        // Uses the coupons and rpId from the last load. The picked coupon and member go to
        // showDialog for a confirmation step.
        couponReportDialog = new CouponReportDialog(mContext, couponLists, rpId);
        couponReportDialog.OnCouponListener(new CouponReportDialog.OnCouponListener() {
            @Override
            public void coupon(int couponId, int memberId) {
                showDialog(couponId, memberId);
            }
        });
    }

    /**
     * 是否确认使用
     */
    private void showDialog(final int couponId, final int memberId) {
        // On agree, memberId and rId are sent to useCoupon; refuse does nothing.
        useCouponsDialog = new UseCouponsDialog(mContext);
        useCouponsDialog.setUseCouponsListener(new UseCouponsDialog.OnUseCouponsListener() {
            @Override
            public void agree() {
                mPresent.useCoupon(memberId, rId);
            }

            @Override
            public void refuse() {

            }
        });
    }

    @Override
    public void useCouponSuc() {
        // A successful use only shows a toast. The report is not reloaded, so the coupon count on
        // screen stays as last loaded.
        ToastUtils.showShortToast("使用成功");
    }
}
