/*
 * Maps OtpInfo objects to the two-column OTP_INFO SQLite table for the greenDAO base class: an
 * autoincrement key plus one nullable TEXT column, otpStep. The base class calls bindValues to
 * write an entity, readEntity and readKey to turn cursor rows back into objects, and
 * updateKeyAfterInsert to hand the new row id back after an insert. Position 0 is the key and
 * position 1 is otpStep, in the Properties ordinals, the CREATE statement and the cursor offsets
 * alike. Bind slots are one higher.
 */
package com.ixvifen.epassplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvifen.epassplus.db.table.OtpInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OTP_INFO".
*/
public class OtpInfoDao extends AbstractDao<OtpInfo, Long> {

    /**
     * Matches the table name quoted in the SQL below.
     */
    public static final String TABLENAME = "OTP_INFO";

    /**
     * Properties of entity OtpInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 ties this property to cursor column offset + 1 and bind slot 2.
         */
        public final static Property OtpStep = new Property(1, String.class, "otpStep", false, "otpStep");
    }


    public OtpInfoDao(DaoConfig config) {
        super(config);
    }
    
    public OtpInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, IF NOT EXISTS makes a repeated create a no-op rather than an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OTP_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"otpStep\" TEXT);"); // 1: otpStep
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OTP_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OtpInfo entity) {
        // Clears old bindings so that a null otpStep or id is written as NULL rather than as a
        // leftover value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving the id unbound lets SQLite assign the next key.
            stmt.bindLong(1, id);
        }
 
        String otpStep = entity.getOtpStep();
        if (otpStep != null) {
            stmt.bindString(2, otpStep);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OtpInfo entity) {
        // Must stay identical to the overload above, slot for slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String otpStep = entity.getOtpStep();
        if (otpStep != null) {
            stmt.bindString(2, otpStep);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OtpInfo readEntity(Cursor cursor, int offset) {
        // With offset 3, the id comes from column 3 and otpStep from column 4; NULL cells give
        // null fields.
        OtpInfo entity = new OtpInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // otpStep
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OtpInfo entity, int offset) {
        // Overwrites both fields of an existing instance from the row at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOtpStep(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OtpInfo entity, long rowId) {
        // Makes the inserted entity carry its new key, so hasKey returns true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OtpInfo entity) {
        // A null entity returns null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OtpInfo entity) {
        // The entity must be non-null; returns false until an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true, so the base class allows updates of these entities.
        return true;
    }
    
}
