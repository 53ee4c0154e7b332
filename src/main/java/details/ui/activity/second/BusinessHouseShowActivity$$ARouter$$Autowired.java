/*
 * Copies the launching intent's extras into the activity's fields when inject is called. Each
 * field is read under its own key, with the field's current value as the default, so an absent
 * extra leaves the field unchanged. houseId is read as a long and the other three fields as ints.
 */
package details.ui.activity.second;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BusinessHouseShowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BusinessHouseShowActivity substitute = (BusinessHouseShowActivity)target;
    substitute.showType = substitute.getIntent().getIntExtra("showType", substitute.showType);
    substitute.houseId = substitute.getIntent().getLongExtra("houseId", substitute.houseId);
    substitute.releaseId = substitute.getIntent().getIntExtra("releaseId", substitute.releaseId);
    substitute.houseManageType = substitute.getIntent().getIntExtra("houseManageType", substitute.houseManageType);
  }
}
