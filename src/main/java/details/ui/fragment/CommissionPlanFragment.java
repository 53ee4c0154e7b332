/*
 * Shows the commission plan list for one building group. initView sets up an empty list adapter,
 * and initData asks the presenter for the plan using the buildingGroupId argument. The presenter
 * reports back through getBuildingBounsSuc, which fills the list, or through
 * getBuildingBounsError, which shows a toast.
 */
package details.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.model_housing_details.R;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import details.adapter.CommissionPlanAdapter;
import details.presenter.CommissionPlanPresenter;
import details.view.CommissionPlanView;

import lmy.com.utilslib.base.ui.fragment.BaseItemMvpFragment;
import lmy.com.utilslib.bean.child.ComPlanBean;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * 楼盘详情界面 --- 佣金方案 logic
 */
public class CommissionPlanFragment extends BaseItemMvpFragment<CommissionPlanView,CommissionPlanPresenter<CommissionPlanView>> implements CommissionPlanView {

    @BindView(R.id.commission_plan_recycler)
    RecyclerView recyclerView;
    CommissionPlanAdapter adapter;

    @Override
    protected CommissionPlanPresenter<CommissionPlanView> createPresent() {
        return new CommissionPlanPresenter<>(this);
    }

    @Override
    protected void initView() {
        initAdapter();
    }

    private void initAdapter() {
        // Starts with no data; rows appear only once getBuildingBounsSuc supplies them.
        adapter = new CommissionPlanAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getFragmentView() {
        return R.layout.de_commission_plan;
    }

    @Override
    protected void initData() {
        // Requires arguments with a buildingGroupId entry; a value that is not a String makes the
        // cast throw.
        mPresent.getBuildingBouns((String) getArguments().get("buildingGroupId"));
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Requests bound with this transformer stop when the view is destroyed, so results do not
        // reach a recycler that is gone.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void getBuildingBounsSuc(ComPlanBean comPlanBean) {
        // Replaces whatever the adapter showed before with the plan's list.
        adapter.setNewData(comPlanBean.getList());
    }

    @Override
    public void getBuildingBounsError() {
        ToastUtils.showShortToast("获取数据失败，请稍后再试");
    }

    @Override
    public void onLoadError() {}
}
