/*
 * Checks, under Robolectric, that GlobalConfigDataManager creates row 1 when one of its setters
 * writes to an empty global-config table. That row must hold the value passed and the defaults:
 * unlock time value "15" and auth type "none". Each check reads the row back through a fresh
 * greenDAO session on a newly opened connection, so entities cached by the manager's own session
 * cannot hide what was actually written. deleteAll runs before each further setter, so every
 * setter is tried on the path that creates the first row.
 */
package com.ixvifen.epassplus.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager;
import com.ixvifen.epassplus.db.table.GlobalConfig;

import org.greenrobot.greendao.database.Database;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class DataManagersTest {

    private Application app;

    @Before
    public void open() {
        app = RuntimeEnvironment.getApplication();
    }

    /** Reads the rows back through the DAOs of a second session, past the first session's cache. */
    private <R> R reread(Function<DaoSession, R> read) {
        // The helper opens the same database file by BaseDataManager.DB_NAME, but as a separate
        // connection from the app's.
        Database db = new DaoMaster.DevOpenHelper(app, BaseDataManager.DB_NAME).getWritableDb();
        try {
            return read.apply(new DaoMaster(db).newSession());
        } finally {
            // The connection is closed in finally, so a failed read does not leave it open for the
            // next reread.
            db.close();
        }
    }

    private GlobalConfig storedConfig() {
        // Row 1 is read because the first-row path of the manager writes that key.
        return reread(s -> s.getGlobalConfigDao().load(1L));
    }

    @Test
    public void globalConfigFirstRowKeepsDefaultsAndTheValuePassed() {
        GlobalConfigDataManager config = GlobalConfigDataManager.Companion.with();

        // This runs against an empty table, so the call must create the row and not just update a
        // missing one.
        config.updateUnlockTimePoint("1700000000000");
        GlobalConfig row = storedConfig();
        assertEquals("1700000000000", row.getUnlockTimePoint());
        assertEquals("15", row.getUnlockTimeValue());
        assertEquals("none", row.getUnlockAuthType());

        // Each setter that may write the first row keeps its own value.
        config.deleteAll(GlobalConfig.class);
        config.updateGestureStatus(true);
        assertTrue(storedConfig().getIsSetGesture());
        config.deleteAll(GlobalConfig.class);
        config.updateGestureIsNoTrace(true);
        assertTrue(storedConfig().getIsNoTrace());
        config.deleteAll(GlobalConfig.class);
        config.updateVoiceStatus(true);
        assertTrue(storedConfig().getIsSetVoice());
        config.deleteAll(GlobalConfig.class);
        config.updateFaceStatus(true);
        assertTrue(storedConfig().getIsSetFace());
        config.deleteAll(GlobalConfig.class);
        config.updateVoiceModifyTime("2024-01-02");
        row = storedConfig();
        assertEquals("2024-01-02", row.getVoiceLastModifyTime());
        // The string setter is held to the same defaults as the boolean ones; a null here would
        // mean it created the row without them.
        assertEquals("15", row.getUnlockTimeValue());
        assertEquals("none", row.getUnlockAuthType());
    }
}
