/*
 * Lists the members of an internal distribution group for one building group. initView inflates a
 * footer row and sets up an empty adapter. initData reads the fid and buildingGroupId arguments
 * and asks the presenter for the members. getMemberSuc puts the returned list into the adapter and
 * appends the footer. The fragment binds its views in onCreateView and unbinds them in
 * onDestroyView.
 */
package details.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.model_housing_details.R;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import details.adapter.TotalCompanyAdapter;
import details.presenter.TotalCompanyPresenter;
import details.view.TotalCompanyView;

import java.util.List;

import lmy.com.utilslib.base.ui.fragment.BaseItemMvpFragment;
import lmy.com.utilslib.bean.child.WorkerBean;

/**
 * 内部分销
 */

public class DistributionFragment extends BaseItemMvpFragment<TotalCompanyView, TotalCompanyPresenter<TotalCompanyView>> implements TotalCompanyView{
    @BindView(R.id.de_total_company_fra_recycler)
    RecyclerView recyclerView;
    Unbinder unbinder;
    TotalCompanyAdapter adapter;
    View footerView;
    String buildingGroupId;
    String fid;
    @Override
    protected TotalCompanyPresenter<TotalCompanyView> createPresent() {
        return new TotalCompanyPresenter<>(this);
    }

    @Override
    protected void initView() {
        // Inflated without a parent, so the footer gets its layout params when the adapter
        // attaches it, not from this call.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.de_company_fra_item, null);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new TotalCompanyAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Both ids are read as strings; a missing key yields null, which is passed on to the
        // presenter unchanged.
        fid = getArguments().getString("fid");
        buildingGroupId = getArguments().getString("buildingGroupId");
        mPresent.companyGetMember(buildingGroupId,fid);
    }

    @Override
    protected int getFragmentView() {
        return R.layout.de_total_company_fra;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds recyclerView on the view that super returns; the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void getMemberSuc(List<WorkerBean> list) {
        // Replaces any earlier rows with the new list, then places the footer from initView below
        // them.
        adapter.setNewData(list);
        adapter.addFooterView(footerView);
    }

    /**
     * Errors are ignored, so the list keeps whatever it showed before.
     */
    @Override
    public void getMemberError(String msg) {}

    @Override
    public void onLoadError() {}
}
