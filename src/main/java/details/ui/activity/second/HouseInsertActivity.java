package details.ui.activity.second;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The "发布房源" link of the home and mine tabs (jrfw://jrfw/houseInsert/icon) builds
 * /housing/home/house_rent, which nothing registered: PublishPropertyActivity's form in its create
 * mode. An ARouter class takes one path, so this subclass gives the form the link's route.
 */
@Route(path = "/housing/home/house_rent")
public class HouseInsertActivity extends PublishPropertyActivity {
}
