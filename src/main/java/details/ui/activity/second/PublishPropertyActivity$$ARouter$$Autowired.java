/*
 * Fills the four autowired fields of PublishPropertyActivity from the Intent extras that launched
 * it. Each primitive lookup passes the field's current value as its default, so a missing extra
 * leaves that field unchanged.
 */
package details.ui.activity.second;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import lmy.com.utilslib.bean.SecondHouseDetailBean;

public class PublishPropertyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishPropertyActivity substitute = (PublishPropertyActivity)target;
    substitute.isEditor = substitute.getIntent().getBooleanExtra("isEditor", substitute.isEditor);
    substitute.houseType = substitute.getIntent().getIntExtra("houseType", substitute.houseType);
    substitute.houseId = substitute.getIntent().getLongExtra("houseId", substitute.houseId);
    // No default applies here. A missing "houseBean" extra sets the field to null, and a value of
    // another type fails the cast.
    substitute.houseBean = (SecondHouseDetailBean) substitute.getIntent().getSerializableExtra("houseBean");
  }
}
