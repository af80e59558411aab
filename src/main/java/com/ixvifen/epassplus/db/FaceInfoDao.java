/*
 * Maps FaceInfo objects to rows of the FACE_INFO table and back, for greenDAO's AbstractDao. The
 * Properties indexes, the column order in createTable, the 1-based bind positions and the cursor
 * offsets all follow one order, id at 0 through maintainFaceVendor at 5, so a column added or
 * moved must change all four together. Writes go through bindValues and reads through readKey and
 * readEntity. After an insert, the row id is copied back into the entity as its key.
 */
package com.ixvifen.epassplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvifen.epassplus.db.table.FaceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FACE_INFO".
*/
public class FaceInfoDao extends AbstractDao<FaceInfo, Long> {

    /**
     * Name of the table, matching the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "FACE_INFO";

    /**
     * Properties of entity FaceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position, matching the cursor offset
         * readEntity reads; id is the only primary-key property and maps to the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FaceFileFormat = new Property(1, String.class, "faceFileFormat", false, "faceFileFormat");
        public final static Property FaceImplDevice = new Property(2, String.class, "faceImplDevice", false, "faceImplDevice");
        /**
         * Both counts are primitive int, so they can never be null; the table marks their columns
         * NOT NULL and the bind code always binds them.
         */
        public final static Property FaceAuthNum = new Property(3, int.class, "faceAuthNum", false, "faceAuthNum");
        public final static Property FaceRegisterNum = new Property(4, int.class, "faceRegisterNum", false, "faceRegisterNum");
        public final static Property MaintainFaceVendor = new Property(5, String.class, "maintainFaceVendor", false, "maintainFaceVendor");
    }


    /**
     * Builds a DAO tied to no DaoSession; the session's constructor uses the two-argument form.
     */
    public FaceInfoDao(DaoConfig config) {
        super(config);
    }
    
    public FaceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "FACE_INFO" (...)
        // and does nothing when the table is present; with false, an existing table makes execSQL
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite assign the key when an insert leaves
        // it unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"FACE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"faceFileFormat\" TEXT," + // 1: faceFileFormat
                "\"faceImplDevice\" TEXT," + // 2: faceImplDevice
                "\"faceAuthNum\" INTEGER NOT NULL ," + // 3: faceAuthNum
                "\"faceRegisterNum\" INTEGER NOT NULL ," + // 4: faceRegisterNum
                "\"maintainFaceVendor\" TEXT);"); // 5: maintainFaceVendor
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS "FACE_INFO", which tolerates a missing table;
        // with false, dropping a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FACE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FaceInfo entity) {
        // Bindings are cleared first because greenDAO reuses statements; any column skipped below
        // for a null value is then NULL rather than a leftover from the previous entity.
        stmt.clearBindings();
 
        // A null id is left unbound, so on insert SQLite picks the next row id, which
        // updateKeyAfterInsert then stores back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String faceFileFormat = entity.getFaceFileFormat();
        if (faceFileFormat != null) {
            stmt.bindString(2, faceFileFormat);
        }
 
        String faceImplDevice = entity.getFaceImplDevice();
        if (faceImplDevice != null) {
            stmt.bindString(3, faceImplDevice);
        }
        // Each bind position is the Property ordinal plus one: faceAuthNum is property 3, so it
        // binds at 4.
        stmt.bindLong(4, entity.getFaceAuthNum());
        stmt.bindLong(5, entity.getFaceRegisterNum());
 
        String maintainFaceVendor = entity.getMaintainFaceVendor();
        if (maintainFaceVendor != null) {
            stmt.bindString(6, maintainFaceVendor);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, but for Android's SQLiteStatement; the two
     * must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FaceInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String faceFileFormat = entity.getFaceFileFormat();
        if (faceFileFormat != null) {
            stmt.bindString(2, faceFileFormat);
        }
 
        String faceImplDevice = entity.getFaceImplDevice();
        if (faceImplDevice != null) {
            stmt.bindString(3, faceImplDevice);
        }
        stmt.bindLong(4, entity.getFaceAuthNum());
        stmt.bindLong(5, entity.getFaceRegisterNum());
 
        String maintainFaceVendor = entity.getMaintainFaceVendor();
        if (maintainFaceVendor != null) {
            stmt.bindString(6, maintainFaceVendor);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor, so the key is read at offset +
        // 0; a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FaceInfo readEntity(Cursor cursor, int offset) {
        // Columns offset+0 to offset+5 feed the constructor in property order; nullable columns
        // are checked with isNull so NULL becomes null, while the two int columns are read
        // directly.
        FaceInfo entity = new FaceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // faceFileFormat
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // faceImplDevice
            cursor.getInt(offset + 3), // faceAuthNum
            cursor.getInt(offset + 4), // faceRegisterNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // maintainFaceVendor
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FaceInfo entity, int offset) {
        // Refills an existing entity from the same columns in the same order as the constructing
        // readEntity, so the two must stay aligned.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFaceFileFormat(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFaceImplDevice(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFaceAuthNum(cursor.getInt(offset + 3));
        entity.setFaceRegisterNum(cursor.getInt(offset + 4));
        entity.setMaintainFaceVendor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FaceInfo entity, long rowId) {
        // For example, an insert that SQLite stores as row 7 sets the entity's id to 7 and returns
        // 7 as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FaceInfo entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(FaceInfo entity) {
        // An entity counts as keyed only once its id is non-null, for example after
        // updateKeyAfterInsert has run.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing FACE_INFO rows by key.
        return true;
    }
    
}
