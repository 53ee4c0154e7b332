/*
 * Shows poster templates for one listing in a three-column grid and passes the listing's details
 * on to poster generation. The listing strings arrive as intent extras, the presenter loads the
 * template list, and posterTemplateSuc fills the adapter with it. Tapping a template sends every
 * listing string plus that template's picture path as logoBg to /details/poster/generate.
 */
package details.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;
import com.model_housing_details.R2;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import details.adapter.PosterTemplateAdapter;
import details.presenter.PosterTemplatePresenter;
import details.view.PosterTemplateView;

import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.PosterListBean;

@Route(path = "/details/poster")
public class PosterTemplateActivity extends BaseMvpTitleActivity<PosterTemplateView, PosterTemplatePresenter<PosterTemplateView>> implements PosterTemplateView {
    private ImmersionBar immersionBar;

    @Override
    protected PosterTemplatePresenter createPresent() {
        return new PosterTemplatePresenter<PosterTemplateView>(PosterTemplateActivity.this);
    }

    @Override
    protected int getContentView() {
        return R.layout.de_activity_poster_template;
    }

    /**
     * Listing details from the caller; each is null when its extra is absent and is forwarded
     * unchanged when a template is tapped.
     */
    @Autowired
    String logo;
    @Autowired
    String url;
    @Autowired
    String name;
    @Autowired
    String type;
    @Autowired
    String roomType;
    @Autowired
    String price;
    @Autowired
    String area;
    @BindView(R2.id.poster_template_rcyView)
    RecyclerView recyclerView;
    PosterTemplateAdapter posterTemplateAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The extras are read here directly as well, so the fields are set whether or not
        // injection ran.
        logo = getIntent().getStringExtra("logo");
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
        roomType = getIntent().getStringExtra("roomType");
        price = getIntent().getStringExtra("price");
        area = getIntent().getStringExtra("area");

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));//网格布局
        // The adapter starts with no data; posterTemplateSuc supplies the list later.
        posterTemplateAdapter = new PosterTemplateAdapter(null);
        recyclerView.setAdapter(posterTemplateAdapter);
        posterTemplateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("图片地址",posterTemplateAdapter.getData().get(position).getPicPath());
                // The chosen template's picPath goes out as logoBg next to the unchanged listing
                // strings.
                ARouter.getInstance()
                        .build("/details/poster/generate")
                        .withString("logo",logo)
                        .withString("logoBg",posterTemplateAdapter.getData().get(position).getPicPath())
                        .withString("url",url)
                        .withString("name",name)
                        .withString("type",type)
                        .withString("roomType",roomType)
                        .withString("price",price)
                        .withString("area",area)
                        .navigation();
            }
        });


    }

    @Override
    protected void initData() {
        // The list is shown once posterTemplateSuc is called with it.
        mPresent.getBuildingPosterList();
    }


    @Override
    public Context onContext() {
        return mContext;
    }

    /**
     * Presenter streams bound with this end when the activity is destroyed.
     */
    @Override
    public LifecycleTransformer bindLifecycle() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {

    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

        }
        // The title is set whether or not an action bar is present.
        setTitleText("海报模板");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    public void posterTemplateSuc(List<PosterListBean> list) {
        // setNewData replaces any earlier list rather than appending.
        posterTemplateAdapter.setNewData(list);
    }
}
