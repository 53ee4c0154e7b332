/*
 * Shows login and register fragments as two tabs of a ViewPager linked to a TabLayout. An RxBus
 * subscription for RxLoginBean lets other code switch the shown tab; it is registered under this
 * activity in init and removed in onDestroy.
 */
package com.vallerex.network.broker;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.vallerex.network.broker.fragment.V3LoginFragment;
import com.vallerex.network.broker.fragment.V3RegisterFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.LinkedList;
import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseActivity;
import lmy.com.utilslib.bean.RxLoginBean;
import lmy.com.utilslib.net.rx.RxBus;
import lmy.com.utilslib.utils.ModelJumpCommon;

/**
 * Registered with ARouter under ModelJumpCommon.MODEL_LOGIN, so it can be opened by that path.
 */
@Route(path = ModelJumpCommon.MODEL_LOGIN)
public class V3LoginRegisterActivity extends BaseActivity{

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int getContentView() {
        return R.layout.child_login_v3_ac_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        loginAndRegisterAdapter adapter = new loginAndRegisterAdapter(getSupportFragmentManager());

        // Order of adding sets the page indices: 0 is login, 1 is register.
        adapter.addFragment(new V3LoginFragment(), getString(R.string.child_login_app));//登录
        adapter.addFragment(new V3RegisterFragment(), getString(R.string.child_login_register));//注册

        viewpager.setAdapter(adapter);
        // Builds one tab per page, titled from getPageTitle.
        tabLayout.setupWithViewPager(viewpager);

        //管理登录跳转
        Disposable disposable=RxBus.getInstanceBus().doSubscribe(RxLoginBean.class, new Consumer<RxLoginBean>() {
            @Override
            public void accept(RxLoginBean RxLoginBean) throws Exception {
                // content is used as the page index, so 1 shows register; ViewPager clamps values
                // outside 0 to 1.
                viewpager.setCurrentItem(RxLoginBean.content);
            }
        });

        // Registered with this activity as key so unSubscribe(this) in onDestroy can dispose it.
        RxBus.getInstanceBus().addSubscription(this, disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstanceBus().unSubscribe(this);//注销
    }

    @Override
    protected void initData() {

    }


    /**
     * Keeps fragments and titles in two lists that addFragment fills together, so one index points
     * to a page and its title.
     */
    private class loginAndRegisterAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments = new LinkedList<>();
        private List<String> mTitle = new LinkedList<>();

        loginAndRegisterAdapter(FragmentManager fm){
            super(fm);
        }

        private void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mTitle.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }


        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }


}
