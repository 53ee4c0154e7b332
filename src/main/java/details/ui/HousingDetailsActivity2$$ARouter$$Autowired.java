/*
 * Copies the intent extras "id", "gid" and "isHiddenPlan" into the matching fields of the
 * HousingDetailsActivity2 passed to inject. Each field's current value is the default, so a
 * missing extra leaves that field unchanged.
 */
package details.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HousingDetailsActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HousingDetailsActivity2 substitute = (HousingDetailsActivity2)target;
    substitute.detailsId = substitute.getIntent().getIntExtra("id", substitute.detailsId);
    substitute.gid = substitute.getIntent().getIntExtra("gid", substitute.gid);
    substitute.isHiddenPlan = substitute.getIntent().getBooleanExtra("isHiddenPlan", substitute.isHiddenPlan);
  }
}
