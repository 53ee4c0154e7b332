/*
 * Lists ModelTypeBean entries as text rows, each showing the title followed by the model type
 * name, and colors one chosen row orange and the others grey.
 */
package lmy.com.utilslib.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.child.ModelTypeBean;

/**
 * 几房几厅的adapter
 */
public class ModelTypeAdapter extends BaseQuickAdapter<ModelTypeBean, BaseViewHolder> {

    /**
     * Index of the highlighted row; the initial -1 matches no layout position, so nothing is
     * highlighted until selectPosition is called.
     */
    int position = -1;

    public ModelTypeAdapter(@Nullable List<ModelTypeBean> data) {
        super(R.layout.model_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelTypeBean item) {
        helper.setText(R.id.model_type_tem, item.getTitle() + item.getModelTypeName());
        // Compared with the holder's layout position on every bind, so the color follows the row's
        // current place in the list.
        if (position == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.model_type_tem, Color.parseColor("#F76C1C"));
        } else {
            helper.setTextColor(R.id.model_type_tem, Color.parseColor("#999999"));
        }
    }

    public void selectPosition(int position) {
        this.position = position;
        // Rebinds every row so the previously highlighted one turns grey again.
        notifyDataSetChanged();
    }

}
