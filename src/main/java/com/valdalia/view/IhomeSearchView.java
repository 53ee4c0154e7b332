/*
 * View contract for search that receives a hot code, stored search history rows, a
 * clear-all-history signal and building tag results.
 */
package com.valdalia.view;

import com.syvoza.table.SearchhistoryTable;

import java.util.List;

import lmy.com.utilslib.bean.child.BuildingTagBean;
import lmy.com.utilslib.mvp.base.view.IBaseMvpView;

public interface IhomeSearchView extends IBaseMvpView {
    void homeHotBot(String code);

    void homeSearchHisSuc(List<SearchhistoryTable> locale);

    void homeDeleteAllHis();

    void homeSearchSuc(List<BuildingTagBean> data);

}
