/*
 * Fills PromoteHouseActivity's routed fields from its starting Intent when ARouter.inject is
 * called. The "id" extra goes into id_2 and "type" into type, and each keeps its current value
 * when its extra is absent. saying and remark become null when their extras are missing.
 */
package details.ui.activity.house_manage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PromoteHouseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PromoteHouseActivity substitute = (PromoteHouseActivity)target;
    substitute.id_2 = substitute.getIntent().getIntExtra("id", substitute.id_2);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.saying = substitute.getIntent().getStringExtra("saying");
    substitute.remark = substitute.getIntent().getStringExtra("remark");
  }
}
