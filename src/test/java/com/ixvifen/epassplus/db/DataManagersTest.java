package com.ixvifen.epassplus.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixvifen.epassplus.R;
import com.ixvifen.epassplus.db.manager.AuthAppDataManager;
import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager;
import com.ixvifen.epassplus.db.manager.MultOtpDataManager;
import com.ixvifen.epassplus.db.manager.SessionDataManager;
import com.ixvifen.epassplus.db.manager.TrustDeviceDataManager;
import com.ixvifen.epassplus.db.table.AuthApp;
import com.ixvifen.epassplus.db.table.GlobalConfig;
import com.ixvifen.epassplus.db.table.MultOtpInfo;
import com.ixvifen.epassplus.db.table.SessionInfo;
import com.ixvifen.epassplus.db.table.TrustDeviceInfo;

import org.greenrobot.greendao.database.Database;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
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
        Database db = new DaoMaster.DevOpenHelper(app, BaseDataManager.DB_NAME).getWritableDb();
        try {
            return read.apply(new DaoMaster(db).newSession());
        } finally {
            db.close();
        }
    }

    private GlobalConfig storedConfig() {
        return reread(s -> s.getGlobalConfigDao().load(1L));
    }

    @Test
    public void globalConfigFirstRowKeepsDefaultsAndTheValuePassed() {
        GlobalConfigDataManager config = GlobalConfigDataManager.Companion.with();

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
        assertEquals("15", row.getUnlockTimeValue());
        assertEquals("none", row.getUnlockAuthType());
    }

    @Test
    public void globalConfigUpdatesChangeOnlyTheirField() {
        GlobalConfigDataManager config = GlobalConfigDataManager.Companion.with();
        config.updateUnlockTimePoint("100");
        config.updateUnlockTimeValue("5");
        config.updateUnlockAuthType("password");
        config.updateUnlockEnable(true);
        config.updateRealAuthNameStatus(true);

        GlobalConfig row = storedConfig();
        assertEquals("100", row.getUnlockTimePoint());
        assertEquals("5", row.getUnlockTimeValue());
        assertEquals("none", row.getUnlockAuthType());
        assertTrue(row.getUnlockEnable());
        assertTrue(row.getIsRealAuthName());
        assertEquals(1, config.queryAll(GlobalConfig.class).size());

        config.updateUnlockAuthType("gesture");
        assertEquals("gesture", storedConfig().getUnlockAuthType());
    }

    @Test
    public void gestureLocksOnTheFourthFailure() {
        GlobalConfigDataManager config = GlobalConfigDataManager.Companion.with();
        assertFalse(config.addGestureErrorTimes());
        // The first failure writes the row: no lock stamped yet.
        assertEquals(-1, config.gestureCurrentIsLock());
        assertFalse(config.addGestureErrorTimes());
        assertFalse(config.addGestureErrorTimes());
        assertTrue(config.addGestureErrorTimes());
        assertEquals(GlobalConfigDataManager.GESTURE_MAX_ERROR_TIMES, storedConfig().getGestureErrorTimes());

        config.updateGestureLockTime(String.valueOf(System.currentTimeMillis()));
        int left = config.gestureCurrentIsLock();
        assertTrue(left > 55 && left <= GlobalConfigDataManager.GESTURE_LOCK_TIME);
        // Further failures while locked keep the count at the limit.
        assertTrue(config.addGestureErrorTimes());
        assertEquals(GlobalConfigDataManager.GESTURE_MAX_ERROR_TIMES, storedConfig().getGestureErrorTimes());

        config.updateGestureErrorTimes(0);
        assertFalse(config.addGestureErrorTimes());
        assertEquals(1, storedConfig().getGestureErrorTimes());
    }

    @Test
    public void sessionsAndTrustedDevicesAreReplacedOnRefresh() {
        SessionDataManager sessions = SessionDataManager.Companion.with();
        sessions.addSession(new SessionInfo("pc-1", "usk-1", "t1", "7", "pc", "10.0.0.1"));
        sessions.addSession(new SessionInfo("pc-2", "usk-2", "t2", "7", "pc", "10.0.0.2"));
        // The refresh: the server's list replaces the stored one.
        sessions.deleteAll(SessionInfo.class);
        sessions.addSession(new SessionInfo("phone", "usk-3", "t3", "7", "mobile", "10.0.0.3"));
        assertEquals(1, sessions.getSessionSum());
        SessionInfo stored = reread(s -> s.getSessionInfoDao().loadAll().get(0));
        assertEquals("usk-3", stored.getTokenKey());
        assertEquals("phone", stored.getHostName());
        assertEquals("10.0.0.3", stored.getIp());
        sessions.deleteSessionByToken("usk-3");
        sessions.deleteSessionByToken("unknown");
        assertEquals(0, sessions.getSessionSum());

        TrustDeviceDataManager devices = TrustDeviceDataManager.Companion.with();
        devices.addTrustDevice(new TrustDeviceInfo(11L, "fp-old", "2024-01-01 10:00:00", "u", "mac", "old"));
        devices.deleteAll(TrustDeviceInfo.class);
        devices.addTrustDevice(new TrustDeviceInfo(21L, "fp-a", "2024-02-01 10:00:00", "u", "mac-a", "phone"));
        devices.addTrustDevice(new TrustDeviceInfo(22L, "fp-b", "2024-02-02 10:00:00", "u", "mac-b", "pad"));
        assertEquals(2, devices.getTrustDeviceSum());

        devices.modifyTrustDeviceRemark("22", "tablet");
        TrustDeviceInfo pad = reread(s -> s.getTrustDeviceInfoDao().load(22L));
        assertEquals("tablet", pad.getRemarks());
        assertEquals("fp-b", pad.getDeviceFingerprint());
        assertEquals("2024-02-02 10:00:00", pad.getBindTime());
        devices.deviceTrustDevice("21");
        List<TrustDeviceInfo> left = devices.queryAll(TrustDeviceInfo.class);
        assertEquals(1, left.size());
        assertEquals(Long.valueOf(22L), left.get(0).getId());
        assertNull(reread(s -> s.getTrustDeviceInfoDao().load(11L)));
    }

    @Test
    public void offlineOtpEntriesAreStoredAndRenamed() {
        MultOtpDataManager otps = MultOtpDataManager.Companion.with();
        otps.addOtpInfo("vpn", "cipher-1", 0);
        otps.addOtpInfo("mail", "cipher-2", 1);
        assertTrue(otps.checkOtpInfoExist("cipher-1"));
        assertTrue(otps.otpInfoLabelExist("vpn"));
        assertEquals(1, otps.getOfflineOtps().size());

        MultOtpInfo renamed = new MultOtpInfo("vpn-home", "cipher-1", 0);
        otps.setOtpName(renamed);
        assertEquals("vpn-home", reread(s -> s.getMultOtpInfoDao().queryBuilder()
                .where(MultOtpInfoDao.Properties.OtpData.eq("cipher-1")).unique()).getOtpName());
        otps.deleteOtpInfo("cipher-1");
        assertFalse(otps.checkOtpInfoExist("cipher-1"));
    }

    @Test
    public void authAppListKeepsGroupsAndClickCounts() {
        AuthAppDataManager apps = AuthAppDataManager.Companion.with();
        apps.addAuthApp(new AuthApp("OA", "", "", "oa", "", "", "", "1", "", "", false, "", "", "办公"));
        apps.addAuthApp(new AuthApp("Mail", "", "", "mail", "", "", "", "2", "", "", false, "", "", "邮件"));
        // Nothing clicked yet: no frequent-apps group.
        assertEquals(List.of("办公", "邮件"), apps.getAllTypeNameList(app));

        apps.addClickSum(apps.getCurrentTypeAppList("邮件").get(0));
        assertEquals(List.of(app.getString(R.string.often_app_group), "办公", "邮件"), apps.getAllTypeNameList(app));
        assertEquals("mail", apps.getAlreadyClickedAppList().get(0).getAppId());

        // A refresh keeps the local click count and drops apps the server no longer lists.
        apps.addAuthApp(new AuthApp("Mail 2", "", "", "mail", "", "", "", "2", "", "", false, "", "", "邮件"));
        apps.deleteNoExistsApp(new java.util.ArrayList<>(List.of(apps.getCurrentTypeAppList("邮件").get(0))));
        List<AuthApp> left = apps.queryAll(AuthApp.class);
        assertEquals(1, left.size());
        assertEquals("Mail 2", left.get(0).getName());
        assertEquals("1", left.get(0).getClicktimes());
    }
}
