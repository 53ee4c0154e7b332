/*
 * Fills ClientWillListActivity's forespeakId and houseInspectionId from its launching Intent when
 * the activity calls ARouter's inject at the start of init.
 */
package details.ui.activity.forespeak;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientWillListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientWillListActivity substitute = (ClientWillListActivity)target;
    // A missing extra keeps the field's current value, which is 0 by default.
    substitute.forespeakId = substitute.getIntent().getIntExtra("forespeakId", substitute.forespeakId);
    substitute.houseInspectionId = substitute.getIntent().getIntExtra("houseInspectionId", substitute.houseInspectionId);
  }
}
