/*
 * Maps SessionInfo objects to the nine-column SESSION_INFO SQLite table for the greenDAO base
 * class. The base class calls this code to create or drop the table, bind an entity into an insert
 * or update statement, and rebuild entities from cursor rows. Apart from the autoincrement _id
 * key, all eight columns are nullable TEXT, lastActiveTime included, so values are stored and
 * returned as the exact strings the entity holds. One position scheme links everything: Properties
 * ordinal n is cursor column offset + n and bind slot n + 1, from Id at 0 to Ip at 8. The row id
 * SQLite assigns on insert is written back into the entity, so later calls see it as keyed.
 */
package com.ixvifen.epassplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvifen.epassplus.db.table.SessionInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SESSION_INFO".
*/
public class SessionInfoDao extends AbstractDao<SessionInfo, Long> {

    /**
     * Same name as in createTable and dropTable; all three must change together.
     */
    public static final String TABLENAME = "SESSION_INFO";

    /**
     * Properties of entity SessionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 8 in column order. The second argument is the Java type, the fourth
         * marks Id as the only primary key, and the fifth is the column name used in SQL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HostName = new Property(1, String.class, "hostName", false, "hostName");
        public final static Property TokenKey = new Property(2, String.class, "tokenKey", false, "tokenKey");
        /**
         * lastActiveTime is a String property, so ordering or comparing it in a query works on
         * text, not on a time value.
         */
        public final static Property LastActiveTime = new Property(3, String.class, "lastActiveTime", false, "lastActiveTime");
        public final static Property TokenSource = new Property(4, String.class, "tokenSource", false, "tokenSource");
        public final static Property DeviceBindType = new Property(5, String.class, "deviceBindType", false, "deviceBindType");
        public final static Property UserId = new Property(6, String.class, "userId", false, "userId");
        public final static Property Device = new Property(7, String.class, "device", false, "device");
        public final static Property Ip = new Property(8, String.class, "ip", false, "ip");
    }


    public SessionInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SessionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing false leaves an empty constraint, so the CREATE fails on a database that already
        // has SESSION_INFO.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An added column must take the next ordinal here, in Properties, in both bindValues
        // methods and in both readEntity methods.
        db.execSQL("CREATE TABLE " + constraint + "\"SESSION_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"hostName\" TEXT," + // 1: hostName
                "\"tokenKey\" TEXT," + // 2: tokenKey
                "\"lastActiveTime\" TEXT," + // 3: lastActiveTime
                "\"tokenSource\" TEXT," + // 4: tokenSource
                "\"deviceBindType\" TEXT," + // 5: deviceBindType
                "\"userId\" TEXT," + // 6: userId
                "\"device\" TEXT," + // 7: device
                "\"ip\" TEXT);"); // 8: ip
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every stored row along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SESSION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SessionInfo entity) {
        // The statement can be reused between entities. Clearing first means any field skipped
        // below because it is null ends up NULL, not the value bound for the previous entity.
        stmt.clearBindings();
 
        // An unbound id means SQLite assigns one on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hostName = entity.getHostName();
        if (hostName != null) {
            stmt.bindString(2, hostName);
        }
 
        // Bound exactly as the entity holds it; no field is transformed before binding.
        String tokenKey = entity.getTokenKey();
        if (tokenKey != null) {
            stmt.bindString(3, tokenKey);
        }
 
        String lastActiveTime = entity.getLastActiveTime();
        if (lastActiveTime != null) {
            stmt.bindString(4, lastActiveTime);
        }
 
        String tokenSource = entity.getTokenSource();
        if (tokenSource != null) {
            stmt.bindString(5, tokenSource);
        }
 
        String deviceBindType = entity.getDeviceBindType();
        if (deviceBindType != null) {
            stmt.bindString(6, deviceBindType);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }
 
        String device = entity.getDevice();
        if (device != null) {
            stmt.bindString(8, device);
        }
 
        // ip uses the last slot, 9, one above its ordinal of 8.
        String ip = entity.getIp();
        if (ip != null) {
            stmt.bindString(9, ip);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SessionInfo entity) {
        // Same slots and order as the DatabaseStatement overload. The base class picks the
        // overload by statement type, so both must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hostName = entity.getHostName();
        if (hostName != null) {
            stmt.bindString(2, hostName);
        }
 
        String tokenKey = entity.getTokenKey();
        if (tokenKey != null) {
            stmt.bindString(3, tokenKey);
        }
 
        String lastActiveTime = entity.getLastActiveTime();
        if (lastActiveTime != null) {
            stmt.bindString(4, lastActiveTime);
        }
 
        String tokenSource = entity.getTokenSource();
        if (tokenSource != null) {
            stmt.bindString(5, tokenSource);
        }
 
        String deviceBindType = entity.getDeviceBindType();
        if (deviceBindType != null) {
            stmt.bindString(6, deviceBindType);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }
 
        String device = entity.getDevice();
        if (device != null) {
            stmt.bindString(8, device);
        }
 
        String ip = entity.getIp();
        if (ip != null) {
            stmt.bindString(9, ip);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, at offset itself; a NULL cell returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SessionInfo readEntity(Cursor cursor, int offset) {
        // Each argument reads column offset + n for ordinal n. With offset 2, hostName comes from
        // column 3 and ip from column 10, and every NULL becomes null.
        SessionInfo entity = new SessionInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hostName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tokenKey
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lastActiveTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tokenSource
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deviceBindType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // device
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // ip
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SessionInfo entity, int offset) {
        // Refills an existing instance with the same mapping, overwriting all nine fields
        // including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHostName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTokenKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastActiveTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTokenSource(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceBindType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDevice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIp(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SessionInfo entity, long rowId) {
        // rowId is the key SQLite produced for the insert; setting it here makes hasKey return
        // true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SessionInfo entity) {
        // A null entity returns null rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SessionInfo entity) {
        // The entity must not be null; a null id marks an entity with no id set yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true, so the base class allows these entities to be updated.
        return true;
    }
    
}
