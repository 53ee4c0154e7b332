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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.find.FindSachaMoreBean;

/**
 * Missing from the first commit; written from its callers.
 * 价格筛选：full-width drop-down list of the price ranges of the house lists (total price, or rent
 * for the rent lists), built like DoorModelPopupWindow. Tapping a range marks it (the flag is kept
 * on the shared beans), hands its name (e.g. "100-200万") to OnPriceScreenListener.selectPriceItem
 * and closes; "全部" and "不限" hand over null, meaning no price filter. The dimmed area below the
 * list closes it, and every close calls priceDismiss.
 */
public class PricePopupWindow extends PopupWindow {

    private Context mContext;
    private View otherView;
    private RecyclerView mPriceRv;
    private List<FindSachaMoreBean.ListBeanX> mPriceList;
    private PriceAdapter mPriceAdapter;
    private OnPriceScreenListener mOnPriceScreenListener;

    public interface OnPriceScreenListener {
        void selectPriceItem(String price);

        void priceDismiss();
    }

    public void setOnPriceScreenListener(OnPriceScreenListener onPriceScreenListener) {
        mOnPriceScreenListener = onPriceScreenListener;
    }

    public PricePopupWindow(Context context, List<FindSachaMoreBean.ListBeanX> priceList) {
        super(context);
        this.mContext = context;
        this.mPriceList = priceList;

        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_door_model, null);
        mPriceRv = view.findViewById(R.id.popupwindow_door_model_rv);
        otherView = view.findViewById(R.id.popupwindow_door_model_other_view);

        setContentView(view);
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
        // Replaced by the space below the anchor on API 24 and up; see showAsDropDown.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setClippingEnabled(false);
        // A background drawable also lets touches outside the window close it.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#7b000000")));

        initRecyclerView();

        otherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnPriceScreenListener != null) {
                    mOnPriceScreenListener.priceDismiss();
                }
            }
        });
    }

    private void initRecyclerView() {
        mPriceRv.setLayoutManager(new LinearLayoutManager(mContext));
        mPriceAdapter = new PriceAdapter(mPriceList);
        mPriceRv.setAdapter(mPriceAdapter);
        mPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mPriceList.size(); i++) {
                    mPriceList.get(i).setSelect(i == position);
                }
                mPriceAdapter.notifyDataSetChanged();

                String name = mPriceList.get(position).getName();
                if (mOnPriceScreenListener != null) {
                    if ("全部".equals(name) || "不限".equals(name)) {
                        mOnPriceScreenListener.selectPriceItem(null);
                    } else {
                        mOnPriceScreenListener.selectPriceItem(name);
                    }
                }
                dismiss();
            }
        });
    }

    /**
     * From API 24 a MATCH_PARENT popup would cover the anchor, so its height becomes the space
     * from the anchor's bottom to the bottom of the screen.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom);
        }
        super.showAsDropDown(anchor);
    }

    private class PriceAdapter extends BaseQuickAdapter<FindSachaMoreBean.ListBeanX, BaseViewHolder> {

        PriceAdapter(@Nullable List<FindSachaMoreBean.ListBeanX> data) {
            super(R.layout.popupwindow_door_model_adapter_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FindSachaMoreBean.ListBeanX item) {
            TextView itemTv = helper.getView(R.id.popupwindow_door_model_adapter_item_tv);
            itemTv.setText(item.getName());
            if (item.isSelect()) {
                itemTv.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
                helper.setVisible(R.id.popupwindow_door_model_adapter_item_img, true);
            } else {
                itemTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                helper.setVisible(R.id.popupwindow_door_model_adapter_item_img, false);
            }
        }
    }
}
