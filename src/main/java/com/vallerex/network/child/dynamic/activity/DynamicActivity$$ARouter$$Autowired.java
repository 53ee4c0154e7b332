/*
 * Fills DynamicActivity's @Autowired infoType from the launching intent's "infoType" int extra.
 * The field's current value is passed as the default, so a missing extra leaves it unchanged.
 */
package com.vallerex.network.child.dynamic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DynamicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DynamicActivity substitute = (DynamicActivity)target;
    substitute.infoType = substitute.getIntent().getIntExtra("infoType", substitute.infoType);
  }
}
