/*
 * Copies the route extras showType, houseId, releaseId and houseManageType from the launching
 * Intent into the matching fields of RentHouseShowActivity_Share when ARouter injects it. Each
 * lookup passes the field's current value as the default, so a missing extra leaves that field
 * unchanged.
 */
package details.sharehouse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RentHouseShowActivity_Share$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RentHouseShowActivity_Share substitute = (RentHouseShowActivity_Share)target;
    substitute.showType = substitute.getIntent().getIntExtra("showType", substitute.showType);
    substitute.houseId = substitute.getIntent().getLongExtra("houseId", substitute.houseId);
    substitute.releaseId = substitute.getIntent().getIntExtra("releaseId", substitute.releaseId);
    substitute.houseManageType = substitute.getIntent().getIntExtra("houseManageType", substitute.houseManageType);
  }
}
