/*
 * Binds estate list rows: name, address, content, sale status, price and total price, a highlight
 * line, up to four dash-separated tags and a rounded logo. The title area depends on the type:
 * type 2 rows show one rent-type label, and other rows show up to three dash-separated building
 * types. Rows are recycled, so each optional view is shown or hidden on every bind. Where a branch
 * sets neither, the view keeps what the previous row left.
 */
package details.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.List;

import lmy.com.utilslib.bean.EstateListBean;
import lmy.com.utilslib.utils.GlideRoundTransform;
import lmy.com.utilslib.utils.Utils;

public class RentHouseListShowAdapter extends BaseQuickAdapter<EstateListBean, BaseViewHolder> {
    public RentHouseListShowAdapter(List<EstateListBean> datas) {
        super(R.layout.item_house_recycleview_new, datas);
    }
    @Override
    protected void convert(BaseViewHolder view, EstateListBean listBean) {
        // The check mark is hidden for every row of this list.
        view.getView(R.id.ivCheck).setVisibility(View.GONE);
        //设置logo
        Glide.with(mContext).load(listBean.getLogo())
                .override(Utils.dip2px(140f),Utils.dip2px(85f)).into((ImageView) view.getView(R.id.ivLogo));
        // Concatenating with "" turns a null field into the text "null" instead of throwing.
        view.setText(R.id.tvName,""+listBean.name );
        view.setText(R.id.tvAddress,""+listBean.address );
        view.setText(R.id.tvContent,listBean.getContent() );
        view.setText(R.id.tvBiaoQian,""+listBean.activityTypeName );
        //活动
        if (null!=listBean.activityTypeName&&!listBean.activityTypeName.equals("")){
            view.setText(R.id.tvBiaoQian,""+listBean.activityTypeName );
            view.getView(R.id.tvBiaoQian).setVisibility(View.VISIBLE);
        }else{
            view.getView(R.id.tvBiaoQian).setVisibility(View.GONE);
        }
        //销售状态
        if (null!=listBean.getSaleType()){
            view.setText(R.id.tvZhuangTai,""+listBean.getSaleType() );
            view.getView(R.id.tvZhuangTai).setVisibility(View.VISIBLE);
        }else{
            view.getView(R.id.tvZhuangTai).setVisibility(View.INVISIBLE);
        }
        //单位
        view.setText(R.id.tvDanWei,""+listBean.uini);
        //活动
        view.setText(R.id.tvBiaoQian,""+listBean.activityTypeName);
        //价格
        view.setText(R.id.tvPrice,""+listBean.getPrice() );
        // A null total price clears the text, so a recycled row does not show the previous row's
        // value.
        if (null != listBean.getTotalPrice()){
            view.setText(R.id.tvAllprice,""+listBean.getTotalPrice());
        }else {
            view.setText(R.id.tvAllprice,"");
        }
        // Only null hides the highlight block; an empty string still shows it, with empty text.
        if (listBean.getSaying()==null){
            view.getView(R.id.llNew).setVisibility(View.GONE);
        }else{
            view.getView(R.id.llNew).setVisibility(View.VISIBLE);
            view.setText(R.id.tvNew,""+listBean.getSaying());
        }
        //设置数据
        if (listBean.tags != null&&listBean.tags.length()>0){
            // split takes a regex, but "-" matches only a literal dash. Trailing empty parts are
            // dropped, so "A-B-" gives 2 parts and "-" or "--" give 0.
            String[] str=listBean.tags.split("-");
            Log.e("listBean.tags",str.length+"......");
            if (str!=null){
                // One part fills the first tag view and hides the other three. Two and three parts
                // follow the same pattern for their count.
                if (str.length==1){
                    view.setText(R.id.tvDes1,""+str[0]);
                    view.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    view.getView(R.id.tvDes2).setVisibility(View.GONE);
                    view.getView(R.id.tvDes3).setVisibility(View.GONE);
                    view.getView(R.id.tvDes4).setVisibility(View.GONE);
                }else if (str.length==2){
                    view.setText(R.id.tvDes1,""+str[0]);
                    view.setText(R.id.tvDes2,""+str[1]);
                    view.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    view.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    view.getView(R.id.tvDes3).setVisibility(View.GONE);
                    view.getView(R.id.tvDes4).setVisibility(View.GONE);
                }else if (str.length==3){
                    view.setText(R.id.tvDes1,""+str[0]);
                    view.setText(R.id.tvDes2,""+str[1]);
                    view.setText(R.id.tvDes3,""+str[2]);
                    view.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    view.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    view.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    view.getView(R.id.tvDes4).setVisibility(View.GONE);
                }else if (str.length>3){
                    view.getView(R.id.tvDes1).setVisibility(View.VISIBLE);
                    view.getView(R.id.tvDes2).setVisibility(View.VISIBLE);
                    view.getView(R.id.tvDes3).setVisibility(View.VISIBLE);
                    view.getView(R.id.tvDes4).setVisibility(View.VISIBLE);
                    view.setText(R.id.tvDes1,""+str[0]);
                    view.setText(R.id.tvDes2,""+str[1]);
                    view.setText(R.id.tvDes3,""+str[2]);
                    view.setText(R.id.tvDes4,""+str[3]);
                }else{
                    view.getView(R.id.tvDes1).setVisibility(View.GONE);
                    view.getView(R.id.tvDes2).setVisibility(View.GONE);
                    view.getView(R.id.tvDes3).setVisibility(View.GONE);
                    view.getView(R.id.tvDes4).setVisibility(View.GONE);
                }
            }
        }else{
            view.getView(R.id.tvDes1).setVisibility(View.GONE);
            view.getView(R.id.tvDes2).setVisibility(View.GONE);
            view.getView(R.id.tvDes3).setVisibility(View.GONE);
            view.getView(R.id.tvDes4).setVisibility(View.GONE);
        }
        //圆角logo
        Glide.with(mContext).load(listBean.getLogo()).transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                .into((ImageView) view.getView(R.id.ivLogo));
        // Type 2 rows show a single title naming the rent type and hide the other two titles.
        if (listBean.getType()==2){
            view.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
            view.getView(R.id.tvTitle2).setVisibility(View.GONE);
            view.getView(R.id.tvTitle3).setVisibility(View.GONE);
            TextView tvTitle1=(TextView) view.getView(R.id.tvTitle1);
            // rentType codes: "1" whole rent, "2" shared, "3" shop, "4" office. A null or any other
            // value keeps the recycled text.
            if ("1".equals(listBean.rentType)){
                tvTitle1.setText("整租");
            }
            if ("2".equals(listBean.rentType)){
                tvTitle1.setText("合租");
            }
            if ("3".equals(listBean.rentType)){
                tvTitle1.setText("商铺");
            }
            if ("4".equals(listBean.rentType)){
                tvTitle1.setText("商务楼");
            }
        }else{
            // Other rows show up to three dash-separated building types, so "A-B-C-D" shows A, B
            // and C. A null or empty value hides all three titles.
            if (null!=listBean.getBuildingType()&&listBean.getBuildingType().length()>0){
                //设置数据
                String[] str=listBean.getBuildingType().split("-");
                Log.e("数据",listBean.getBuildingType());
                // When split yields 0 parts, as for "-", no branch matches and the three titles
                // keep their recycled text and visibility.
                if (str!=null){
                    // Each branch shows one title per part and hides the rest, so a recycled row
                    // keeps no extra title.
                    if (str.length==1){
                        view.setText(R.id.tvTitle1,""+str[0]);
                        view.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        view.getView(R.id.tvTitle2).setVisibility(View.GONE);
                        view.getView(R.id.tvTitle3).setVisibility(View.GONE);
                    }else if (str.length==2){
                        view.setText(R.id.tvTitle1,""+str[0]);
                        view.setText(R.id.tvTitle2,""+str[1]);
                        view.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        view.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                        view.getView(R.id.tvTitle3).setVisibility(View.GONE);
                    }else if (str.length>2){
                        view.setText(R.id.tvTitle1,""+str[0]);
                        view.setText(R.id.tvTitle2,""+str[1]);
                        view.setText(R.id.tvTitle3,""+str[2]);
                        view.getView(R.id.tvTitle1).setVisibility(View.VISIBLE);
                        view.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);
                        view.getView(R.id.tvTitle3).setVisibility(View.VISIBLE);
                    }
                }
            }else{
                view.getView(R.id.tvTitle1).setVisibility(View.GONE);
                view.getView(R.id.tvTitle2).setVisibility(View.GONE);
                view.getView(R.id.tvTitle3).setVisibility(View.GONE);
            }
        }
    }
}
