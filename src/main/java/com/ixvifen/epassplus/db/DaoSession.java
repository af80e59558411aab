/*
 * Holds one greenDAO session over a single database and gives each of the fifteen tables its own
 * DAO. The constructor copies each shared per-DAO config and attaches an identity scope of the
 * requested type to the copy. It then builds the DAO on that copy with this session and registers
 * it under its entity class, so the base session's entity-typed operations can find it. All DAOs
 * share the database handle passed to the superclass. clear() empties all fifteen identity scopes
 * at once, and the getters hand out the DAOs built once in the constructor.
 */
package com.ixvifen.epassplus.db;

import com.ixvifen.epassplus.db.table.AppAuthType;
import com.ixvifen.epassplus.db.table.AuthApp;
import com.ixvifen.epassplus.db.table.AuthMethod;
import com.ixvifen.epassplus.db.table.AuthType;
import com.ixvifen.epassplus.db.table.CompanyInfo;
import com.ixvifen.epassplus.db.table.FaceInfo;
import com.ixvifen.epassplus.db.table.GlobalConfig;
import com.ixvifen.epassplus.db.table.MultOtpInfo;
import com.ixvifen.epassplus.db.table.NotifyMessage;
import com.ixvifen.epassplus.db.table.OtpInfo;
import com.ixvifen.epassplus.db.table.SessionInfo;
import com.ixvifen.epassplus.db.table.TrustDeviceInfo;
import com.ixvifen.epassplus.db.table.UserInfo;
import com.ixvifen.epassplus.db.table.VoiceInfo;
import com.ixvifen.epassplus.db.table.VpnInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the table configs; each carries the identity scope in which its DAO
     * caches loaded entities, and clear() reaches those caches only through these fields.
     */
    private final DaoConfig appAuthTypeDaoConfig;
    private final DaoConfig authAppDaoConfig;
    private final DaoConfig authMethodDaoConfig;
    private final DaoConfig authTypeDaoConfig;
    private final DaoConfig companyInfoDaoConfig;
    private final DaoConfig faceInfoDaoConfig;
    private final DaoConfig globalConfigDaoConfig;
    private final DaoConfig multOtpInfoDaoConfig;
    private final DaoConfig notifyMessageDaoConfig;
    private final DaoConfig otpInfoDaoConfig;
    private final DaoConfig sessionInfoDaoConfig;
    private final DaoConfig trustDeviceInfoDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig voiceInfoDaoConfig;
    private final DaoConfig vpnInfoDaoConfig;

    /**
     * One DAO per table, created once in the constructor and kept for the session's lifetime; the
     * getters below return these same instances.
     */
    private final AppAuthTypeDao appAuthTypeDao;
    private final AuthAppDao authAppDao;
    private final AuthMethodDao authMethodDao;
    private final AuthTypeDao authTypeDao;
    private final CompanyInfoDao companyInfoDao;
    private final FaceInfoDao faceInfoDao;
    private final GlobalConfigDao globalConfigDao;
    private final MultOtpInfoDao multOtpInfoDao;
    private final NotifyMessageDao notifyMessageDao;
    private final OtpInfoDao otpInfoDao;
    private final SessionInfoDao sessionInfoDao;
    private final TrustDeviceInfoDao trustDeviceInfoDao;
    private final UserInfoDao userInfoDao;
    private final VoiceInfoDao voiceInfoDao;
    private final VpnInfoDao vpnInfoDao;

    /**
     * The map must hold a config for every one of the fifteen DAO classes; a missing entry makes
     * get return null and the clone call throw, so no partial session is built. type decides which
     * kind of identity scope each cloned config gets.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to AbstractDaoSession, which the registered DAOs and the base-class
        // operations work against.
        super(db);

        // The config is cloned so that the identity scope set up next is attached to this
        // session's copy, not to the map's shared entry that other sessions may also clone.
        appAuthTypeDaoConfig = daoConfigMap.get(AppAuthTypeDao.class).clone();
        appAuthTypeDaoConfig.initIdentityScope(type);

        authAppDaoConfig = daoConfigMap.get(AuthAppDao.class).clone();
        authAppDaoConfig.initIdentityScope(type);

        authMethodDaoConfig = daoConfigMap.get(AuthMethodDao.class).clone();
        authMethodDaoConfig.initIdentityScope(type);

        authTypeDaoConfig = daoConfigMap.get(AuthTypeDao.class).clone();
        authTypeDaoConfig.initIdentityScope(type);

        companyInfoDaoConfig = daoConfigMap.get(CompanyInfoDao.class).clone();
        companyInfoDaoConfig.initIdentityScope(type);

        faceInfoDaoConfig = daoConfigMap.get(FaceInfoDao.class).clone();
        faceInfoDaoConfig.initIdentityScope(type);

        globalConfigDaoConfig = daoConfigMap.get(GlobalConfigDao.class).clone();
        globalConfigDaoConfig.initIdentityScope(type);

        multOtpInfoDaoConfig = daoConfigMap.get(MultOtpInfoDao.class).clone();
        multOtpInfoDaoConfig.initIdentityScope(type);

        notifyMessageDaoConfig = daoConfigMap.get(NotifyMessageDao.class).clone();
        notifyMessageDaoConfig.initIdentityScope(type);

        otpInfoDaoConfig = daoConfigMap.get(OtpInfoDao.class).clone();
        otpInfoDaoConfig.initIdentityScope(type);

        sessionInfoDaoConfig = daoConfigMap.get(SessionInfoDao.class).clone();
        sessionInfoDaoConfig.initIdentityScope(type);

        trustDeviceInfoDaoConfig = daoConfigMap.get(TrustDeviceInfoDao.class).clone();
        trustDeviceInfoDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        voiceInfoDaoConfig = daoConfigMap.get(VoiceInfoDao.class).clone();
        voiceInfoDaoConfig.initIdentityScope(type);

        vpnInfoDaoConfig = daoConfigMap.get(VpnInfoDao.class).clone();
        vpnInfoDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, since each DAO takes its
        // scope from the config it is given; passing this links the DAO back to the session.
        appAuthTypeDao = new AppAuthTypeDao(appAuthTypeDaoConfig, this);
        authAppDao = new AuthAppDao(authAppDaoConfig, this);
        authMethodDao = new AuthMethodDao(authMethodDaoConfig, this);
        authTypeDao = new AuthTypeDao(authTypeDaoConfig, this);
        companyInfoDao = new CompanyInfoDao(companyInfoDaoConfig, this);
        faceInfoDao = new FaceInfoDao(faceInfoDaoConfig, this);
        globalConfigDao = new GlobalConfigDao(globalConfigDaoConfig, this);
        multOtpInfoDao = new MultOtpInfoDao(multOtpInfoDaoConfig, this);
        notifyMessageDao = new NotifyMessageDao(notifyMessageDaoConfig, this);
        otpInfoDao = new OtpInfoDao(otpInfoDaoConfig, this);
        sessionInfoDao = new SessionInfoDao(sessionInfoDaoConfig, this);
        trustDeviceInfoDao = new TrustDeviceInfoDao(trustDeviceInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        voiceInfoDao = new VoiceInfoDao(voiceInfoDaoConfig, this);
        vpnInfoDao = new VpnInfoDao(vpnInfoDaoConfig, this);

        // Registration maps each entity class to its DAO, so base-session calls that take an
        // entity or its class, such as insert or load, are routed to the right table; a class left
        // unregistered would have no DAO to dispatch to.
        registerDao(AppAuthType.class, appAuthTypeDao);
        registerDao(AuthApp.class, authAppDao);
        registerDao(AuthMethod.class, authMethodDao);
        registerDao(AuthType.class, authTypeDao);
        registerDao(CompanyInfo.class, companyInfoDao);
        registerDao(FaceInfo.class, faceInfoDao);
        registerDao(GlobalConfig.class, globalConfigDao);
        registerDao(MultOtpInfo.class, multOtpInfoDao);
        registerDao(NotifyMessage.class, notifyMessageDao);
        registerDao(OtpInfo.class, otpInfoDao);
        registerDao(SessionInfo.class, sessionInfoDao);
        registerDao(TrustDeviceInfo.class, trustDeviceInfoDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(VoiceInfo.class, voiceInfoDao);
        registerDao(VpnInfo.class, vpnInfoDao);
    }
    
    /**
     * Drops every cached entity from all fifteen identity scopes; later loads read rows anew from
     * the database and return new objects rather than instances handed out earlier. Stored rows
     * are not touched.
     */
    public void clear() {
        appAuthTypeDaoConfig.clearIdentityScope();
        authAppDaoConfig.clearIdentityScope();
        authMethodDaoConfig.clearIdentityScope();
        authTypeDaoConfig.clearIdentityScope();
        companyInfoDaoConfig.clearIdentityScope();
        faceInfoDaoConfig.clearIdentityScope();
        globalConfigDaoConfig.clearIdentityScope();
        multOtpInfoDaoConfig.clearIdentityScope();
        notifyMessageDaoConfig.clearIdentityScope();
        otpInfoDaoConfig.clearIdentityScope();
        sessionInfoDaoConfig.clearIdentityScope();
        trustDeviceInfoDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        voiceInfoDaoConfig.clearIdentityScope();
        vpnInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor, so repeated calls give the same object
     * and share its identity scope.
     */
    public AppAuthTypeDao getAppAuthTypeDao() {
        return appAuthTypeDao;
    }

    public AuthAppDao getAuthAppDao() {
        return authAppDao;
    }

    public AuthMethodDao getAuthMethodDao() {
        return authMethodDao;
    }

    public AuthTypeDao getAuthTypeDao() {
        return authTypeDao;
    }

    public CompanyInfoDao getCompanyInfoDao() {
        return companyInfoDao;
    }

    public FaceInfoDao getFaceInfoDao() {
        return faceInfoDao;
    }

    public GlobalConfigDao getGlobalConfigDao() {
        return globalConfigDao;
    }

    public MultOtpInfoDao getMultOtpInfoDao() {
        return multOtpInfoDao;
    }

    public NotifyMessageDao getNotifyMessageDao() {
        return notifyMessageDao;
    }

    public OtpInfoDao getOtpInfoDao() {
        return otpInfoDao;
    }

    public SessionInfoDao getSessionInfoDao() {
        return sessionInfoDao;
    }

    public TrustDeviceInfoDao getTrustDeviceInfoDao() {
        return trustDeviceInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public VoiceInfoDao getVoiceInfoDao() {
        return voiceInfoDao;
    }

    public VpnInfoDao getVpnInfoDao() {
        return vpnInfoDao;
    }

}
