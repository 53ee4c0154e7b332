/*
 * Shows a full-width, dimmed drop-down list of door-model filter options and reports the user's
 * choice. The constructor inflates the layout, sizes and styles the window, fills a RecyclerView
 * through the inner adapter and wires dismissal. Each item tap marks one entry as selected in the
 * shared list, redraws it and passes the name to the listener, or null for a catch-all entry.
 * Every dismissal, whether by item tap or by tapping the area beside the list, calls the
 * listener's doorModelDismiss.
 */
package lmy.com.utilslib.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.panosdk.plugin.indoor.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.reflect.Field;
import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.find.FindSachaMoreBean;

public class DoorModelPopupWindow extends PopupWindow {

    private Context mContext;
    private View OtherView;
    private RecyclerView mDoorModelRv;
    /**
     * The list passed in is changed in place, so the select flags set here stay on the caller's
     * beans, and reopening with the same list shows the last choice.
     */
    private List<FindSachaMoreBean.ListBeanX> mDoorModelList;
    private DoorModelAdapter mDoorModelAdapter;

    /**
     * 选中关键词条件
     */
    public interface OnDoorModelScreenListener {
        void selectDoorModelItem(String curText);
        void doorModelDismiss();
    }

    private OnDoorModelScreenListener mOnDoorModelScreenListener;
    public void setOnDoorModelScreenListener(OnDoorModelScreenListener onDoorModelScreenListener) {
        mOnDoorModelScreenListener = onDoorModelScreenListener;
    }
    public DoorModelPopupWindow(Context context, List<FindSachaMoreBean.ListBeanX> mDoorModelList) {
        super(context);
        this.mContext = context;
        this.mDoorModelList = mDoorModelList;

        View mView = LayoutInflater.from(context).inflate(R.layout.popupwindow_door_model, null);
        this.mDoorModelRv = mView.findViewById(R.id.popupwindow_door_model_rv);
        this.OtherView = mView.findViewById(R.id.popupwindow_door_model_other_view);

        this.setContentView(mView);
        // Width follows the screen and height fills the parent; on API 24 and up, showAsDropDown
        // replaces the height.
        this.setWidth(ScreenUtils.getScreenWidth(context));
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置允许超过屏幕部分
        this.setClippingEnabled(false);
        // The half-transparent black background dims what lies behind the list, and focusable lets
        // the popup take touches and the back key.
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#7b000000")));

        initRecyclerView();

        // The view beside the list serves as the outside area: tapping it closes the popup.
        OtherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //pop消失时添加事件
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDoorModelScreenListener!=null){
                    mOnDoorModelScreenListener.doorModelDismiss();
                }
            }
        });
        fullScreenImmersive(mView);

        //API 21及以上，将主屏内容绘制到屏幕边缘
        if(Build.VERSION.SDK_INT>=21){
            try {
                // Sets the private PopupWindow field mLayoutInScreen by reflection; if the field
                // is absent or not accessible, the stack trace is printed and the popup is built
                // without it.
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(this,true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    private void initRecyclerView() {
        mDoorModelRv.setLayoutManager(new LinearLayoutManager(mContext));
        mDoorModelAdapter = new DoorModelAdapter(mDoorModelList);
        mDoorModelRv.setAdapter(mDoorModelAdapter);
        mDoorModelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // All flags are cleared first, so exactly one entry is selected afterwards, even
                // if the list came in with several selected.
                for (int i = 0; i < mDoorModelList.size() ; i++) {
                    mDoorModelList.get(i).setSelect(false);
                }

                mDoorModelList.get(position).setSelect(true);
                mDoorModelAdapter.notifyDataSetChanged();

                if (mOnDoorModelScreenListener!=null){

                    // Tapping 全部 or 不限 sends null, and any other entry sends its own name. The
                    // popup is dismissed only inside the listener check, so with no listener set
                    // it stays open after a tap.
                    if (mDoorModelList.get(position).getName().equals("全部")||mDoorModelList.get(position).getName().equals("不限")){
                        mOnDoorModelScreenListener.selectDoorModelItem(null);
                    }else {
                        mOnDoorModelScreenListener.selectDoorModelItem(mDoorModelList.get(position).getName());
                    }

                    dismiss();
                }
            }
        });
    }

    //Android 7.0及以上，高度设为锚点下方到屏幕底部的距离
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Example: with a display 1920 px tall and the anchor's visible bottom at 400 px, the
            // popup is 1520 px tall and ends at the screen bottom instead of filling the parent.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * 全屏隐藏虚拟按键
     * @param view View
     */
    private void fullScreenImmersive(View view) {
        // On API 19 and up, the content view asks to hide the status and navigation bars, and
        // sticky immersive mode hides them again after a swipe brings them back.
        if (Build.VERSION.SDK_INT >= 19 ) {
            //for new api versions.
            int uiOptions =View.SYSTEM_UI_FLAG_LAYOUT_STABLE |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |View.SYSTEM_UI_FLAG_FULLSCREEN |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            view.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Draws each entry as a text row. The selected entry gets the color_2f71f6 text color and a
     * visible marker image, and every other entry gets color_333333 and a hidden image.
     */
    private class DoorModelAdapter extends BaseQuickAdapter<FindSachaMoreBean.ListBeanX, BaseViewHolder> {


        public DoorModelAdapter(@Nullable List<FindSachaMoreBean.ListBeanX> data) {
            super(R.layout.popupwindow_door_model_adapter_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FindSachaMoreBean.ListBeanX item) {
            TextView mItemTv =  helper.getView(R.id.popupwindow_door_model_adapter_item_tv);
            mItemTv.setText(item.getName());

            if (item.isSelect()){
                mItemTv.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
                helper.setVisible(R.id.popupwindow_door_model_adapter_item_img, true);
            }else {
                mItemTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                helper.setVisible(R.id.popupwindow_door_model_adapter_item_img, false);
            }
        }
    }

}
