/*
 * Fills the activity's showType field from the launching intent's "showType" int extra, keeping
 * the field's current value when that extra is absent.
 */
package details.ui.activity.rent;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RentHouseListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RentHouseListActivity substitute = (RentHouseListActivity)target;
    // The field's own value is the fallback, so an intent without the extra leaves the 1 set in
    // init unchanged.
    substitute.showType = substitute.getIntent().getIntExtra("showType", substitute.showType);
  }
}
