/*
 * Converts CompanyInfo objects to rows of the COMPANY_INFO table and back for greenDAO's
 * AbstractDao, column by column, in one fixed order of fourteen columns. Text fields may be null.
 * The int state and the three boolean flags are NOT NULL columns. The booleans are written as 1 or
 * 0 and read back as any non-zero value meaning true. Insert binds with the parameter index set to
 * ordinal plus one. Loading reads column offset plus ordinal, either into a new object or into an
 * existing one. The auto-assigned _id is copied back into the entity after an insert.
 */
package com.ixvifen.epassplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvifen.epassplus.db.table.CompanyInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMPANY_INFO".
*/
public class CompanyInfoDao extends AbstractDao<CompanyInfo, Long> {

    /**
     * Looked up by this field name when the DAO is registered in DaoMaster, and used in the DROP
     * and CREATE statements as a literal string. A rename must update all of these places.
     */
    public static final String TABLENAME = "COMPANY_INFO";

    /**
     * Properties of entity CompanyInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The column name _id differs from the property name id. Queries built from these Property
         * objects use the column name, _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ServiceURL = new Property(1, String.class, "serviceURL", false, "serviceURL");
        public final static Property CompanyLogoImage = new Property(2, String.class, "companyLogoImage", false, "companyLogoImage");
        public final static Property CompanyLoginBackImage = new Property(3, String.class, "companyLoginBackImage", false, "companyLoginBackImage");
        public final static Property CompanyName = new Property(4, String.class, "companyName", false, "companyName");
        /**
         * state is a primitive int, so it cannot hold null. Its column is NOT NULL, and readEntity
         * uses getInt with no null check.
         */
        public final static Property State = new Property(5, int.class, "state", false, "state");
        public final static Property ActiveCode = new Property(6, String.class, "activeCode", false, "activeCode");
        public final static Property Operator = new Property(7, String.class, "operator", false, "operator");
        public final static Property AuthKey = new Property(8, String.class, "authKey", false, "authKey");
        /**
         * The boolean properties needSign, needEncrypt and isCheckSession have INTEGER NOT NULL
         * columns, because SQLite has no boolean type.
         */
        public final static Property NeedSign = new Property(9, boolean.class, "needSign", false, "needSign");
        public final static Property SignKey = new Property(10, String.class, "signKey", false, "signKey");
        public final static Property NeedEncrypt = new Property(11, boolean.class, "needEncrypt", false, "needEncrypt");
        public final static Property EncryptKey = new Property(12, String.class, "encryptKey", false, "encryptKey");
        /**
         * Ordinal 13 is the last column. A new property needs ordinal 14, a new column at the end
         * of createTable, bind index 15, and cursor offset plus 14.
         */
        public final static Property IsCheckSession = new Property(13, boolean.class, "isCheckSession", false, "isCheckSession");
    }


    public CompanyInfoDao(DaoConfig config) {
        super(config);
    }
    
    public CompanyInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is, even if its columns differ
        // from the ones below.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMPANY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"serviceURL\" TEXT," + // 1: serviceURL
                "\"companyLogoImage\" TEXT," + // 2: companyLogoImage
                "\"companyLoginBackImage\" TEXT," + // 3: companyLoginBackImage
                "\"companyName\" TEXT," + // 4: companyName
                "\"state\" INTEGER NOT NULL ," + // 5: state
                "\"activeCode\" TEXT," + // 6: activeCode
                "\"operator\" TEXT," + // 7: operator
                "\"authKey\" TEXT," + // 8: authKey
                "\"needSign\" INTEGER NOT NULL ," + // 9: needSign
                "\"signKey\" TEXT," + // 10: signKey
                "\"needEncrypt\" INTEGER NOT NULL ," + // 11: needEncrypt
                "\"encryptKey\" TEXT," + // 12: encryptKey
                "\"isCheckSession\" INTEGER NOT NULL );"); // 13: isCheckSession
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPANY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyInfo entity) {
        // Resets every parameter to NULL, so each text field whose value is null and whose bind is
        // skipped below is stored as NULL. Without this, a reused statement could keep another
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is not bound, so SQLite assigns the _id. A set id is bound, and it replaces or
        // conflicts with an existing row depending on the statement greenDAO uses.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String serviceURL = entity.getServiceURL();
        if (serviceURL != null) {
            stmt.bindString(2, serviceURL);
        }
 
        String companyLogoImage = entity.getCompanyLogoImage();
        if (companyLogoImage != null) {
            stmt.bindString(3, companyLogoImage);
        }
 
        String companyLoginBackImage = entity.getCompanyLoginBackImage();
        if (companyLoginBackImage != null) {
            stmt.bindString(4, companyLoginBackImage);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(5, companyName);
        }
        // Always bound, because the int has no null case. Index 6 corresponds to ordinal 5.
        stmt.bindLong(6, entity.getState());
 
        String activeCode = entity.getActiveCode();
        if (activeCode != null) {
            stmt.bindString(7, activeCode);
        }
 
        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(8, operator);
        }
 
        String authKey = entity.getAuthKey();
        if (authKey != null) {
            stmt.bindString(9, authKey);
        }
        // A boolean becomes 1L or 0L. For example, needSign true binds 1 at index 10, the column
        // of ordinal 9.
        stmt.bindLong(10, entity.getNeedSign() ? 1L: 0L);
 
        String signKey = entity.getSignKey();
        if (signKey != null) {
            stmt.bindString(11, signKey);
        }
        stmt.bindLong(12, entity.getNeedEncrypt() ? 1L: 0L);
 
        String encryptKey = entity.getEncryptKey();
        if (encryptKey != null) {
            stmt.bindString(13, encryptKey);
        }
        // The last parameter is index 14, which matches ordinal 13. The count of bind positions
        // must equal the number of columns in the insert statement.
        stmt.bindLong(14, entity.getIsCheckSession() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyInfo entity) {
        // Binds the same parameters as the DatabaseStatement overload, on Android's own statement
        // type. The two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String serviceURL = entity.getServiceURL();
        if (serviceURL != null) {
            stmt.bindString(2, serviceURL);
        }
 
        String companyLogoImage = entity.getCompanyLogoImage();
        if (companyLogoImage != null) {
            stmt.bindString(3, companyLogoImage);
        }
 
        String companyLoginBackImage = entity.getCompanyLoginBackImage();
        if (companyLoginBackImage != null) {
            stmt.bindString(4, companyLoginBackImage);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(5, companyName);
        }
        stmt.bindLong(6, entity.getState());
 
        String activeCode = entity.getActiveCode();
        if (activeCode != null) {
            stmt.bindString(7, activeCode);
        }
 
        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(8, operator);
        }
 
        String authKey = entity.getAuthKey();
        if (authKey != null) {
            stmt.bindString(9, authKey);
        }
        stmt.bindLong(10, entity.getNeedSign() ? 1L: 0L);
 
        String signKey = entity.getSignKey();
        if (signKey != null) {
            stmt.bindString(11, signKey);
        }
        stmt.bindLong(12, entity.getNeedEncrypt() ? 1L: 0L);
 
        String encryptKey = entity.getEncryptKey();
        if (encryptKey != null) {
            stmt.bindString(13, encryptKey);
        }
        stmt.bindLong(14, entity.getIsCheckSession() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, which is at offset plus 0. The value is null if that column
        // is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CompanyInfo readEntity(Cursor cursor, int offset) {
        // Builds a new object with the constructor arguments in column order. For the boolean
        // columns, getShort(...) != 0 turns a stored 1 into true and 0 into false, and any other
        // non-zero value also reads as true.
        CompanyInfo entity = new CompanyInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // serviceURL
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // companyLogoImage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // companyLoginBackImage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // companyName
            cursor.getInt(offset + 5), // state
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // activeCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // operator
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // authKey
            cursor.getShort(offset + 9) != 0, // needSign
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // signKey
            cursor.getShort(offset + 11) != 0, // needEncrypt
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // encryptKey
            cursor.getShort(offset + 13) != 0 // isCheckSession
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CompanyInfo entity, int offset) {
        // Overwrites every field of an existing object from the row, including the id. Fields then
        // match the database even if the object held changes that were not saved.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServiceURL(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompanyLogoImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCompanyLoginBackImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompanyName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // getInt without an isNull check is used because the column is NOT NULL.
        entity.setState(cursor.getInt(offset + 5));
        entity.setActiveCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOperator(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAuthKey(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNeedSign(cursor.getShort(offset + 9) != 0);
        entity.setSignKey(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNeedEncrypt(cursor.getShort(offset + 11) != 0);
        entity.setEncryptKey(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // The last read is offset plus 13, so this entity takes fourteen cursor columns, starting
        // at offset.
        entity.setIsCheckSession(cursor.getShort(offset + 13) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CompanyInfo entity, long rowId) {
        // Copies SQLite's new row id into the entity, so a later update or delete of the same
        // object targets that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CompanyInfo entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CompanyInfo entity) {
        // True only when the id is set. A new object that has never been inserted has no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao.update to write an existing row by its _id.
        return true;
    }
    
}
