/*
 * Fills one item_news_news_recycleview row per news entry: the headline, a date and read-count
 * line, and a rounded thumbnail loaded with Glide.
 */
package lmy.com.utilslib.huselist;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.HtmlBean;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseViewHolder;

public class NewsListRecyclerViewAdapter extends BaseRecyclerViewAdapter<HtmlBean.ContentBean.NewsListBean> {
    public NewsListRecyclerViewAdapter(Context context, List<HtmlBean.ContentBean.NewsListBean> list) {
        super(context, R.layout.item_news_news_recycleview, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HtmlBean.ContentBean.NewsListBean contentBean) {
        baseViewHolder.setText(R.id.tv1, "" + contentBean.getHeadline());
        // The date and read count are joined by "|", followed by a fixed suffix; a null date shows
        // as "null".
        baseViewHolder.setText(R.id.tv2, contentBean.getCreateDateFormat() + "|" + contentBean.getReadNum() + "阅读");

        // Crops to fill first, then rounds, passing 4 to GlideRoundTransform where the house list
        // uses its one-argument constructor.
        Glide.with(mContext)
                .load(contentBean.getPicPath())
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext,4))
                .into((ImageView) baseViewHolder.getView(R.id.iv));
    }
}
