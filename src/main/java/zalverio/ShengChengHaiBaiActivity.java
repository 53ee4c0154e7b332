/*
 * Screen that only inflates activity_shengchenghaibao_shuzhe; init and intData are empty, so the
 * layout alone defines what it shows.
 */
package zalverio;

import android.os.Bundle;

import com.telletra.housemodel.R;

import lmy.com.utilslib.huselist.MyBaseActivity;

public class ShengChengHaiBaiActivity extends MyBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_shengchenghaibao_shuzhe;
    }

    @Override
    public void init(Bundle bundle) {

    }

    @Override
    public void intData() {

    }
}
