/*
 * Adds, deletes and lists search history rows through the DAO of DaoHelper's session, so
 * instantDatabase must have run before any call.
 */
package com.syvoza.dao;

import com.syvoza.helper.DaoHelper;
import com.syvoza.table.SearchhistoryTable;
import com.syvoza.table.SearchhistoryTableDao;

import java.util.List;

/**
 * 搜索历史纪录的增删查
 */
public class SearchHistory {

    private static SearchhistoryTableDao dao() {
        return DaoHelper.getDaoSession().getSearchhistoryTableDao();
    }

    /**
     * 添加一条；同样的内容只留一条
     */
    public static void instepHistory(SearchhistoryTable table) {
        // CONTENT is unique, so inserting text already stored replaces the earlier row instead of
        // failing.
        dao().insertOrReplace(table);
    }

    public static void deleteById(Long id) {
        dao().deleteByKey(id);
    }

    public static void deleteAll() {
        dao().deleteAll();
    }

    public static List<SearchhistoryTable> queryAllHistory() {
        return dao().loadAll();
    }
}
