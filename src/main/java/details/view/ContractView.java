/*
 * A presenter delivers CooperationBean lists, a ButtManBean list and a ReplyBean through this
 * contract; only the CooperationBean request has an error callback.
 */
package details.view;

import java.util.List;

import lmy.com.utilslib.bean.child.ButtManBean;
import lmy.com.utilslib.bean.child.CooperationBean;
import lmy.com.utilslib.bean.child.ReplyBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * 合作
 */
public interface ContractView extends IBaseMvpView {
    void buildContractSuc(List<CooperationBean> cooperationBeans);
    void buildContractError();

    void contractListSuc(List<ButtManBean> buttManBeans);

    void replyListSuc(ReplyBean replyBeans);

}
