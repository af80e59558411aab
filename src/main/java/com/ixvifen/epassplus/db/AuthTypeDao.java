/*
 * Maps AuthType objects to rows of the AUTH_TYPE table and back, through the hooks that greenDAO's
 * AbstractDao calls when it inserts, updates, loads and deletes. Three things must agree on column
 * positions: the Properties ordinals, the column order in createTable, and the bind indexes and
 * cursor offsets below. A bind index is always the ordinal plus one. The id is a nullable Long. A
 * null id lets SQLite pick the row id on insert, and updateKeyAfterInsert then writes that id back
 * into the entity.
 */
package com.ixvifen.epassplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvifen.epassplus.db.table.AuthType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUTH_TYPE".
*/
public class AuthTypeDao extends AbstractDao<AuthType, Long> {

    /**
     * Read by this exact field name when DaoMaster registers the DAO, so renaming the field breaks
     * registration.
     */
    public static final String TABLENAME = "AUTH_TYPE";

    /**
     * Properties of entity AuthType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column _id. The readEntity methods read column offset plus ordinal,
         * so every ordinal must match the column's position in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Description = new Property(2, String.class, "description", false, "description");
        /**
         * A primitive int, so its column is NOT NULL and is always bound. An entity that never set
         * it stores 0.
         */
        public final static Property AuthTimes = new Property(3, int.class, "authTimes", false, "authTimes");
    }


    public AuthTypeDao(DaoConfig config) {
        super(config);
    }
    
    public AuthTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // DaoMaster.OpenHelper.onCreate passes false, so on that path the CREATE fails if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUTH_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"name\" TEXT," + // 1: name
                "\"description\" TEXT," + // 2: description
                "\"authTimes\" INTEGER NOT NULL );"); // 3: authTimes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTH_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuthType entity) {
        // The same statement can be bound for one entity after another. Clearing first sets every
        // parameter to NULL, so a null field that skips its bind stores NULL and not the value
        // left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null nothing is bound here, _id stays NULL, and SQLite assigns the next
            // row id on insert.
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
        stmt.bindLong(4, entity.getAuthTimes());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuthType entity) {
        // Same bindings as the DatabaseStatement overload, but on a raw Android statement, so the
        // two methods must be changed together.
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
        stmt.bindLong(4, entity.getAuthTimes());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. For example, with offset 4
        // the _id is read from column 4 and authTimes from column 7.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AuthType readEntity(Cursor cursor, int offset) {
        AuthType entity = new AuthType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.getInt(offset + 3) // authTimes
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AuthType entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuthTimes(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AuthType entity, long rowId) {
        // rowId is SQLite's row id, and it equals _id because _id is INTEGER PRIMARY KEY. For
        // example, inserting with a null id into a table whose highest id is 4 sets the entity's
        // id to 5.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AuthType entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuthType entity) {
        // Unlike getKey, this calls getId directly, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
