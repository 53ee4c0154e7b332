/*
 * Copies the "id" and "type" intent extras into a SameEstateListActivity's fields when that
 * activity calls ARouter's inject. A field keeps its current value when its extra is missing.
 */
package details.ui.activity.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SameEstateListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SameEstateListActivity substitute = (SameEstateListActivity)target;
    // The field's own value is passed as the default, so an absent extra leaves 0 or any earlier
    // value in place.
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
