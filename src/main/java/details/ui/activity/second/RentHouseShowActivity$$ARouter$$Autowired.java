/*
 * Fills a RentHouseShowActivity's showType, houseId, releaseId and houseManageType fields from the
 * extras of the Intent that started it.
 */
package details.ui.activity.second;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RentHouseShowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RentHouseShowActivity substitute = (RentHouseShowActivity)target;
    substitute.showType = substitute.getIntent().getIntExtra("showType", substitute.showType);
    // houseId is read as a long and the other three as ints; if an extra is missing, or is stored
    // under one of these keys with another type, the field keeps its current value, because that
    // value is passed as the default.
    substitute.houseId = substitute.getIntent().getLongExtra("houseId", substitute.houseId);
    substitute.releaseId = substitute.getIntent().getIntExtra("releaseId", substitute.releaseId);
    substitute.houseManageType = substitute.getIntent().getIntExtra("houseManageType", substitute.houseManageType);
  }
}
