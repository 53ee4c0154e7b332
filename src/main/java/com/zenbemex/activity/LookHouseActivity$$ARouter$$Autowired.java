/*
 * Copies the "requestData" string extra from the launching intent into LookHouseActivity.parameter
 * when ARouter injects that activity. A missing extra leaves parameter null, because
 * getStringExtra returns null.
 */
package com.zenbemex.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LookHouseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LookHouseActivity substitute = (LookHouseActivity)target;
    substitute.parameter = substitute.getIntent().getStringExtra("requestData");
  }
}
