/*
 * Maps GlobalConfig objects to rows of the GLOBAL_CONFIG table and back for greenDAO's
 * AbstractDao, over twenty columns in a fixed order. Eight text fields are nullable. Ten boolean
 * flags and one int counter are NOT NULL and are always written. The booleans are stored as 1 or 0
 * and read back as true for any non-zero value. On insert each field is bound at its ordinal plus
 * one. On load each field is read from column offset plus ordinal. An id assigned by SQLite is
 * copied back into the entity after insert.
 */
package com.ixvifen.epassplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvifen.epassplus.db.table.GlobalConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GLOBAL_CONFIG".
*/
public class GlobalConfigDao extends AbstractDao<GlobalConfig, Long> {

    /**
     * The DAO is registered by looking up this field by name, and the table name is also written
     * out literally in createTable and dropTable. All three places must match.
     */
    public static final String TABLENAME = "GLOBAL_CONFIG";

    /**
     * Properties of entity GlobalConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is _id, and the property is id. Ordinal 0 is both the first column and
         * the first constructor argument in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored as TEXT, so the code applies no time format. Any string is written and read back
         * as it is.
         */
        public final static Property GestureLastModifyTime = new Property(1, String.class, "gestureLastModifyTime", false, "gestureLastModifyTime");
        public final static Property NeedAuthList = new Property(2, String.class, "needAuthList", false, "needAuthList");
        /**
         * A boolean with an INTEGER NOT NULL column, written as 1 or 0 at bind index 4.
         */
        public final static Property UnlockEnable = new Property(3, boolean.class, "unlockEnable", false, "unlockEnable");
        public final static Property UnlockTimeValue = new Property(4, String.class, "unlockTimeValue", false, "unlockTimeValue");
        public final static Property UnlockTimePoint = new Property(5, String.class, "unlockTimePoint", false, "unlockTimePoint");
        public final static Property UnlockAuthType = new Property(6, String.class, "unlockAuthType", false, "unlockAuthType");
        public final static Property VoiceLastModifyTime = new Property(7, String.class, "voiceLastModifyTime", false, "voiceLastModifyTime");
        public final static Property FaceLastModifyTime = new Property(8, String.class, "faceLastModifyTime", false, "faceLastModifyTime");
        public final static Property IsNoTrace = new Property(9, boolean.class, "isNoTrace", false, "isNoTrace");
        /**
         * The only int property. It is bound with bindLong at index 11 and read with getInt at
         * offset plus 10, so values outside the int range cannot come from this entity.
         */
        public final static Property GestureErrorTimes = new Property(10, int.class, "gestureErrorTimes", false, "gestureErrorTimes");
        /**
         * Stored as TEXT, unlike the int gestureErrorTimes, so it can be null and is read with an
         * isNull check.
         */
        public final static Property GestureLockTimes = new Property(11, String.class, "gestureLockTimes", false, "gestureLockTimes");
        /**
         * Ordinals 12 to 19 are all booleans. They take bind indexes 13 to 20 and cursor offsets
         * plus 12 to plus 19.
         */
        public final static Property IsSetGesture = new Property(12, boolean.class, "isSetGesture", false, "isSetGesture");
        public final static Property IsSetVoice = new Property(13, boolean.class, "isSetVoice", false, "isSetVoice");
        public final static Property IsSetFace = new Property(14, boolean.class, "isSetFace", false, "isSetFace");
        public final static Property IsCheckEye = new Property(15, boolean.class, "isCheckEye", false, "isCheckEye");
        public final static Property IsCheckMouth = new Property(16, boolean.class, "isCheckMouth", false, "isCheckMouth");
        public final static Property IsCheckHead = new Property(17, boolean.class, "isCheckHead", false, "isCheckHead");
        public final static Property IsFaceLivingRandom = new Property(18, boolean.class, "isFaceLivingRandom", false, "isFaceLivingRandom");
        /**
         * The last ordinal is 19, so this entity takes twenty cursor columns. A new property would
         * take ordinal 20 and bind index 21, and it would need a new column in createTable and a
         * new constructor argument.
         */
        public final static Property IsRealAuthName = new Property(19, boolean.class, "isRealAuthName", false, "isRealAuthName");
    }


    public GlobalConfigDao(DaoConfig config) {
        super(config);
    }
    
    public GlobalConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty string when ifNotExists is false, giving a plain CREATE TABLE that fails if the
        // table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals, because reads go by position and
        // not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"GLOBAL_CONFIG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"gestureLastModifyTime\" TEXT," + // 1: gestureLastModifyTime
                "\"needAuthList\" TEXT," + // 2: needAuthList
                "\"unlockEnable\" INTEGER NOT NULL ," + // 3: unlockEnable
                "\"unlockTimeValue\" TEXT," + // 4: unlockTimeValue
                "\"unlockTimePoint\" TEXT," + // 5: unlockTimePoint
                "\"unlockAuthType\" TEXT," + // 6: unlockAuthType
                "\"voiceLastModifyTime\" TEXT," + // 7: voiceLastModifyTime
                "\"faceLastModifyTime\" TEXT," + // 8: faceLastModifyTime
                "\"isNoTrace\" INTEGER NOT NULL ," + // 9: isNoTrace
                "\"gestureErrorTimes\" INTEGER NOT NULL ," + // 10: gestureErrorTimes
                "\"gestureLockTimes\" TEXT," + // 11: gestureLockTimes
                "\"isSetGesture\" INTEGER NOT NULL ," + // 12: isSetGesture
                "\"isSetVoice\" INTEGER NOT NULL ," + // 13: isSetVoice
                "\"isSetFace\" INTEGER NOT NULL ," + // 14: isSetFace
                "\"isCheckEye\" INTEGER NOT NULL ," + // 15: isCheckEye
                "\"isCheckMouth\" INTEGER NOT NULL ," + // 16: isCheckMouth
                "\"isCheckHead\" INTEGER NOT NULL ," + // 17: isCheckHead
                "\"isFaceLivingRandom\" INTEGER NOT NULL ," + // 18: isFaceLivingRandom
                "\"isRealAuthName\" INTEGER NOT NULL );"); // 19: isRealAuthName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GLOBAL_CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GlobalConfig entity) {
        // Resets all twenty parameters to NULL, so the eight text fields stay NULL when their
        // binds are skipped, even if the statement was bound before for another entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, _id stays NULL on insert and SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null text field skips its bind and stores NULL. A non-null one is stored as it is at
        // its ordinal plus one.
        String gestureLastModifyTime = entity.getGestureLastModifyTime();
        if (gestureLastModifyTime != null) {
            stmt.bindString(2, gestureLastModifyTime);
        }
 
        String needAuthList = entity.getNeedAuthList();
        if (needAuthList != null) {
            stmt.bindString(3, needAuthList);
        }
        // NOT NULL columns are bound unconditionally, because a primitive boolean has no null
        // value.
        stmt.bindLong(4, entity.getUnlockEnable() ? 1L: 0L);
 
        String unlockTimeValue = entity.getUnlockTimeValue();
        if (unlockTimeValue != null) {
            stmt.bindString(5, unlockTimeValue);
        }
 
        String unlockTimePoint = entity.getUnlockTimePoint();
        if (unlockTimePoint != null) {
            stmt.bindString(6, unlockTimePoint);
        }
 
        String unlockAuthType = entity.getUnlockAuthType();
        if (unlockAuthType != null) {
            stmt.bindString(7, unlockAuthType);
        }
 
        String voiceLastModifyTime = entity.getVoiceLastModifyTime();
        if (voiceLastModifyTime != null) {
            stmt.bindString(8, voiceLastModifyTime);
        }
 
        String faceLastModifyTime = entity.getFaceLastModifyTime();
        if (faceLastModifyTime != null) {
            stmt.bindString(9, faceLastModifyTime);
        }
        // Index 10 belongs to isNoTrace, at ordinal 9. The following line binds the int counter at
        // index 11.
        stmt.bindLong(10, entity.getIsNoTrace() ? 1L: 0L);
        // The int widens to long for binding. A negative value is stored as it is, with no range
        // check.
        stmt.bindLong(11, entity.getGestureErrorTimes());
 
        String gestureLockTimes = entity.getGestureLockTimes();
        if (gestureLockTimes != null) {
            stmt.bindString(12, gestureLockTimes);
        }
        // Indexes 13 to 20 bind the eight trailing booleans in ordinal order. Swapping two of
        // these lines would store each flag in the other's column.
        stmt.bindLong(13, entity.getIsSetGesture() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsSetVoice() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsSetFace() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsCheckEye() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsCheckMouth() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsCheckHead() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsFaceLivingRandom() ? 1L: 0L);
        // Index 20 is the last parameter, matching the twenty columns of the table.
        stmt.bindLong(20, entity.getIsRealAuthName() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GlobalConfig entity) {
        // Same twenty bindings as the DatabaseStatement overload, on Android's SQLiteStatement. A
        // change to one must be copied to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String gestureLastModifyTime = entity.getGestureLastModifyTime();
        if (gestureLastModifyTime != null) {
            stmt.bindString(2, gestureLastModifyTime);
        }
 
        String needAuthList = entity.getNeedAuthList();
        if (needAuthList != null) {
            stmt.bindString(3, needAuthList);
        }
        // Bound whether true or false, like every boolean below: true gives 1L, false gives 0L.
        stmt.bindLong(4, entity.getUnlockEnable() ? 1L: 0L);
 
        String unlockTimeValue = entity.getUnlockTimeValue();
        if (unlockTimeValue != null) {
            stmt.bindString(5, unlockTimeValue);
        }
 
        String unlockTimePoint = entity.getUnlockTimePoint();
        if (unlockTimePoint != null) {
            stmt.bindString(6, unlockTimePoint);
        }
 
        String unlockAuthType = entity.getUnlockAuthType();
        if (unlockAuthType != null) {
            stmt.bindString(7, unlockAuthType);
        }
 
        String voiceLastModifyTime = entity.getVoiceLastModifyTime();
        if (voiceLastModifyTime != null) {
            stmt.bindString(8, voiceLastModifyTime);
        }
 
        String faceLastModifyTime = entity.getFaceLastModifyTime();
        if (faceLastModifyTime != null) {
            stmt.bindString(9, faceLastModifyTime);
        }
        stmt.bindLong(10, entity.getIsNoTrace() ? 1L: 0L);
        // The counter is bound as a long here as well, at index 11.
        stmt.bindLong(11, entity.getGestureErrorTimes());
 
        String gestureLockTimes = entity.getGestureLockTimes();
        if (gestureLockTimes != null) {
            stmt.bindString(12, gestureLockTimes);
        }
        stmt.bindLong(13, entity.getIsSetGesture() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsSetVoice() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsSetFace() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsCheckEye() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsCheckMouth() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsCheckHead() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsFaceLivingRandom() ? 1L: 0L);
        // Final bind at index 20, which keeps both overloads in step with the table's twenty
        // columns.
        stmt.bindLong(20, entity.getIsRealAuthName() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset plus 0, and returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GlobalConfig readEntity(Cursor cursor, int offset) {
        // Creates a new object from one row. Text columns are checked with isNull first. The int
        // is read directly. Booleans use getShort(...) != 0, so a stored 1 becomes true, and so
        // does any other non-zero value.
        GlobalConfig entity = new GlobalConfig( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gestureLastModifyTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // needAuthList
            cursor.getShort(offset + 3) != 0, // unlockEnable
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // unlockTimeValue
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // unlockTimePoint
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // unlockAuthType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // voiceLastModifyTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // faceLastModifyTime
            cursor.getShort(offset + 9) != 0, // isNoTrace
            cursor.getInt(offset + 10), // gestureErrorTimes
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // gestureLockTimes
            cursor.getShort(offset + 12) != 0, // isSetGesture
            cursor.getShort(offset + 13) != 0, // isSetVoice
            cursor.getShort(offset + 14) != 0, // isSetFace
            cursor.getShort(offset + 15) != 0, // isCheckEye
            cursor.getShort(offset + 16) != 0, // isCheckMouth
            cursor.getShort(offset + 17) != 0, // isCheckHead
            cursor.getShort(offset + 18) != 0, // isFaceLivingRandom
            cursor.getShort(offset + 19) != 0 // isRealAuthName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GlobalConfig entity, int offset) {
        // Replaces every field of the given object with the row's values, including id. Values
        // that were changed in memory but not saved are overwritten.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGestureLastModifyTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNeedAuthList(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Booleans are read as short values and compared with 0. These columns are NOT NULL, so no
        // isNull check is needed.
        entity.setUnlockEnable(cursor.getShort(offset + 3) != 0);
        entity.setUnlockTimeValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnlockTimePoint(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnlockAuthType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVoiceLastModifyTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFaceLastModifyTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsNoTrace(cursor.getShort(offset + 9) != 0);
        // getInt reads the counter at offset plus 10. For example, with offset 0 it is column 10,
        // gestureErrorTimes.
        entity.setGestureErrorTimes(cursor.getInt(offset + 10));
        entity.setGestureLockTimes(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsSetGesture(cursor.getShort(offset + 12) != 0);
        entity.setIsSetVoice(cursor.getShort(offset + 13) != 0);
        entity.setIsSetFace(cursor.getShort(offset + 14) != 0);
        entity.setIsCheckEye(cursor.getShort(offset + 15) != 0);
        entity.setIsCheckMouth(cursor.getShort(offset + 16) != 0);
        entity.setIsCheckHead(cursor.getShort(offset + 17) != 0);
        entity.setIsFaceLivingRandom(cursor.getShort(offset + 18) != 0);
        // The last read is offset plus 19, matching ordinal 19.
        entity.setIsRealAuthName(cursor.getShort(offset + 19) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GlobalConfig entity, long rowId) {
        // SQLite's row id equals _id because _id is INTEGER PRIMARY KEY. AUTOINCREMENT means ids
        // of deleted rows are not handed out again.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GlobalConfig entity) {
        // null-safe: it returns null for a null entity and for an entity not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GlobalConfig entity) {
        // Reads getId without a null check on the entity, so the caller must pass a non-null
        // object.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true means AbstractDao.update may rewrite an existing row, matched by its _id.
        return true;
    }
    
}
