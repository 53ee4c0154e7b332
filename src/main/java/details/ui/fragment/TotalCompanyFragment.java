/*
 * Shows a company's member list in a RecyclerView on top of an MVP base fragment. The presenter is
 * built from this view, initView creates a footer and the adapter, initData asks the presenter for
 * members, and results return through getMemberSuc or the error callbacks. The ButterKnife binding
 * is made in onCreateView and released in onDestroyView, the point where bindLifecycle's
 * transformer completes.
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

public class TotalCompanyFragment extends BaseItemMvpFragment<TotalCompanyView, TotalCompanyPresenter<TotalCompanyView>> implements TotalCompanyView {
    @BindView(R.id.has_data_rlv_id)
    RecyclerView recyclerView;
    View footerView;
    Unbinder unbinder;
    TotalCompanyAdapter adapter;

    @Override
    protected TotalCompanyPresenter<TotalCompanyView> createPresent() {
        return new TotalCompanyPresenter<>(this);
    }

    @Override
    protected void initView() {
        // Inflated with no parent, so its layout params come only from its own root; it is
        // attached to the list later, in getMemberSuc.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.de_company_fra_item, null);
        initAdapter();
    }

    private void initAdapter() {
        // Starts with null data; setNewData in getMemberSuc supplies the list.
        adapter = new TotalCompanyAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mPresent.companyGetMember("","");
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
        // Streams composed with this transformer complete when the fragment reaches DESTROY_VIEW,
        // the same stage at which onDestroyView releases the bound views.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds fields such as recyclerView onto the view the base class returned. The stored
        // unbinder is what onDestroyView later uses to release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void getMemberSuc(List<WorkerBean> data) {
        // Replaces the whole list with data, then appends footerView below it.
        adapter.setNewData(data);
        adapter.addFooterView(footerView);
    }

    @Override
    public void getMemberError(String errMsg) {

    }

    @Override
    public void onLoadError() {

    }
}
