/*
 * Lists the client intentions for one forespeak record and opens the form screen to add one or
 * edit one. init injects forespeakId and houseInspectionId, and initData sets up the adapter over
 * mShowList. Each onResume reloads the list from the server by forespeakId, so returning from the
 * form shows the change. The add row is hidden when the current account already owns an entry.
 */
package details.ui.activity.forespeak;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;
import com.model_housing_details.R2;

import details.adapter.ClientWillListAdapter;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.ClientWillListBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/details/forespeak/client_will_list")
public class ClientWillListActivity extends BaseActivity {

    @BindView(R2.id.client_will_list_title_rl)
    RelativeLayout mTitleRl;
    @BindView(R2.id.client_will_list_rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.de_activity_client_will_add_ll)
    LinearLayout mAddClientWill;
    private ImmersionBar immersionBar;
    private ClientWillListAdapter mAdapter;
    /**
     * The adapter shares this list by reference. It is only cleared and refilled in place before
     * the adapter is notified, and it is never replaced.
     */
    private List<ClientWillListBean> mShowList = new ArrayList<>();
    @Autowired
    int forespeakId;
    @Autowired
    int houseInspectionId;

    @Override
    protected int getContentView() {
        return R.layout.de_activity_client_will_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        // The title bar is pushed below the transparent status bar. The cast assumes its parent is
        // a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleRl.getLayoutParams();
        layoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        mTitleRl.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, rather than once, covers both the first display and every return from
        // the form.
        getClientWillList();
    }

    private void initAdapter() {
        mAdapter = new ClientWillListAdapter(mShowList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        /**
         * 传递的是一个view，在代码中直接硬编码了
         */
        View view = View.inflate(this, R.layout.recycler_empty_view, null);
        // The adapter shows this view while mShowList is empty.
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on a row's update text opens the form. The row's id goes as
                // forespeakId and the row itself goes as bean, which puts the form in edit mode.
                if (view == adapter.getViewByPosition(mRecyclerView, position, R.id.client_will_item_update_tv)) {
                    ARouter.getInstance().build("/details/forespeak/client_will")
                            .withInt("forespeakId",mShowList.get(position).getId())
                            .withInt("houseInspectionId",houseInspectionId )
                            .withSerializable("bean",(Serializable) mShowList.get(position))
                            .navigation();
                }
            }
        });
    }

    @OnClick({R2.id.client_will_list_back_img,R2.id.de_activity_client_will_add_ll})
    public void activityClick(View view) {
        if (view.getId() == R.id.client_will_list_back_img){
            finish();
        }else if (view.getId()==R.id.de_activity_client_will_add_ll){
            // Add passes only houseInspectionId, so the form starts with bean null and forespeakId
            // 0.
            ARouter.getInstance().build("/details/forespeak/client_will")
                    .withInt("houseInspectionId",houseInspectionId )
                    .navigation();
        }
    }

    private void getClientWillList() {
        Map<String, Object> map = new HashMap<>();
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("accountId", SPUtils.getAccountId());
        // The list is requested by forespeakId, sent under the key id.
        map.put("id", forespeakId);
        Gson gson = new Gson();

        String json = gson.toJson(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<List<ClientWillListBean>>> observable = Api.getDefault().getClientWillList(body);
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(true, this).subscriber(new ProgressSubscriber<List<ClientWillListBean>>() {
            @Override
            protected void onLoadError(String meg) {

            }

            @Override
            protected void onLoadSuccess(List<ClientWillListBean> object) {
                // The old rows are cleared before the size check; with an empty result the adapter
                // is notified in the else branch so the old rows are removed from screen.
                mShowList.clear();
                if (object.size()>0) {
                    mShowList.addAll(object);
                    mAdapter.notifyDataSetChanged();
                    boolean isAdd=false;
                    // Each row's account id is turned into a string and compared with the stored
                    // one. For example, a row with accountId 42 matches a stored "42".
                    for (int i=0;i<mShowList.size();i++){
                        if ((""+mShowList.get(i).getAccountId()).equals(SPUtils.getAccountId())){
                            isAdd=true;
                        }
                    }
                    // One entry owned by this account is enough to hide the add row.
                    if (isAdd){
                        mAddClientWill.setVisibility(View.GONE);
                    }else {
                        mAddClientWill.setVisibility(View.VISIBLE);
                    }
                } else {
                    mAdapter.notifyDataSetChanged();
                    // With no rows, the add row is always shown.
                    mAddClientWill.setVisibility(View.VISIBLE);
                }

            }
        });
    }
}
