/*
 * Copies route extras from the launching Intent into the matching public fields of
 * HouseForespeakActivity when ARouter injection runs for it. The activity triggers this injection
 * at the start of its init.
 */
package details.ui.activity.forespeak;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import lmy.com.utilslib.bean.SecondHouseDetailBean;

public class HouseForespeakActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseForespeakActivity substitute = (HouseForespeakActivity)target;
    // Each int read passes the field's current value as the default, so a missing extra leaves
    // that field unchanged. title and houseBean become null when their extra is absent.
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.houseId = substitute.getIntent().getIntExtra("houseId", substitute.houseId);
    substitute.houseBean = (lmy.com.utilslib.bean.SecondHouseDetailBean) substitute.getIntent().getSerializableExtra("houseBean");
    substitute.forespeakId = substitute.getIntent().getIntExtra("forespeakId", substitute.forespeakId);
    substitute.tabFlag = substitute.getIntent().getIntExtra("tabFlag", substitute.tabFlag);
  }
}
