/*
 * Lays out a sectioned filter list in which header rows show a title with a clear button. Each
 * option row shows either a selectable tag or, when its value is null, a shared min/max range
 * input. Selection state lives in a SparseBooleanArray handed in by the caller, keyed by list
 * position, and tags reflect it through setSelected. initCheckData marks options whose id equals
 * moresId, clear unmarks every position, and getBonData turns the marked options into a
 * comma-separated id string. The range input is created only when a null-value row first binds, so
 * the input getters return empty text until then.
 */
package com.ralrezo.adapter;

import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrezo.R;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSearchHeadBean;
import lmy.com.utilslib.bean.find.FindSearchHeadChildBean;
import lmy.com.utilslib.utils.Utils;

public class FindSearchMoreAdapter extends BaseSectionQuickAdapter<FindSearchHeadBean, BaseViewHolder> {
    private final int moresId;
    private final SparseBooleanArray booleanArr;
    private View view;

    public FindSearchMoreAdapter(int layoutResId, int sectionHeadResId, List<FindSearchHeadBean> data, SparseBooleanArray arr, int moresId) {
        super(layoutResId, sectionHeadResId, data);
        this.booleanArr = arr;//状态
        this.moresId = moresId;//moreID
    }

    //根据传递过来的id来选择选中状态
    public void initCheckData(List<FindSearchHeadBean> moresList) {
        // Header rows and rows with a null payload keep whatever flag they already had; rows whose
        // id equals moresId become true and every other option row false.
        int size = moresList.size();
        int flagId = moresId;
        //根据id匹配需要选中的id
        for (int i = 0; i < size; i++) {
            FindSearchHeadBean headBean = moresList.get(i);
            if (!headBean.isHeader) {
                FindSearchHeadChildBean t = headBean.t;
                if (t != null) {
                    if (t.getId() == flagId) {
                        booleanArr.put(i, true);
                    } else {
                        booleanArr.put(i, false);
                    }
                }
            }
        }
    }

    public void clear() {

        // Writes false for each position from 0 to size-1, headers included, then redraws so every
        // tag loses its selected look.
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            this.booleanArr.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Collects the ids of selected option rows in list order with a comma after each, then cuts at
     * the last comma: selected ids 3 and 7 give "3,7," and then "3,7"; with nothing selected the
     * result is an empty string.
     */
    public String getBonData() {
        StringBuilder sb = new StringBuilder();
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            FindSearchHeadBean headBean = mData.get(i);
            if (!headBean.isHeader) {
                FindSearchHeadChildBean t = headBean.t;
                // valueAt reads by storage index, which lines up with position i when keys 0 to
                // size-1 are all present, as they are after clear.
                boolean flag = booleanArr.valueAt(i);
                if (flag) {
                    sb.append(t.getId() + ",");
                }

            }
        }
        String ids = sb.toString();
        if (ids.contains(",")) {
            return ids.substring(0, ids.lastIndexOf(","));
        } else {
            return "";
        }

    }

    public String getInputMinContent() {
        // Returns empty text until a null-value row has been bound and the input inflated.
        if (null == view) return "";
        return ((EditText) view.findViewById(R.id.input_min_range)).getText().toString().trim();
    }

    public String getInputMaxContent() {
        if (null == view) return "";
        return ((EditText) view.findViewById(R.id.input_max_range)).getText().toString().trim();
    }

    @Override
    protected void convertHead(BaseViewHolder helper, FindSearchHeadBean item) {
        // Clicks on the clear button are reported through the adapter's child-click listener.
        helper.setText(R.id.item_head_title, item.header)
                .addOnClickListener(R.id.item_more_clear);

    }

    @Override
    protected void convert(BaseViewHolder helper, final FindSearchHeadBean item) {

        FindSearchHeadChildBean t = item.t;
        FrameLayout add_view = helper.getView(R.id.ff_add_view);
        TextView find_tags_content = helper.getView(R.id.find_tags_content);
        // A null value marks the row that hosts the range input instead of a tag.
        if (t.getValue() == null) {
            //添加view
            addInputView(add_view, find_tags_content);
        } else {
            helper.setText(R.id.find_tags_content, t.getValue()).addOnClickListener(R.id.find_tags_content);
            int adapterPosition = helper.getAdapterPosition();
            // The size check skips the lookup when the state array holds fewer entries than this
            // position.
            if (booleanArr.size() > adapterPosition) {
                boolean flag = booleanArr.valueAt(helper.getAdapterPosition());
                find_tags_content.setSelected(flag);
            }
            // Restores full-width margins in case this recycled container was last sized for the
            // input row.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(Utils.dip2px(5), Utils.dip2px(5), Utils.dip2px(5), Utils.dip2px(5));
            add_view.setLayoutParams(layoutParams);
            // A recycled holder may have hosted the shared input, so the input is detached and the
            // tag text shown again.
            if (null != view) {
                add_view.removeView(view);
                find_tags_content.setVisibility(View.VISIBLE);
            }
        }
    }

    private void addInputView(FrameLayout add_view, TextView find_tags_content) {
        find_tags_content.setVisibility(View.GONE);
        // A single input is inflated once and kept in view, moving between containers;
        // getInputMinContent and getInputMaxContent read from it.
        if (null == view) {
            view = LayoutInflater.from(mContext).inflate(R.layout.find_include_input, null);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                Utils.dip2px(260), FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(Utils.dip2px(20), 0, 0, 0);
        layoutParams.gravity = Gravity.CENTER;
        add_view.setLayoutParams(layoutParams);
        // Reattaches only when the input sits elsewhere; a view can have just one parent, so it is
        // first removed from its old container before being added here.
        if (view.getParent() != add_view) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            add_view.addView(view);
        }
    }
}
