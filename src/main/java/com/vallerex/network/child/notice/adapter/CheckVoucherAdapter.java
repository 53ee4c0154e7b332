/*
 * Binds one voucher card per AttachmentsBean: timestamps, notes, room fields and a voucher-type
 * label chosen from the item's status, plus a nested three-column grid of the voucher's images.
 * Each bind passes the image list to setImgUrl. That method builds a fresh CheckVoucherPicAdapter
 * for the nested RecyclerView. On a tap, it opens the image viewer route with the image URLs and
 * the index of the tapped image.
 */
package com.vallerex.network.child.notice.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.bean.child.AttachmentsBean;
import lmy.com.utilslib.utils.DateUtils;

public class CheckVoucherAdapter extends BaseQuickAdapter<AttachmentsBean, BaseViewHolder> {

    public CheckVoucherAdapter(@Nullable List<AttachmentsBean> data) {
        super(R.layout.child_check_voucher_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttachmentsBean item) {

        // Both timestamps go through DateUtils.getYMDHMSDate: the first takes createTime as the
        // upload time, the second the attachment date.
        helper.setText(R.id.upload_check_voucher_time, DateUtils.getYMDHMSDate(item.getCreateTime()));//上传
        helper.setText(R.id.look_check_voucher_time, DateUtils.getYMDHMSDate(item.getAttachmentDate()));
        helper.setText(R.id.check_voucher_proof_that, item.getContent());//凭证说明
        helper.setText(R.id.check_voucher_room_number, item.getBuildingModelName());//房号
        helper.setText(R.id.check_voucher_room_price, item.getPrice());//价格
        helper.setText(R.id.check_voucher_house_type, item.getBuildingModelTypeName());//户型
        // This runs on every bind, so a recycled card always gets a new layout manager and a new
        // adapter for the current item's images.
        setImgUrl(helper.getView(R.id.voucher_RecyclerView), item.getBuildingReportLogAttach());
        // Status picks the label and whether the room number, type and price rows show;
        // setGone(id, false) hides a view and setGone(id, true) shows it. Only status 4 hides
        // those rows; 7, 8, 9 and any other value show them, and unlisted values get the fallback
        // label.
        switch (item.getStatus()) {
            case 4:
                helper.setText(R.id.voucher_type, "带看凭证");//类型
                helper.setGone(R.id.upload_check_house_number, false);
                helper.setGone(R.id.upload_check_house_type, false);
                helper.setGone(R.id.upload_check_house_price, false);
                break;
            case 8:
                helper.setText(R.id.voucher_type, "认购凭证");//类型
                helper.setGone(R.id.upload_check_house_number, true);
                helper.setGone(R.id.upload_check_house_type, true);
                helper.setGone(R.id.upload_check_house_price, true);
                break;
            case 7:
                helper.setText(R.id.voucher_type, "认筹凭证");//类型
                helper.setGone(R.id.upload_check_house_number, true);
                helper.setGone(R.id.upload_check_house_type, true);
                helper.setGone(R.id.upload_check_house_price, true);
                break;
            case 9:
                helper.setText(R.id.voucher_type, "签约凭证");//类型
                helper.setGone(R.id.upload_check_house_number, true);
                helper.setGone(R.id.upload_check_house_type, true);
                helper.setGone(R.id.upload_check_house_price, true);
                break;
            default:
                helper.setText(R.id.voucher_type, "未知凭证");//类型
                helper.setGone(R.id.upload_check_house_number, true);
                helper.setGone(R.id.upload_check_house_type, true);
                helper.setGone(R.id.upload_check_house_price, true);
                break;
        }
    }

    ArrayList<String> imgPaths;

    /**
     * 图片
     *
     * @param mRecyclerView
     * @param imgUrls
     */
    private void setImgUrl(RecyclerView mRecyclerView, List<AttachmentsBean.BuildingReportLogAttach> imgUrls) {
        // Three columns with reverseLayout set to true, so the first image is placed at the far
        // end of the grid; the click handler below reverses both the list and the index to stay
        // consistent with that.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, true));
        //设置layoutManager不在在滑动
        mRecyclerView.setNestedScrollingEnabled(false);

        CheckVoucherPicAdapter reHomeTagAdapter = new CheckVoucherPicAdapter(imgUrls);
        mRecyclerView.setAdapter(reHomeTagAdapter);
        reHomeTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the viewer list back to front and mirrors the tapped position the same
                // way, so the index still points at the tapped image: with 5 images, position 0
                // becomes id 4, and paths[4] is data[0].
                List<AttachmentsBean.BuildingReportLogAttach> data = reHomeTagAdapter.getData();
                ArrayList<String> paths = new ArrayList<>();
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    paths.add(data.get(size - 1 - i).getUrl());
                }
                // Opens the viewer through its ARouter path, passing the URL list as imgPath and
                // the start index as id, with a slide-from-bottom transition.
                ARouter.getInstance()
                        .build("/branch/larger")
                        .withStringArrayList("imgPath", paths)
                        .withInt("id", (size - 1) - position)
                        .withTransition(R.anim.slide_in_bottom,R.anim.slide_out_bottom)
                        .navigation();
            }
        });
    }
}
