/*
 * Maps CityHistoryTable objects to rows of CITY_HISTORY_TABLE for greenDAO, with columns _id,
 * CITY_HISTORY_NAME and CITY_HISTORY_ID. The static methods create and drop the table. The
 * bindValues overloads write an entity's fields into statement parameters 1 to 3, and the
 * readEntity methods read cursor columns offset+0 to offset+2 back into an entity. The ordinals in
 * Properties, the column order in CREATE TABLE, the bind indices (ordinal+1) and the cursor
 * offsets must all stay aligned.
 */
package com.syvoza.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CityHistoryTableDao extends AbstractDao<CityHistoryTable, Long> {

    public static final String TABLENAME = "CITY_HISTORY_TABLE";

    /**
     * Properties of entity CityHistoryTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position. The true flag marks the primary key, which maps to
         * the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityHistoryName = new Property(1, String.class, "cityHistoryName", false, "CITY_HISTORY_NAME");
        public final static Property CityHistoryId = new Property(2, Integer.class, "cityHistoryId", false, "CITY_HISTORY_ID");
    }


    public CityHistoryTableDao(DaoConfig config) {
        super(config);
    }
    
    public CityHistoryTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this on an existing table does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_HISTORY_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY_HISTORY_NAME\" TEXT UNIQUE ," + // 1: cityHistoryName
                "\"CITY_HISTORY_ID\" INTEGER);"); // 2: cityHistoryId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_HISTORY_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityHistoryTable entity) {
        // Clearing the bindings first stops values from a previously bound entity from carrying
        // over when a field here is null. A null field is left unbound and stored as SQL NULL, so
        // a null id lets SQLite assign a new _id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cityHistoryName = entity.getCityHistoryName();
        if (cityHistoryName != null) {
            stmt.bindString(2, cityHistoryName);
        }
 
        Integer cityHistoryId = entity.getCityHistoryId();
        if (cityHistoryId != null) {
            // The Integer is widened to long, because SQLite binds all integers as long.
            stmt.bindLong(3, cityHistoryId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityHistoryTable entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cityHistoryName = entity.getCityHistoryName();
        if (cityHistoryName != null) {
            stmt.bindString(2, cityHistoryName);
        }
 
        Integer cityHistoryId = entity.getCityHistoryId();
        if (cityHistoryId != null) {
            stmt.bindLong(3, cityHistoryId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so offset+0 is the _id
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CityHistoryTable readEntity(Cursor cursor, int offset) {
        // The isNull checks turn SQL NULL into Java null instead of 0 or an empty value.
        CityHistoryTable entity = new CityHistoryTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityHistoryName
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // cityHistoryId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CityHistoryTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityHistoryName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityHistoryId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CityHistoryTable entity, long rowId) {
        // Writes the new row id back into the entity so it has a key after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CityHistoryTable entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityHistoryTable entity) {
        // Only entities with a non-null id count as persisted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
