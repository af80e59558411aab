/*
 * Stores AuthMethod objects in AUTH_METHOD, where each row holds an optional auto-increment id and
 * three nullable text codes for module, auth chain and auth type. greenDAO's AbstractDao drives
 * it: bindValues fills insert and update statements, readEntity and readKey rebuild objects from
 * query rows, and updateKeyAfterInsert copies the new row id back. Column positions must line up
 * across Properties, createTable, bindValues and readEntity.
 */
package com.ixvifen.epassplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvifen.epassplus.db.table.AuthMethod;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUTH_METHOD".
*/
public class AuthMethodDao extends AbstractDao<AuthMethod, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "AUTH_METHOD";

    /**
     * Properties of entity AuthMethod.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position, and the binding slot is that number plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ModuleCode = new Property(1, String.class, "moduleCode", false, "moduleCode");
        public final static Property AuthChainCode = new Property(2, String.class, "authChainCode", false, "authChainCode");
        /**
         * AuthType is position 3: it is bound in slot 4 and read from offset + 3.
         */
        public final static Property AuthType = new Property(3, String.class, "authType", false, "authType");
    }


    public AuthMethodDao(DaoConfig config) {
        super(config);
    }
    
    public AuthMethodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is a key; the code columns have no NOT NULL or UNIQUE constraint, so duplicate
        // code combinations are stored as separate rows.
        db.execSQL("CREATE TABLE " + constraint + "\"AUTH_METHOD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"moduleCode\" TEXT," + // 1: moduleCode
                "\"authChainCode\" TEXT," + // 2: authChainCode
                "\"authType\" TEXT);"); // 3: authType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTH_METHOD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuthMethod entity) {
        // Statements are reused, and null fields are skipped below, so clearing keeps a prior
        // row's values out of the unbound slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each code is bound only when non-null; a skipped slot stays NULL.
        String moduleCode = entity.getModuleCode();
        if (moduleCode != null) {
            stmt.bindString(2, moduleCode);
        }
 
        String authChainCode = entity.getAuthChainCode();
        if (authChainCode != null) {
            stmt.bindString(3, authChainCode);
        }
 
        String authType = entity.getAuthType();
        if (authType != null) {
            stmt.bindString(4, authType);
        }
    }

    /**
     * Same binding for a raw Android SQLiteStatement; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AuthMethod entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String moduleCode = entity.getModuleCode();
        if (moduleCode != null) {
            stmt.bindString(2, moduleCode);
        }
 
        String authChainCode = entity.getAuthChainCode();
        if (authChainCode != null) {
            stmt.bindString(3, authChainCode);
        }
 
        String authType = entity.getAuthType();
        if (authType != null) {
            stmt.bindString(4, authType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AuthMethod readEntity(Cursor cursor, int offset) {
        // isNull checks keep NULL columns as null, and arguments follow the AuthMethod
        // constructor's parameter order.
        AuthMethod entity = new AuthMethod( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // moduleCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // authChainCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // authType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AuthMethod entity, int offset) {
        // Refills an existing object in place instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModuleCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthChainCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuthType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AuthMethod entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, SQLite's row id is the id itself.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AuthMethod entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuthMethod entity) {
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
