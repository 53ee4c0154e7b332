/*
 * Copies the extras of the Intent that started a ClientWillActivity into its routed fields. The
 * activity calls ARouter's inject at the start of init, so the fields are filled before init reads
 * bean to pick the title.
 */
package details.ui.activity.forespeak;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import lmy.com.utilslib.bean.ClientWillListBean;

public class ClientWillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClientWillActivity substitute = (ClientWillActivity)target;
    // A missing int extra falls back to the field's current value, which is 0 in a fresh activity.
    substitute.forespeakId = substitute.getIntent().getIntExtra("forespeakId", substitute.forespeakId);
    substitute.houseInspectionId = substitute.getIntent().getIntExtra("houseInspectionId", substitute.houseInspectionId);
    // bean stays null when no "bean" extra was sent, and the activity treats that as add mode.
    substitute.bean = (ClientWillListBean) substitute.getIntent().getSerializableExtra("bean");
  }
}
