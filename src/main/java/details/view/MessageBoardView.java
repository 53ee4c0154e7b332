/*
 * The view supplies the page number through pageNum and receives comment pages, like results
 * tagged with a position, and confirmation of a new comment.
 */
package details.view;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.find.CommentBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

/**
 * 评论说说
 */
public interface MessageBoardView extends IBaseMvpView {
    void commentPageSuc(List<CommentBean> commentBeans, boolean isRef);

    void dynamicLike(Object isLike,int position);

    int pageNum();

    void addCommentSuc();
}
