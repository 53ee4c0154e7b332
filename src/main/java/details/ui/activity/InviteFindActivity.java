/*
 * Invite screen that loads a QR code image and a list of posters from the server and shows the
 * posters in a horizontal carousel that wraps around. The user can copy the centred poster's share
 * text or open the share-image screen with that poster and the QR code. init sets up the hint
 * overlay, the help icon and the status-bar spacing. initData starts two requests whose replies
 * may arrive in either order, so both callbacks write the QR code into the poster beans.
 * currentPos is kept in step by onCurrentItemChanged and indexes showList for the caption and both
 * bottom actions.
 */
package details.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;
import com.model_housing_details.R2;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.PosterListBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 邀请找房
 */
@Route(path = "/details/invite_find")
public class InviteFindActivity extends BaseActivity implements DiscreteScrollView.OnItemChangedListener {

    /**
     * Carousel that gets its adapter, orientation and scale effect only after the poster list
     * loads.
     */
    @BindView(R2.id.invite_find_item_picker)
    DiscreteScrollView itemPicker;
    @BindView(R2.id.invite_find_content)
    TextView mTvContext;
    private ImmersionBar immersionBar;
    @BindView(R2.id.invite_find_title_rl)
    RelativeLayout mRlTitle;
    @BindView(R2.id.ivTiShi)
    ImageView ivTiShi;
    @BindView(R2.id.ivXiaoWenHao)
    ImageView ivXiaoWenHao;

    /**
     * Posters in server order, filled only by the list request's success callback; the adapter
     * reads this same list, so currentPos indexes it directly.
     */
    private List<PosterListBean> showList = new ArrayList<>();
    private PostersAdapter mPostersAdapter;
    /**
     * Wraps mPostersAdapter so the carousel scrolls endlessly. It stays null until the posters
     * load, which is why the QR code callback checks it.
     */
    private InfiniteScrollAdapter infiniteAdapter;
    /**
     * Index into showList, not into the wrapping adapter's range; it stays 0 until the first item
     * change.
     */
    private int currentPos = 0;
    private List<CardView> mCardList = new ArrayList<>();
    /**
     * QR code image string from getCodePic; it stays null until that request succeeds.
     */
    private String codePic;

    @Override
    protected int getContentView() {
        return R.layout.de_activity_invite_find;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ivXiaoWenHao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the tutorial route with a content extra.
                ARouter.getInstance().build("/child/new/tutorial").withString("content", "好友").navigation();
            }
        });
        // The hint overlay starts visible only when SPUtils.getTiShi() is not "是". The flag
        // "tishi" is then stored as "是", and tapping the overlay hides it.
        if (!SPUtils.getTiShi().equals("是")){
            ivTiShi.setVisibility(View.VISIBLE);
        }
        SPUtils.putString("tishi","是");
        ivTiShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivTiShi.setVisibility(View.GONE);
            }
        });
        ARouter.getInstance().inject(this);
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
        // The cast requires the title bar's parent in the layout to be a LinearLayout; any other
        // parent makes this throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlTitle.getLayoutParams();
        // With fitsSystemWindows off and a transparent status bar, the content draws under the
        // status bar. The title gets a top margin equal to the status bar height to stay below it.
        layoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        mRlTitle.setLayoutParams(layoutParams);
        SPUtils.putString("tishi","是");
    }

    /**
     * Both requests start together, and calling getCodePic first does not make its reply arrive
     * first; the two callbacks handle either order.
     */
    @Override
    protected void initData() {
        //获取二维码图片
        getCodePic();
        //获取海报数据
        getPosterListData();
    }

    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        // The wrapping adapter reports positions in its own larger range, and getRealPosition maps
        // them back to a showList index. For example, with 3 posters, neighbouring adapter
        // positions map to consecutive indexes modulo 3.
        currentPos = infiniteAdapter.getRealPosition(adapterPosition);
        // Keeps the caption on the centred poster's content.
        mTvContext.setText(showList.get(currentPos).getContent());
    }

    @OnClick({R2.id.invite_find_back_img, R2.id.copy_invite_text_tv, R2.id.share_invite_img_tv})
    public void bottomButtonClick(View view) {
        // One handler serves three views, told apart by id.
        if (view.getId() == R.id.invite_find_back_img) {
            finish();
        } else if (view.getId() == R.id.copy_invite_text_tv) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // If no poster has loaded, showList is empty and there is nothing to copy.
            if (showList.isEmpty()) {
                return;
            }
            // Copies the centred poster's share content as plain text with the label "invite".
            ClipData mClipData = ClipData.newPlainText("invite", showList.get(currentPos).getShareContent());
            cmb.setPrimaryClip(mClipData);
            ToastUtils.showShortToast("复制成功");
        } else if (view.getId() == R.id.share_invite_img_tv) {
            // Both checks guard the get: an empty list means nothing has loaded, and a poster
            // without a picture path has nothing to share. The QR code passed is whatever codePic
            // holds at tap time.
            if (!showList.isEmpty() && !TextUtils.isEmpty(showList.get(currentPos).getPicPath())) {
                ARouter.getInstance().build("/details/share_image")
                        .withString("backImg", showList.get(currentPos).getPicPath())
                        .withString("codeImg", codePic)
                        .navigation();
            } else {
                ToastUtils.showShortToast("暂无需要分享的图片");
            }
        }
    }


    /**
     * 获取邀请找房列表
     */
    private void getPosterListData() {
        // The body is the account id and login token as one JSON object, sent with a UTF-8 JSON
        // media type.
        Map<String, String> params = new HashMap<>();
        params.put("accountId", SPUtils.getAccountId());
        params.put("loginToken", SPUtils.getLoginToKen());
        String strEntity = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), strEntity);
        Observable<BaseHttpResult<List<PosterListBean>>> observable = Api.getDefault().getInvitePosterList(body);
        // A progress indicator tied to this activity shows while the request runs.
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(true, InviteFindActivity.this).subscriber(new ProgressSubscriber<List<PosterListBean>>() {
            @Override
            protected void onLoadSuccess(List<PosterListBean> data) {
                // Each bean gets the QR code known at this moment, which is null if that request
                // has not replied. In that case the QR callback fills the beans in later.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setCodePic(codePic);
                    showList.add(data.get(i));
                }
                mPostersAdapter = new PostersAdapter(showList);
                itemPicker.setOrientation(DSVOrientation.HORIZONTAL);
                itemPicker.addOnItemChangedListener(InviteFindActivity.this);
                // Wrapping makes the carousel scroll on past either end, repeating the posters.
                infiniteAdapter = InfiniteScrollAdapter.wrap(mPostersAdapter);
                itemPicker.setAdapter(infiniteAdapter);
                // Posters away from the centre are scaled down to as little as 80% of full size.
                itemPicker.setItemTransformer(new ScaleTransformer.Builder()
                        .setMinScale(0.8f)
                        .build());
            }

            // Failure adds nothing to showList. The carousel stays without an adapter, and both
            // bottom actions take their empty-list branches.
            @Override
            protected void onLoadError(String message) {

            }
        });
    }

    /**
     * 获取二维码图片
     */
    private void getCodePic() {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", SPUtils.getAccountId());
        params.put("loginToken", SPUtils.getLoginToKen());
        // Same body as the poster request, plus an app field.
        params.put("app", "2");
        String strEntity = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), strEntity);
        Observable<BaseHttpResult<String>> observable = Api.getDefault().getInvitePic(body);
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(true, InviteFindActivity.this).subscriber(new ProgressSubscriber<String>() {
            @Override
            protected void onLoadSuccess(String code) {
                // Posters that are already shown are updated with the new value.
                codePic = code;
                for (PosterListBean bean : showList) {
                    bean.setCodePic(code);
                }
                // If the posters arrived first, the adapter is refreshed so their QR images load.
                // If not, the poster callback reads codePic itself.
                if (infiniteAdapter != null) {
                    infiniteAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onLoadError(String message) {

            }
        });
    }

    /**
     * Non-static inner class, so each instance holds the activity. Every bound item loads its
     * poster picture and QR code through Glide with center-crop.
     */
    private class PostersAdapter extends BaseQuickAdapter<PosterListBean, BaseViewHolder> {

        public PostersAdapter(@Nullable List<PosterListBean> data) {
            super(R.layout.de_adapter_posters, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PosterListBean item) {
            mCardList.add((CardView) helper.getView(R.id.card_item_view));
            Glide.with(mContext).load(item.getPicPath()).centerCrop().into(((ImageView) helper.getView(R.id.posters_item_image)));
            // A null code string gives Glide no image to load, so the QR view stays empty until
            // the refresh after the QR request.
            Glide.with(mContext).load(item.getCodePic()).centerCrop().into(((ImageView) helper.getView(R.id.code_item_image)));
        }
    }
}
