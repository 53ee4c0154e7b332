/*
 * Collects one document for report rId and sends it to the presenter. initData fetches the floor
 * plans for building mediaId, and listModelTypeSuc stores them for the choice dialog. The picture
 * grid lives in the adapter's data, where a "publish_add" entry stands for the add tile and sits
 * at the end while fewer than six pictures are chosen. On submit the pictures first go up through
 * PublicOssImageMore, and only its success callback sends the form with the collected addresses. A
 * successful send shows a toast and closes the screen.
 */
package com.vallerex.network.child.notice.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallerex.network.child.R;
import com.vallerex.network.child.notice.adapter.UploadDocumentsAdapter;
import com.vallerex.network.child.presenter.UploadDocumentsPresenter;
import com.vallerex.network.child.view.UploadDocumentsView;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.ModelTypeBean;
import lmy.com.utilslib.listener.oss.PhotoBean;
import lmy.com.utilslib.listener.oss.PublicOssImageMore;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * Missing from the first commit; written from UploadDocumentsPresenter, UploadDocumentsAdapter
 * and the documents screen that opens it (building mediaId, report status, report id rId): a
 * document of the report, its floor plan (户型) among the building's, room, price, remark and pictures. The
 * pictures go up through the upload helper first; the document's kind ("status") follows the
 * report's stage: 认筹 (7), 认购 (8), 签约 (9), else 带看 (4), as CheckVoucherAdapter names them; a 带看
 * one, which that list shows without them, asks for no floor plan, room or price.
 */
@Route(path = "/child/upload/documents")
public class UploadDocumentsActivity extends BaseMvpTitleActivity<UploadDocumentsView, UploadDocumentsPresenter<UploadDocumentsView>>
        implements UploadDocumentsView {

    /**
     * Album results are accepted in onActivityResult only under this request code.
     */
    private static final int REQUEST_ALBUM = 23;
    /**
     * Cap on real pictures; the add tile does not count.
     */
    private static final int MAX_PICTURES = 6;

    TextView typeTv;
    EditText roomEdt;
    EditText priceEdt;
    EditText contentEdt;
    UploadDocumentsAdapter uploadDocumentsAdapter;
    /**
     * Empty until listModelTypeSuc runs, so a dialog opened before then has no items.
     */
    List<ModelTypeBean> modelTypes = new ArrayList<>();
    /**
     * Stays 0 when no floor plan is chosen, and 0 is then what is sent.
     */
    int modelTypeId;
    int mediaId;
    int rId;
    int way;

    @Override
    protected UploadDocumentsPresenter<UploadDocumentsView> createPresent() {
        return new UploadDocumentsPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_upload_documents_activity;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mediaId = getIntent().getIntExtra("mediaId", 0);
        rId = getIntent().getIntExtra("rId", 0);
        int status = getIntent().getIntExtra("status", 0);
        // Only 7, 8 and 9 pass through; anything else, such as 5 or a missing status of 0, becomes
        // 4.
        way = status >= 7 && status <= 9 ? status : 4;
        typeTv = findViewById(R.id.upload_documents_type_tv);
        roomEdt = findViewById(R.id.upload_documents_room_edt);
        priceEdt = findViewById(R.id.upload_documents_price_edt);
        contentEdt = findViewById(R.id.upload_documents_content_edt);
        // The hidden fields are still read on submit and so send empty text.
        if (way == 4) {
            typeTv.setVisibility(View.GONE);
            roomEdt.setVisibility(View.GONE);
            priceEdt.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = findViewById(R.id.upload_documents_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        List<String> pictures = new ArrayList<>();
        // The grid starts with just the add tile; every check compares against this exact string.
        pictures.add("publish_add");
        uploadDocumentsAdapter = new UploadDocumentsAdapter(pictures);
        recyclerView.setAdapter(uploadDocumentsAdapter);
        uploadDocumentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if ("publish_add".equals(uploadDocumentsAdapter.getData().get(position))) {
                    // Only the add tile opens the album, asking for the free slots: with two
                    // pictures chosen it asks for 6 - 2 = 4.
                    startAlbum(false, MAX_PICTURES - pictures().size());
                }
            }
        });
        uploadDocumentsAdapter.setOnDeleteClick(new UploadDocumentsAdapter.OnDeleteClick() {
            @Override
            public void onDeleteClick(int position) {
                // A full grid of six has no add tile, so deleting one brings it back at the end,
                // leaving five pictures and the tile.
                uploadDocumentsAdapter.remove(position);
                if (!uploadDocumentsAdapter.getData().contains("publish_add")) {
                    uploadDocumentsAdapter.addData("publish_add");
                }
            }
        });
        typeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseType();
            }
        });
        findViewById(R.id.upload_documents_submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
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
        setTitleText("上传凭证");
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initData() {
        mPresent.listModelType(mediaId);
    }

    private List<String> pictures() {
        // Copies the adapter's data so removing the tile does not change the grid; remove drops
        // only the first "publish_add".
        List<String> pictures = new ArrayList<>(uploadDocumentsAdapter.getData());
        pictures.remove("publish_add");
        return pictures;
    }

    private void chooseType() {
        String[] names = new String[modelTypes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = modelTypes.get(i).getModelTypeName();
        }
        // names follows modelTypes index for index, so which picks both the id and the label.
        new AlertDialog.Builder(mContext).setTitle("户型").setItems(names, (dialog, which) -> {
            modelTypeId = modelTypes.get(which).getId();
            typeTv.setText(names[which]);
        }).show();
    }

    private void submit() {
        final List<String> pictures = pictures();
        // With no picture, a toast is shown and nothing is uploaded or sent.
        if (pictures.isEmpty()) {
            ToastUtils.showShortToast("请选择凭证图片");
            return;
        }
        List<PhotoBean> photos = new ArrayList<>();
        for (int i = 0; i < pictures.size(); i++) {
            // Each picture is paired with its position in the list.
            photos.add(new PhotoBean(pictures.get(i), i));
        }
        // Filled in the order the upload helper reports each address.
        final List<String> urls = new ArrayList<>();
        new PublicOssImageMore().context(mContext, photos).AliOss(new PublicOssImageMore.OnPublicOssImageMoreListener() {
            @Override
            public void onImageUrl(String imageUrl) {
                urls.add(imageUrl);
            }

            @Override
            public void onUpSuccess() {
                // The first argument is the current time in milliseconds as text; every typed
                // field is trimmed, and the addresses are joined with commas.
                mPresent.uploadAttachment(String.valueOf(System.currentTimeMillis()), roomEdt.getText().toString().trim(),
                        modelTypeId, contentEdt.getText().toString().trim(), TextUtils.join(",", urls),
                        priceEdt.getText().toString().trim(), rId, way);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and empty results are ignored.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null) {
            List<String> pictures = pictures();
            // Returned paths are appended to the current pictures and cut from the end to six:
            // five pictures plus three new ones gives eight, trimmed to six.
            pictures.addAll(Matisse.obtainPathResult(data));
            while (pictures.size() > MAX_PICTURES) {
                pictures.remove(pictures.size() - 1);
            }
            // The add tile returns only while there is room for more.
            if (pictures.size() < MAX_PICTURES) {
                pictures.add("publish_add");
            }
            uploadDocumentsAdapter.setNewData(pictures);
        }
    }

    @Override
    public void listModelTypeSuc(List<ModelTypeBean> contentBeans) {
        // A null answer becomes an empty list so chooseType can still read its size.
        modelTypes = contentBeans == null ? new ArrayList<ModelTypeBean>() : contentBeans;
    }

    @Override
    public void uploadAttachmentSuc() {
        ToastUtils.showShortToast("上传成功");
        // Closing returns to the documents list, which reloads when it restarts.
        finish();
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
