/*
 * Maps VoiceInfo objects to the VOICE_INFO SQLite table for greenDAO, using a nullable Long id key
 * plus six text columns. Writing goes through the bindValues overloads, reading goes through
 * readKey and the readEntity pair, and creation and removal go through the static createTable and
 * dropTable. The Property ordinal, the SQL column position, the bind index minus one and the
 * cursor offset from the block start all name the same column, so a change to one must be repeated
 * in the others.
 */
package com.ixvifen.epassplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvifen.epassplus.db.table.VoiceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VOICE_INFO".
*/
public class VoiceInfoDao extends AbstractDao<VoiceInfo, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name in quotes rather than using the
     * constant.
     */
    public static final String TABLENAME = "VOICE_INFO";

    /**
     * Properties of entity VoiceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only id has the primary-key flag; its column is "_id", while the others keep their field
         * names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VoiceImplDevice = new Property(1, String.class, "voiceImplDevice", false, "voiceImplDevice");
        public final static Property BitWidth = new Property(2, String.class, "bitWidth", false, "bitWidth");
        public final static Property SamplingRate = new Property(3, String.class, "samplingRate", false, "samplingRate");
        public final static Property FileFormat = new Property(4, String.class, "fileFormat", false, "fileFormat");
        public final static Property RegisterNum = new Property(5, String.class, "registerNum", false, "registerNum");
        /**
         * Seven properties, ordinals 0 to 6, so the highest bind index used below is 7.
         */
        public final static Property MaintainVoiceVendor = new Property(6, String.class, "maintainVoiceVendor", false, "maintainVoiceVendor");
    }


    public VoiceInfoDao(DaoConfig config) {
        super(config);
    }
    
    public VoiceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS only when asked, so a call with false fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // bitWidth, samplingRate and registerNum are TEXT, not numbers, so they are stored and
        // read back as strings.
        db.execSQL("CREATE TABLE " + constraint + "\"VOICE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"voiceImplDevice\" TEXT," + // 1: voiceImplDevice
                "\"bitWidth\" TEXT," + // 2: bitWidth
                "\"samplingRate\" TEXT," + // 3: samplingRate
                "\"fileFormat\" TEXT," + // 4: fileFormat
                "\"registerNum\" TEXT," + // 5: registerNum
                "\"maintainVoiceVendor\" TEXT);"); // 6: maintainVoiceVendor
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Adds IF EXISTS only when asked; without it a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOICE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Must stay in step with the SQLiteStatement overload below: same getters, same indexes, same
     * null handling.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VoiceInfo entity) {
        // Clearing resets all seven parameters to NULL, so a field skipped here as null is written
        // as NULL rather than as a value bound earlier.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, and the AUTOINCREMENT column then receives a
            // fresh id on insert.
            stmt.bindLong(1, id);
        }
 
        String voiceImplDevice = entity.getVoiceImplDevice();
        if (voiceImplDevice != null) {
            stmt.bindString(2, voiceImplDevice);
        }
 
        String bitWidth = entity.getBitWidth();
        if (bitWidth != null) {
            stmt.bindString(3, bitWidth);
        }
 
        String samplingRate = entity.getSamplingRate();
        if (samplingRate != null) {
            // samplingRate has ordinal 3, so it binds at index 4 and is read back at offset + 3.
            stmt.bindString(4, samplingRate);
        }
 
        String fileFormat = entity.getFileFormat();
        if (fileFormat != null) {
            stmt.bindString(5, fileFormat);
        }
 
        String registerNum = entity.getRegisterNum();
        if (registerNum != null) {
            stmt.bindString(6, registerNum);
        }
 
        String maintainVoiceVendor = entity.getMaintainVoiceVendor();
        if (maintainVoiceVendor != null) {
            stmt.bindString(7, maintainVoiceVendor);
        }
    }

    /**
     * Framework-statement twin of the overload above, with identical bindings.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VoiceInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String voiceImplDevice = entity.getVoiceImplDevice();
        if (voiceImplDevice != null) {
            stmt.bindString(2, voiceImplDevice);
        }
 
        String bitWidth = entity.getBitWidth();
        if (bitWidth != null) {
            stmt.bindString(3, bitWidth);
        }
 
        String samplingRate = entity.getSamplingRate();
        if (samplingRate != null) {
            stmt.bindString(4, samplingRate);
        }
 
        String fileFormat = entity.getFileFormat();
        if (fileFormat != null) {
            stmt.bindString(5, fileFormat);
        }
 
        String registerNum = entity.getRegisterNum();
        if (registerNum != null) {
            stmt.bindString(6, registerNum);
        }
 
        String maintainVoiceVendor = entity.getMaintainVoiceVendor();
        if (maintainVoiceVendor != null) {
            stmt.bindString(7, maintainVoiceVendor);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key from the first column of the block, keeping a NULL as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VoiceInfo readEntity(Cursor cursor, int offset) {
        // Columns offset+0 to offset+6 feed the seven-argument VoiceInfo constructor in that
        // order; for example, at offset 2 fileFormat is read from column 6.
        VoiceInfo entity = new VoiceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // voiceImplDevice
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bitWidth
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // samplingRate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileFormat
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // registerNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // maintainVoiceVendor
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VoiceInfo entity, int offset) {
        // Refills an existing object field by field, setting null where a column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVoiceImplDevice(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBitWidth(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSamplingRate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileFormat(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRegisterNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMaintainVoiceVendor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VoiceInfo entity, long rowId) {
        // Writes the id SQLite assigned back onto the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VoiceInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VoiceInfo entity) {
        // A non-null id means the row is treated as stored, so save updates instead of inserting.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO set the key on the entity after an insert.
        return true;
    }
    
}
