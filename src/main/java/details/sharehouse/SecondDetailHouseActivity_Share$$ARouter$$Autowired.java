/*
 * Copies the showType, releaseId and houseManageType int extras from the target's Intent into its
 * fields during ARouter injection; each read defaults to the field's current value, so an absent
 * extra changes nothing.
 */
package details.sharehouse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SecondDetailHouseActivity_Share$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Only a SecondDetailHouseActivity_Share target works here; any other type fails the cast.
    SecondDetailHouseActivity_Share substitute = (SecondDetailHouseActivity_Share)target;
    substitute.showType = substitute.getIntent().getIntExtra("showType", substitute.showType);
    substitute.releaseId = substitute.getIntent().getIntExtra("releaseId", substitute.releaseId);
    substitute.houseManageType = substitute.getIntent().getIntExtra("houseManageType", substitute.houseManageType);
  }
}
