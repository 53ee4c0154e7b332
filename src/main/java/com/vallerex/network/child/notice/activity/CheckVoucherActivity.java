/*
 * Lists the attachments of report rId and links to the upload screen. init reads rId and sets up
 * an empty adapter, both initData and onRestart ask the presenter for the list, and
 * getAttachmentsSuc puts the answer into the adapter. The upload button forwards the building
 * mediaId and report status from this screen's own intent together with rId, so those extras pass
 * through unchanged.
 */
package com.vallerex.network.child.notice.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallerex.network.child.R;
import com.vallerex.network.child.notice.adapter.CheckVoucherAdapter;
import com.vallerex.network.child.presenter.CheckVoucherPresenter;
import com.vallerex.network.child.view.CheckVoucherView;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.AttachmentsBean;

/**
 * Missing from the first commit; written from its caller (the report detail's "查看凭证", which
 * hands on the building mediaId, the report's status and its id rId) and from CheckVoucherPresenter
 * and CheckVoucherAdapter: the report's documents, with "上传凭证" leading to the upload screen.
 */
@Route(path = "/child/look/documents")
public class CheckVoucherActivity extends BaseMvpTitleActivity<CheckVoucherView, CheckVoucherPresenter<CheckVoucherView>>
        implements CheckVoucherView {

    CheckVoucherAdapter checkVoucherAdapter;
    /**
     * 0 when the caller gave no "rId"; that 0 is still sent to the presenter and to the upload
     * screen.
     */
    int rId;

    @Override
    protected CheckVoucherPresenter<CheckVoucherView> createPresent() {
        return new CheckVoucherPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_check_voucher_activity;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Read once here so initData, onRestart and the upload button all use the same id.
        rId = getIntent().getIntExtra("rId", 0);
        RecyclerView recyclerView = findViewById(R.id.check_voucher_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        checkVoucherAdapter = new CheckVoucherAdapter(null);
        recyclerView.setAdapter(checkVoucherAdapter);
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The toolbar's own title is hidden so only the text from setTitleText shows.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleText("查看凭证");
        setTopRightButton("上传凭证", new OnClickListener() {
            @Override
            public void onClick() {
                // mediaId and status are not stored; they are read from the intent at each tap,
                // defaulting to 0.
                ARouter.getInstance().build("/child/upload/documents")
                        .withInt("mediaId", getIntent().getIntExtra("mediaId", 0))
                        .withInt("status", getIntent().getIntExtra("status", 0))
                        .withInt("rId", rId).navigation();
            }
        });
        // Pads the toolbar below the status bar, then applies the immersive status bar to this
        // screen.
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initData() {
        // false means a fresh load, so getAttachmentsSuc replaces the list instead of appending.
        mPresent.getAttachments(rId, false);
    }

    /**
     * Back from the upload screen the documents are loaded again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresent.getAttachments(rId, false);
    }

    @Override
    public void getAttachmentsSuc(List<AttachmentsBean> list, boolean isLoadMore) {
        // Only true appends; every call made in this screen passes false, so each load shows just
        // the latest list.
        if (isLoadMore) {
            checkVoucherAdapter.addData(list);
        } else {
            checkVoucherAdapter.setNewData(list);
        }
    }

    @Override
    public int pageNum() {
        // Always page one; this screen does not page.
        return 1;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {
    }
}
