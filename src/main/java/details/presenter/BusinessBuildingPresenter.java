/*
 * Drives an office-building listing form. It loads two option lists, building type and decoration
 * status, from one dictionary endpoint that is selected by a code, and it publishes a new listing
 * or edits an existing one. uploadHouse and upDataHouse gather form fields into a map and leave
 * blank optional strings out. When the image list has more than one entry, local images are
 * uploaded through PublicOssImageMore and the returned URLs are joined with commas under "urls"
 * before the request is sent. Every request is serialized with Gson into a JSON body, runs through
 * HttpUtil with progress shown on the view's context, and reports success to BusinessBuildingView.
 * The onLoadError overrides do nothing.
 */
package details.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;

import details.view.BusinessBuildingView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.home.PersonBean;
import lmy.com.utilslib.listener.oss.PhotoBean;
import lmy.com.utilslib.listener.oss.PublicOssImageMore;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BusinessBuildingPresenter<T> extends BasePresenter<BusinessBuildingView> {


    /**
     * Supplies the context for progress dialogs and image uploads and receives every success
     * callback. It must be set before any request method is called.
     */
    private BusinessBuildingView mView;

    public BusinessBuildingPresenter(BusinessBuildingView mView) {
        this.mView = mView;
    }

    /**
     * Left empty: loading happens only through the explicit methods below.
     */
    @Override
    public void requestData() {

    }

    /**
     * 获取写字楼写字楼类型
     */
    public void getBusinessTypeData() {
        // The body is {"code":"businessBuildingType"}. The same getBaseList endpoint serves both
        // option lists, and only this code differs.
        Map<String, Object> map = new HashMap<>();
        map.put("code", "businessBuildingType");
        String post = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), post);
        Observable<BaseHttpResult<List<PersonBean>>> baseList = Api.getDefault().getBaseList(body);
        HttpUtil.getInstance().getBuilder().create(baseList).showProgress(true, mView.onContext()).subscriber(new ProgressSubscriber<List<PersonBean>>() {
            @Override
            protected void onLoadSuccess(List<PersonBean> o) {
                // The parsed list goes straight to the view. This presenter keeps no copy.
                mView.getBusinessTypeData(o);
            }

            // On error nothing reaches the view, so the type list is simply not delivered.
            @Override
            protected void onLoadError(String errMsg) {

            }
        });


    }

    /**
     * 获取写字楼装修
     */
    public void getShopFitmentData() {
        Map<String, Object> map = new HashMap<>();
        // The decoration-status dictionary uses the same endpoint and body shape as the
        // building-type request, with a different code.
        map.put("code", "decorationStatus");
        String post = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), post);
        Observable<BaseHttpResult<List<PersonBean>>> baseList = Api.getDefault().getBaseList(body);
        HttpUtil.getInstance().getBuilder().create(baseList).showProgress(true, mView.onContext()).subscriber(new ProgressSubscriber<List<PersonBean>>() {
            @Override
            protected void onLoadSuccess(List<PersonBean> o) {
                // Delivered through the view's fitment callback, not the building-type one.
                mView.getBusinessFitmentData(o);
            }

            @Override
            protected void onLoadError(String errMsg) {

            }
        });


    }

    /**
     * 发布二手房 或者出租
     */
    public void uploadHouse(Long houseId, String businessBuildingType, String decorationStatus, String businessBuildingTotal, String businessBuildingSize, String businessBuildingLateral, String houseExpire, String placeFee, String price, String sellPoint,
                            String descriptions, boolean buildingFloorNeedsPower,
                            long buildingBelongsLicenseId, String userName, String contactPhone, int userSex, boolean intermediary, List<String> images) {

        // The map is final so the asynchronous upload callback can add "urls" to this same
        // instance before sending it.
        final Map<String, Object> map = new HashMap<>();
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("accountId", SPUtils.getAccountId());
        // The type is fixed at 3 in both the publish and edit paths.
        map.put("type", 3);
        // estateId is a boxed Long. Gson leaves null map values out of its output by default, so a
        // null id sends no estateId key.
        map.put("estateId", houseId);

        // TextUtils.isEmpty treats both null and "" as empty, so such fields are left out of the
        // JSON entirely.
        if (!TextUtils.isEmpty(businessBuildingType)) {
            map.put("buildingType", businessBuildingType);
        }
        // grade is added unconditionally: "" is sent as an empty string, while null is dropped by
        // Gson.
        map.put("grade", decorationStatus);
        if (!TextUtils.isEmpty(businessBuildingTotal)) {
            map.put("houseArea", businessBuildingTotal);
        }
        if (!TextUtils.isEmpty(businessBuildingSize)) {
            map.put("floor", businessBuildingSize);
        }
        if (!TextUtils.isEmpty(businessBuildingLateral)) {
            map.put("totalFloor", businessBuildingLateral);
        }
        if (!TextUtils.isEmpty(houseExpire)) {
            map.put("houseYear", houseExpire);
        }
        if (!TextUtils.isEmpty(placeFee)) {
            map.put("propertyPrice", placeFee);
        }
        if (!TextUtils.isEmpty(price)) {
            map.put("price", price);
        }
        if (!TextUtils.isEmpty(sellPoint)) {
            map.put("saying", sellPoint);
        }
        if (!TextUtils.isEmpty(descriptions)) {
            map.put("remark", descriptions);
        }
        // division and intermediary are always sent as booleans.
        map.put("division", buildingFloorNeedsPower);
        // Only a positive id is sent. Zero or a negative value means no renovationId key.
        if (buildingBelongsLicenseId > 0) {
            map.put("renovationId", buildingBelongsLicenseId);
        }
        // sex is sent only together with a non-blank userName. A sex given with a blank name is
        // dropped.
        if (!TextUtils.isEmpty(userName)) {
            map.put("userName", userName);
            map.put("sex", userSex);
        }
        if (!TextUtils.isEmpty(contactPhone)) {
            map.put("phone", contactPhone);
        }
        map.put("intermediary", intermediary);

        // Uploading starts only with at least two entries. Example: ["a.jpg","publish_add"]
        // uploads one image, while a one-entry list sends the request with no "urls".
        if (images.size() > 1) {
            final List<String> photos = new ArrayList<>();

            List<PhotoBean> photoBeans = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                if (!images.get(i).equals("publish_add")) {
                    // Each PhotoBean keeps its position i from the original list.
                    photoBeans.add(new PhotoBean(images.get(i), i));
                }
            }
            new PublicOssImageMore().context(mView.onContext(),
                    photoBeans).AliOss(new PublicOssImageMore.OnPublicOssImageMoreListener() {
                @Override
                public void onImageUrl(String url) {
                    // URLs are collected in the order these callbacks arrive.
                    photos.add(url);
                }

                @Override
                public void onUpSuccess() {
                    // Joins the URLs with commas: ["u1","u2"] becomes "u1,u2". If no URL was
                    // reported, url stays null and Gson omits "urls".
                    String url = null;
                    for (int i = 0; i < photos.size(); i++) {
                        if (url == null) {
                            url = photos.get(i);
                        } else {
                            url = url + "," + photos.get(i);
                        }
                    }
                    map.put("urls", url);

                    // The listing is posted only from onUpSuccess, so on this path nothing is
                    // published until the upload reports success.
                    addSecondHouse(map);
                }
            });
        } else {
            addSecondHouse(map);
        }
    }

    /**
     * 发布二手房
     *
     * @param map
     */
    public void addSecondHouse(Map<String, Object> map) {
        // Posts the finished map to addSecondHouse. The method is public and can be called
        // directly with a prebuilt map.
        String post = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), post);
        Observable<BaseHttpResult> baseHttpResultObservable = Api.getDefault().addSecondHouse(body);
        HttpUtil.getInstance().getBuilder().create(baseHttpResultObservable).showProgress(true, mView.onContext()).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object o) {
                // On success a short toast is shown before the view's issueSuccess callback.
                ToastUtils.showShortToast("发布成功");
                mView.issueSuccess();
            }

            @Override
            protected void onLoadError(String errMsg) {

            }
        });
    }


    /**
     * 修改发布二手房 或者出租
     */
    public void upDataHouse(long id, Long divisionId, String houseType, String decorationStatus, String houseAcreage, String houseSize, String houseSizeMax, String houseExpire, String placeFee, String price, String sellPoint,
                            String descriptions, boolean buildingFloorNeedsPower,
                            long buildingBelongsLicenseId, String userName, String phone, int userSex, boolean intermediary, List<String> images) {
        // Builds the same fields as uploadHouse, plus "id" for the listing being edited. Form
        // names map onto the same keys: houseType to buildingType, houseAcreage to houseArea,
        // houseSize to floor and houseSizeMax to totalFloor.
        final Map<String, Object> map = new HashMap<>();
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("accountId", SPUtils.getAccountId());
        map.put("type", 3);
        map.put("id", id);
        map.put("estateId", divisionId);
        if (!TextUtils.isEmpty(houseType)) {
            map.put("buildingType", houseType);
        }
        map.put("grade", decorationStatus);
        if (!TextUtils.isEmpty(houseAcreage)) {
            map.put("houseArea", houseAcreage);
        }
        if (!TextUtils.isEmpty(houseSize)) {
            map.put("floor", houseSize);
        }
        if (!TextUtils.isEmpty(houseSizeMax)) {
            map.put("totalFloor", houseSizeMax);
        }
        if (!TextUtils.isEmpty(houseExpire)) {
            map.put("houseYear", houseExpire);
        }
        if (!TextUtils.isEmpty(placeFee)) {
            map.put("propertyPrice", placeFee);
        }
        if (!TextUtils.isEmpty(price)) {
            map.put("price", price);
        }
        if (!TextUtils.isEmpty(sellPoint)) {
            map.put("saying", sellPoint);
        }
        if (!TextUtils.isEmpty(descriptions)) {
            map.put("remark", descriptions);
        }
        map.put("division", buildingFloorNeedsPower);
        if (buildingBelongsLicenseId > 0) {
            map.put("renovationId", buildingBelongsLicenseId);
        }
        if (!TextUtils.isEmpty(userName)) {
            map.put("userName", userName);
            map.put("sex", userSex);
        }
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
        }
        map.put("intermediary", intermediary);


        if (images.size() > 1) {
            final List<String> photos = new ArrayList<>();

            List<PhotoBean> photoBeans = new ArrayList<>();//新增的图片
            List<String> ossPathsList = new ArrayList<>();//原来的图片
            for (int i = 0; i < images.size(); i++) {
                // Entries that start with "http" are kept as existing remote images. Any other
                // entry except "publish_add" is treated as a local file to upload.
                if (!images.get(i).equals("publish_add") && !images.get(i).startsWith("http")) {
                    photoBeans.add(new PhotoBean(images.get(i), i));
                } else {
                    if (images.get(i).startsWith("http")) {
                        ossPathsList.add(images.get(i));
                    }
                }
            }
            //有新增的图片
            if (photoBeans.size() > 0) {
                // Only the new local images are uploaded. The existing URLs are held back in
                // ossPathsList.
                new PublicOssImageMore().context(mView.onContext(),
                        photoBeans).AliOss(new PublicOssImageMore.OnPublicOssImageMoreListener() {
                    @Override
                    public void onImageUrl(String url) {
                        photos.add(url);
                    }

                    @Override
                    public void onUpSuccess() {
                        // Existing URLs are appended after the newly uploaded ones, so new images
                        // come first whatever their position. Example: [existing E, local L] gives
                        // "L',E", where L' is L's uploaded URL.
                        photos.addAll(ossPathsList);
                        String url = null;
                        for (int i = 0; i < photos.size(); i++) {
                            if (url == null) {
                                url = photos.get(i);
                            } else {
                                url = url + "," + photos.get(i);
                            }
                        }
                        map.put("urls", url);
                        upDataSecondHouse(map);
                    }
                });

            } else {//没有新增的图片
                //将剩余的图片添加进去
                String url = null;
                // With nothing new to upload, only the "http" entries are joined, in their
                // original order. If there are none, url stays null and Gson leaves "urls" out.
                for (int i = 0; i < images.size(); i++) {
                    if (images.get(i).startsWith("http")) {
                        if (url == null) {
                            url = images.get(i);
                        } else {
                            url = url + "," + images.get(i);
                        }
                    }
                }
                map.put("urls", url);
                upDataSecondHouse(map);
            }


        } else {
            // One or zero entries: the edit is sent without a "urls" key.
            upDataSecondHouse(map);
        }

    }

    /**
     * 修改二手房
     *
     * @param map
     */
    public void upDataSecondHouse(Map<String, Object> map) {

        // Works the same as addSecondHouse, but posts to the upDataSecondHouse endpoint. On
        // success it shows the same toast and calls issueSuccess.
        String post = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), post);
        Observable<BaseHttpResult> baseHttpResultObservable = Api.getDefault().upDataSecondHouse(body);
        HttpUtil.getInstance().getBuilder().create(baseHttpResultObservable).showProgress(true, mView.onContext()).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object o) {
                ToastUtils.showShortToast("发布成功");
                mView.issueSuccess();
            }

            @Override
            protected void onLoadError(String errMsg) {

            }
        });
    }
}
