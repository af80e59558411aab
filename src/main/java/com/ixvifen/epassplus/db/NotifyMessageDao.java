/*
 * Maps NotifyMessage objects to rows of the NOTIFY_MESSAGE SQLite table, giving the greenDAO base
 * class the schema, statement binding and cursor reading it calls during inserts, updates and
 * loads. Every column besides the key is nullable TEXT. Each field, time and status included, is
 * therefore written and read as a plain string, and a null field round-trips as SQL NULL. The
 * Properties ordinal, the column order in createTable, the bind slot minus one and the cursor
 * offset all refer to the same position and must move together. Keys are assigned by SQLite on
 * insert and copied back to the entity through updateKeyAfterInsert.
 */
package com.ixvifen.epassplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvifen.epassplus.db.table.NotifyMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTIFY_MESSAGE".
*/
public class NotifyMessageDao extends AbstractDao<NotifyMessage, Long> {

    /**
     * Kept equal to the quoted name in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "NOTIFY_MESSAGE";

    /**
     * Properties of entity NotifyMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals 0 to 4 follow the createTable column order. Time and Status are
         * declared as String, so any ordering on them is text ordering.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        public final static Property Content = new Property(2, String.class, "content", false, "content");
        public final static Property Time = new Property(3, String.class, "time", false, "time");
        public final static Property Status = new Property(4, String.class, "status", false, "status");
    }


    public NotifyMessageDao(DaoConfig config) {
        super(config);
    }
    
    public NotifyMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint leaves a plain CREATE TABLE, which fails if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column apart from _id has a NOT NULL or key constraint, so an entity whose text
        // fields are all null still inserts.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFY_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"title\" TEXT," + // 1: title
                "\"content\" TEXT," + // 2: content
                "\"time\" TEXT," + // 3: time
                "\"status\" TEXT);"); // 4: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error from SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFY_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NotifyMessage entity) {
        // Clearing is what makes each null field below end up as NULL. Otherwise, on a reused
        // statement, skipped slots would keep whatever the previous bind left there.
        stmt.clearBindings();
 
        // Slot numbers are 1-based: id is slot 1 and status is slot 5, each one above its Property
        // ordinal.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        // time is bound as the string the entity holds, with no parsing or formatting.
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NotifyMessage entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; any column added
        // must be bound in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset alone, without building an entity; a NULL cell gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NotifyMessage readEntity(Cursor cursor, int offset) {
        // Field n comes from column offset + n. With offset 0, title is column 1 and status is
        // column 4, and each NULL cell becomes a null field.
        NotifyMessage entity = new NotifyMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NotifyMessage entity, int offset) {
        // Same mapping as the constructing readEntity, but writes into an existing instance,
        // replacing all five fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NotifyMessage entity, long rowId) {
        // Copies the SQLite-assigned row id into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NotifyMessage entity) {
        // Null-safe: a null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NotifyMessage entity) {
        // Requires a non-null entity. A null id means no id has been set on this object yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, so the base class treats these entities as updateable.
        return true;
    }
    
}
