/*
 * Injection helper that ARouter runs for RentHouseListFragment: it sets the fragment's showType
 * from the integer stored under "showType" in its arguments Bundle.
 */
package details.sharehouse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RentHouseListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on each injection but not used for the int field read here.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RentHouseListFragment substitute = (RentHouseListFragment)target;
    substitute.showType = substitute.getArguments().getInt("showType");
  }
}
