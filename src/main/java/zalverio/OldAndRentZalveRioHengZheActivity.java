package zalverio;

import com.telletra.housemodel.R;

/**
 * Missing from the first commit; written from its committed _ViewBinding and its callers
 * (bravario's OldHouseFragment / RentHouseFragment and ZalveRioHouseListActivity, which open it for
 * a template of type "2").
 * Landscape poster of one second-hand or rent listing: the same views, extras, edit and share as
 * OldAndRentZalveRioShuZheActivity, in a landscape layout.
 */
public class OldAndRentZalveRioHengZheActivity extends OldAndRentZalveRioShuZheActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_shengchenghaibao_hengzhe;
    }
}
