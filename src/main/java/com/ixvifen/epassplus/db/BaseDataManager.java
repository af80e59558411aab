package com.ixvifen.epassplus.db;

import android.content.Context;

import java.util.List;

/**
 * Base of the table managers. They all share one DaoSession, opened by {@link #init(Context)} when
 * the app starts. The database opens plain (getWritableDb): BuildConfig.dbEncrpty is not read.
 */
public class BaseDataManager<T> {

    public static final String DB_NAME = "epassplus.db";

    private static Context appContext;
    private static DaoSession session;

    /**
     * Opens the database once per application; a second call with the same application does
     * nothing, a call with another one closes the database of the first.
     */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (session != null && appContext == app) {
            return;
        }
        if (session != null) {
            session.getDatabase().close();
        }
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app, DB_NAME);
        session = new DaoMaster(helper.getWritableDb()).newSession();
        appContext = app;
    }

    protected DaoSession getDaoSession() {
        if (session == null) {
            throw new IllegalStateException("BaseDataManager.init(context) was not called");
        }
        return session;
    }

    public void insertOrReplaceObject(T object) {
        getDaoSession().insertOrReplace(object);
    }

    /**
     * A null object (no row found) is ignored.
     */
    public void deleteObject(T object) {
        if (object != null) {
            getDaoSession().delete(object);
        }
    }

    public void deleteAll(Class<T> clazz) {
        getDaoSession().deleteAll(clazz);
    }

    public List<T> queryAll(Class<T> clazz) {
        return getDaoSession().loadAll(clazz);
    }
}
