/*
 * Renders one row per HouseManageListBean. The constructor tag chooses rent or sale fields, and
 * currentType, set later through setCurrentType, chooses which buttons show and where label taps
 * navigate. convert resets state left over from recycled rows, fills text and the logo, and builds
 * a nested label list from the characteristic string. It also wires a delete button and four
 * bottom buttons. Delete runs a confirm dialog, then a network call, and removes the row locally
 * on success. The bottom buttons only forward the adapter position to the OnBottomClickListener.
 */
package details.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.model_housing_details.R;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import details.adapter.kotlin.HouseItemLabelAdapter;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.HouseManageListBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.AutoLineFeedLayoutManager;
import lmy.com.utilslib.view.dialog.MyDialog;

/**
 * 房源管理适配器
 */
public class HouseManageListAdapter extends BaseQuickAdapter<HouseManageListBean, BaseViewHolder> {
    /**
     * Optional; every bottom-button click is dropped while it is null.
     */
    OnBottomClickListener mOnBottomClickListener;
    /**
     * Read on every bind and click, so set it before rows bind or refresh afterwards. Value 2
     * enables delete for unreleased items, 2 and 3 send label taps to the manage screen, and 4
     * switches to the cooperation button layout.
     */
    private int currentType;
    /**
     * Only the value "rent" changes behaviour; any other value, including the default empty
     * string, uses the sale fields.
     */
    String tag = "";

    public HouseManageListAdapter(List<HouseManageListBean> data) {
        super(R.layout.de_adapter_house_manage_list, data);
    }

    /**
     * Passing "rent" shows rent-type labels and monthly rent instead of building type and total
     * price.
     */
    public HouseManageListAdapter(List<HouseManageListBean> data, String str) {
        super(R.layout.de_adapter_house_manage_list, data);
        tag = str;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder helper, final HouseManageListBean item) {
        // Both views are reset on each bind because a recycled row may still carry the state of a
        // previous item.
        LinearLayout ll_bottom = helper.getView(R.id.house_item_bottom_ll);
        ll_bottom.setVisibility(View.GONE);
        ImageView promIV = helper.getView(R.id.house_item_promote_img);
        promIV.setVisibility(View.VISIBLE);
        // Released items get the blue badge and unreleased items the red one.
        if (item.getIsRelease()) {
            promIV.setImageResource(R.drawable.weituiguang_icon_blue);
        } else {
            promIV.setImageResource(R.drawable.weituiguang_icon_red);
        }
        TextView mTvLBLabel = helper.getView(R.id.mTvLBLabel);
        // Maps rentType codes 0 to 4 to their labels. Any other value, including null, leaves the
        // text the recycled view already holds, and this branch never changes the label's
        // visibility.
        if (tag.equals("rent")) {
            if ("0".equals(item.rentType)) {
                mTvLBLabel.setText("全部");
            }
            if ("1".equals(item.rentType)) {
                mTvLBLabel.setText("整租");
            }
            if ("2".equals(item.rentType)) {
                mTvLBLabel.setText("合租");
            }
            if ("3".equals(item.rentType)) {
                mTvLBLabel.setText("商铺");
            }
            if ("4".equals(item.rentType)) {
                mTvLBLabel.setText("商务楼");
            }
        } else {
            // A null building type hides the label, so it has to be set back to VISIBLE when a
            // later item has a type.
            if (item.getBuildingType() == null) {
                mTvLBLabel.setVisibility(View.GONE);

            } else {
                mTvLBLabel.setVisibility(View.VISIBLE);
                mTvLBLabel.setText(item.getBuildingType());
            }
        }


        helper.setText(R.id.mTvName, item.getEstateName());
        helper.setText(R.id.mTvContent, item.getContent());
        helper.setText(R.id.mTvTrait, item.getSaying());
        if (tag.equals("rent")) {
            // Rent rows show the monthly rent with the 元/月 unit; sale rows show the total price
            // with the 万 unit.
            helper.setText(R.id.mTvPrice, item.rentPrice + "");
            helper.setText(R.id.tvDanWei, "元/月");
        } else {
            helper.setText(R.id.mTvPrice, item.getTotalPrice() + "");
            helper.setText(R.id.tvDanWei, "万");
        }


        // The logo is center-cropped, and the forum_post_picd drawable from the network child
        // module is shown if loading fails.
        Glide.with(mContext)
                .load(item.getLogo())
                .centerCrop()
                .error(com.vallerex.network.child.R.drawable.forum_post_picd)
                .into((ImageView) helper.getView(com.vallerex.network.child.R.id.mShowImg));

        // 兴趣标签
        if (!TextUtils.isEmpty(item.getCharacteristic())) {
            // The characteristic string is split on hyphens, so "a-b-c" gives three labels.
            // Arrays.asList returns a fixed-size list backed by the split array.
            List<String> characteristic = Arrays.asList(item.getCharacteristic().split("-"));
            HouseItemLabelAdapter houseItemLabelAdapter = new HouseItemLabelAdapter(characteristic);
            RecyclerView recyclerView = helper.getView(R.id.mLabelRecyclerView);
            // A new layout manager and adapter are set on every bind, replacing those of the
            // recycled row. When characteristic is empty, the adapter is set to null instead, so
            // old labels do not remain.
            recyclerView.setLayoutManager(new AutoLineFeedLayoutManager(mContext, false));
            recyclerView.setAdapter(houseItemLabelAdapter);
            houseItemLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Tapping any label opens a screen for the whole item. Types other than 2 and
                    // 3 go to business_house_show with type, release id, id and current type;
                    // types 2 and 3 go to house_manage with id and type.
                    if (currentType != 2 && currentType != 3) {
                        ARouter.getInstance().build("/details/business_house_show")
                                .withInt("showType", item.getType())
                                .withInt("releaseId", item.getReleaseId())
                                .withLong("houseId", item.getId())
                                .withInt("houseManageType", currentType)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/details/house_manage")
                                .withInt("id", item.getId())
                                .withInt("type", currentType)
                                .navigation();
                    }
                }
            });

        } else {
            ((RecyclerView) helper.getView(R.id.mLabelRecyclerView)).setAdapter(null);
        }
        Log.e("我的房源",item.getEstateName()+"....."+item.getIsRelease());

        // Delete shows only in list type 2 for items not yet released. Everywhere else it is
        // hidden, so a recycled row does not keep it.
        if (currentType == 2 && !item.getIsRelease()) {
            helper.getView(R.id.tvdelete).setVisibility(View.VISIBLE);
            helper.setOnClickListener(R.id.tvdelete, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog treats tvSure and tvCancel in dialog_two_btn as its clickable
                    // ids. Confirm posts the account id, login token and item id as JSON to
                    // homePageSecondHousedelete.
                    MyDialog myDialog = new MyDialog(mContext, R.layout.dialog_two_btn, new int[]{R.id.tvSure, R.id.tvCancel});
                    myDialog.setOnCenterItemClickListener(new MyDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(MyDialog dialog, View view) {
                            int id = view.getId();
                            if (id == R.id.tvSure) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("accountId", SPUtils.getAccountId());
                                map.put("loginToken", SPUtils.getLoginToKen());
                                map.put("id", item.getId());
                                Observable<BaseHttpResult> baseHttpResultObservable =
                                        Api.getDefault()
                                        .homePageSecondHousedelete(Api.postJson(new Gson().toJson(map)));
                                HttpUtil.getInstance().getBuilder().create(baseHttpResultObservable)
                                        .subscriber(new ProgressSubscriber() {
                                            @Override
                                            protected void onLoadSuccess(Object response) {
                                                ToastUtils.showLongToast("删除成功");
                                                // helper.getPosition is read when the response
                                                // arrives, so the removed index is the row's
                                                // position at that moment; notifyDataSetChanged then
                                                // rebinds the whole list.
                                                getData().remove(helper.getPosition());
                                                notifyDataSetChanged();

                                            }

                                            @Override
                                            protected void onLoadError(String msg) {

                                            }
                                        });
                            } else if (id == R.id.tvCancel) {
                                myDialog.dismiss();
                            }
                        }
                    });
                    myDialog.show();
                }
            });
        } else {
            helper.getView(R.id.tvdelete).setVisibility(View.GONE);
        }
        TextView tv_cooperation = helper.getView(R.id.de_adapter_house_check_cooperation);
        TextView tv_soldOut = helper.getView(R.id.de_adapter_house_sold_out);
        TextView tv_dynamic = helper.getView(R.id.de_adapter_house_dynamic);
        TextView tv_last = helper.getView(R.id.de_adapter_house_refresh);

        // Type 4 hides the first three buttons and turns the last one into an outlined button for
        // cancelling cooperation.
        if (currentType == 4) { //我的合作房源
            tv_cooperation.setVisibility(View.INVISIBLE);
            tv_soldOut.setVisibility(View.INVISIBLE);
            tv_dynamic.setVisibility(View.INVISIBLE);
            tv_last.setVisibility(View.VISIBLE);
            tv_last.setText("取消合作");
            tv_last.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
            tv_last.setBackgroundResource(R.drawable.bg_709fff_corners_2dp_line);
        } else {

            // Released items show all four buttons with a filled refresh button; unreleased items
            // show only an outlined promote button. INVISIBLE keeps the hidden buttons' space in
            // the layout.
            if (item.getIsRelease()) {  //投放
                tv_cooperation.setVisibility(View.VISIBLE);
                tv_soldOut.setVisibility(View.VISIBLE);
                tv_dynamic.setVisibility(View.VISIBLE);
                tv_last.setVisibility(View.VISIBLE);
                tv_last.setText("刷新");
                tv_last.setTextColor(mContext.getResources().getColor(R.color.v3_white));
                tv_last.setBackgroundResource(R.drawable.bg_709fff_corners_2dp);
            } else {
                tv_cooperation.setVisibility(View.INVISIBLE);
                tv_soldOut.setVisibility(View.INVISIBLE);
                tv_dynamic.setVisibility(View.INVISIBLE);
                tv_last.setVisibility(View.VISIBLE);
                tv_last.setText("推广");
                tv_last.setTextColor(mContext.getResources().getColor(R.color.color_2f71f6));
                tv_last.setBackgroundResource(R.drawable.bg_709fff_corners_2dp_line);
            }
        }
        tv_cooperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBottomClickListener != null) {
                    // Each bottom click passes 0 as the first argument and the adapter position at
                    // click time, which is RecyclerView.NO_POSITION (-1) while the row is being
                    // removed.
                    mOnBottomClickListener.onBottomCooperationClick(0, helper.getAdapterPosition());
                }
            }
        });
        tv_soldOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBottomClickListener != null) {
                    mOnBottomClickListener.onBottomSoldOutClick(0, helper.getAdapterPosition());
                }
            }
        });
        tv_dynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBottomClickListener != null) {
                    // The estate name and release id are written to shared preferences under
                    // houses_name and houses_id before the callback, and only when a listener is
                    // set.
                    SPUtils.putString("houses_name",item.getEstateName());
                    SPUtils.putString("houses_id",item.getReleaseId()+"");
                    mOnBottomClickListener.onBottomDynamicClick(0, helper.getAdapterPosition());
                }
            }
        });
        tv_last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBottomClickListener != null) {
                    mOnBottomClickListener.onBottomLastClick(0, helper.getAdapterPosition());
                }
            }
        });

    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        mOnBottomClickListener = onBottomClickListener;
    }

    /**
     * The adapter always passes 0 as pos, so the row index arrives only in position.
     */
    public interface OnBottomClickListener {
        void onBottomCooperationClick(int pos, int position);

        void onBottomSoldOutClick(int pos, int position);

        void onBottomDynamicClick(int pos, int position);

        void onBottomLastClick(int pos, int position);
    }
}
