/*
 * Router injector for HotActivity: inject casts the target and fills typeId from the "typeId" int
 * extra, keeping the field's current value when the extra is absent.
 */
package com.valdalia.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HotActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HotActivity substitute = (HotActivity)target;
    substitute.typeId = substitute.getIntent().getIntExtra("typeId", substitute.typeId);
  }
}
