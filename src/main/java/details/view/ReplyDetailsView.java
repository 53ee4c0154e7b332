/*
 * Declares the same four methods as MessageBoardView: pageNum supplies the page, and the callbacks
 * deliver comments, like results and comment confirmation.
 */
package details.view;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.find.CommentBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * 回复详情(评论说说)
 */
public interface ReplyDetailsView extends IBaseMvpView {
    void dynamicLike(Object isLike, int position);

    int pageNum();

    void commentPageSuc(List<CommentBean> commentBeans, boolean isRef);

    void addCommentSuc();
}
