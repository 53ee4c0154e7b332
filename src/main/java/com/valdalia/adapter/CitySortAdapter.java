/*
 * Renders an alphabetically sorted city list where a letter heading appears only above the first
 * city of each letter group. Each bind maps its row to a data index, looks up that row's letter,
 * and asks for the first index with the same letter. If that index is the current row, the heading
 * is shown.
 */
package com.valdalia.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdalia.R;

import java.util.List;

import lmy.com.utilslib.city.sort.SortModel;

/**
 * 描述: 城市列表适配器
 */

public class CitySortAdapter extends BaseQuickAdapter<SortModel, BaseViewHolder> {

    public CitySortAdapter(@Nullable List<SortModel> data) {
        super(R.layout.home_item_city_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortModel item) {
        //根据位置获取首字母的char asscii值
        int position1 = helper.getAdapterPosition() - getHeaderLayoutCount();
        int section = getSectionForPosition(position1);

        // 若非首字符，则隐藏用于显示首字母的text
        if (position1 == getPositionForSection(section)) {
            helper.setGone(R.id.city_sort_select, true)
                    .setText(R.id.city_sort_select, item.getSortLetters());
        } else {
            helper.setGone(R.id.city_sort_select, false);
        }
        helper.setText(R.id.city_sort_name, item.getName());
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的char ascii值
     */
    public int getSectionForPosition(int position) {
        return mData.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            // getItemCount also counts header and footer rows, so the loop returns -1 once it
            // passes the end of mData instead of reading beyond it.
            if (i >= mData.size()) {
                return -1;
            }
            char firstChar = mData.get(i).getSortLetters().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     */
    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }
}
