/*
 * Full-screen image preview that shows one PhotoFragment page per path in imgPath. It opens at
 * index id and keeps a "position/total" counter in tvNum. onCreate binds the views, then injects
 * the routed extras, then builds the pages, so imgPath must be in the launch intent before
 * initPage reads it.
 */
package com.vallerex.network.child.photoview;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vallerex.network.child.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片大图预览
 */

@Route(path = "/branch/larger")
public class LargerImageActivity extends AppCompatActivity {

    @Autowired
    ArrayList<String> imgPath;
    @Autowired(name = "id")
    int id;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.viewpager)
    FixedViewPager viewpager;
    private List<PhotoFragment> fragmentList = new ArrayList<>();
    private MyPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title feature and fullscreen flags are set before the content view, because a window
        // feature can't be requested once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_larger_img);
        ButterKnife.bind(this);
        // Injection must come before initPage, which reads both imgPath and id.
        ARouter.getInstance().inject(this);
        initPage();
    }

    private void initPage() {
        // The counter is 1-based: id 2 with five paths reads "3/5".
        tvNum.setText((id + 1) + "/" + imgPath.size());
        for (String data : imgPath) {
            PhotoFragment fragment = PhotoFragment.newInstance(data);
            fragmentList.add(fragment);
        }
        adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(adapter);
        // The adapter holds one fragment per path, so id is only a valid start page when it is
        // below imgPath.size().
        viewpager.setCurrentItem(id);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // This uses the same 1-based format as the starting text and is refreshed each
                // time a page becomes selected.
                tvNum.setText((position + 1) + "/" + imgPath.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
