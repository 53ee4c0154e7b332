/*
 * Fills FollowCustomerActivity's cid from that activity's launch intent when injection is
 * requested.
 */
package com.taltanor.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FollowCustomerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FollowCustomerActivity substitute = (FollowCustomerActivity)target;
    // Without a "cid" extra the field keeps its current value, for example 0 before anything has
    // set it.
    substitute.cid = substitute.getIntent().getIntExtra("cid", substitute.cid);
  }
}
