package lmy.com.utilslib.luntan;

import android.content.Context;

import java.util.List;

import lmy.com.utilslib.bean.NeiCengHuiFuBean;

/**
 * Missing from the first commit; written from its callers.
 * 评论详情_回复列表 (内层_adapter) of LunTanNeiCengActivity: one row a reply to the comment, drawn
 * as NeiCengRecycleViewAdapter draws it (author, role, text, time, likes, report).
 */
public class LunTanNeiCengRecyclerViewAdapter extends NeiCengRecycleViewAdapter {

    public LunTanNeiCengRecyclerViewAdapter(Context context, List<NeiCengHuiFuBean.ContentBean.ReplyListBean> datas) {
        super(context, datas);
    }
}
