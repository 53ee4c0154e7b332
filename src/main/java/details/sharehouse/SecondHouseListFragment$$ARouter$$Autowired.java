/*
 * Copies the "showType" integer from the target fragment's arguments bundle into its showType
 * field when ARouter injection runs. The arguments bundle must be present, and a missing key
 * yields 0.
 */
package details.sharehouse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SecondHouseListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SecondHouseListFragment substitute = (SecondHouseListFragment)target;
    substitute.showType = substitute.getArguments().getInt("showType");
  }
}
