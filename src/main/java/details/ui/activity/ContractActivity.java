/*
 * Shows and drives the company's cooperation contract for one building. initData asks
 * ContractPresenter for the contract detail, and buildContractSuc switches the screen between
 * unsigned (sign button) and signed (upload button plus photo grid). Signing either loads the
 * building's contacts and opens ButtManDialog to choose one, or, for an invited company, opens the
 * dialog with no contacts. The dialog's result goes to getReply. Uploading picks pictures, pushes
 * them through PublicOssImageMore and sends the full URL list to UploadContractPresenter. Each
 * success reloads the contract detail.
 */
package details.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.model_housing_details.R;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import details.adapter.ContractImgAdapter;
import details.presenter.ContractPresenter;
import details.presenter.UploadContractPresenter;
import details.view.ContractView;
import details.view.UploadContractView;
import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.ButtManBean;
import lmy.com.utilslib.bean.child.CooperationBean;
import lmy.com.utilslib.bean.child.ReplyBean;
import lmy.com.utilslib.dialog.ButtManDialog;
import lmy.com.utilslib.listener.oss.PhotoBean;
import lmy.com.utilslib.listener.oss.PublicOssImageMore;

/**
 * Missing from the first commit; written from its callers (the building details' "我要合作" and the
 * developer rows of the cooperation list open "/details/contract" with the extras buildGroupId,
 * contractUrl and, when an administrator invited the company, administrator), ContractPresenter,
 * UploadContractPresenter, their views, ContractImgAdapter and ButtManDialog.
 * 合作合同: the company's contract on the building. Unsigned, it is signed with a channel contact
 * of the building picked in ButtManDialog (an invited company just confirms); signed, its photos
 * are shown and more are uploaded.
 */
@Route(path = "/details/contract")
public class ContractActivity extends BaseMvpTitleActivity<ContractView, ContractPresenter<ContractView>>
        implements ContractView, UploadContractView {

    /**
     * Request code that onActivityResult accepts for album picks.
     */
    private static final int REQUEST_ALBUM = 23;

    /**
     * Taken from the "buildGroupId" extra, 0 when absent. Every presenter call uses it.
     */
    int buildGroupId;
    String contractUrl;
    /**
     * The signed contract, or null while unsigned or before the first detail load. Upload needs
     * its id.
     */
    CooperationBean contract;
    TextView stateTv;
    TextView linkTv;
    TextView signTv;
    TextView uploadTv;
    ContractImgAdapter contractImgAdapter;
    UploadContractPresenter<UploadContractView> uploadPresenter;

    @Override
    protected ContractPresenter<ContractView> createPresent() {
        return new ContractPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.de_activity_contract;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleText("合作合同");
        buildGroupId = getIntent().getIntExtra("buildGroupId", 0);
        contractUrl = getIntents("contractUrl");
        uploadPresenter = new UploadContractPresenter<>(this);
        stateTv = findViewById(R.id.contract_state_tv);
        linkTv = findViewById(R.id.contract_link_tv);
        signTv = findViewById(R.id.contract_sign_tv);
        uploadTv = findViewById(R.id.contract_upload_tv);
        RecyclerView recyclerView = findViewById(R.id.contract_recycler);
        // Contract photos are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        contractImgAdapter = new ContractImgAdapter(new ArrayList<CooperationBean.ListItem>());
        recyclerView.setAdapter(contractImgAdapter);
        linkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a contract is loaded its own URL is used; before that, the URL passed in
                // the intent.
                startH5Activity(contract == null ? contractUrl : contract.getContractUrl());
            }
        });
        signTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the "administrator" extra the contacts are fetched first, and
                // contractListSuc opens the dialog with them to choose from. With the extra, the
                // dialog opens at once with an empty list and no choice.
                if (TextUtils.isEmpty(getIntents("administrator"))) {
                    mPresent.getMembers(buildGroupId);
                } else {
                    sign(new ArrayList<ButtManBean>(), false);
                }
            }
        });
        uploadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAlbum(false, 9);
            }
        });
    }

    @Override
    protected void initData() {
        mPresent.buildContractDetail(buildGroupId);
    }

    private void sign(List<ButtManBean> contacts, boolean choose) {
        // The dialog's callback hands back a tag, which is sent with the building id to getReply.
        // The remark text is not passed on.
        new ButtManDialog(mContext, contacts, choose, "").OnRemarkListener(new ButtManDialog.OnRemarkListener() {
            @Override
            public void remark(String remark, int tag) {
                mPresent.getReply(buildGroupId, tag);
            }
        });
    }

    @Override
    public void buildContractSuc(List<CooperationBean> cooperationBeans) {
        // Only the first contract in the list is used. An empty list means unsigned, so the sign
        // button shows and upload hides.
        contract = cooperationBeans.isEmpty() ? null : cooperationBeans.get(0);
        stateTv.setText(contract == null ? "未签约" : "已签约");
        signTv.setVisibility(contract == null ? View.VISIBLE : View.GONE);
        uploadTv.setVisibility(contract == null ? View.GONE : View.VISIBLE);
        // The adapter gets a fresh list, so later adapter changes do not touch the bean's list. A
        // contract without photos shows an empty grid.
        contractImgAdapter.setNewData(contract == null || contract.getList() == null
                ? new ArrayList<CooperationBean.ListItem>() : new ArrayList<>(contract.getList()));
    }

    @Override
    public void buildContractError() {

    }

    @Override
    public void contractListSuc(List<ButtManBean> buttManBeans) {
        sign(buttManBeans, true);
    }

    @Override
    public void replyListSuc(ReplyBean replyBeans) {
        // After signing, the detail is reloaded so the state, buttons and photos show the signed
        // contract.
        mPresent.buildContractDetail(buildGroupId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful album pick with data, and only while a contract is loaded,
        // because the upload needs its id.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && contract != null) {
            List<String> pictures = Matisse.obtainPathResult(data);
            List<PhotoBean> photos = new ArrayList<>();
            // Each picked path is wrapped with its position in the pick.
            for (int i = 0; i < pictures.size(); i++) {
                photos.add(new PhotoBean(pictures.get(i), i));
            }
            // Starts from the paths already shown, so the server receives the whole set. For
            // example, 2 existing photos plus 3 picked give 5 comma-joined URLs.
            final List<String> urls = new ArrayList<>();
            for (CooperationBean.ListItem item : contractImgAdapter.getData()) {
                urls.add(item.getPicPath());
            }
            new PublicOssImageMore().context(mContext, photos).AliOss(new PublicOssImageMore.OnPublicOssImageMoreListener() {
                @Override
                public void onImageUrl(String imageUrl) {
                    // Called once per picture uploaded to storage, appending its URL after the
                    // existing ones.
                    urls.add(imageUrl);
                }

                @Override
                public void onUpSuccess() {
                    // Runs after the uploads finish and saves the joined URL list on the contract.
                    uploadPresenter.uploadContract(contract.getId(), TextUtils.join(",", urls));
                }
            });
        }
    }

    @Override
    public void uploadContractSuc() {
        // Reloads the detail so the grid shows the saved photos.
        mPresent.buildContractDetail(buildGroupId);
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Presenter requests bound through this end when the activity is destroyed.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {

    }
}
