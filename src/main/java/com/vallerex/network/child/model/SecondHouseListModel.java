/*
 * Sorts the filter groups returned by the server into separate lists by type, for the popup
 * filters to read through getters. Sorting happens once in the constructor. The index argument
 * decides whether the shared door-model slot holds the "modelType" group or the "areaRange" group.
 */
package com.vallerex.network.child.model;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

/**
 * 弹出框数据
 */
public class SecondHouseListModel {
    /**
     * 区域筛选
     */
    private List<FindSachaMoreBean.ListBeanX> areaScreenList;
    /**
     * 价格筛选
     */
    private List<FindSachaMoreBean.ListBeanX> priceScreenList;
    /**
     * 户型、小区面积、租赁方式筛选
     */
    private List<FindSachaMoreBean.ListBeanX> doorModelScreenList;
    /**
     * 更多筛选
     */
    private List<FindSachaMoreBean.ListBeanX> moreScreenList;
    /**
     * 排序方式
     */
    private List<FindSachaMoreBean.ListBeanX> sortScreenList;
    /**
     * 出租方式
     */
    public List<FindSachaMoreBean.ListBeanX> rentSharenList;
    /**
     * 分租金额（分租）
     */
    public List<FindSachaMoreBean.ListBeanX> rentPriceSharenList;

    /**
     * 构造方法
     *
     * @param screenList: 筛选区域集合
     * @param index: 为1时取户型，否则取面积
     */
    public SecondHouseListModel(List<FindSachaMoreBean> screenList, int index) {
        // Null groups are skipped. When a type appears more than once, the last group of that type
        // wins.
        for (FindSachaMoreBean bean : screenList){
            if (bean != null) {
                // Any type without a matching group leaves its field null, so the getters can
                // return null.
                if (bean.getType().equals("district")) {
                    areaScreenList = bean.getList();
                } else if (bean.getType().equals("price")) {
                    priceScreenList = bean.getList();
                } else if (bean.getType().equals("more")) {
                    moreScreenList = bean.getList();
                } else if (bean.getType().equals("orderBy")) {
                    sortScreenList = bean.getList();
                } else if (bean.getType().equals("rentShare")) {
                    rentSharenList = bean.getList();
                } else if (bean.getType().equals("rentPrice")) {
                    // The rent-price list is copied into a new ArrayList; the other fields keep
                    // the bean's own list.
                    rentPriceSharenList = new ArrayList<>();
                    rentPriceSharenList.addAll(bean.getList());
                }
                // This check runs for every group besides the chain above. With index 1 a
                // "modelType" group fills doorModelScreenList; with any other index an "areaRange"
                // group does.
                switch (index) {
                    case 1:
                        if (bean.getType().equals("modelType")) {
                            doorModelScreenList = bean.getList();
                        }
                        break;
                    default:
                        if (bean.getType().equals("areaRange")) {
                            doorModelScreenList = bean.getList();
                        }
                        break;
                }
            }
        }
    }


    /**
     * 获取区域筛选
     *
     * @return 返回
     */
    public List<FindSachaMoreBean.ListBeanX> getAreaScreenList() {
        // Returns null if the response had no "district" group.
        return areaScreenList;
    }


    /**
     * 获取价格筛选
     *
     * @return 返回
     */
    public List<FindSachaMoreBean.ListBeanX> getPriceScreenList() {
        return priceScreenList;
    }


    /**
     * 获取户型、小区面积、租赁方式筛选
     *
     * @return 返回
     */
    public List<FindSachaMoreBean.ListBeanX> getDoorModelScreenList() {
        return doorModelScreenList;
    }


    /**
     * 更多筛选
     *
     * @return 返回
     */
    public List<FindSachaMoreBean.ListBeanX> getMoreScreenList() {
        return moreScreenList;
    }


    /**
     * 排序方式
     *
     * @return 返回
     */
    public List<FindSachaMoreBean.ListBeanX> getSortScreenList() {
        return sortScreenList;
    }


}
