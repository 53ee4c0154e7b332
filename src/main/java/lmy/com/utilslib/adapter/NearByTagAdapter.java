/*
 * Binds each string in the list to the home_build_shop_tv text of a near_tag_item row.
 */
package lmy.com.utilslib.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lmy.com.utilslib.R;

public class NearByTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NearByTagAdapter(@Nullable List<String> data) {
        super(R.layout.near_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.home_build_shop_tv, item);
    }

    /**
     * Picks one of three text colors by layout position modulo 3, so the colors repeat every three
     * rows; for example position 4 gives 4 % 3 = 1 and takes the second color.
     */
    private void setItemColor(BaseViewHolder helper) {
        switch (helper.getLayoutPosition() % 3) {
            case 0:
                helper.setTextColor(R.id.home_build_shop_tv, Color.parseColor("#3347D1"));
                break;
            case 1:
                helper.setTextColor(R.id.home_build_shop_tv, Color.parseColor("#D14E33"));
                break;
            case 2:
                helper.setTextColor(R.id.home_build_shop_tv, Color.parseColor("#D19B33"));
                break;
        }
    }


}
