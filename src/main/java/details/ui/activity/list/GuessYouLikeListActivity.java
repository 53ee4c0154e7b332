package details.ui.activity.list;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.model_housing_details.R;

/**
 * "Guess you like" of a listing's details: the listings of its kind (type; for sale or rent by
 * isRent) in every estate, listed, paged and opened as the same-estate list does.
 */
@Route(path = "/details/list/guess_you_like_list")
public class GuessYouLikeListActivity extends SameEstateListActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.community_list_title_tv)).setText(R.string.guess_you_like_title);
    }
}
