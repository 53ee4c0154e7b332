/*
 * Reads and clears the city history table through the DAO of DaoHelper's shared session; before
 * DaoHelper.instantDatabase runs that session is null and dao() throws.
 */
package com.syvoza.dao;

import com.syvoza.helper.DaoHelper;
import com.syvoza.table.CityHistoryTable;
import com.syvoza.table.CityHistoryTableDao;

import java.util.List;

/**
 * 城市历史纪录的查询与清除
 */
public class DaoCityHistory {

    private static CityHistoryTableDao dao() {
        return DaoHelper.getDaoSession().getCityHistoryTableDao();
    }

    public static List<CityHistoryTable> queryAllCity() {
        return dao().loadAll();
    }

    public static void deleteAll() {
        dao().deleteAll();
    }
}
