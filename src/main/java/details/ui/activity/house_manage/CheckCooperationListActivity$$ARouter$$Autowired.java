/*
 * Fills the id field of CheckCooperationListActivity from the launching Intent when ARouter's
 * inject is called on it. The Intent extra name matches the field name.
 */
package details.ui.activity.house_manage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckCooperationListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckCooperationListActivity substitute = (CheckCooperationListActivity)target;
    // If the Intent has no "id" extra, the field's current value is kept, which is 0 for a new
    // activity.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
