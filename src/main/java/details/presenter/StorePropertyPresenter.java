/*
 * Loads the option lists for a shop-property form and submits new or edited listings. Each option
 * getter posts a small JSON body through HttpUtil and hands the returned list of PersonBean to one
 * matching StorePropertyView callback. uploadHouse and upDataHouse flatten the form fields into
 * one map, adding optional keys only when their text is non-empty. They also join the names of
 * selected PersonBean items into comma-separated strings and upload local photos through
 * PublicOssImageMore before sending. The finished map goes to addSecondHouse or upDataSecondHouse,
 * which serialize it and call the create or update endpoint, with the constructor's view supplying
 * the progress context and receiving the results.
 */
package details.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import details.view.StorePropertyView;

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

public class StorePropertyPresenter<T> extends BasePresenter<StorePropertyView> {

    /**
     * Set once by the constructor. Every request reads its context from this view for showProgress
     * and reports success back to it, so it must be non-null before any request method runs.
     */
    private StorePropertyView mView;
public  StorePropertyPresenter(StorePropertyView view){
    this.mView=view;
}


    @Override
    public void requestData() {

    }

    /**
     * 物业状态获取
     */
    public void getShopeStateData(){

          // The body is a one-key JSON object such as {"code":"shopStatus"}. Five getters here
          // post to the same getBaseList endpoint and differ only in this code value and in which
          // view callback receives the list.
          final Map map = new HashMap();
        map.put("code", "shopStatus");
        Gson gson=new Gson();
        String str=gson.toJson(map);
        RequestBody body=RequestBody.create(MediaType.parse("application/json;charset=utf-8"),str);
        // The observable is only built here; the HttpUtil builder chain below subscribes to it
        // with the view's context passed to showProgress.
        Observable<BaseHttpResult<List<PersonBean>>> baseList=Api.getDefault().getBaseList(body);
        HttpUtil.getInstance().getBuilder()
                .create(baseList)
                .showProgress(true,mView.onContext())
                .subscriber(new ProgressSubscriber<List<PersonBean>>() {
                    @Override
                    protected void onLoadSuccess(List<PersonBean> result) {
                        // The list is passed to the view as received, with no sorting or filtering
                        // here.
                        mView.getShopsStateData(result);
                    }

                    // Failures are not forwarded, so on error getShopsStateData is simply never
                    // called.
                    @Override
                    protected void onLoadError(String msg) {

                    }
                });


    }


    /**
     * 物业类型获取
     */
    public void getShopeTypeData(){

        final Map map = new HashMap();
        // Same flow as getShopeStateData with the code shopType; the list goes to
        // getShopsTypeData.
        map.put("code", "shopType");
        Gson gson=new Gson();
        String str=gson.toJson(map);
        RequestBody body=RequestBody.create(MediaType.parse("application/json;charset=utf-8"),str);
        Observable<BaseHttpResult<List<PersonBean>>> baseList=Api.getDefault().getBaseList(body);
        HttpUtil.getInstance().getBuilder()
                .create(baseList)
                .showProgress(true,mView.onContext())
                .subscriber(new ProgressSubscriber<List<PersonBean>>() {
                    @Override
                    protected void onLoadSuccess(List<PersonBean> result) {
                        mView.getShopsTypeData(result);
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

    /**
     * 装修状态获取
     */
    public void getShopFitmentData(){

        final Map map = new HashMap();
        // Same flow with the code decorationStatus; the list goes to getShopsFitmentData.
        map.put("code", "decorationStatus");
        Gson gson=new Gson();
        String str=gson.toJson(map);
        RequestBody body=RequestBody.create(MediaType.parse("application/json;charset=utf-8"),str);
        Observable<BaseHttpResult<List<PersonBean>>> baseList=Api.getDefault().getBaseList(body);
        HttpUtil.getInstance().getBuilder()
                .create(baseList)
                .showProgress(true,mView.onContext())
                .subscriber(new ProgressSubscriber<List<PersonBean>>() {
                    @Override
                    protected void onLoadSuccess(List<PersonBean> result) {
                        mView.getShopsFitmentData(result);
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });


    }
    /**
     * 经营状态获取
     */
    public void getShopOperationData(){
        final Map map = new HashMap();
        // Same flow with the code operation; the list goes to getShopsOperationData.
        map.put("code", "operation");
        Gson gson=new Gson();
        String str=gson.toJson(map);
        RequestBody body=RequestBody.create(MediaType.parse("application/json;charset=utf-8"),str);
        Observable<BaseHttpResult<List<PersonBean>>> baseList=Api.getDefault().getBaseList(body);
        HttpUtil.getInstance().getBuilder()
                .create(baseList)
                .showProgress(true,mView.onContext())
                .subscriber(new ProgressSubscriber<List<PersonBean>>() {
                    @Override
                    protected void onLoadSuccess(List<PersonBean> result) {
                        mView.getShopsOperationData(result);
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }

    /**
     * 门面特征获取
     */
    public void getShopFeatureData(){
        final Map map = new HashMap();
        // Same flow with the code shopCharacteristic; the list goes to getShopsFeatureData, and
        // its selected items later feed the characteristic key of a listing.
        map.put("code", "shopCharacteristic");
        Gson gson=new Gson();
        String str=gson.toJson(map);
        RequestBody body=RequestBody.create(MediaType.parse("application/json;charset=utf-8"),str);
        Observable<BaseHttpResult<List<PersonBean>>> baseList=Api.getDefault().getBaseList(body);
        HttpUtil.getInstance().getBuilder()
                .create(baseList)
                .showProgress(true,mView.onContext())
                .subscriber(new ProgressSubscriber<List<PersonBean>>() {
                    @Override
                    protected void onLoadSuccess(List<PersonBean> result) {
                        mView.getShopsFeatureData(result);
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }


    /**
     * 配套设施列表
     */
    public void getSupportingList(){

        // An empty map serialises to {}, so this request carries no code and goes to the separate
        // getSupportingList endpoint instead of getBaseList.
        final Map map = new HashMap();
        Gson gson=new Gson();
        String str=gson.toJson(map);
        RequestBody body=RequestBody.create(MediaType.parse("application/json;charset=utf-8"),str);
        Observable<BaseHttpResult<List<PersonBean>>> baseList=Api.getDefault().getSupportingList(body);
        HttpUtil.getInstance().getBuilder()
                .create(baseList)
                .showProgress(true,mView.onContext())
                .subscriber(new ProgressSubscriber<List<PersonBean>>() {
                    @Override
                    protected void onLoadSuccess(List<PersonBean> result) {
                        // Items from this list come back as supportingFacilities in uploadHouse
                        // and upDataHouse, where only those with isSelect true are sent.
                        mView.getSupportingList(result);
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }



    /**
     * 发布门面
     */
    public void uploadHouse(Long estateId, String statusId, String buildingType,
                            String houseArea, String floor, String totalFloor, String width, String deep, String height,
                            String propertyPrice, String totalPrice, String leaseMonth, String profitMonth, String returnRate,
                            String saying, String remark, boolean division, long renovationId, String operation,
                            List<PersonBean> characteristic, List<PersonBean> supportingFacilities, String userName, String phone, int sex, boolean intermediary, List<String> photoBeans) {
        // The raw Map is final because the photo-upload listener below captures it and adds urls
        // after the upload completes. type is always 2 here, and estateId and statusId are put
        // even when null.
        final Map map = new HashMap();
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("accountId", SPUtils.getAccountId());
        map.put("type", 2);
        map.put("estateId", estateId);
        map.put("statusId", statusId);
        // Each optional text field is added only when TextUtils.isEmpty is false, so both null and
        // "" leave the key out instead of sending an empty value.
        if (!TextUtils.isEmpty(buildingType)) {
            map.put("buildingType", buildingType);
        }
        if (!TextUtils.isEmpty(houseArea)) {
            map.put("houseArea", houseArea);
        }
        if (!TextUtils.isEmpty(floor)) {
            map.put("floor", floor);
        }
        if (!TextUtils.isEmpty(totalFloor)) {
            map.put("totalFloor", totalFloor);
        }
        if (!TextUtils.isEmpty(width)) {
            map.put("width", width);
        }
        if (!TextUtils.isEmpty(deep)) {
            map.put("deep", deep);
        }
        if (!TextUtils.isEmpty(height)) {
            map.put("height", height);
        }
        if (!TextUtils.isEmpty(propertyPrice)) {
            map.put("propertyPrice", propertyPrice);
        }
        if (!TextUtils.isEmpty(totalPrice)) {
            map.put("totalPrice", totalPrice);
        }
        // Both leaseMonth and profitMonth set lease to true. For example, an empty leaseMonth with
        // profitMonth "6" still sends lease=true plus profitMonth; only a non-empty returnRate
        // sets profit.
        if (!TextUtils.isEmpty(leaseMonth)) {
            map.put("lease", true);
            map.put("leaseMonth", leaseMonth);
        }
        if (!TextUtils.isEmpty(profitMonth)) {
            map.put("lease", true);
            map.put("profitMonth", profitMonth);
        }
        if (!TextUtils.isEmpty(returnRate)) {
            map.put("profit", true);
            map.put("returnRate", returnRate);
        }
        if (!TextUtils.isEmpty(saying)) {
            map.put("saying", saying);
        }
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        // division and intermediary are always sent, unlike the text fields.
        map.put("division", division);
        // A renovationId of 0 or less counts as no selection and is omitted.
        if (renovationId > 0) {
            map.put("renovationId", renovationId);
        }
        if (!TextUtils.isEmpty(operation)) {
            map.put("operation", operation);
        }
        String chracter = null;

        // Joins the names of selected items only, in list order: A (selected), B, C (selected)
        // gives "A,C". A non-null list with nothing selected still puts the key with a null value,
        // while a null list leaves the key out.
        if (characteristic != null) {
            for (int i = 0; i < characteristic.size(); i++) {
                if (characteristic.get(i).isSelect()){

                if (chracter == null) {
                    chracter = characteristic.get(i).getName();
                } else {
                    chracter = chracter + "," + characteristic.get(i).getName();
                }}
            }
            map.put("characteristic", chracter);
        }

        String supporting = null;
        // The same selection join for facilities, producing a string such as "X,Y" from the
        // selected names.
        if (supportingFacilities != null) {
            for (int i = 0; i < supportingFacilities.size(); i++) {
                if (supportingFacilities.get(i).isSelect()){
                if (supporting == null) {
                    supporting = supportingFacilities.get(i).getName();
                } else {
                    supporting = supporting + "," + supportingFacilities.get(i).getName();
                }}
            }
            map.put("supportingFacilities", supporting);
        }


        // sex is sent only together with a non-empty userName; when the name is empty the sex
        // argument is ignored.
        if (!TextUtils.isEmpty(userName)) {
            map.put("userName", userName);
            map.put("sex", sex);
        }
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
        }
        map.put("intermediary", intermediary);


        // photoBeans must be non-null because size() is read directly. Upload runs only with more
        // than one entry; a list of zero or one entry is sent without any urls key.
        if (photoBeans.size() > 1) {
            final List<String> photos = new ArrayList<>();
            List<PhotoBean> photoBeans1 = new ArrayList<>();
            for (int i = 0; i < photoBeans.size(); i++) {
                // Entries equal to "publish_add" are skipped. Each other path becomes a PhotoBean
                // tagged with its original index i, so the indexes can have gaps where a skipped
                // entry sat.
                if (!photoBeans.get(i).equals("publish_add")){
                photoBeans1.add(new PhotoBean(photoBeans.get(i), i));
                }
            }
            // Submission waits for onUpSuccess. Only then is urls added and addSecondHouse called,
            // so nothing is sent if that callback never fires.
            new PublicOssImageMore().context(mView.onContext(), photoBeans1).AliOss(new PublicOssImageMore.OnPublicOssImageMoreListener() {
                @Override
                public void onImageUrl(String imageUrl) {
                    // URLs are appended in the order the callbacks arrive, and that is the order
                    // in which they are joined.
                    photos.add(imageUrl);
                }

                @Override
                public void onUpSuccess() {
                    String url = null;
                    // Joins the collected URLs with commas, so [u1, u2] gives "u1,u2"; an empty
                    // list leaves url null.
                    for (int i = 0; i < photos.size(); i++) {
                        if (url == null) {
                            url = photos.get(i);
                        } else {
                            url = url + "," + photos.get(i);
                        }
                    }
                    map.put("urls", url);
                    addSecondHouse(map);
                }
            });

        } else {
            addSecondHouse(map);
        }


    }





    /**
     * 发布二手房
     */
    public void addSecondHouse(Map<String, Object> map) {
        // The request body is serialised from the full map, login token included.
        Gson gson = new Gson();
        String str = gson.toJson(map);
        // keep the login token out of the log output
        Map<String, Object> logMap = new HashMap<>(map);
        // Removing from the copy leaves map, and the str already built from it, unchanged.
        logMap.remove("loginToken");
        Log.e("发布二手房", gson.toJson(logMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
        // The response payload is not inspected; any successful result, typed as Object, counts as
        // success.
        Observable<BaseHttpResult> observable = Api.getDefault().addSecondHouse(body);
        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<Object>() {
                    @Override
                    protected void onLoadSuccess(Object baseHttpResult) {
                        ToastUtils.showShortToast("发布成功");
                        // The toast is shown first, then the view is told through issueSuccess;
                        // failures reach neither.
                        mView.issueSuccess();
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }


    /**
     * 修改门面
     */
    public void upDataHouse(long id,Long estateId, String statusId, String buildingType,
                            String houseArea, String floor, String totalFloor,
                            String width, String deep, String height,
                            String propertyPrice, String totalPrice, String leaseMonth,
                            String profitMonth, String returnRate,
                            String saying, String remark, boolean division, long renovationId,
                            String operation,
                            List<PersonBean> characteristic,
                            List<PersonBean> supportingFacilities, String userName, String phone, int sex, boolean intermediary,
                            List<String> photoBeans) {
        // Builds the same map as uploadHouse plus id, the record being modified. The field rules
        // are identical: empty text is omitted, lease and profit follow the same flags, and sex is
        // tied to userName.
        final Map map = new HashMap();
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("accountId", SPUtils.getAccountId());
        map.put("type", 2);
        map.put("id",id);
        map.put("estateId", estateId);
        map.put("statusId", statusId);
        if (!TextUtils.isEmpty(buildingType)) {
            map.put("buildingType", buildingType);
        }
        if (!TextUtils.isEmpty(houseArea)) {
            map.put("houseArea", houseArea);
        }
        if (!TextUtils.isEmpty(floor)) {
            map.put("floor", floor);
        }
        if (!TextUtils.isEmpty(totalFloor)) {
            map.put("totalFloor", totalFloor);
        }
        if (!TextUtils.isEmpty(width)) {
            map.put("width", width);
        }
        if (!TextUtils.isEmpty(deep)) {
            map.put("deep", deep);
        }
        if (!TextUtils.isEmpty(height)) {
            map.put("height", height);
        }
        if (!TextUtils.isEmpty(propertyPrice)) {
            map.put("propertyPrice", propertyPrice);
        }
        if (!TextUtils.isEmpty(totalPrice)) {
            map.put("totalPrice", totalPrice);
        }
        if (!TextUtils.isEmpty(leaseMonth)) {
            map.put("lease", true);
            map.put("leaseMonth", leaseMonth);
        }
        if (!TextUtils.isEmpty(profitMonth)) {
            map.put("lease", true);
            map.put("profitMonth", profitMonth);
        }
        if (!TextUtils.isEmpty(returnRate)) {
            map.put("profit", true);
            map.put("returnRate", returnRate);
        }
        if (!TextUtils.isEmpty(saying)) {
            map.put("saying", saying);
        }
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        map.put("division", division);
        if (renovationId > 0) {
            map.put("renovationId", renovationId);
        }
        if (!TextUtils.isEmpty(operation)) {
            map.put("operation", operation);
        }




        // The join variable is scoped inside the null check here, but the behaviour matches
        // uploadHouse, including a null value when nothing is selected.
        if (characteristic != null) {
            String chracter = null;
            for (int i = 0; i < characteristic.size(); i++) {
                if (characteristic.get(i).isSelect()){

                    if (chracter == null) {
                        chracter = characteristic.get(i).getName();
                    } else {
                        chracter = chracter + "," + characteristic.get(i).getName();
                    }
                }
            }
            map.put("characteristic", chracter);
        }

        // Same selected-name join for facilities as in uploadHouse.
        if (supportingFacilities != null) {
            String supporting = null;
            for (int i = 0; i < supportingFacilities.size(); i++) {
                if (supportingFacilities.get(i).isSelect()){
                    if (supporting == null) {
                        supporting = supportingFacilities.get(i).getName();
                    } else {
                        supporting = supporting + "," + supportingFacilities.get(i).getName();
                    }}
            }
            map.put("supportingFacilities", supporting);
        }


        if (!TextUtils.isEmpty(userName)) {
            map.put("userName", userName);
            map.put("sex", sex);
        }
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
        }
        map.put("intermediary", intermediary);


        // Same more-than-one-entry gate as uploadHouse; with zero or one entry the update goes out
        // without a urls key.
        if (photoBeans.size() > 1) {
            final List<String> photos = new ArrayList<>();
            List<PhotoBean> photoBeans1 = new ArrayList<>();
            List<String> ossPathsList = new ArrayList<>();
            // Sorts entries three ways: "publish_add" is dropped, strings starting with http count
            // as already hosted and go into ossPathsList, and the rest become PhotoBeans to
            // upload, each tagged with its original index.
            for (int i = 0; i < photoBeans.size(); i++) {
                if (photoBeans.get(i).equals("publish_add")  ||photoBeans.get(i).startsWith("http")){
                    if (photoBeans.get(i).startsWith("http")) {
                        ossPathsList.add(photoBeans.get(i));
                    }
                    continue;
                }
                photoBeans1.add(new PhotoBean(photoBeans.get(i), i));

            }
            // Upload runs only if at least one local path remains; otherwise the else branch sends
            // the existing http entries directly.
            if (photoBeans1.size()>0){
                new PublicOssImageMore().context(mView.onContext(), photoBeans1).AliOss(new PublicOssImageMore.OnPublicOssImageMoreListener() {
                    @Override
                    public void onImageUrl(String imageUrl) {
                        photos.add(imageUrl);
                    }

                    @Override
                    public void onUpSuccess() {
                        // Already-hosted entries are appended after the new uploads. For [H1,
                        // local L, publish_add], photos becomes [uploaded L, H1], so urls lists
                        // the new image before H1.
                        photos.addAll(ossPathsList);
                        String url = null;
                        for (int i = 0; i < photos.size(); i++) {
                            if (url == null) {
                                url = photos.get(i);
                            } else {
                                url = url + "," + photos.get(i);
                            }
                        } map.put("urls", url);
                        upDataSecondHouse(map);
                    }
                });
            }else{
                // No local files remain, so this joins the http entries in their list order. If
                // there are none, url stays null and urls is put with a null value.
                String url = null;
                for (int i = 0; i < photoBeans.size(); i++) {
                    if (photoBeans.get(i).startsWith("http")) {

                        if (url == null) {
                            url = photoBeans.get(i);
                        } else {
                            url = url + "," + photoBeans.get(i);
                        }
                    }
                } map.put("urls", url);
                // Sent immediately with no upload step.
                upDataSecondHouse(map);
            }


        } else {
            upDataSecondHouse(map);
        }


    }










    /**
     * 修改二手房
     */
    public void upDataSecondHouse(Map<String, Object> map) {
        // Same serialise, log-without-token and send flow as addSecondHouse, but sent to the
        // upDataSecondHouse endpoint.
        Gson gson = new Gson();
        String str = gson.toJson(map);
        // keep the login token out of the log output
        Map<String, Object> logMap = new HashMap<>(map);
        // The token is stripped only from this log copy; the body in str still carries it.
        logMap.remove("loginToken");
        Log.e("修改二手房", gson.toJson(logMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
        Observable<BaseHttpResult> observable = Api.getDefault().upDataSecondHouse(body);
        HttpUtil.getInstance().getBuilder()

                .create(observable)
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<Object>() {
                    @Override
                    protected void onLoadSuccess(Object baseHttpResult) {
                        // Success shows the same toast text as a new listing and calls the same
                        // issueSuccess callback; errors are not forwarded.
                        ToastUtils.showShortToast("发布成功");
                        mView.issueSuccess();
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }
}
