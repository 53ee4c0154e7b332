/*
 * Shows the commission rules for one building group as HTML in a web view. initView turns off
 * zooming, and initData asks the presenter for the rule text using the buildingGroupId argument.
 * bounsRuleSuc loads that text into the web view, while bounsRuleError shows a toast. The fragment
 * binds its own views in onCreateView and releases them in onDestroyView.
 */
package details.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.model_housing_details.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import details.presenter.CommissionRulesPresenter;
import details.view.CommissionRulesView;

import lmy.com.utilslib.base.ui.fragment.BaseItemMvpFragment;
import lmy.com.utilslib.bean.child.ComRuleBean;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * 楼盘详情界面 --- 佣金规则 logic
 */
public class CommissionRulesFragment extends BaseItemMvpFragment<CommissionRulesView,CommissionRulesPresenter<CommissionRulesView>> implements CommissionRulesView {

    @BindView(R.id.commission_rules_web)
    WebView webView;
    Unbinder unbinder;


    @Override
    protected CommissionRulesPresenter<CommissionRulesView> createPresent() {
        return new CommissionRulesPresenter<>(this);
    }

    @Override
    protected void initView() {
        // All three zoom settings are off, so the page cannot be pinch-zoomed or zoomed with
        // on-screen controls.
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
    }

    @Override
    protected int getFragmentView() {
        return R.layout.de_commission_rules;
    }

    @Override
    protected void initData() {
        // Requires a buildingGroupId argument; a value that is not a String makes the cast throw.
        mPresent.getBounsRule((String) getArguments().get("buildingGroupId"));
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
    public void bounsRuleSuc(ComRuleBean comRuleBean) {
        // A null or empty rule leaves the web view as it is rather than loading a blank page.
        if (!TextUtils.isEmpty(comRuleBean.getRule())){
            // The rule is loaded as an HTML string in UTF-8, with no base URL and no history URL.
            webView.loadDataWithBaseURL(null, comRuleBean.getRule(), "text/html", "UTF-8", null);
        }
    }

    @Override
    public void bounsRuleError() {
        ToastUtils.showShortToast("获取数据失败，请稍后再试");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds webView on the view that super returns, and keeps the unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; a second unbind on the same unbinder would throw, so this
        // relies on one onDestroyView per onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onLoadError() {}
}
