/*
 * Opens housing.db, creating both history tables the first time, and builds the one DaoSession
 * that the dao classes fetch through getDaoSession. instantDatabase has to run before any of them,
 * since until then the session is null; calling it again replaces the session with one on a new
 * connection.
 */
package com.syvoza.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syvoza.table.CityHistoryTableDao;
import com.syvoza.table.DaoSession;
import com.syvoza.table.SearchhistoryTableDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地数据库：打开（必要时创建）历史记录表，并持有全局的 DaoSession
 */
public class DaoHelper {

    private static final String DB_NAME = "housing.db";
    private static final int DB_VERSION = 1;

    private static DaoSession daoSession;

    public static void instantDatabase(Context context) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                Database database = new StandardDatabase(db);
                // onCreate runs only when the database file is new; the true flag makes each
                // createTable skip a table that already exists.
                SearchhistoryTableDao.createTable(database, true);
                CityHistoryTableDao.createTable(database, true);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // getWritableDatabase opens the file here, which is when onCreate runs on first use.
        Database db = new StandardDatabase(helper.getWritableDatabase());
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(SearchhistoryTableDao.class, new DaoConfig(db, SearchhistoryTableDao.class));
        configs.put(CityHistoryTableDao.class, new DaoConfig(db, CityHistoryTableDao.class));
        // With the session identity scope, a row loaded twice in this session comes back as the
        // same object.
        daoSession = new DaoSession(db, IdentityScopeType.Session, configs);
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
