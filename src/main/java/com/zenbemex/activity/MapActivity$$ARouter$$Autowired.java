/*
 * Reads the int extra "showFragmentType" into MapActivity.showFragmentType during ARouter
 * injection. The field's current value is passed as the default, so a missing extra keeps 0 and
 * the first page opens.
 */
package com.zenbemex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MapActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MapActivity substitute = (MapActivity)target;
    substitute.showFragmentType = substitute.getIntent().getIntExtra("showFragmentType", substitute.showFragmentType);
  }
}
