/*
 * Copies the launching intent's extras into the activity's @Autowired fields: the video path,
 * duration, cover path and tag as strings, and the post type from the int extra "id".
 */
package com.example.findmodule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishDynamicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishDynamicActivity substitute = (PublishDynamicActivity)target;
    substitute.fileVideoPath = substitute.getIntent().getStringExtra("fileVideoPath");
    substitute.duration = substitute.getIntent().getStringExtra("duration");
    substitute.pathImage = substitute.getIntent().getStringExtra("pathImage");
    // A missing "id" extra keeps the field's current value; a missing string extra sets its field
    // to null.
    substitute.type = substitute.getIntent().getIntExtra("id", substitute.type);
    substitute.tag = substitute.getIntent().getStringExtra("tag");
  }
}
