/*
 * Lists every table DAO of the schema in one place, and creates or drops all their tables together
 * in a fixed order. The constructor registers a config for each DAO class. Each session made by
 * newSession takes those configs. The nested helpers plug table creation into database opening. On
 * first open, onCreate runs createAllTables. When SCHEMA_VERSION rises, DevOpenHelper drops every
 * table and creates them again. BaseDataManager.init opens the database through DevOpenHelper.
 */
package com.ixvifen.epassplus.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs, creates and drops their tables, and starts
 * sessions on the database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Stored in the database file by the open helper. Raising it makes the next open call
     * onUpgrade with the stored version and this one, for example 1 and 2.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Adding a table means adding its DAO here, in dropAllTables, and in the constructor.
        // Otherwise it is not created, not dropped on upgrade, or has no config for sessions.
        AppAuthTypeDao.createTable(db, ifNotExists);
        AuthAppDao.createTable(db, ifNotExists);
        AuthMethodDao.createTable(db, ifNotExists);
        AuthTypeDao.createTable(db, ifNotExists);
        CompanyInfoDao.createTable(db, ifNotExists);
        FaceInfoDao.createTable(db, ifNotExists);
        GlobalConfigDao.createTable(db, ifNotExists);
        MultOtpInfoDao.createTable(db, ifNotExists);
        NotifyMessageDao.createTable(db, ifNotExists);
        OtpInfoDao.createTable(db, ifNotExists);
        SessionInfoDao.createTable(db, ifNotExists);
        TrustDeviceInfoDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        VoiceInfoDao.createTable(db, ifNotExists);
        VpnInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Called with ifExists true from DevOpenHelper.onUpgrade, so a table that is missing in an
        // older file does not stop the others from being dropped.
        AppAuthTypeDao.dropTable(db, ifExists);
        AuthAppDao.dropTable(db, ifExists);
        AuthMethodDao.dropTable(db, ifExists);
        AuthTypeDao.dropTable(db, ifExists);
        CompanyInfoDao.dropTable(db, ifExists);
        FaceInfoDao.dropTable(db, ifExists);
        GlobalConfigDao.dropTable(db, ifExists);
        MultOtpInfoDao.dropTable(db, ifExists);
        NotifyMessageDao.dropTable(db, ifExists);
        OtpInfoDao.dropTable(db, ifExists);
        SessionInfoDao.dropTable(db, ifExists);
        TrustDeviceInfoDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        VoiceInfoDao.dropTable(db, ifExists);
        VpnInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the plain Android database in greenDAO's StandardDatabase so that the Database
        // constructor below can be shared.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Passes the schema version to the base class before any DAO is registered.
        super(db, SCHEMA_VERSION);
        // Each call builds a DaoConfig for the DAO class by reading its TABLENAME and Properties,
        // then adds it to daoConfigMap for later sessions.
        registerDaoClass(AppAuthTypeDao.class);
        registerDaoClass(AuthAppDao.class);
        registerDaoClass(AuthMethodDao.class);
        registerDaoClass(AuthTypeDao.class);
        registerDaoClass(CompanyInfoDao.class);
        registerDaoClass(FaceInfoDao.class);
        registerDaoClass(GlobalConfigDao.class);
        registerDaoClass(MultOtpInfoDao.class);
        registerDaoClass(NotifyMessageDao.class);
        registerDaoClass(OtpInfoDao.class);
        registerDaoClass(SessionInfoDao.class);
        registerDaoClass(TrustDeviceInfoDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(VoiceInfoDao.class);
        registerDaoClass(VpnInfoDao.class);
    }

    /**
     * The session's identity scope keeps one instance per row, so an entity loaded twice is the same
     * object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // With IdentityScopeType.None, every load builds a new object, so two loads of one row
        // give two different instances.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // This version number decides whether the helper calls onCreate or onUpgrade when the
            // database is opened.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is used because onCreate runs only on a new database, where none of the tables
            // exist yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops every table first, so every row in every table is lost, then recreates the
            // tables empty at the new version's layout.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
