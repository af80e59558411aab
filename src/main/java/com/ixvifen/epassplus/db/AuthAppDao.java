/*
 * Maps AuthApp objects to rows of AUTH_APP: an optional auto-increment id, fifteen nullable text
 * fields describing an app and how to open or download it, and one non-null lock flag. greenDAO's
 * AbstractDao uses bindValues for inserts and updates, readEntity and readKey to build objects
 * from query rows, and updateKeyAfterInsert to copy the new row id back. All seventeen columns are
 * addressed by position, so the order in Properties, createTable, bindValues and readEntity must
 * stay identical; inserting a column in the middle shifts every later slot and offset.
 */
package com.ixvifen.epassplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvifen.epassplus.db.table.AuthApp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUTH_APP".
*/
public class AuthAppDao extends AbstractDao<AuthApp, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "AUTH_APP";

    /**
     * Properties of entity AuthApp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Positions 0 to 16 fix the column order; for example, AndroidProtocol is position 11,
         * bound in slot 12 and read from offset + 11.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Description = new Property(2, String.class, "description", false, "description");
        public final static Property Image = new Property(3, String.class, "image", false, "image");
        public final static Property AppId = new Property(4, String.class, "appId", false, "appId");
        public final static Property SortName = new Property(5, String.class, "sortName", false, "sortName");
        public final static Property H5Address = new Property(6, String.class, "h5Address", false, "h5Address");
        /**
         * A column name here must match createTable and existing tables exactly; renaming only one
         * side breaks reads.
         */
        public final static Property DowndloadAddr = new Property(7, String.class, "downdloadAddr", false, "downdloadAddr");
        public final static Property Type = new Property(8, String.class, "type", false, "type");
        public final static Property Groupname = new Property(9, String.class, "groupname", false, "groupname");
        /**
         * Clicktimes is TEXT, so ordering on it in a query compares text, which puts "10" before
         * "9".
         */
        public final static Property Clicktimes = new Property(10, String.class, "clicktimes", false, "clicktimes");
        /**
         * AuthAppJumpUtils parses androidProtocol as the launch URI and opens downdloadAddr when
         * no app handles it.
         */
        public final static Property AndroidProtocol = new Property(11, String.class, "androidProtocol", false, "androidProtocol");
        public final static Property DownloadType = new Property(12, String.class, "downloadType", false, "downloadType");
        /**
         * lock is the one primitive column: a boolean that cannot be null, unlike the String
         * columns.
         */
        public final static Property Lock = new Property(13, boolean.class, "lock", false, "lock");
        public final static Property SsoType = new Property(14, String.class, "ssoType", false, "ssoType");
        public final static Property BamIp = new Property(15, String.class, "bamIp", false, "bamIp");
        public final static Property AppTypeName = new Property(16, String.class, "appTypeName", false, "appTypeName");
    }


    public AuthAppDao(DaoConfig config) {
        super(config);
    }
    
    public AuthAppDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every String field becomes a nullable TEXT column; only _id and lock carry constraints.
        db.execSQL("CREATE TABLE " + constraint + "\"AUTH_APP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"name\" TEXT," + // 1: name
                "\"description\" TEXT," + // 2: description
                "\"image\" TEXT," + // 3: image
                "\"appId\" TEXT," + // 4: appId
                "\"sortName\" TEXT," + // 5: sortName
                "\"h5Address\" TEXT," + // 6: h5Address
                "\"downdloadAddr\" TEXT," + // 7: downdloadAddr
                "\"type\" TEXT," + // 8: type
                "\"groupname\" TEXT," + // 9: groupname
                "\"clicktimes\" TEXT," + // 10: clicktimes
                "\"androidProtocol\" TEXT," + // 11: androidProtocol
                "\"downloadType\" TEXT," + // 12: downloadType
                "\"lock\" INTEGER NOT NULL ," + // 13: lock
                "\"ssoType\" TEXT," + // 14: ssoType
                "\"bamIp\" TEXT," + // 15: bamIp
                "\"appTypeName\" TEXT);"); // 16: appTypeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTH_APP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuthApp entity) {
        // Every null field is skipped below, so without clearing, a reused statement would keep
        // the previous row's value in that slot instead of NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so AUTOINCREMENT picks the id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each string is bound only when non-null; a skipped slot stays NULL after clearBindings.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(5, appId);
        }
 
        String sortName = entity.getSortName();
        if (sortName != null) {
            stmt.bindString(6, sortName);
        }
 
        String h5Address = entity.getH5Address();
        if (h5Address != null) {
            stmt.bindString(7, h5Address);
        }
 
        String downdloadAddr = entity.getDowndloadAddr();
        if (downdloadAddr != null) {
            stmt.bindString(8, downdloadAddr);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }
 
        String groupname = entity.getGroupname();
        if (groupname != null) {
            stmt.bindString(10, groupname);
        }
 
        String clicktimes = entity.getClicktimes();
        if (clicktimes != null) {
            stmt.bindString(11, clicktimes);
        }
 
        String androidProtocol = entity.getAndroidProtocol();
        if (androidProtocol != null) {
            stmt.bindString(12, androidProtocol);
        }
 
        String downloadType = entity.getDownloadType();
        if (downloadType != null) {
            stmt.bindString(13, downloadType);
        }
        // lock is bound unconditionally as 1 or 0, which satisfies its NOT NULL constraint.
        stmt.bindLong(14, entity.getLock() ? 1L: 0L);
 
        String ssoType = entity.getSsoType();
        if (ssoType != null) {
            stmt.bindString(15, ssoType);
        }
 
        String bamIp = entity.getBamIp();
        if (bamIp != null) {
            stmt.bindString(16, bamIp);
        }
 
        // Slot 17 is the last of the seventeen columns.
        String appTypeName = entity.getAppTypeName();
        if (appTypeName != null) {
            stmt.bindString(17, appTypeName);
        }
    }

    /**
     * Same binding for a raw Android SQLiteStatement; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AuthApp entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(5, appId);
        }
 
        String sortName = entity.getSortName();
        if (sortName != null) {
            stmt.bindString(6, sortName);
        }
 
        String h5Address = entity.getH5Address();
        if (h5Address != null) {
            stmt.bindString(7, h5Address);
        }
 
        String downdloadAddr = entity.getDowndloadAddr();
        if (downdloadAddr != null) {
            stmt.bindString(8, downdloadAddr);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }
 
        String groupname = entity.getGroupname();
        if (groupname != null) {
            stmt.bindString(10, groupname);
        }
 
        String clicktimes = entity.getClicktimes();
        if (clicktimes != null) {
            stmt.bindString(11, clicktimes);
        }
 
        String androidProtocol = entity.getAndroidProtocol();
        if (androidProtocol != null) {
            stmt.bindString(12, androidProtocol);
        }
 
        String downloadType = entity.getDownloadType();
        if (downloadType != null) {
            stmt.bindString(13, downloadType);
        }
        stmt.bindLong(14, entity.getLock() ? 1L: 0L);
 
        String ssoType = entity.getSsoType();
        if (ssoType != null) {
            stmt.bindString(15, ssoType);
        }
 
        String bamIp = entity.getBamIp();
        if (bamIp != null) {
            stmt.bindString(16, bamIp);
        }
 
        String appTypeName = entity.getAppTypeName();
        if (appTypeName != null) {
            stmt.bindString(17, appTypeName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, and the id is the
        // first of its seventeen columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AuthApp readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, so a NULL id stays null, which hasKey
        // treats as not yet stored; arguments follow the AuthApp constructor's parameter order.
        AuthApp entity = new AuthApp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // image
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // appId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sortName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // h5Address
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // downdloadAddr
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // groupname
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // clicktimes
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // androidProtocol
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // downloadType
            cursor.getShort(offset + 13) != 0, // lock
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ssoType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // bamIp
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // appTypeName
        );
        return entity;
    }
     
    /**
     * Refills an existing object in place instead of creating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, AuthApp entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAppId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSortName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setH5Address(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDowndloadAddr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGroupname(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setClicktimes(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAndroidProtocol(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDownloadType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Any non-zero stored value reads back as true.
        entity.setLock(cursor.getShort(offset + 13) != 0);
        entity.setSsoType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBamIp(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAppTypeName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AuthApp entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, SQLite's row id is the id itself.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AuthApp entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuthApp entity) {
        // Unlike getKey, this dereferences the entity and so needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh stored instances.
        return true;
    }
    
}
