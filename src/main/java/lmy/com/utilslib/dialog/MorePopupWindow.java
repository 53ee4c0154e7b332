/*
 * Shows a "more filters" drop-down: a vertical list of filter groups, each holding a four-column
 * grid of options, above a bottom bar with Clear and Sure buttons. Every adapter and button
 * handler reads and writes the select flags on the same shared mMoreList objects, so those flags
 * are the only selection state until Sure turns them into an id string. Sure walks all groups,
 * joins the ids of the selected options with commas and passes the result to
 * OnMoreScreenListener.selectMoreItem. Every dismissal then reaches moreDismiss through the
 * dismiss listener. On Android 7.0 and later, showAsDropDown resizes the window to fill the screen
 * below the anchor.
 */
package lmy.com.utilslib.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.panosdk.plugin.indoor.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.find.FindSachaMoreBean;
import lmy.com.utilslib.utils.ViewMeasureUtils;

/**
 * Desc: 更多筛选
 */
public class MorePopupWindow extends PopupWindow {
    /**
     * List passed in by the caller and shared with MoreAdapter; the child adapters get each
     * group's inner list. Option clicks, Clear and Sure all change or read the select flags on
     * these objects in place.
     */
    private List<FindSachaMoreBean.ListBeanX> mMoreList;
    private MoreAdapter mMoreAdapter;

    private Context mContext;
    private RecyclerView mMoreRv;
    private View OtherView;
    private TextView mTvClear;
    private TextView mTvSure;
    private LinearLayout mBottomLl;

    //更多选中的id
    private String moreIds = null;
    /**
     * Receives the joined id string on Sure and a notice on every dismissal; when it is null, Sure
     * builds the ids but neither reports them nor closes the window.
     */
    private OnMoreScreenListener mOnMoreScreenListener;

    public void setOnMoreScreenListener(OnMoreScreenListener onMoreScreenListener) {
        mOnMoreScreenListener = onMoreScreenListener;
    }

    public MorePopupWindow(Context context, List<FindSachaMoreBean.ListBeanX> data) {
        super(context);
        this.mContext = context;
        this.mMoreList = data;

        // The layout provides the list, a blank area that closes the window when tapped, and a
        // bottom bar holding Clear and Sure; that bar is made visible here.
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_door_model, null);
        mMoreRv = view.findViewById(R.id.popupwindow_door_model_rv);
        OtherView = view.findViewById(R.id.popupwindow_door_model_other_view);
        mBottomLl = view.findViewById(R.id.popupwindow_screen_bottom_ll);
        mTvClear = view.findViewById(R.id.popupwindow_clear_tv);
        mTvSure = view.findViewById(R.id.popupwindow_sure_tv);
        mBottomLl.setVisibility(View.VISIBLE);

        // The list's height is tied to half the screen height, matching the window height set
        // below.
        ViewMeasureUtils.getInstance().setViewSize(mMoreRv, 0, ScreenUtils.getSreenHeight(context) / 2);

        setContentView(view);
        setWidth(ScreenUtils.getScreenWidth(context));
        // This half-screen height holds on versions below 7.0; on 7.0 and later, showAsDropDown
        // replaces it before showing.
        setHeight(ScreenUtils.getSreenHeight(context) / 2);
        //设置此PopupWindow可以获得焦点
        setFocusable(true);
        //允许PopupWindow超出屏幕边界
        setClippingEnabled(false);
        // A translucent black backdrop; PopupWindow needs a background drawable for touches
        // outside its content to close it.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));

        initRecyclerView();

        //清除所有
        mTvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the select flag on every option in every group, but leaves the
                // group-level flags set by the outer list's click handler.
                for (int item = 0; item < mMoreList.size(); item++) {
                    for (int childItem = 0; childItem < mMoreList.get(item).getList().size(); childItem++) {
                        mMoreList.get(item).getList().get(childItem).setSelect(false);
                    }
                }
                moreIds = null;
                mMoreAdapter.notifyDataSetChanged();
            }
        });

        //确定
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset first so ids from an earlier Sure are not carried over into this one.
                moreIds = null;
                for (int item = 0; item < mMoreList.size(); item++) {
                    for (int childItem = 0; childItem < mMoreList.get(item).getList().size(); childItem++) {
                        if (mMoreList.get(item).getList().get(childItem).isSelect()) {
                            if (moreIds == null) {
                                // The first selected id has no leading comma, and later ones are
                                // appended after a comma. For example, selected ids 3 and 7 give
                                // "3,7", and no selection leaves null.
                                moreIds = mMoreList.get(item).getList().get(childItem).getId() + "";
                            } else {
                                moreIds = moreIds + "," + mMoreList.get(item).getList().get(childItem).getId();
                            }
                        }
                    }
                }

                // Reporting and closing happen only together, so the window stays open when no
                // listener is set.
                if (mOnMoreScreenListener != null) {
                    mOnMoreScreenListener.selectMoreItem(moreIds);
                    dismiss();
                }
            }
        });

        //点击空白区域关闭
        OtherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //关闭时回调
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for every dismiss() call, including those made by Sure and by the blank
                // area, so the caller can restore its own state.
                if (mOnMoreScreenListener != null) {
                    mOnMoreScreenListener.moreDismiss();
                }
            }
        });
    }


    private void initRecyclerView() {
        // The outer list is vertical, with one row per filter group, and each row contains its own
        // grid.
        mMoreRv.setLayoutManager(new LinearLayoutManager(mContext));
        mMoreAdapter = new MoreAdapter(mMoreList);
        mMoreRv.setAdapter(mMoreAdapter);
        mMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Makes the group flags single-select: all groups are cleared, then only the
                // tapped group is marked. The whole outer list is then redrawn.
                for (int i = 0; i < mMoreList.size(); i++) {
                    mMoreList.get(i).setSelect(false);
                }
                mMoreList.get(position).setSelect(true);
                mMoreAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Android 7.0 及以上按锚点下方剩余的屏幕高度设置弹窗高度
     *
     * @param anchor anchor
     */
    @Override
    public void showAsDropDown(View anchor) {
        // Fills the space below the anchor. For example, with a 1920 px display and an anchor
        // whose visible bottom is at 300 px, the height becomes 1620 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Same height rule as the one-argument overload; the offsets are passed on unchanged and are
     * not used in the height calculation.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Binds one filter group per row: its title plus a nested grid of options.
     */
    private class MoreAdapter extends BaseQuickAdapter<FindSachaMoreBean.ListBeanX, BaseViewHolder> {

        public MoreAdapter(List<FindSachaMoreBean.ListBeanX> data) {
            super(R.layout.popupwindow_more_adapter_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FindSachaMoreBean.ListBeanX item) {
            helper.setText(R.id.popupwindow_more_adapter_item_title_tv, item.getName());
            RecyclerView rv = helper.getView(R.id.popupwindow_more_adapter_child_item_rv);
            // Each bind builds a new four-column grid and a new child adapter over the group's own
            // option list.
            rv.setLayoutManager(new GridLayoutManager(mContext, 4));
            MoreChildAdapter adapter = new MoreChildAdapter(item.getList());
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Options are single-select within a group: all of the group's options are
                    // cleared, then only the tapped one is set. Other groups keep their choices,
                    // and only this grid is redrawn.
                    for (int i = 0; i < item.getList().size(); i++) {
                        item.getList().get(i).setSelect(false);
                    }
                    item.getList().get(position).setSelect(true);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 更多中ChildItem  每一项的具体数据
     */
    private class MoreChildAdapter extends BaseQuickAdapter<FindSachaMoreBean.ListBeanX.ListBean, BaseViewHolder> {

        /**
         * Draws each option as a cell whose colours depend only on its select flag.
         */
        public MoreChildAdapter(List<FindSachaMoreBean.ListBeanX.ListBean> data) {
            super(R.layout.popupwindow_more_adapter_child_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FindSachaMoreBean.ListBeanX.ListBean item) {
            LinearLayout ll = helper.getView(R.id.popupwindow_more_adapter_item_ll);
            TextView textView = helper.getView(R.id.popupwindow_more_adapter_item_title_tv);
            textView.setText(item.getName());

            // Selected cells get the blue-tinted background and blue text; unselected cells get
            // the light grey background and dark text.
            if (item.isSelect()) {
                ll.setBackgroundColor(mContext.getResources().getColor(R.color.color_e0eafe));
                textView.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
            } else {
                ll.setBackgroundColor(mContext.getResources().getColor(R.color.color_f9f9f9));
                textView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
        }
    }

    /**
     * Desc: 更多筛选页面的点击事件
     */
    public interface OnMoreScreenListener {
        /**
         * ids is the comma-joined id string, or null when no option is selected.
         */
        void selectMoreItem(String ids);//更多请求数据
        void moreDismiss();//更多里面的关闭事件
    }
}
