/*
 * Shows a building's evaluation scores as five star ratings, each with a text label, plus an
 * overall score label. The scores arrive as strings in the fragment arguments and are applied the
 * first time the fragment becomes visible. Each sub-score string is parsed for its rating bar and
 * also shown with a 分 suffix.
 */
package details.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.model_housing_details.R;

import lmy.com.utilslib.base.ui.fragment.BaseItemFragment;
import lmy.com.utilslib.bean.kotlin.details.BuildScore;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 楼盘评价评分展示
 */
public class ReviewFragment extends BaseItemFragment {

    @BindView(R.id.rating_price)
    MaterialRatingBar ratingPrice;
    @BindView(R.id.rating_section)
    MaterialRatingBar ratingSection;
    @BindView(R.id.rating_traffic)
    MaterialRatingBar ratingTraffic;
    @BindView(R.id.rating_mc)
    MaterialRatingBar ratingMc;
    @BindView(R.id.rating_sc)
    MaterialRatingBar ratingSc;

    @BindView(R.id.rating_price_text)
    TextView ratingPriceText;
    @BindView(R.id.rating_section_text)
    TextView ratingSectionText;
    @BindView(R.id.rating_traffic_text)
    TextView ratingTrafficText;
    @BindView(R.id.rating_mc_text)
    TextView ratingMcText;
    @BindView(R.id.rating_sc_text)
    TextView ratingScText;
    @BindView(R.id.rating_total_text)
    TextView totalScText;

    private BuildScore buildScore;

    @Override
    protected int getFragmentView() {
        return R.layout.de_add_pager_evalute_stars;
    }

    public void  setBuildScore(BuildScore buildingMap){
        this.buildScore = buildingMap;
    }

    @Override
    protected void onFragmentFirstVisible() {
        Bundle bundle = getArguments();
        // Without arguments nothing is filled in, and the views stay as they are.
        if (null != bundle){
            // The total is only displayed, never parsed, so any text works here; for example, a
            // scoreNum of 4.5 shows as 4.5分.
            totalScText.setText(bundle.getString("scoreNum")+"分");
            // Each sub-score string must parse as a float, because a missing key or non-numeric
            // text makes Float.parseFloat throw. The same string feeds the bar and its label, so a
            // priceScore of 3.5 sets 3.5 stars and shows 3.5分.
            ratingPrice.setRating(Float.parseFloat(bundle.getString("priceScore")));
            ratingPriceText.setText(bundle.getString("priceScore")+"分");
            ratingSection.setRating(Float.parseFloat(bundle.getString("sectionScore")));
            ratingSectionText.setText(bundle.getString("sectionScore")+"分");
            ratingTraffic.setRating(Float.parseFloat(bundle.getString("trafficScore")));
            ratingTrafficText.setText(bundle.getString("trafficScore")+"分");
            ratingMc.setRating(Float.parseFloat(bundle.getString("matchingScore")));
            ratingMcText.setText(bundle.getString("matchingScore")+"分");
            ratingSc.setRating(Float.parseFloat(bundle.getString("environmentScore")));
            ratingScText.setText(bundle.getString("environmentScore")+"分");

        }
    }


}
