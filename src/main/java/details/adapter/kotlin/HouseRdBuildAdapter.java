/*
 * Binds a list of plain strings to rows of de_build_item, writing each string into one text view
 * and colouring that text by the row's position rather than by the string itself. The colour
 * cycles through three fixed values, so the same label can get a different colour depending on
 * where it sits in the list.
 */
package details.adapter.kotlin;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.List;

public class HouseRdBuildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HouseRdBuildAdapter(@Nullable List<String> data) {
        super(R.layout.de_build_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.de_build_shop_tv, item);
        // The colour is set on every bind, since a recycled row view would otherwise keep the
        // colour of the row it showed before.
        setItemColor(helper);
    }

    private void showTypeColor(BaseViewHolder h, String item) {
        switch (item) {
            case "住宅":
                h.setTextColor(R.id.de_build_shop_tv, Color.parseColor("#3347D1"));
                break;
            case "别墅":
                h.setTextColor(R.id.de_build_shop_tv, Color.parseColor("#D14E33"));
                break;
            case "商铺":
                h.setTextColor(R.id.de_build_shop_tv, Color.parseColor("#D19B33"));
                break;
        }
    }


    private void setItemColor(BaseViewHolder h) {
        // The position modulo 3 picks the colour, so rows 0, 3, 6 get the first, rows 1, 4, 7 the
        // second and rows 2, 5, 8 the third. A position of -1 gives -1 in Java and matches no
        // case, so the colour stays as it was.
        switch (h.getLayoutPosition() % 3) {
            case 0:
                h.setTextColor(R.id.de_build_shop_tv, Color.parseColor("#3347D1"));
                break;
            case 1:
                h.setTextColor(R.id.de_build_shop_tv, Color.parseColor("#D14E33"));
                break;
            case 2:
                h.setTextColor(R.id.de_build_shop_tv, Color.parseColor("#D19B33"));
                break;
        }

    }


}
