/*
 * Fills the three @Autowired int fields of a BBSActivity from the intent extras that share their
 * names when ARouter injects it. A missing extra leaves the field at the value it already had. The
 * serialization service is looked up on every call.
 */
package com.taltanor.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BBSActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BBSActivity substitute = (BBSActivity)target;
    substitute.otherAccountId = substitute.getIntent().getIntExtra("otherAccountId", substitute.otherAccountId);
    substitute.bulidingGroupId = substitute.getIntent().getIntExtra("bulidingGroupId", substitute.bulidingGroupId);
    substitute.groupId = substitute.getIntent().getIntExtra("groupId", substitute.groupId);
  }
}
