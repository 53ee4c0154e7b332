/*
 * Drives a sectioned "more filters" grid of selectable tags under headers, plus one inline min/max
 * range input. The range input is shown wherever an item has a null value. Selection lives in a
 * SparseBooleanArray supplied by the caller and indexed by adapter position, with headers
 * included. getBonData and getBonDataName turn the selected non-header items into comma-joined id
 * or value strings. The one inflated input view is kept in a field, so the min/max getters read
 * the text from that single instance. clear resets every flag and redraws.
 */
package com.vallerex.network.child.mine.adapter;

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
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSearchHeadBean;
import lmy.com.utilslib.bean.find.FindSearchHeadChildBean;
import lmy.com.utilslib.utils.Utils;

public class FindSearchMoreAdapter extends BaseSectionQuickAdapter<FindSearchHeadBean, BaseViewHolder> {

    /**
     * Owned by the caller and shared with it, so flag changes made outside the adapter show up on
     * the next redraw.
     */
    private final SparseBooleanArray booleanArr;
    /**
     * The inflated range-input layout. It stays null until an item with a null value is bound, and
     * is replaced whenever it has to be reattached to a different frame.
     */
    private View view;

    public FindSearchMoreAdapter(int layoutResId, int sectionHeadResId, List<FindSearchHeadBean> data, final SparseBooleanArray booleanArr) {
        super(layoutResId, sectionHeadResId, data);
        this.booleanArr = booleanArr;
    }

    /**
     * 清空选择
     */
    public void clear() {
        int size = mData.size();

        for (int i = 0; i < size; i++) {
            // Header positions get a flag too, so the keys become exactly 0..n-1. The getters
            // depend on that, because they read with valueAt by position.
            booleanArr.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取选中项名称，以逗号分隔
     */
    public String getBonDataName() {
        StringBuilder buffer = new StringBuilder();

        int size = mData.size();
        for (int i = 0; i < size; i++) {
            FindSearchHeadBean findSearchHeadBean = mData.get(i);
            if (!findSearchHeadBean.isHeader) {
                FindSearchHeadChildBean t = findSearchHeadBean.t;
                // valueAt indexes storage, so this matches position i only while every position
                // has a key, as clear guarantees.
                if (booleanArr.valueAt(i)) {
                    buffer.append(t.getValue());
                    buffer.append(",");
                }
            }
        }
        String s = buffer.toString();
        // Every append ends with a comma, so the last one is cut off. For example, selected values
        // "A" and "B" build "A,B," and return "A,B". With nothing selected the result is "".
        if (s.contains(",")) {
            s = s.substring(0, s.lastIndexOf(","));
        } else {
            s = "";
        }
        return s;
    }

    /**
     * 获取选中项ID，以逗号分隔
     */
    public String getBonData() {
        StringBuilder buffer = new StringBuilder();

        int size = mData.size();
        for (int i = 0; i < size; i++) {
            FindSearchHeadBean findSearchHeadBean = mData.get(i);
            if (!findSearchHeadBean.isHeader) {
                FindSearchHeadChildBean t = findSearchHeadBean.t;
                if (booleanArr.valueAt(i)) {
                    buffer.append(t.getId());
                    buffer.append(",");
                }
            }
        }
        String s = buffer.toString();
        // The same trimming as in getBonDataName, but applied to item ids. For example, ids 3 and
        // 7 give "3,7".
        if (s.contains(",")) {
            s = s.substring(0, s.lastIndexOf(","));
        } else {
            s = "";
        }
        return s;
    }

    public String getInputMinContent() {
        // An empty string stands for "no input" both before the range view is inflated and when
        // the field is blank after trimming.
        if (view == null) {
            return "";
        }
        EditText inputMin = (EditText) view.findViewById(R.id.input_min_range);
        return inputMin.getText().toString().trim();
    }

    public String getInputMaxContent() {
        if (view == null) {
            return "";
        }
        EditText inputMax = (EditText) view.findViewById(R.id.input_max_range);
        return inputMax.getText().toString().trim();
    }

    @Override
    protected void convertHead(BaseViewHolder helper, FindSearchHeadBean item) {
        helper.setText(R.id.item_head_title, item.header)
                .addOnClickListener(R.id.item_more_clear);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindSearchHeadBean item) {
        FindSearchHeadChildBean findSearchHeadChildBean = item.t;

        FrameLayout ffAddView = helper.getView(R.id.ff_add_view);
        TextView findTagsContent = helper.getView(R.id.find_tags_content);

        // A null value marks the range-input item. Every other item is a selectable tag.
        if (findSearchHeadChildBean.getValue() == null) {
            addInputView(ffAddView,findTagsContent);
        } else {

            helper.setText(R.id.find_tags_content, findSearchHeadChildBean.getValue())
                    .addOnClickListener(R.id.find_tags_content);

            int adapterPosition = helper.getAdapterPosition();
            // The size check keeps valueAt from indexing past the stored flags when the array has
            // fewer entries than the list.
            if (booleanArr.size() > adapterPosition) {
                findTagsContent.setSelected(booleanArr.valueAt(helper.getAdapterPosition()));
            }

            // The frame's layout parameters are reset here because addInputView may have narrowed
            // and centred this recycled frame.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(Utils.dip2px(5), Utils.dip2px(5), Utils.dip2px(5), Utils.dip2px(5));
            ffAddView.setLayoutParams(layoutParams);
            if (view != null) {


                // If this recycled frame hosted the input view, it is detached and the tag text is
                // shown again. removeView ignores a view that is not a child.
                ffAddView.removeView(this.view);
                findTagsContent.setVisibility(View.VISIBLE);
            }

        }
    }


    private void addInputView(FrameLayout ffAddview, TextView findTagsContent) {
        findTagsContent.setVisibility(View.GONE);
        // Re-binding the same frame keeps the existing view, so typed text survives the redraw.
        if (view != null && view.getParent() == ffAddview) {
            return;
        }
        // A view in another frame would fail to be added twice, so a new one is inflated instead.
        // The getters then read this newest instance.
        view = LayoutInflater.from(mContext).inflate(R.layout.child_map_include_input, null);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(Utils.dip2px(260), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(Utils.dip2px(20), 0, 0, 0);
        layoutParams.gravity = Gravity.CENTER;
        ffAddview.setLayoutParams(layoutParams);
        ffAddview.addView(view);
    }
}
