/*
 * Contract between the details screen and its presenter that runs both ways. The presenter queries
 * the view for the detail id, whether the plan is hidden and a container layout. It then pushes
 * back favourite, booking, coupon, store and cooperation results, with error callbacks for some of
 * them.
 */
package details.view;

import android.widget.LinearLayout;

import java.util.List;

import lmy.com.utilslib.bean.child.CouponBean;
import lmy.com.utilslib.bean.kotlin.details.Booking;
import lmy.com.utilslib.bean.kotlin.details.DetailsBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface IDetailsView extends IBaseMvpView {

    void titleAlphaValue(int value);

    int detailsId();

    boolean isHiddenPlan();

    LinearLayout linearLayou();

    void onFavoriteData(Boolean isFavorite);

    void onEstateCommissionData();

    void onCouponData();

    void onShopData(Boolean isStore);

    void ondeOfferData();

    void onFavoriteSuc(Object isSelect);

    void onFavoriteError(String error);

    void onBookingData(Booking dataBean);

    void onBookedSuc();

    void onBookedError(String error);

    void onCouponSuc(List<CouponBean> couponList);

    /**
     * The list position of the claimed coupon is passed back along with the server result.
     */
    void onGetCouponSuc(Object data, int position);

    void onJoinStore(Object data);

    void cooperation(boolean isShow, DetailsBean mData);


    void agree();

    void refuse();
}
