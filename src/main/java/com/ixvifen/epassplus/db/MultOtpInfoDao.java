/*
 * Maps MultOtpInfo objects to rows of the MULT_OTP_INFO SQLite table for the greenDAO base class,
 * which calls the bind and read methods here when it inserts, updates or loads entities. Every
 * method relies on column position: the Properties ordinals, the column order in createTable, the
 * 1-based bind slots and the cursor offsets must all line up. Nullable text fields are left
 * unbound when null, while otpType and isSetTop are always bound because their columns are NOT
 * NULL. After an insert, the base class passes the new row id back through updateKeyAfterInsert,
 * so the entity then carries the key that getKey and hasKey report.
 */
package com.ixvifen.epassplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvifen.epassplus.db.table.MultOtpInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MULT_OTP_INFO".
*/
public class MultOtpInfoDao extends AbstractDao<MultOtpInfo, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "MULT_OTP_INFO";

    /**
     * Properties of entity MultOtpInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal. That ordinal equals the cursor
         * offset used in readEntity and is one less than the bind slot in bindValues. Id maps to
         * the column "_id" and is the only property marked as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OtpName = new Property(1, String.class, "otpName", false, "otpName");
        public final static Property OtpData = new Property(2, String.class, "otpData", false, "otpData");
        public final static Property OtpType = new Property(3, int.class, "otpType", false, "otpType");
        public final static Property IsSetTop = new Property(4, boolean.class, "isSetTop", false, "isSetTop");
    }


    public MultOtpInfoDao(DaoConfig config) {
        super(config);
    }
    
    public MultOtpInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with no bound id gets a fresh key
        // from SQLite. isSetTop is stored as an INTEGER holding 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"MULT_OTP_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"otpName\" TEXT," + // 1: otpName
                "\"otpData\" TEXT," + // 2: otpData
                "\"otpType\" INTEGER NOT NULL ," + // 3: otpType
                "\"isSetTop\" INTEGER NOT NULL );"); // 4: isSetTop
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MULT_OTP_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MultOtpInfo entity) {
        // The statement may be reused across entities. Clearing first makes every slot skipped
        // below, such as a null id, name or data, bind as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite's AUTOINCREMENT picks the key on insert.
            stmt.bindLong(1, id);
        }
 
        String otpName = entity.getOtpName();
        if (otpName != null) {
            stmt.bindString(2, otpName);
        }
 
        String otpData = entity.getOtpData();
        if (otpData != null) {
            stmt.bindString(3, otpData);
        }
        stmt.bindLong(4, entity.getOtpType());
        // true is written as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(5, entity.getIsSetTop() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MultOtpInfo entity) {
        // Must bind the same slots in the same order as the DatabaseStatement overload above. The
        // two differ only in the statement type the base class passes in.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String otpName = entity.getOtpName();
        if (otpName != null) {
            stmt.bindString(2, otpName);
        }
 
        String otpData = entity.getOtpData();
        if (otpData != null) {
            stmt.bindString(3, otpData);
        }
        stmt.bindLong(4, entity.getOtpType());
        stmt.bindLong(5, entity.getIsSetTop() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when that cell is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MultOtpInfo readEntity(Cursor cursor, int offset) {
        // Field n is read from column offset + n. With offset 5, the id is read at 5, otpName at
        // 6, otpType at 8 and isSetTop at 9.
        MultOtpInfo entity = new MultOtpInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // otpName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // otpData
            cursor.getInt(offset + 3), // otpType
            cursor.getShort(offset + 4) != 0 // isSetTop
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MultOtpInfo entity, int offset) {
        // Fills an existing object in place with the same column mapping as the constructing form
        // above, overwriting every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOtpName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOtpData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOtpType(cursor.getInt(offset + 3));
        entity.setIsSetTop(cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MultOtpInfo entity, long rowId) {
        // rowId is the key SQLite assigned on insert; storing it on the entity makes hasKey return
        // true from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MultOtpInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MultOtpInfo entity) {
        // The entity must not be null. Returns true only once an id has been set, either by the
        // caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true unconditionally, so the base class treats entities of this table as
        // updateable.
        return true;
    }
    
}
