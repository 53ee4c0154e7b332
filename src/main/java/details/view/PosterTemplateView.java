/*
 * Receives poster templates as a PosterListBean list; there is no error callback.
 */
package details.view;

import java.util.List;

import lmy.com.utilslib.bean.child.PosterListBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * 获取海报模板
 */
public interface PosterTemplateView extends IBaseMvpView {
    void posterTemplateSuc(List<PosterListBean> posterList);
}
