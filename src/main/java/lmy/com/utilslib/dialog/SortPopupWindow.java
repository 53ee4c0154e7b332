/*
 * Shows a full-screen popup holding a single-choice list of FindSachaMoreBean.ListBeanX items and
 * reports the chosen item's id to an OnSortScreenListener. The constructor inflates the layout,
 * sizes the window and wires up both the list and the area outside it. A tap on an item moves the
 * select flag to that item, redraws the list, reports the id and closes the popup. Every close,
 * whichever path causes it, goes through the dismiss listener, which calls sortDismiss. The select
 * flags are set on the beans the caller passed in, so a reused list keeps its last choice.
 */
package lmy.com.utilslib.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.panosdk.plugin.indoor.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.find.FindSachaMoreBean;

public class SortPopupWindow extends PopupWindow {

    /**
     * Part of the layout outside the list; tapping it closes the popup.
     */
    private View OtherView;
    private RecyclerView mSortRv;
    private List<FindSachaMoreBean.ListBeanX> mSortList;
    private DoorModelAdapter mSortAdapter;
    private OnSortScreenListener mOnSortScreenListener;
    private Context mContext;

    public void setOnSortScreenListener(OnSortScreenListener onSortScreenListener) {
        mOnSortScreenListener = onSortScreenListener;
    }

    public SortPopupWindow(Context context, List<FindSachaMoreBean.ListBeanX> list) {
        super(context);
        mContext = context;
        mSortList = list;

        View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_door_model, null);
        mSortRv = (RecyclerView) view.findViewById(R.id.popupwindow_door_model_rv);
        OtherView = view.findViewById(R.id.popupwindow_door_model_other_view);

        // The window gets the whole inflated layout, so the popup covers the screen, while the
        // list itself only fills the part of it that popupwindow_door_model_rv takes.
        setContentView(view);

        //宽
        setWidth(ScreenUtils.getScreenWidth(context));
        //高
        setHeight(ScreenUtils.getSreenHeight(context));

        //设置可获取焦点
        setFocusable(true);

        //允许超出屏幕范围
        setClippingEnabled(false);

        //设置背影
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));

        // Runs after the views are found, since it needs mSortRv to be assigned.
        initRecyclerView();

        OtherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Fires on every dismissal, whether from an item pick or from the outside view, so after a
        // pick sortDismiss follows selectSortItem.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnSortScreenListener != null){
                    mOnSortScreenListener.sortDismiss();
                }
            }
        });
    }

    private void initRecyclerView() {
        mSortRv.setLayoutManager(new LinearLayoutManager(mContext));
        mSortAdapter = new DoorModelAdapter(mSortList);
        mSortRv.setAdapter(mSortAdapter);

        mSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //更新状态
                for (int i = 0 ; i < mSortList.size() ; i++){
                    // Clears every flag first so exactly one item stays selected; clicking
                    // position 2 after position 0 leaves only item 2 flagged.
                    mSortList.get(i).setSelect(false);
                }
                mSortList.get(position).setSelect(true);
                // A full refresh, because two rows change their look: the old selection and the
                // new one.
                mSortAdapter.notifyDataSetChanged();

                if (mOnSortScreenListener != null){
                    // The id becomes a String by concatenation with an empty string. With no
                    // listener set, the flags still change but the popup stays open.
                    mOnSortScreenListener.selectSortItem(mSortList.get(position).getId()+"");
                    dismiss();
                }
            }
        });
    }

    /**
     * Binds each row's name and shows whether the row is selected by its text color and by a check
     * image.
     */
    private class DoorModelAdapter extends BaseQuickAdapter<FindSachaMoreBean.ListBeanX,BaseViewHolder> {

        public DoorModelAdapter(List<FindSachaMoreBean.ListBeanX> data) {
            super(R.layout.popupwindow_door_model_adapter_item,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FindSachaMoreBean.ListBeanX item) {
            TextView select_tv = helper.getView(R.id.popupwindow_door_model_adapter_item_tv);
            select_tv.setText(item.getName());

            // Both branches set the color and the visibility because row views are reused for
            // other items and must not keep an earlier row's state.
            if (item.isSelect()){
                select_tv.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
                helper.setVisible(R.id.popupwindow_door_model_adapter_item_img,true);
            } else {
                select_tv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                helper.setVisible(R.id.popupwindow_door_model_adapter_item_img,false);
            }
        }
    }

    public interface OnSortScreenListener{
        public void selectSortItem(String id);

        public void sortDismiss();
    }

    /**
     * Android 7.0 及以上，高度设为锚点下方剩余的屏幕高度
     */
    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height becomes the screen height below the anchor's visible
        // bottom, replacing the full-screen height set in the constructor. For example, a screen
        // 1920 pixels tall with the anchor ending at 300 gives a height of 1620.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

}
