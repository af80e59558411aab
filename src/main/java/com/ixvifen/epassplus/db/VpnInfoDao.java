/*
 * Maps VpnInfo objects to the VPN_INFO SQLite table through greenDAO, using a nullable Long id key
 * plus nine text columns. Objects enter the database through the bindValues overloads and leave
 * through readKey and the two readEntity methods; createTable and dropTable handle the schema.
 * Ordinal k in Properties is SQL column k, bind index k+1 and cursor offset+k.
 * updateKeyAfterInsert gives a newly inserted entity its row id, so a later save updates that row.
 */
package com.ixvifen.epassplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvifen.epassplus.db.table.VpnInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VPN_INFO".
*/
public class VpnInfoDao extends AbstractDao<VpnInfo, Long> {

    /**
     * Repeated in quoted form in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "VPN_INFO";

    /**
     * Properties of entity VpnInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id is the only key property and maps to column "_id"; each other column is named like
         * its field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AuthMode = new Property(1, String.class, "authMode", false, "authMode");
        public final static Property UrlHost = new Property(2, String.class, "urlHost", false, "urlHost");
        public final static Property Https = new Property(3, String.class, "https", false, "https");
        /**
         * Field and column are spelled "localPassowrd"; the getter, setter and SQL all use this
         * spelling, so any rename must change all of them together.
         */
        public final static Property LocalPassowrd = new Property(4, String.class, "localPassowrd", false, "localPassowrd");
        public final static Property UrlPort = new Property(5, String.class, "urlPort", false, "urlPort");
        public final static Property LocalUser = new Property(6, String.class, "localUser", false, "localUser");
        public final static Property VpnCode = new Property(7, String.class, "vpnCode", false, "vpnCode");
        public final static Property UserName = new Property(8, String.class, "userName", false, "userName");
        /**
         * Ordinal 9 is the last, so it uses bind index 10 and cursor offset + 9.
         */
        public final static Property UserPassword = new Property(9, String.class, "userPassword", false, "userPassword");
    }


    public VpnInfoDao(DaoConfig config) {
        super(config);
    }
    
    public VpnInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the call harmless on an existing table; without it SQLite rejects a
        // second CREATE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // urlPort and https are TEXT like the rest, so a port comes back as the string stored, for
        // example "443" rather than a number.
        db.execSQL("CREATE TABLE " + constraint + "\"VPN_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"authMode\" TEXT," + // 1: authMode
                "\"urlHost\" TEXT," + // 2: urlHost
                "\"https\" TEXT," + // 3: https
                "\"localPassowrd\" TEXT," + // 4: localPassowrd
                "\"urlPort\" TEXT," + // 5: urlPort
                "\"localUser\" TEXT," + // 6: localUser
                "\"vpnCode\" TEXT," + // 7: vpnCode
                "\"userName\" TEXT," + // 8: userName
                "\"userPassword\" TEXT);"); // 9: userPassword
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Adds IF EXISTS only when requested; otherwise a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VPN_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Binds via greenDAO's Database statement wrapper; keep it identical to the SQLiteStatement
     * overload.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VpnInfo entity) {
        // Resets all ten parameters to NULL so that every field skipped as null is stored as NULL,
        // not as a leftover bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With a null id nothing is bound at 1, and SQLite assigns the next AUTOINCREMENT id
            // on insert.
            stmt.bindLong(1, id);
        }
 
        String authMode = entity.getAuthMode();
        if (authMode != null) {
            stmt.bindString(2, authMode);
        }
 
        String urlHost = entity.getUrlHost();
        if (urlHost != null) {
            stmt.bindString(3, urlHost);
        }
 
        String https = entity.getHttps();
        if (https != null) {
            stmt.bindString(4, https);
        }
 
        String localPassowrd = entity.getLocalPassowrd();
        if (localPassowrd != null) {
            stmt.bindString(5, localPassowrd);
        }
 
        String urlPort = entity.getUrlPort();
        if (urlPort != null) {
            // urlPort, ordinal 5, binds at index 6 as text.
            stmt.bindString(6, urlPort);
        }
 
        String localUser = entity.getLocalUser();
        if (localUser != null) {
            stmt.bindString(7, localUser);
        }
 
        String vpnCode = entity.getVpnCode();
        if (vpnCode != null) {
            stmt.bindString(8, vpnCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(9, userName);
        }
 
        String userPassword = entity.getUserPassword();
        if (userPassword != null) {
            stmt.bindString(10, userPassword);
        }
    }

    /**
     * Same ten bindings for Android's framework statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VpnInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String authMode = entity.getAuthMode();
        if (authMode != null) {
            stmt.bindString(2, authMode);
        }
 
        String urlHost = entity.getUrlHost();
        if (urlHost != null) {
            stmt.bindString(3, urlHost);
        }
 
        String https = entity.getHttps();
        if (https != null) {
            stmt.bindString(4, https);
        }
 
        String localPassowrd = entity.getLocalPassowrd();
        if (localPassowrd != null) {
            stmt.bindString(5, localPassowrd);
        }
 
        String urlPort = entity.getUrlPort();
        if (urlPort != null) {
            stmt.bindString(6, urlPort);
        }
 
        String localUser = entity.getLocalUser();
        if (localUser != null) {
            stmt.bindString(7, localUser);
        }
 
        String vpnCode = entity.getVpnCode();
        if (vpnCode != null) {
            stmt.bindString(8, vpnCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(9, userName);
        }
 
        String userPassword = entity.getUserPassword();
        if (userPassword != null) {
            stmt.bindString(10, userPassword);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at the block's first position; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VpnInfo readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+9 into the ten-argument constructor in order; for
        // example, with offset 0 userName comes from column 8, and with offset 10 from column 18.
        VpnInfo entity = new VpnInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // authMode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // urlHost
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // https
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // localPassowrd
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // urlPort
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // localUser
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // vpnCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // userPassword
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VpnInfo entity, int offset) {
        // Updates an existing object in place, copying NULL columns as null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAuthMode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrlHost(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHttps(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocalPassowrd(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrlPort(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocalUser(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVpnCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserPassword(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VpnInfo entity, long rowId) {
        // rowId equals the new _id, so the entity now holds the key its row was stored under.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VpnInfo entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VpnInfo entity) {
        // A set id makes save take the update path instead of insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to write the generated key into the entity.
        return true;
    }
    
}
