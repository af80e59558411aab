/*
 * Maps TrustDeviceInfo objects to rows of the six-column TRUST_DEVICE_INFO SQLite table for the
 * greenDAO base class. The base class creates the table through createTable and writes entities
 * through one of the two bindValues overloads. It reads entities back through readEntity or
 * readKey, and after an insert stores the new key through updateKeyAfterInsert. Besides the
 * autoincrement _id key, every column is nullable TEXT, bindTime included, so a null field is
 * written as NULL and comes back as null. Ordinals in Properties, column order in the CREATE
 * statement, cursor offsets and bind slots minus one must agree for all six columns.
 */
package com.ixvifen.epassplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvifen.epassplus.db.table.TrustDeviceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRUST_DEVICE_INFO".
*/
public class TrustDeviceInfoDao extends AbstractDao<TrustDeviceInfo, Long> {

    /**
     * Same table name as the quoted one in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "TRUST_DEVICE_INFO";

    /**
     * Properties of entity TrustDeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column "_id"; the other ordinals, 1 to 5, match the column order in
         * createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceFingerprint = new Property(1, String.class, "deviceFingerprint", false, "deviceFingerprint");
        /**
         * bindTime is a String property stored as TEXT, so it keeps whatever text the entity
         * carries.
         */
        public final static Property BindTime = new Property(2, String.class, "bindTime", false, "bindTime");
        public final static Property FUser = new Property(3, String.class, "fUser", false, "fUser");
        public final static Property Mac = new Property(4, String.class, "mac", false, "mac");
        public final static Property Remarks = new Property(5, String.class, "remarks", false, "remarks");
    }


    public TrustDeviceInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TrustDeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true turns this into CREATE TABLE IF NOT EXISTS, which leaves an existing
        // table and its rows untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite pick the key when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"TRUST_DEVICE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"deviceFingerprint\" TEXT," + // 1: deviceFingerprint
                "\"bindTime\" TEXT," + // 2: bindTime
                "\"fUser\" TEXT," + // 3: fUser
                "\"mac\" TEXT," + // 4: mac
                "\"remarks\" TEXT);"); // 5: remarks
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRUST_DEVICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrustDeviceInfo entity) {
        // Without this, a reused statement would keep the previous entity's value in every slot
        // skipped below because a field is null.
        stmt.clearBindings();
 
        // A null id stays unbound and becomes NULL, letting SQLite assign a key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceFingerprint = entity.getDeviceFingerprint();
        if (deviceFingerprint != null) {
            stmt.bindString(2, deviceFingerprint);
        }
 
        String bindTime = entity.getBindTime();
        if (bindTime != null) {
            stmt.bindString(3, bindTime);
        }
 
        // fUser is read through getFUser and bound to slot 4, one above its ordinal of 3.
        String fUser = entity.getFUser();
        if (fUser != null) {
            stmt.bindString(4, fUser);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(5, mac);
        }
 
        // remarks takes the last slot, 6.
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(6, remarks);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrustDeviceInfo entity) {
        // Identical binding to the DatabaseStatement overload; the two must stay in step when a
        // column changes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceFingerprint = entity.getDeviceFingerprint();
        if (deviceFingerprint != null) {
            stmt.bindString(2, deviceFingerprint);
        }
 
        String bindTime = entity.getBindTime();
        if (bindTime != null) {
            stmt.bindString(3, bindTime);
        }
 
        String fUser = entity.getFUser();
        if (fUser != null) {
            stmt.bindString(4, fUser);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(5, mac);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(6, remarks);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key at offset; NULL yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TrustDeviceInfo readEntity(Cursor cursor, int offset) {
        // Field n is read from column offset + n. For offset 0, deviceFingerprint is column 1, mac
        // is column 4 and remarks is column 5.
        TrustDeviceInfo entity = new TrustDeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceFingerprint
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bindTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fUser
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mac
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // remarks
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TrustDeviceInfo entity, int offset) {
        // Overwrites every field of an existing instance, id included, using the same offsets as
        // the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceFingerprint(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBindTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFUser(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMac(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemarks(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TrustDeviceInfo entity, long rowId) {
        // Assigns the SQLite row id to the entity, so getKey returns it and hasKey becomes true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TrustDeviceInfo entity) {
        // Gives null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TrustDeviceInfo entity) {
        // Needs a non-null entity; false means no id has been set yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true in every case, so the base class treats these entities as updateable.
        return true;
    }
    
}
