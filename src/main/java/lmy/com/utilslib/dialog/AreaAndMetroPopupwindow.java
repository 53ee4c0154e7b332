package lmy.com.utilslib.dialog;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.find.FindSachaMoreBean;

/**
 * Missing from the first commit; written from its callers.
 * 区域/地铁筛选：full-width drop-down of the house lists with three columns, read from the
 * "district" group of the screen data: the kinds (ListBeanX, type "city" for 区域 or "subway" for
 * 地铁, as FindSearchCity reads them), the districts or lines of the chosen kind (one may be
 * chosen), and their streets or stations (several may be ticked). "确定" hands
 * OnAreaAndMetroScreenListener.selectareaAndMetroItem whether the kind is a district one (any type
 * but "subway"), the chosen district/line id and the ticked ids joined with commas ("" when none),
 * then closes; with no district/line chosen both ids are "" (no area filter). "清空" clears the
 * choices. The dimmed area below closes it, and every close calls areaAndMetroDismiss.
 */
public class AreaAndMetroPopupwindow extends PopupWindow {
    private static final String TYPE_SUBWAY = "subway";

    private Context mContext;
    private List<FindSachaMoreBean.ListBeanX> mKindList;
    private RecyclerView mKindRv, mSecondRv, mChildRv;
    private View otherView;
    private TextView mTvClear, mTvSure;
    private NameAdapter<FindSachaMoreBean.ListBeanX> mKindAdapter;
    private NameAdapter<FindSachaMoreBean.ListBeanX.ListBean> mSecondAdapter;
    private NameAdapter<FindSachaMoreBean.ListBeanX.ListBean.ChildListBean> mChildAdapter;
    private int kindPosition = 0;
    private int secondPosition = -1;
    private Set<Integer> childIds = new LinkedHashSet<>();
    private OnAreaAndMetroScreenListener mListener;

    public interface OnAreaAndMetroScreenListener {
        void selectareaAndMetroItem(boolean isDistrict, String id, String childIds);

        void areaAndMetroDismiss();
    }

    public void setOnAreaAndMetroScreenListener(OnAreaAndMetroScreenListener listener) {
        mListener = listener;
    }

    /**
     * The activity gives the screen size; the list is the "district" group's kinds and may be null
     * (no area data), which leaves the columns empty.
     */
    public AreaAndMetroPopupwindow(Context context, Activity activity, List<FindSachaMoreBean.ListBeanX> kindList) {
        super(context);
        this.mContext = context;
        this.mKindList = kindList == null ? new ArrayList<FindSachaMoreBean.ListBeanX>() : kindList;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_area_metro, null);
        mKindRv = (RecyclerView) view.findViewById(R.id.area_metro_kind_rv);
        mSecondRv = (RecyclerView) view.findViewById(R.id.area_metro_second_rv);
        mChildRv = (RecyclerView) view.findViewById(R.id.area_metro_child_rv);
        otherView = view.findViewById(R.id.area_metro_other_view);
        mTvClear = (TextView) view.findViewById(R.id.area_metro_clear_tv);
        mTvSure = (TextView) view.findViewById(R.id.area_metro_sure_tv);
        mTvClear.setText("清空");
        mTvSure.setText("确定");

        setContentView(view);
        setWidth(activity.getResources().getDisplayMetrics().widthPixels);
        // Replaced by the space below the anchor on API 24 and up; see showAsDropDown.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#7b000000")));

        initRecyclerViews();

        mTvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondPosition = -1;
                childIds.clear();
                mSecondAdapter.notifyDataSetChanged();
                mChildAdapter.setNewData(null);
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });
        otherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mListener != null) {
                    mListener.areaAndMetroDismiss();
                }
            }
        });
    }

    private void initRecyclerViews() {
        mKindRv.setLayoutManager(new LinearLayoutManager(mContext));
        mSecondRv.setLayoutManager(new LinearLayoutManager(mContext));
        mChildRv.setLayoutManager(new LinearLayoutManager(mContext));

        mKindAdapter = new NameAdapter<FindSachaMoreBean.ListBeanX>(mKindList) {
            @Override
            String name(FindSachaMoreBean.ListBeanX item) {
                return item.getName();
            }

            @Override
            boolean chosen(int position, FindSachaMoreBean.ListBeanX item) {
                return position == kindPosition;
            }
        };
        mSecondAdapter = new NameAdapter<FindSachaMoreBean.ListBeanX.ListBean>(secondList()) {
            @Override
            String name(FindSachaMoreBean.ListBeanX.ListBean item) {
                return item.getName();
            }

            @Override
            boolean chosen(int position, FindSachaMoreBean.ListBeanX.ListBean item) {
                return position == secondPosition;
            }
        };
        mChildAdapter = new NameAdapter<FindSachaMoreBean.ListBeanX.ListBean.ChildListBean>(null) {
            @Override
            String name(FindSachaMoreBean.ListBeanX.ListBean.ChildListBean item) {
                return item.getName();
            }

            @Override
            boolean chosen(int position, FindSachaMoreBean.ListBeanX.ListBean.ChildListBean item) {
                return childIds.contains(item.getId());
            }
        };
        mKindRv.setAdapter(mKindAdapter);
        mSecondRv.setAdapter(mSecondAdapter);
        mChildRv.setAdapter(mChildAdapter);

        // Another kind starts its columns afresh.
        mKindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == kindPosition) {
                    return;
                }
                kindPosition = position;
                secondPosition = -1;
                childIds.clear();
                mKindAdapter.notifyDataSetChanged();
                mSecondAdapter.setNewData(secondList());
                mChildAdapter.setNewData(null);
            }
        });
        // Another district or line drops the ticks of the previous one.
        mSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == secondPosition) {
                    return;
                }
                secondPosition = position;
                childIds.clear();
                mSecondAdapter.notifyDataSetChanged();
                mChildAdapter.setNewData(mSecondAdapter.getData().get(position).getChild());
            }
        });
        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int id = mChildAdapter.getData().get(position).getId();
                if (!childIds.remove(id)) {
                    childIds.add(id);
                }
                mChildAdapter.notifyItemChanged(position);
            }
        });
    }

    private List<FindSachaMoreBean.ListBeanX.ListBean> secondList() {
        if (kindPosition < mKindList.size()) {
            return mKindList.get(kindPosition).getList();
        }
        return null;
    }

    private void sure() {
        boolean isDistrict = true;
        String id = "";
        StringBuilder ids = new StringBuilder();
        if (kindPosition < mKindList.size()) {
            isDistrict = !TYPE_SUBWAY.equals(mKindList.get(kindPosition).getType());
        }
        if (secondPosition >= 0 && secondPosition < mSecondAdapter.getData().size()) {
            id = mSecondAdapter.getData().get(secondPosition).getId() + "";
            for (Integer childId : childIds) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(childId);
            }
        }
        if (mListener != null) {
            mListener.selectareaAndMetroItem(isDistrict, id, ids.toString());
        }
        dismiss();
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

    /**
     * One column: the name of each row, highlighted with the check mark when chosen.
     */
    private abstract class NameAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

        NameAdapter(@Nullable List<T> data) {
            super(R.layout.popupwindow_door_model_adapter_item, data);
        }

        abstract String name(T item);

        abstract boolean chosen(int position, T item);

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            TextView itemTv = helper.getView(R.id.popupwindow_door_model_adapter_item_tv);
            itemTv.setText(name(item));
            if (chosen(helper.getAdapterPosition(), item)) {
                itemTv.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
                helper.setVisible(R.id.popupwindow_door_model_adapter_item_img, true);
            } else {
                itemTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                helper.setVisible(R.id.popupwindow_door_model_adapter_item_img, false);
            }
        }
    }
}
