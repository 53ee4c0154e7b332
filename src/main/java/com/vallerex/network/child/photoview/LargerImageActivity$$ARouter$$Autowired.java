/*
 * Fills a LargerImageActivity's fields from its launch intent: "imgPath" as a serializable list of
 * strings, and "id" as an int that keeps the field's current value when the intent has no "id"
 * extra.
 */
package com.vallerex.network.child.photoview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class LargerImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LargerImageActivity substitute = (LargerImageActivity)target;
    substitute.imgPath = (ArrayList<String>) substitute.getIntent().getSerializableExtra("imgPath");
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
