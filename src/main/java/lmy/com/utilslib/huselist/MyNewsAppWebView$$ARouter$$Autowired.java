/*
 * Copies the extras buttonStr, newsid and webTitle from the target's launching Intent into the
 * activity fields of the same names when ARouter injection runs. It fetches the
 * SerializationService first.
 */
package lmy.com.utilslib.huselist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyNewsAppWebView$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives any other object.
    MyNewsAppWebView substitute = (MyNewsAppWebView)target;
    substitute.buttonStr = substitute.getIntent().getStringExtra("buttonStr");
    substitute.newsid = substitute.getIntent().getStringExtra("newsid");
    substitute.webTitle = substitute.getIntent().getStringExtra("webTitle");
  }
}
