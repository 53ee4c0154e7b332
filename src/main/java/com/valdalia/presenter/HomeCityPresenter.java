/*
 * Drives a city picker list. requestData fetches city data, adds header views for hot cities and
 * visit history, then turns the city list into SortModel rows keyed by an uppercase initial and
 * sorts them with PinyinComparator. The sorted list is kept in dataAllCitys. filterData narrows it
 * by name or spelling and falls back to the full list on empty input. Every list change reaches
 * the screen through the view's cityAdapter().
 */
package com.valdalia.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valdalia.presenter.addView.CityHistoryViewSupply;
import com.valdalia.view.IHomeCityView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.kotlin.home.HousingCityBean;
import lmy.com.utilslib.city.sort.CharacterParser;
import lmy.com.utilslib.city.sort.PinyinComparator;
import lmy.com.utilslib.city.sort.SortModel;
import lmy.com.utilslib.mvp.base.presenter.BasePresenter;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.PinYinUtils;

public class HomeCityPresenter extends BasePresenter<IHomeCityView> {

    //原始完整的数据，数据不被改变
    public List<SortModel> dataAllCitys = new ArrayList<>();
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    //过滤列表
    private List<SortModel> filterDateList = new ArrayList<>();

    //申请头部视图
    public final CityHistoryViewSupply cityHistoryViewSupply;
    private PinYinUtils mPinYinUtils;
    private final IHomeCityView mView;

    public HomeCityPresenter(IHomeCityView view) {
        mPinYinUtils = new PinYinUtils();
        this.mView = view;
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // Created after mView is assigned, because the supply object receives the view.
        cityHistoryViewSupply = new CityHistoryViewSupply(mView);
    }

    @Override
    public void requestData() {
        // The request body is a JSON object with a single "key" entry, serialized by Gson and
        // posted through Api.postJson.
        Map<String, String> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        String requestBody = new Gson().toJson(map);
        Observable<BaseHttpResult<HousingCityBean>> cityItemData =
                Api.getDefault().getCityItemData(Api.postJson(requestBody));

        // The call is bound to the view's lifecycle and shows a progress indicator on the view's
        // context while loading.
        HttpUtil.getInstance().getBuilder()
                .create(cityItemData)
                .bindLifecycle(mView.bindLifecycle())
                .showProgress(true, mView.onContext())
                .subscriber(new ProgressSubscriber<HousingCityBean>() {
                    @Override
                    protected void onLoadSuccess(HousingCityBean bean) {
                        //增加热门城市
                        mView.cityAdapter().addHeaderView(cityHistoryViewSupply.addCityHotView(bean.getHotCity()));
                        //添加历史访问城市视图
                        mView.cityAdapter().addHeaderView(cityHistoryViewSupply.addCityHistoryView());
                        // Both header views are added before the city rows are set, with the
                        // hot-city view added ahead of the history view.
                        setCityData(bean.getCityList());
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }


    private void setCityData(List<HousingCityBean.CityListBean> cityListBeanList) {
        if (cityListBeanList == null) return;
        String[] citys = new String[cityListBeanList.size()];
        for (int i = 0; i < citys.length; i++) {
            citys[i] = cityListBeanList.get(i).getName();
        }
        // dataAllCitys becomes the very list object the adapter returns, not a copy. New rows are
        // therefore appended to whatever the adapter already holds, and the sort reorders that
        // list in place before it is set back.
        List<SortModel> data = mView.cityAdapter().getData();
        dataAllCitys = data;
        dataAllCitys.addAll(filledData(cityListBeanList));
        Collections.sort(dataAllCitys, pinyinComparator);
        //load data
        mView.cityAdapter().setNewData(dataAllCitys);
    }



    private List<SortModel> filledData(List<HousingCityBean.CityListBean> cityListBeans) {
        List<SortModel> mSortList = new ArrayList<>();

        // Entries that are null, have an empty name or yield an empty pinyin are skipped, so the
        // result can be shorter than the input.
        for (int i = 0; i < cityListBeans.size(); i++) {
            HousingCityBean.CityListBean sortModelListBean = cityListBeans.get(i);
            if (sortModelListBean == null) continue;
            SortModel bean = new SortModel();
            String cityName = sortModelListBean.getName();
            Integer cityId = sortModelListBean.getId();
            if (TextUtils.isEmpty(cityName) || cityName.length() <= 0) continue;
            //校正["重庆", "chong"],["长沙市", "zhang sha"],
            // ["长春市", "chang chun"],
            String pinyin;
            // These three names get a fixed syllable instead of the converter's output for their
            // first character. Only its first letter is used below; for example, 长沙市 gives "chang"
            // and sorts under C.
            if (cityName.equals("重庆市")) {
                pinyin = "chong";
            } else if (cityName.equals("长沙市")) {
                pinyin = "chang";
            } else if (cityName.equals("长春市")) {
                pinyin = "chang";
            } else {
                pinyin = mPinYinUtils.getStringPinYin(cityName.substring(0, 1));
            }
            if (TextUtils.isEmpty(pinyin))
                LogUtils.d("citypicker_lognull" + ",cityName:-> " + cityName + "       pinyin:-> " + pinyin);
            else {
                bean.setName(cityName);
                bean.setCityId(cityId == null ? 0 : cityId);
                //必须大写
                String upperCase = pinyin.substring(0, 1).toUpperCase();
                // Any initial that is not an ASCII capital letter is put in the "#" group.
                if (upperCase.matches("[A-Z]")) {
                    bean.setSortLetters(upperCase.toUpperCase());
                } else {
                    bean.setSortLetters("#");
                }
                // 添加数据
                mSortList.add(bean);
            }
        }
        return mSortList;
    }

    /**
     * 根据输入框中的值来过滤数据并更新列表
     *
     * @param filterStr 输入的城市名或拼音前缀
     */
    public void filterData(String filterStr) {
        // Empty input restores the full list held in dataAllCitys.
        if (TextUtils.isEmpty(filterStr)) {
            mView.cityAdapter().setNewData(dataAllCitys);
        } else {
            //数据过滤前清空列表
            filterDateList.clear();
            // filterDateList is reused across calls and cleared first, so earlier matches do not
            // carry over. It is the same instance the adapter receives.
            for (SortModel sortModel : dataAllCitys) {
                String name = sortModel.getName();
                // The name matches on a substring anywhere, but the getSelling spelling matches
                // only on a prefix.
                if (name.contains(filterStr) || characterParser.getSelling(name).startsWith(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }

            // 根据a-z进行排序
            Collections.sort(filterDateList, pinyinComparator);
            //刷新适配器数据
            mView.cityAdapter().setNewData(filterDateList);
        }
    }



    public void getCityData(String type) {
    }
}
