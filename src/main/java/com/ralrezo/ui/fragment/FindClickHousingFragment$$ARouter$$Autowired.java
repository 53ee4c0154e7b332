/*
 * Copies routing arguments into a FindClickHousingFragment: inject casts the target and reads the
 * fragment's argument bundle into its fields.
 */
package com.ralrezo.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindClickHousingFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindClickHousingFragment substitute = (FindClickHousingFragment)target;
    substitute.searchName = substitute.getArguments().getString("searchName");
    // Bundle.getInt returns 0 when "id" is absent; a missing "searchName" leaves the field null.
    substitute.moreIds = substitute.getArguments().getInt("id");
  }
}
