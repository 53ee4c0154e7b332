/*
 * Ties both table DAOs to one database. The constructor clones each DAO's config from the map so
 * this session gets its own identity scope of the given type, then builds each DAO and registers
 * it under its entity class. The map must contain configs for both DAO classes, or the get call
 * returns null and the clone fails. clear empties both identity caches but leaves the stored rows
 * untouched.
 */
package com.syvoza.table;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchhistoryTableDaoConfig;
    private final DaoConfig cityHistoryTableDaoConfig;

    private final SearchhistoryTableDao searchhistoryTableDao;
    private final CityHistoryTableDao cityHistoryTableDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that the identity scope created next belongs to this session and
        // not to the shared config in the map.
        searchhistoryTableDaoConfig = daoConfigMap.get(SearchhistoryTableDao.class).clone();
        searchhistoryTableDaoConfig.initIdentityScope(type);

        cityHistoryTableDaoConfig = daoConfigMap.get(CityHistoryTableDao.class).clone();
        cityHistoryTableDaoConfig.initIdentityScope(type);

        searchhistoryTableDao = new SearchhistoryTableDao(searchhistoryTableDaoConfig, this);
        cityHistoryTableDao = new CityHistoryTableDao(cityHistoryTableDaoConfig, this);

        // These registrations let the session's generic operations find the right DAO from an
        // entity's class.
        registerDao(SearchhistoryTable.class, searchhistoryTableDao);
        registerDao(CityHistoryTable.class, cityHistoryTableDao);
    }
    
    public void clear() {
        // Dropping the cached entities means later loads read fresh objects from the database.
        searchhistoryTableDaoConfig.clearIdentityScope();
        cityHistoryTableDaoConfig.clearIdentityScope();
    }

    public SearchhistoryTableDao getSearchhistoryTableDao() {
        return searchhistoryTableDao;
    }

    public CityHistoryTableDao getCityHistoryTableDao() {
        return cityHistoryTableDao;
    }

}
