/*
 * Copies launch extras into UploadHouseInfoActivity when ARouter injection runs. The "id" int
 * extra goes to id_2 and keeps its current value when absent. The "houseBean" serializable extra
 * is cast to HouseManageDetail and becomes null when missing.
 */
package details.ui.activity.house_manage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import lmy.com.utilslib.bean.HousetManageDetailBean;

public class UploadHouseInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UploadHouseInfoActivity substitute = (UploadHouseInfoActivity)target;
    substitute.id_2 = substitute.getIntent().getIntExtra("id", substitute.id_2);
    substitute.houseBean = (HousetManageDetailBean.HouseManageDetail) substitute.getIntent().getSerializableExtra("houseBean");
  }
}
