/*
 * Fills a CompanyActivity's statusType field from the "statusType" string extra of its launching
 * intent; inject casts the given target, so it must be a CompanyActivity, and first fetches
 * ARouter's SerializationService.
 */
package com.vallerex.network.child.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CompanyActivity$$ARouter$$Autowired implements ISyringe {
  private  SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompanyActivity substitute = (CompanyActivity)target;
    substitute.statusType = substitute.getIntent().getStringExtra("statusType");
  }
}
