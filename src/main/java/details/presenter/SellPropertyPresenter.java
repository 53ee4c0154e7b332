/*
 * Drives the screen for publishing or editing a second-hand house listing. It fetches five pick
 * lists from the server and submits the filled-in form. Each pick-list method posts a JSON body
 * holding one code value to getBaseList and hands the returned PersonBean list to the matching
 * SellPropertyView callback. uploadHouse and upDataHouse turn the form fields into a map and
 * upload local photos through PublicOssImageMore. They then pass the map, with a comma-joined urls
 * value, to addSecondHouse or upDataSecondHouse, which post it and call issueSuccess on success.
 */
package details.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import details.view.SellPropertyView;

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

/**
 * All network results go back to the single view held in mView, and that view's context is used
 * for every progress dialog and photo upload.
 */
public class SellPropertyPresenter<T> extends BasePresenter<SellPropertyView> {

    /**
     * Set once in the constructor and never reassigned or cleared in this class, so callbacks that
     * arrive late still reach this same view.
     */
    private SellPropertyView mView;

    /**
     * Every request method calls mView.onContext() before subscribing, so a null view fails on the
     * first request rather than here.
     */
    public SellPropertyPresenter(SellPropertyView baseView) {
        this.mView = baseView;
    }

    @Override
    public void requestData() {

    }

    /**
     * 发布二手房 界面基础数据  户型
     */
    public void getHouseUnitData() {
        // One-key request map; the five pick-list methods differ only in the code value sent and
        // the view callback that receives the result.
        Map<String, Object> build = new HashMap<>();
        build.put("code", "moduleType");
        String dataJson = new Gson().toJson(build);
        // Gson serializes the map, and the body is sent as UTF-8 JSON, the same way as in every
        // other request method here.
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), dataJson);
        // getBaseList wraps the list in BaseHttpResult; the ProgressSubscriber below is typed on
        // the inner List<PersonBean>, which is what onLoadSuccess receives.
        Observable<BaseHttpResult<List<PersonBean>>> observable = Api.getDefault().getBaseList(rb);
        // A progress dialog is shown on the view's context while the call runs; on success the
        // list goes to the view unchanged.
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<List<PersonBean>>() {
                    @Override
                    protected void onLoadSuccess(List<PersonBean> data) {
                        mView.getHouseUnitData(data);
                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }

    /**
     * 发布二手房 界面基础数据  装修
     */
    public void getHouseFitmentData() {
        Map<String, Object> build = new HashMap<>();
        // Same request flow as getHouseUnitData with code decorationStatus; the result is
        // delivered to getHouseFitmentData.
        build.put("code", "decorationStatus");
        String dataJson = new Gson().toJson(build);
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), dataJson);
        Observable<BaseHttpResult<List<PersonBean>>> observable = Api.getDefault().getBaseList(rb);
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<List<PersonBean>>() {
                    @Override
                    protected void onLoadSuccess(List<PersonBean> data) {
                        mView.getHouseFitmentData(data);
                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }

    /**
     * 发布二手房 界面基础数据  朝向
     */
    public void getHouseOrientationData() {
        Map<String, Object> build = new HashMap<>();
        // Same request flow with code orientation; the result is delivered to
        // getHouseOrientationData.
        build.put("code", "orientation");
        String dataJson = new Gson().toJson(build);
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), dataJson);
        Observable<BaseHttpResult<List<PersonBean>>> observable = Api.getDefault().getBaseList(rb);
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<List<PersonBean>>() {
                    @Override
                    protected void onLoadSuccess(List<PersonBean> data) {
                        mView.getHouseOrientationData(data);
                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }

    /**
     * 发布二手房 界面基础数据  产权
     */
    public void getHouseEquityData() {
        Map<String, Object> build = new HashMap<>();
        // Same request flow with code propertyRightYears; the result is delivered to
        // getHouseEquityData.
        build.put("code", "propertyRightYears");
        String dataJson = new Gson().toJson(build);
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), dataJson);
        Observable<BaseHttpResult<List<PersonBean>>> observable = Api.getDefault().getBaseList(rb);
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<List<PersonBean>>() {
                    @Override
                    protected void onLoadSuccess(List<PersonBean> data) {
                        mView.getHouseEquityData(data);
                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }

    /**
     * 发布二手房 界面基础数据  特征
     */
    public void getHouseFeatureData() {
        Map<String, Object> build = new HashMap<>();
        // Same request flow with code characteristic; PersonBean items expose isSelect(), which
        // uploadHouse and upDataHouse read when joining the chosen features.
        build.put("code", "characteristic");
        String dataJson = new Gson().toJson(build);
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), dataJson);
        Observable<BaseHttpResult<List<PersonBean>>> observable = Api.getDefault().getBaseList(rb);
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<List<PersonBean>>() {
                    @Override
                    protected void onLoadSuccess(List<PersonBean> data) {
                        mView.getHouseFeatureData(data);
                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }

    /**
     * 添加二手房信息
     *
     * @param estateId
     *         小区id
     * @param buildingNum
     *         楼栋
     * @param doorNum
     *         门牌号
     * @param buildingType
     *         建筑类型
     * @param buildingModelType
     *         户型
     * @param houseArea
     *         建筑面积
     * @param floor
     *         楼层
     * @param totalFloor
     *         总楼层
     * @param lift
     *         电梯
     * @param renovationId
     *         装修id
     * @param orientationId
     *         朝向id
     * @param houseYear
     *         房龄
     * @param propertyRightYears
     *         产权年限
     * @param characteristic
     *         特点
     * @param saying
     *         一句话描述
     * @param remark
     *         备注
     * @param totalPrice
     *         总价
     * @param lookType
     *         带看方式
     * @param userName
     *         联系人
     * @param phone
     *         电话
     * @param sex
     *         性别
     * @param intermediary
     *         中介
     * @param imgUrls
     *         图片路径
     */
    public void uploadHouse(Long estateId, String buildingNum, String doorNum,
                            String buildingType, String buildingModelType,
                            String houseArea, String floor, String totalFloor,
                            boolean lift, long renovationId, long orientationId,
                            String houseYear, String propertyRightYears, List<PersonBean> characteristic,
                            String saying, String remark, String totalPrice,
                            int lookType, String userName, String phone,
                            int sex, boolean intermediary, List<String> imgUrls) {
        // loginToken, accountId, type, estateId, buildingNum, doorNum, lift and intermediary are
        // put unconditionally. Most other fields are put only when non-empty or positive, so empty
        // text and zero ids are left out of the JSON.
        final Map<String, Object> build = new HashMap<>();
        build.put("loginToken", SPUtils.getLoginToKen());
        build.put("accountId", SPUtils.getAccountId());
        // type is fixed at 1 in both uploadHouse and upDataHouse.
        build.put("type", 1);
        build.put("estateId", estateId);
        build.put("buildingNum", buildingNum);
        build.put("doorNum", doorNum);
        // TextUtils.isEmpty is true for both null and "", so either value skips the key.
        if (!TextUtils.isEmpty(buildingType)) {
            build.put("buildingType", buildingType);
        }
        if (!TextUtils.isEmpty(buildingModelType)) {
            build.put("buildingModelType", buildingModelType);
        }
        if (!TextUtils.isEmpty(houseArea)) {
            build.put("houseArea", houseArea);
        }
        if (!TextUtils.isEmpty(floor)) {
            build.put("floor", floor);
        }
        if (!TextUtils.isEmpty(totalFloor)) {
            build.put("totalFloor", totalFloor);
        }
        build.put("lift", lift);
        // Ids of 0 or less are treated as unset and left out; for example, a renovationId of 0
        // sends no renovationId key.
        if (renovationId > 0) {
            build.put("renovationId", renovationId);
        }
        if (orientationId > 0) {
            build.put("orientationId", orientationId);
        }
        if (!TextUtils.isEmpty(houseYear)) {
            build.put("houseYear", houseYear);
        }
        if (!TextUtils.isEmpty(propertyRightYears)) {
            build.put("propertyRightYears", propertyRightYears);
        }
        // Joins the names of selected items with commas in list order; selecting A and C from A,
        // B, C gives "A,C". If none are selected, cha stays null, and Gson's default writer drops
        // null map values, so the key is absent.
        if (characteristic != null) {
            String cha = null;
            for (int j = 0; j < characteristic.size(); j++) {
                if (characteristic.get(j).isSelect()) {
                    if (cha == null) {
                        cha = characteristic.get(j).getName();
                    } else {
                        cha = cha + "," + characteristic.get(j).getName();
                    }
                }
            }
            build.put("characteristic", cha);
        }
        if (!TextUtils.isEmpty(saying)) {
            build.put("saying", saying);
        }
        if (!TextUtils.isEmpty(remark)) {
            build.put("remark", remark);
        }
        if (!TextUtils.isEmpty(totalPrice)) {
            build.put("totalPrice", totalPrice);
        }
        // Any positive lookType becomes a string: 1 gives "1", and every other positive value (2,
        // 3, ...) gives "2". Zero or a negative value omits the key.
        if (lookType > 0) {
            build.put("lookType", lookType == 1 ? "1" : "2");
        }
        // sex is sent only together with a contact name; with an empty userName, both keys are
        // omitted whatever sex holds.
        if (!TextUtils.isEmpty(userName)) {
            build.put("userName", userName);
            build.put("sex", sex);
        }
        if (!TextUtils.isEmpty(phone)) {
            build.put("phone", phone);
        }
        build.put("intermediary", intermediary);
        // Photos are handled only when the list has at least two entries; with zero or one entry,
        // the map is posted without urls. Entries equal to "publish_add" are skipped, and each
        // other path is wrapped in a PhotoBean with its original list index.
        if (imgUrls.size() > 1) {
            final List<String> photos = new ArrayList<>();
            final List<PhotoBean> beans = new ArrayList<>();
            for (int j = 0; j < imgUrls.size(); j++) {
                if(!imgUrls.get(j).equals("publish_add")) {
                    beans.add(new PhotoBean(imgUrls.get(j), j));
                }
            }
            // The upload is asynchronous. uploadHouse returns at once, and addSecondHouse runs
            // only from onUpSuccess, so if PublicOssImageMore never reports success, nothing is
            // posted.
            new PublicOssImageMore().context(mView.onContext(), beans).AliOss(new PublicOssImageMore.OnPublicOssImageMoreListener() {
                @Override
                public void onImageUrl(String url) {
                    // photos holds URLs in the order onImageUrl is called.
                    photos.add(url);
                }

                @Override
                public void onUpSuccess() {
                    // Comma-joins the uploaded URLs, so two URLs u1 and u2 give "u1,u2". With no
                    // URLs, path stays null and urls drops out of the JSON.
                    String path = null;
                    for (int k = 0; k < photos.size(); k++) {
                        if (path == null) {
                            path = photos.get(k);
                        } else {
                            path = path + "," + photos.get(k);
                        }
                    }
                    build.put("urls", path);
                    addSecondHouse(build);
                }
            });
        } else {
            addSecondHouse(build);
        }
    }

    /**
     * Posts a field map, as built by uploadHouse, to the addSecondHouse endpoint. On success it
     * shows a short toast and calls issueSuccess on the view.
     */
    public void addSecondHouse(Map<String, Object> map) {
        String dataJson = new Gson().toJson(map);
        // the login token is left out of the log output
        Map<String, Object> logMap = new HashMap<>(map);
        // Removal happens on the copy, so the map sent in the request body still carries
        // loginToken.
        logMap.remove("loginToken");
        Log.e("发布二手房",new Gson().toJson(logMap));
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), dataJson);
        Observable<BaseHttpResult> observable = Api.getDefault().addSecondHouse(rb);
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object data) {
                        ToastUtils.showShortToast("发布成功");
                        mView.issueSuccess();
                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }

    /**
     * 修改发布二手房信息
     *
     * @param id
     *         房源id
     * @param estateId
     *         小区id
     * @param buildingNum
     *         楼栋
     * @param doorNum
     *         门牌号
     * @param buildingType
     *         建筑类型
     * @param buildingModelType
     *         户型
     * @param houseArea
     *         建筑面积
     * @param floor
     *         楼层
     * @param totalFloor
     *         总楼层
     * @param lift
     *         电梯
     * @param renovationId
     *         装修id
     * @param orientationId
     *         朝向id
     * @param houseYear
     *         房龄
     * @param propertyRightYears
     *         产权年限
     * @param characteristic
     *         特点
     * @param saying
     *         一句话描述
     * @param remark
     *         备注
     * @param totalPrice
     *         总价
     * @param lookType
     *         带看方式
     * @param userName
     *         联系人
     * @param phone
     *         电话
     * @param sex
     *         性别
     * @param intermediary
     *         中介
     * @param imgUrls
     *         图片路径
     */
    public void upDataHouse(long id, Long estateId, String buildingNum, String doorNum,
                            String buildingType, String buildingModelType,
                            String houseArea, String floor, String totalFloor,
                            boolean lift, long renovationId, long orientationId,
                            String houseYear, String propertyRightYears, List<PersonBean> characteristic,
                            String saying, String remark, String totalPrice,
                            int lookType, String userName, String phone,
                            int sex, boolean intermediary, List<String> imgUrls) {
        // Builds the same map as uploadHouse, with the listing id added; the two methods differ
        // only in how the image list is turned into urls.
        final Map<String, Object> build = new HashMap<>();
        build.put("loginToken", SPUtils.getLoginToKen());
        build.put("accountId", SPUtils.getAccountId());
        build.put("type", 1);
        build.put("id",id);
        build.put("estateId", estateId);
        build.put("buildingNum", buildingNum);
        build.put("doorNum", doorNum);
        if (!TextUtils.isEmpty(buildingType)) {
            build.put("buildingType", buildingType);
        }
        if (!TextUtils.isEmpty(buildingModelType)) {
            build.put("buildingModelType", buildingModelType);
        }
        if (!TextUtils.isEmpty(houseArea)) {
            build.put("houseArea", houseArea);
        }
        if (!TextUtils.isEmpty(floor)) {
            build.put("floor", floor);
        }
        if (!TextUtils.isEmpty(totalFloor)) {
            build.put("totalFloor", totalFloor);
        }
        build.put("lift", lift);
        if (renovationId > 0) {
            build.put("renovationId", renovationId);
        }
        if (orientationId > 0) {
            build.put("orientationId", orientationId);
        }
        if (!TextUtils.isEmpty(houseYear)) {
            build.put("houseYear", houseYear);
        }
        if (!TextUtils.isEmpty(propertyRightYears)) {
            build.put("propertyRightYears", propertyRightYears);
        }
        if (characteristic != null) {
            String cha = null;
            for (int j = 0; j < characteristic.size(); j++) {
                if (characteristic.get(j).isSelect()) {
                    if (cha == null) {
                        cha = characteristic.get(j).getName();
                    } else {
                        cha = cha + "," + characteristic.get(j).getName();
                    }
                }
            }
            build.put("characteristic", cha);
        }
        if (!TextUtils.isEmpty(saying)) {
            build.put("saying", saying);
        }
        if (!TextUtils.isEmpty(remark)) {
            build.put("remark", remark);
        }
        if (!TextUtils.isEmpty(totalPrice)) {
            build.put("totalPrice", totalPrice);
        }
        if (lookType > 0) {
            build.put("lookType", lookType == 1 ? "1" : "2");
        }
        if (!TextUtils.isEmpty(userName)) {
            build.put("userName", userName);
            build.put("sex", sex);
        }
        if (!TextUtils.isEmpty(phone)) {
            build.put("phone", phone);
        }
        build.put("intermediary", intermediary);
        // Entries are split three ways. Paths that are neither "publish_add" nor start with "http"
        // are uploaded, "http" entries are kept as-is in ossPaths, and "publish_add" falls through
        // both branches and is dropped. For example, one http URL plus one local file path uploads
        // only the file and keeps the URL.
        if (imgUrls.size() > 1) {
            final List<String> photos = new ArrayList<>();
            final List<PhotoBean> beans = new ArrayList<>();
            final List<String> ossPaths = new ArrayList<>();
            for (int j = 0; j < imgUrls.size(); j++) {
                Log.i("SSSS","imgUrls.i=="+imgUrls.get(j));
                if(!imgUrls.get(j).equals("publish_add")&&!imgUrls.get(j).startsWith("http")) {
                    beans.add(new PhotoBean(imgUrls.get(j), j));
                }else if(imgUrls.get(j).startsWith("http")){
                   ossPaths.add(imgUrls.get(j));
                }
            }
            // An upload starts only when at least one local photo exists; otherwise the kept http
            // entries are joined directly in the else branch.
            if(beans.size()>0) {
                new PublicOssImageMore().context(mView.onContext(), beans).AliOss(new PublicOssImageMore.OnPublicOssImageMoreListener() {
                    @Override
                    public void onImageUrl(String url) {
                        Log.i("SSSS","~~photos==");
                        photos.add(url);
                    }

                    @Override
                    public void onUpSuccess() {
                        Log.i("SSSS","~~onUpSuccess==");
                        // Kept URLs are appended after the newly uploaded ones, so urls lists new
                        // uploads first, then existing URLs, whatever their order in imgUrls.
                        photos.addAll(ossPaths);
                        String path = null;
                        for (int k = 0; k < photos.size(); k++) {
                            if (path == null) {
                                path = photos.get(k);
                            } else {
                                path = path + "," + photos.get(k);
                            }
                        }
                        Log.i("SSSS","paths=="+path);
                        build.put("urls", path);
                        // As in uploadHouse, the final post happens only inside onUpSuccess, after
                        // the uploads report success.
                        upDataSecondHouse(build);
                    }
                });
            }else{
                // With no local photos, only the "http" entries are joined, in list order. If
                // there are none, path stays null and urls is left out of the JSON.
                String path = null;
                for(int k = 0;k<imgUrls.size();k++){
                    if(imgUrls.get(k).startsWith("http")){
                        if(path == null){
                            path = imgUrls.get(k);
                        }else{
                            path = path + "," + imgUrls.get(k);
                        }
                    }
                }
                build.put("urls", path);
                upDataSecondHouse(build);
            }
        } else {
            // With zero or one entry, the map is posted with no urls key at all, even if that
            // single entry is an http URL.
            upDataSecondHouse(build);
        }
    }

    /**
     * Same posting flow as addSecondHouse, sent to the upDataSecondHouse endpoint, with the same
     * success toast and issueSuccess callback.
     */
    public void upDataSecondHouse(Map<String, Object> map) {
        String dataJson = new Gson().toJson(map);
        // the login token is left out of the log output
        Map<String, Object> logMap = new HashMap<>(map);
        // As in addSecondHouse, only the logged copy loses loginToken; the request body keeps it.
        logMap.remove("loginToken");
        Log.e("修改二手房",new Gson().toJson(logMap));
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), dataJson);
        Observable<BaseHttpResult> observable = Api.getDefault().upDataSecondHouse(rb);
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object data) {
                        ToastUtils.showShortToast("发布成功");
                        mView.issueSuccess();
                    }

                    @Override
                    protected void onLoadError(String message) {

                    }
                });
    }
}
