/*
 * Full-screen popup that shows an arc menu of publishing shortcuts over a translucent dark
 * backdrop. Building it immediately inflates the layout, fills the ArcMenu with five
 * icon-and-label items between two empty placeholder views, and shows the popup at the bottom of
 * the activity window. Tapping an item may navigate through ARouter to a list screen or a web
 * page, some of them gated on company certification or a shop flag. Every path ends by dismissing
 * the popup. Toggling the menu or tapping its backdrop also dismisses it.
 */
package com.vallerex.network.broker.popwidow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallerex.network.broker.R;
import com.vallerex.network.broker.view.ArcMenu;

import lmy.com.utilslib.utils.AppUrl;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;

public class ArcPopuwidow extends PopupWindow implements ArcMenu.OnChangeListener {
    /**
     * Parallel to TV_DRAWABLES: entry i of each supplies the icon and the label of the same menu
     * item. The loop runs over this array's length, so TV_DRAWABLES must be at least as long, or
     * indexing it throws.
     */
    private static final int[] ITEM_DRAWABLES={R.mipmap.arc_cooperate_housing,R.mipmap.arc_share_store,R.mipmap.arc_housing_resource
    ,R.mipmap.arc_new_housing,R.mipmap.arc_new_report};
    private static final int[] TV_DRAWABLES={R.string.new_cooperation_house,R.string.new_share,R.string.new_work,R.string.rent_house,R.string.new_report};
    private Context context;
    ImageView btnSure;
    /**
     * The context must be an Activity, because initPopwindow casts it to find the decor view to
     * show on. Construction alone both builds and displays the popup.
     */
    public ArcPopuwidow(Context context) {
        super(context);
        this.context=context;
        View view=View.inflate(context, R.layout.arc_popuwidow,null);
        setContentView(view);
        initMenu(view);
        initPopwindow();
    }
    private void initMenu(View view) {
        ArcMenu menu = (ArcMenu) view.findViewById(R.id.activity_main_arcmenu);
        btnSure=view.findViewById(R.id.id_button);
        //传一个空的TextView占位
        TextView tv = new TextView(context);
        // The menu's children end up as this placeholder, the five items in array order, and a
        // closing placeholder, seven views in all.
        menu.addView(tv);
        //设置条目数量
        for (int i = 0; i < ITEM_DRAWABLES.length; i++) {
            LinearLayout linearLayout=new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            ImageView image = new ImageView(context);
            TextView textView = new TextView(context);
            image.setImageResource(ITEM_DRAWABLES[i]);
            textView.setText(TV_DRAWABLES[i]);
            textView.setTextSize(10);
            textView.setTextColor(Color.parseColor("#ffffff"));
            linearLayout.addView(image);
            linearLayout.addView(textView);
            menu.addView(linearLayout);
        }
        //传一个空的TextView占位
        TextView tvv = new TextView(context);
        menu.addView(tvv);
        // Registering this popup means every open or close change reported by the menu dismisses
        // it, through onChange.
        menu.addChangeClick(this);
        //设置遮罩层
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        menu.setOnItemClickListener(new ArcMenu.OnItemClicklistener() {
            @Override
            public void onClick(View view, int pos) {
                // Only positions 2 to 6 lead anywhere; any other position, 1 included, skips the
                // switch and just dismisses. Positions 2, 3 and 6 act only when
                // Utils.isCompanyCertification returns true, and otherwise close silently.
                switch (pos){
                    case 2:
                        if (Utils.isCompanyCertification(context)){
                            ARouter.getInstance().build("/superhouse/HouseListActivity")
                                    .withInt("tag",0).navigation();
                        }
                        break;
                    case 3:
                        if (Utils.isCompanyCertification(context)){
                            // A second gate: the "haveShop" preference, false when absent, must be
                            // set before the shop page opens. Otherwise a toast is shown and the
                            // popup still closes.
                            if (SPUtils.getBoolean("haveShop",false)){
                                ARouter.getInstance().build("/app/web/view")
                                        .withString("pagerUrl", AppUrl.SHOP).navigation();
                            }else {
                                ToastUtils.showShortToast("请联系管理员开通网店");
                            }
                        }
                        break;
                    case 4:
                        // Positions 4 and 5 open fixed publish pages in the web view route without
                        // any certification check.
                        ARouter.getInstance().build("/app/web/view")
                                .withString("pagerUrl", "https://h5.housing.example/second/publish/0").navigation();
                        break;
                    case 5:
                        ARouter.getInstance().build("/app/web/view")
                                .withString("pagerUrl", "https://h5.housing.example/lease/publish/0").navigation();
                        break;
                    case 6:
                        if (Utils.isCompanyCertification(context)){
                            ARouter.getInstance().build("/app/web/view")
                                    .withString("pagerUrl", "https://h5.housing.example/newPropertyReport").navigation();
                        }
                        break;
                }
                // Runs after every branch, including the gated ones that did nothing, so a tap
                // always closes the popup.
                dismiss();
            }
        });
    }
    private void initPopwindow() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touches, focus and a non-null background together let a touch outside or the
        // Back key dismiss the popup.
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setFocusable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // The popup is shown during construction, anchored to the activity's decor view, whose
        // window token is already valid.
        this.showAtLocation(((Activity) context).getWindow().getDecorView(),Gravity.BOTTOM,0,0);
    }

    /**
     * Called for both opening and closing, since isOpen is ignored.
     */
    @Override
    public void onChange(boolean isOpen) {
        dismiss();
    }
}
