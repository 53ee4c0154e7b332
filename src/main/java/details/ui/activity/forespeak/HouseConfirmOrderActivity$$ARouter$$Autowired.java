/*
 * Copies the launching Intent's extras into the activity's public fields when ARouter injects it;
 * each primitive field uses its current value as the fallback when its extra is absent.
 */
package details.ui.activity.forespeak;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import lmy.com.utilslib.bean.ForespeakDetail;

public class HouseConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on each injection but none of the reads below go through it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseConfirmOrderActivity substitute = (HouseConfirmOrderActivity)target;
    // This extra is read as a Serializable with no fallback, so when it is absent forespeakDetail
    // becomes null.
    substitute.forespeakDetail = (lmy.com.utilslib.bean.ForespeakDetail) substitute.getIntent().getSerializableExtra("forespeakDetail");
    substitute.forespeakId = substitute.getIntent().getIntExtra("forespeakId", substitute.forespeakId);
    substitute.isEditor = substitute.getIntent().getBooleanExtra("isEditor", substitute.isEditor);
    substitute.lisPos = substitute.getIntent().getIntExtra("lisPos", substitute.lisPos);
  }
}
