/*
 * Fills HouseForespeakSucActivity.forespeakBean from the "forespeakBean" Serializable extra of its
 * launching Intent when ARouter inject runs; an absent extra leaves the field null.
 */
package details.ui.activity.forespeak;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import lmy.com.utilslib.bean.HouseForespeakBean;

public class HouseForespeakSucActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseForespeakSucActivity substitute = (HouseForespeakSucActivity)target;
    // The cast throws ClassCastException if the extra holds another Serializable type.
    substitute.forespeakBean = (HouseForespeakBean) substitute.getIntent().getSerializableExtra("forespeakBean");
  }
}
