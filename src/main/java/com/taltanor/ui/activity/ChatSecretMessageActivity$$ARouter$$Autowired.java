/*
 * Copies the integer intent extras otherAccountId, bulidingGroupId and groupId into the matching
 * fields of the chat activity when ARouter injects it. Each field's current value is the default,
 * so a missing extra leaves the field as it was.
 */
package com.taltanor.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatSecretMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be the chat activity; any other object fails this cast with
    // ClassCastException.
    ChatSecretMessageActivity substitute = (ChatSecretMessageActivity)target;
    substitute.otherAccountId = substitute.getIntent().getIntExtra("otherAccountId", substitute.otherAccountId);
    substitute.bulidingGroupId = substitute.getIntent().getIntExtra("bulidingGroupId", substitute.bulidingGroupId);
    substitute.groupId = substitute.getIntent().getIntExtra("groupId", substitute.groupId);
  }
}
