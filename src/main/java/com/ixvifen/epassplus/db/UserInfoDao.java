/*
 * Maps UserInfo objects to rows of the USER_INFO SQLite table for greenDAO, using a nullable Long
 * id as primary key plus nine text columns. createTable and dropTable manage the table, the two
 * bindValues overloads copy fields into statement parameters, and readKey and the readEntity pair
 * copy cursor columns back into objects. These all rely on one column order: each Properties
 * ordinal, CREATE TABLE position, bind index (ordinal plus one) and cursor offset (offset plus
 * ordinal) must agree. After an insert, updateKeyAfterInsert puts the new row id on the entity.
 */
package com.ixvifen.epassplus.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvifen.epassplus.db.table.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * createTable and dropTable spell the same name again, quoted, inside their SQL, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark id as the primary key, stored in column "_id"; every
         * other property is a non-key String whose column name equals its field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "phone");
        public final static Property LoginName = new Property(2, String.class, "loginName", false, "loginName");
        public final static Property Name = new Property(3, String.class, "name", false, "name");
        public final static Property IdCardNumber = new Property(4, String.class, "idCardNumber", false, "idCardNumber");
        public final static Property Position = new Property(5, String.class, "position", false, "position");
        public final static Property Email = new Property(6, String.class, "email", false, "email");
        public final static Property Age = new Property(7, String.class, "age", false, "age");
        public final static Property CompanyName = new Property(8, String.class, "companyName", false, "companyName");
        /**
         * Ordinal 9 is the last, giving 10 columns; a new property would take ordinal 10, bind
         * index 11 and cursor offset plus 10.
         */
        public final static Property Department = new Property(9, String.class, "department", false, "department");
    }


    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "USER_INFO" and does
        // nothing on an existing table; with false, SQLite raises an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All non-key columns, age included, are TEXT with no NOT NULL, so each holds a string or
        // NULL; a NULL inserted into the AUTOINCREMENT key column gets a new id.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"phone\" TEXT," + // 1: phone
                "\"loginName\" TEXT," + // 2: loginName
                "\"name\" TEXT," + // 3: name
                "\"idCardNumber\" TEXT," + // 4: idCardNumber
                "\"position\" TEXT," + // 5: position
                "\"email\" TEXT," + // 6: email
                "\"age\" TEXT," + // 7: age
                "\"companyName\" TEXT," + // 8: companyName
                "\"department\" TEXT);"); // 9: department
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Binds through greenDAO's Database statement wrapper; the SQLiteStatement overload below must
     * bind the same fields at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Null fields skip their bind call, so clearing first turns every unbound parameter into
        // NULL instead of leaving a value bound earlier on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameters are 1-based and ordinals 0-based, so id at ordinal 0 binds at index 1; a
            // null id leaves it NULL so SQLite picks the key.
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            // phone, ordinal 1, binds at 2; the rest follow the same rule up to department at 10.
            stmt.bindString(2, phone);
        }
 
        String loginName = entity.getLoginName();
        if (loginName != null) {
            stmt.bindString(3, loginName);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String idCardNumber = entity.getIdCardNumber();
        if (idCardNumber != null) {
            stmt.bindString(5, idCardNumber);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(6, position);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(8, age);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(9, companyName);
        }
 
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(10, department);
        }
    }

    /**
     * Same bindings as the overload above, for Android's framework statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String loginName = entity.getLoginName();
        if (loginName != null) {
            stmt.bindString(3, loginName);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String idCardNumber = entity.getIdCardNumber();
        if (idCardNumber != null) {
            stmt.bindString(5, idCardNumber);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(6, position);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(8, age);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(9, companyName);
        }
 
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(10, department);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block; checking isNull first returns null
        // for a NULL column instead of reading it as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row: with offset 0 name comes from
        // column 3, with offset 5 from column 8. Values go to the ten-argument constructor in
        // column order, so its parameter order must match.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // loginName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // idCardNumber
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // position
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // email
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // age
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // companyName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // department
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Overwrites every field of an existing object, nulls included, reading the same positions
        // as the constructor-based version.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLoginName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCardNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPosition(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAge(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCompanyName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDepartment(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /**
     * rowId is the value SQLite assigned to the new row, which for an INTEGER PRIMARY KEY column
     * is the _id itself.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // True once id is set, by the caller or by updateKeyAfterInsert; greenDAO's save calls
        // update when this is true and insert otherwise.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO the entity may be changed after insert, which updateKeyAfterInsert needs
        // in order to set its id.
        return true;
    }
    
}
