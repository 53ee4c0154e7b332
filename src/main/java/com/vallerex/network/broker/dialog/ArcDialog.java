/*
 * Shows a full-screen dialog at the bottom of the screen holding an ArcMenu of five icon-and-label
 * entries, with empty placeholder views before and after them, and opens screens through ARouter
 * when an entry is tapped. The constructor builds and shows the dialog at once, then initMenu
 * fills the menu in the inflated view. Any item tap, and any open or close change the menu
 * reports, dismisses the dialog.
 */
package com.vallerex.network.broker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallerex.network.broker.R;
import com.vallerex.network.broker.view.ArcMenu;

import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

public class ArcDialog implements ArcMenu.OnChangeListener {
    /**
     * Paired with TV_DRAWABLES by index; the loop runs over this array's length, so the label
     * array must be at least as long.
     */
    private static final int[] ITEM_DRAWABLES = {R.mipmap.broker_add_en,R.mipmap.broker_add_en,R.mipmap.broker_add_en,
            R.mipmap.broker_add_en,R.mipmap.broker_add_en};
    private static final int[] TV_DRAWABLES={R.string.new_report,R.string.new_customer,R.string.new_housing,
            R.string.new_share,R.string.new_work};

    private Context context;
    Dialog dialog;
    /**
     * Building an instance shows the dialog; there is no separate show call.
     */
    public ArcDialog(Context context){
        this.context=context;
        showBottomDialog();
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = View.inflate(context, R.layout.arc_popuwidow, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // MATCH_PARENT in both directions makes the dialog cover the whole screen around the arc.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
        // The menu is filled after show(), using the view that was set as the content.
        initMenu(view);
    }

    ImageView btnSure;
    private void initMenu(View view) {
        final ArcMenu menu=(ArcMenu) view.findViewById(R.id.activity_main_arcmenu);
        btnSure=(ImageView) view.findViewById(R.id.id_button);
        //首位放一个空TextView占位
        TextView textView1=new TextView(context);
        // The empty views added first and last frame the five entries as placeholders in the arc.
        menu.addView(textView1);
        for(int i = 0; i< ITEM_DRAWABLES.length; i++){
            LinearLayout layout=new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            ImageView imageView=new ImageView(context);
            TextView textView=new TextView(context);
            imageView.setImageResource(ITEM_DRAWABLES[i]);
            textView.setText(TV_DRAWABLES[i]);
            textView.setTextSize(10);
            textView.setTextColor(Color.parseColor("#ffffff"));
            layout.addView(imageView);
            layout.addView(textView);
            menu.addView(layout);
        }
        //末位放一个空TextView占位
        TextView textView2=new TextView(context);
        menu.addView(textView2);
        // Registers this dialog for onChange, so opening or closing the menu dismisses it.
        menu.addChangeClick(this);
        menu.setOnItemClickListener(new ArcMenu.OnItemClicklistener() {
            @Override
            public void onClick(View view, int pos) {
                // The pos values come from ArcMenu; only 2, 3, 5 and 6 open a screen, and any
                // other position just dismisses.
                switch (pos){
                    case 2:
                        //新房报备
                        ARouter.getInstance()
                                .build("/app/web/view")
                                .withString("pagerUrl", "http://h5.housing.example/newPropertyReport")
                                .navigation();
                        break;
                    case 3:
                        //新增客户
                        ARouter.getInstance().build("/child/new/client").navigation();
                        break;
                    case 5:
                        //新增网店
                        if (SPUtils.getBoolean("haveShop",false)){
                            ARouter.getInstance().build("/child/new/store").navigation();
                        }else {
                            ToastUtils.showShortToast("请联系管理员开通网店");
                        }
                        break;
                    case 6:
                        //新增工作日志
                        ARouter.getInstance().build("/child/new/development").navigation();
                        break;
                }
                // Runs after every tap, including the shop branch that only shows a toast.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onChange(boolean isOpen) {
        // The dialog is dismissed whether isOpen is true or false.
        dialog.dismiss();
    }




}
