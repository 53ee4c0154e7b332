/*
 * Copies the int intent extras otherAccountId, bulidingGroupId and groupId into the same-named
 * fields of GroupChatMessageActivity when ARouter injects it. Each read passes the field's current
 * value as the default, so a missing extra leaves that field unchanged (0 unless set earlier).
 */
package com.taltanor.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupChatMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupChatMessageActivity substitute = (GroupChatMessageActivity)target;
    substitute.otherAccountId = substitute.getIntent().getIntExtra("otherAccountId", substitute.otherAccountId);
    substitute.bulidingGroupId = substitute.getIntent().getIntExtra("bulidingGroupId", substitute.bulidingGroupId);
    substitute.groupId = substitute.getIntent().getIntExtra("groupId", substitute.groupId);
  }
}
