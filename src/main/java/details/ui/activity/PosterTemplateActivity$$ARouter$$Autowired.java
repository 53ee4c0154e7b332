/*
 * Fills PosterTemplateActivity's seven string fields from the intent extras of the same names when
 * ARouter injects into it.
 */
package details.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PosterTemplateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a PosterTemplateActivity, or this cast throws.
    PosterTemplateActivity substitute = (PosterTemplateActivity)target;
    substitute.logo = substitute.getIntent().getStringExtra("logo");
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.roomType = substitute.getIntent().getStringExtra("roomType");
    substitute.price = substitute.getIntent().getStringExtra("price");
    substitute.area = substitute.getIntent().getStringExtra("area");
  }
}
