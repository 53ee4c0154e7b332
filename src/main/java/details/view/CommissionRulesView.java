/*
 * Receives the commission rules as a ComRuleBean, or an error callback that carries no message.
 */
package details.view;

import lmy.com.utilslib.bean.child.ComRuleBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * 佣金规则
 */
public interface CommissionRulesView extends IBaseMvpView {
    void bounsRuleSuc(ComRuleBean ruleBean);
    void bounsRuleError();
}
