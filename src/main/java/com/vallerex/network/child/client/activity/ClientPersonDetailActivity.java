package com.vallerex.network.child.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.adapter.ClientPersonDetailAdapter;
import com.vallerex.network.child.presenter.ClientPersonDetailPresenter;
import com.vallerex.network.child.view.IClientPersonDetailDetailView;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.CustomerDetailsBean;
import lmy.com.utilslib.bean.child.PrivateWorkStaffBean;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * Missing from the first commit; written from its callers (ClientPrivateFragment and
 * ClientPublicFragment, which pass the list row as the "workStaff" extra) and from
 * ClientPersonDetailPresenter / IClientPersonDetailDetailView.
 * 客户详情: the customer's data in the list header, then the follow-up records ten a page, more
 * pages loading when the list is scrolled to its end. The title bar's "编辑" opens the customer in
 * AddClientPersonActivity (edit mode, "tag" = id), the report count opens ReportRecordActivity
 * ("cid"), and "跟进" opens the follow-up screen (/chatHousing/index/customer, "cid", type
 * "人员跟进", a person's follow-up). Coming back from one of these reloads the first page.
 */
public class ClientPersonDetailActivity extends BaseMvpTitleActivity<IClientPersonDetailDetailView, ClientPersonDetailPresenter<IClientPersonDetailDetailView>>
        implements IClientPersonDetailDetailView {

    RecyclerView recyclerView;
    TextView followTv;
    View headerView;
    View footerView;
    ClientPersonDetailAdapter detailAdapter;

    TextView nameTv;
    TextView phoneTv;
    TextView backphoneTv;
    TextView sexTv;
    TextView levelTv;
    TextView maritalTv;
    TextView industryTv;
    TextView positionTv;
    TextView censusTv;
    TextView homeTv;
    TextView workTv;
    TextView motiveTv;
    TextView propertyTv;
    TextView loansTv;
    TextView remarkTv;
    TextView referrerTv;
    TextView agentTv;
    TextView reportTv;

    /**
     * The customer's id, from the "workStaff" row; 0 when the extra is missing.
     */
    int customerId;
    /**
     * Page asked for next; 1 on the first load, raised before each load-more request.
     */
    int pageNo = 1;
    /**
     * True once a page came back short or empty; no more pages are asked for then.
     */
    boolean isLoad;
    /**
     * Set when an edit or follow-up screen is opened, so that the data is reloaded on return.
     */
    boolean reloadOnReturn;
    private ImmersionBar immersionBar;

    @Override
    protected ClientPersonDetailPresenter<IClientPersonDetailDetailView> createPresent() {
        return new ClientPersonDetailPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_client_person_detail_activity;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleText("客户详情");
        setTopRightButton("编辑", new OnClickListener() {
            @Override
            public void onClick() {
                reloadOnReturn = true;
                Intent intent = new Intent(mContext, AddClientPersonActivity.class);
                intent.putExtra("tag", String.valueOf(customerId));
                startActivity(intent);
            }
        });
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        PrivateWorkStaffBean workStaff = (PrivateWorkStaffBean) getIntent().getSerializableExtra("workStaff");
        if (workStaff != null) {
            customerId = (int) workStaff.getId();
        }
        recyclerView = (RecyclerView) findViewById(R.id.client_detail_recycler);
        followTv = (TextView) findViewById(R.id.client_detail_follow_tv);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(mContext));

        headerView = LayoutInflater.from(mContext).inflate(R.layout.child_client_person_detail_header, null);
        nameTv = (TextView) headerView.findViewById(R.id.client_detail_name_tv);
        phoneTv = (TextView) headerView.findViewById(R.id.client_detail_phone_tv);
        backphoneTv = (TextView) headerView.findViewById(R.id.client_detail_backphone_tv);
        sexTv = (TextView) headerView.findViewById(R.id.client_detail_sex_tv);
        levelTv = (TextView) headerView.findViewById(R.id.client_detail_level_tv);
        maritalTv = (TextView) headerView.findViewById(R.id.client_detail_marital_tv);
        industryTv = (TextView) headerView.findViewById(R.id.client_detail_industry_tv);
        positionTv = (TextView) headerView.findViewById(R.id.client_detail_position_tv);
        censusTv = (TextView) headerView.findViewById(R.id.client_detail_census_tv);
        homeTv = (TextView) headerView.findViewById(R.id.client_detail_home_tv);
        workTv = (TextView) headerView.findViewById(R.id.client_detail_work_tv);
        motiveTv = (TextView) headerView.findViewById(R.id.client_detail_motive_tv);
        propertyTv = (TextView) headerView.findViewById(R.id.client_detail_property_tv);
        loansTv = (TextView) headerView.findViewById(R.id.client_detail_loans_tv);
        remarkTv = (TextView) headerView.findViewById(R.id.client_detail_remark_tv);
        referrerTv = (TextView) headerView.findViewById(R.id.client_detail_referrer_tv);
        agentTv = (TextView) headerView.findViewById(R.id.client_detail_agent_tv);
        reportTv = (TextView) headerView.findViewById(R.id.client_detail_report_tv);
        // The list row's name shows at once; the rest arrives with the details.
        if (workStaff != null) {
            nameTv.setText(workStaff.getUsername());
        }

        // Hidden until a full first page shows that more may follow.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);

        detailAdapter = new ClientPersonDetailAdapter(null);
        detailAdapter.addHeaderView(headerView);
        detailAdapter.addFooterView(footerView);
        recyclerView.setAdapter(detailAdapter);

        reportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReportRecordActivity.class);
                intent.putExtra("cid", customerId);
                startActivity(intent);
            }
        });
        followTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadOnReturn = true;
                ARouter.getInstance().build("/chatHousing/index/customer")
                        .withInt("cid", customerId)
                        .withString("type", "人员跟进")
                        .navigation(mContext);
            }
        });
    }

    @Override
    protected void initData() {
        mPresent.getCustomerDetails(customerId, false);
        initLoadMoreListener();
    }

    private void initLoadMoreListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The last row counted is the footer, so this fires when scrolling stops at the end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == detailAdapter.getItemCount()) {
                    if (isLoad) {
                        return;
                    }
                    pageNo = pageNo + 1;
                    mPresent.getCustomerDetails(customerId, true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (reloadOnReturn) {
            reloadOnReturn = false;
            isLoad = false;
            pageNo = 1;
            mPresent.getCustomerDetails(customerId, false);
        }
    }

    /**
     * With isLoadMore false the customer's data is shown and the records replace the list; with
     * true the page of records is appended.
     */
    @Override
    public void customerDetailsSuc(CustomerDetailsBean detailsBean, boolean isLoadMore) {
        if (detailsBean == null) {
            return;
        }
        List<CustomerDetailsBean.CustomerLogList> logList = detailsBean.getCustomerLogList();
        if (!isLoadMore) {
            showCustomer(detailsBean);
            detailAdapter.setNewData(logList);
            // A short first page is the whole list.
            if (logList == null || logList.size() < 10) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            // Only an empty later page ends the list.
            if (logList == null || logList.isEmpty()) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
            } else {
                detailAdapter.addData(logList);
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showCustomer(CustomerDetailsBean detailsBean) {
        String reportNum = TextUtils.isEmpty(detailsBean.getReportNum()) ? "0" : detailsBean.getReportNum();
        reportTv.setText("报备记录（" + reportNum + "）");
        CustomerDetailsBean.Customer customer = detailsBean.getCustomer();
        if (customer == null) {
            return;
        }
        nameTv.setText(textOf(customer.getUsername()));
        phoneTv.setText("电话：" + textOf(customer.getPhone()));
        backphoneTv.setText("备用电话：" + textOf(customer.getBackphone()));
        // Same codes as the add/edit form sends: gender "1" 男, "2" 女; marryed 1 已婚, else 未婚.
        String gender = customer.getGender();
        sexTv.setText("性别：" + (TextUtils.isEmpty(gender) ? "" : ("1".equals(gender) ? "男" : "女")));
        levelTv.setText("意向级别：" + textOf(customer.getLevelName()));
        maritalTv.setText("婚姻状况：" + (customer.getMarryed() == 1 ? "已婚" : "未婚"));
        industryTv.setText("行业：" + textOf(customer.getIndustryName()));
        positionTv.setText("职位：" + textOf(customer.getPositonName()));
        censusTv.setText("户籍：" + textOf(customer.getCensusAddress()));
        homeTv.setText("家庭地址：" + textOf(customer.getHomeAddress()));
        workTv.setText("工作地址：" + textOf(customer.getWorkAddress()));
        motiveTv.setText("购房目的：" + textOf(customer.getBuyReasonName()));
        // The counts are the option indexes of the form's pickers.
        String[] propertyName = {"无", "一套", "二套", "更多"};
        String[] loansName = {"无", "首套", "二套"};
        int houseNum = (int) Math.max(0, Math.min(customer.getHouseNum(), propertyName.length - 1));
        int loanNum = (int) Math.max(0, Math.min(customer.getLoanNum(), loansName.length - 1));
        propertyTv.setText("名下房产：" + propertyName[houseNum]);
        loansTv.setText("贷款情况：" + loansName[loanNum]);
        remarkTv.setText("备注：" + textOf(customer.getContent()));
        referrerTv.setText("推荐人：" + textOf(customer.getCommendUser()));
        agentTv.setText("经纪人：" + textOf(customer.getAgent()));
    }

    private static String textOf(String value) {
        return value == null ? "" : value;
    }

    @Override
    public void customerDetailsError() {
        // A failed later page is asked for again on the next scroll to the end.
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
        ToastUtils.showShortToast("获取数据失败，请稍后再试");
    }

    @Override
    public int pageNum() {
        return pageNo;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public Context onContext() {
        return mContext;
    }
}
