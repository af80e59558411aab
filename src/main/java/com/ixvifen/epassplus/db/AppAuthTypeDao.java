/*
 * Maps AppAuthType objects to rows of APP_AUTH_TYPE, which holds an optional auto-increment id and
 * four yes/no flags stored as 0 or 1. greenDAO's AbstractDao calls bindValues to fill insert and
 * update statements, readEntity and readKey to turn cursor rows back into objects, and
 * updateKeyAfterInsert to write the new row id into the object. Column order must agree across
 * Properties, createTable, bindValues and readEntity, since each addresses columns by position.
 */
package com.ixvifen.epassplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvifen.epassplus.db.table.AppAuthType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_AUTH_TYPE".
*/
public class AppAuthTypeDao extends AbstractDao<AppAuthType, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "APP_AUTH_TYPE";

    /**
     * Properties of entity AppAuthType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position, and the binding slot is that number plus one;
         * for example, IsHaveFace is position 3 and slot 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IsHavePwd = new Property(1, boolean.class, "isHavePwd", false, "isHavePwd");
        public final static Property IsHaveSms = new Property(2, boolean.class, "isHaveSms", false, "isHaveSms");
        public final static Property IsHaveFace = new Property(3, boolean.class, "isHaveFace", false, "isHaveFace");
        public final static Property IsHaveVoice = new Property(4, boolean.class, "isHaveVoice", false, "isHaveVoice");
    }


    public AppAuthTypeDao(DaoConfig config) {
        super(config);
    }
    
    public AppAuthTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The flags are NOT NULL, so readers decode them without null checks.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_AUTH_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"isHavePwd\" INTEGER NOT NULL ," + // 1: isHavePwd
                "\"isHaveSms\" INTEGER NOT NULL ," + // 2: isHaveSms
                "\"isHaveFace\" INTEGER NOT NULL ," + // 3: isHaveFace
                "\"isHaveVoice\" INTEGER NOT NULL );"); // 4: isHaveVoice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_AUTH_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppAuthType entity) {
        // Statements are reused across rows, so clearing matters. A null id then leaves slot 1
        // unbound, which means NULL, and AUTOINCREMENT assigns a fresh id instead of reusing the
        // previous row's.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(2, entity.getIsHavePwd() ? 1L: 0L);
        stmt.bindLong(3, entity.getIsHaveSms() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsHaveFace() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsHaveVoice() ? 1L: 0L);
    }

    /**
     * Same binding for a raw Android SQLiteStatement; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppAuthType entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIsHavePwd() ? 1L: 0L);
        stmt.bindLong(3, entity.getIsHaveSms() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsHaveFace() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsHaveVoice() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column within the cursor row; it is non-zero
        // when the row also carries other columns ahead of it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AppAuthType readEntity(Cursor cursor, int offset) {
        // Arguments follow the AppAuthType constructor's parameter order, and any non-zero stored
        // flag reads back as true.
        AppAuthType entity = new AppAuthType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // isHavePwd
            cursor.getShort(offset + 2) != 0, // isHaveSms
            cursor.getShort(offset + 3) != 0, // isHaveFace
            cursor.getShort(offset + 4) != 0 // isHaveVoice
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppAuthType entity, int offset) {
        // Refills an existing object in place instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsHavePwd(cursor.getShort(offset + 1) != 0);
        entity.setIsHaveSms(cursor.getShort(offset + 2) != 0);
        entity.setIsHaveFace(cursor.getShort(offset + 3) != 0);
        entity.setIsHaveVoice(cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AppAuthType entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, SQLite's row id is the id itself.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AppAuthType entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppAuthType entity) {
        // Unlike getKey, this dereferences the entity and so needs a non-null argument; a null id
        // marks an object not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh stored instances.
        return true;
    }
    
}
