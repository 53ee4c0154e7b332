/*
 * Copies the "id" and "type" int extras of the launching intent into a HouseManageDetailActivity's
 * id_2 and type fields when ARouter injects it.
 */
package details.ui.activity.house_manage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseManageDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseManageDetailActivity substitute = (HouseManageDetailActivity)target;
    // When an extra is missing, the field's current value is passed back as the default, so it
    // stays 0 on a fresh activity.
    substitute.id_2 = substitute.getIntent().getIntExtra("id", substitute.id_2);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
