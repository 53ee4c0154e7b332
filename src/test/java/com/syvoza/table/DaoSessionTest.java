/*
 * Each test gets a fresh in-memory SQLite database, creates both history tables and wires a
 * DaoSession over them with a per-session identity scope; the database is closed after the test.
 * One test writes a search and a city record, clears the session's cache and checks the rows come
 * back as new objects with the same values; the other checks that the search content column
 * rejects a duplicate insert but accepts insertOrReplace.
 */
package com.syvoza.table;

import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;

/** The local history tables, written and read back through DaoSession on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class DaoSessionTest {

    private Database db;
    private DaoSession session;

    @Before
    public void openSession() {
        // An in-memory database is discarded on close, so every test starts with empty tables.
        db = new StandardDatabase(SQLiteDatabase.create(null));
        // The false flag skips IF NOT EXISTS, which is fine because the database is new.
        SearchhistoryTableDao.createTable(db, false);
        CityHistoryTableDao.createTable(db, false);
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(SearchhistoryTableDao.class, new DaoConfig(db, SearchhistoryTableDao.class));
        configs.put(CityHistoryTableDao.class, new DaoConfig(db, CityHistoryTableDao.class));
        // With the Session scope, entities loaded or inserted are cached by key until clear() is
        // called.
        session = new DaoSession(db, IdentityScopeType.Session, configs);
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    @Test
    public void recordsAreWrittenAndReadBackFromTheDatabase() {
        SearchhistoryTable search = new SearchhistoryTable();
        search.setContent("万科城");
        session.getSearchhistoryTableDao().insert(search);
        session.getCityHistoryTableDao().insert(new CityHistoryTable(null, "深圳", 440300));
        // Insert writes the generated key back into the entity, so the id is set without a reload.
        assertNotNull(search.getId());

        // Clearing the cache forces loadAll to build new objects from the rows, which
        // assertNotSame then proves.
        session.clear();
        List<SearchhistoryTable> searches = session.getSearchhistoryTableDao().loadAll();
        assertEquals(1, searches.size());
        assertNotSame(search, searches.get(0));
        assertEquals("万科城", searches.get(0).getContent());
        CityHistoryTable city = session.getCityHistoryTableDao().loadAll().get(0);
        assertEquals("深圳", city.getCityHistoryName());
        assertEquals(Integer.valueOf(440300), city.getCityHistoryId());
    }

    @Test
    public void theSameSearchTextIsStoredOnceAndReplacedOnRequest() {
        SearchhistoryTableDao dao = session.getSearchhistoryTableDao();
        dao.insert(new SearchhistoryTable(null, "学位房"));
        try {
            // The content matches the row inserted above, so the unique constraint throws.
            dao.insert(new SearchhistoryTable(null, "学位房"));
            fail("CONTENT is unique");
        } catch (SQLiteConstraintException expected) {
        }
        // INSERT OR REPLACE removes the conflicting row and writes the new one, so one row
        // remains.
        dao.insertOrReplace(new SearchhistoryTable(null, "学位房"));
        assertEquals(1, dao.count());
    }
}
