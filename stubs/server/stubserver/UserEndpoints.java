// Stand-in for the self-service, workbench and app endpoints of the company identity server (part of CompanyServer).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garvotor.epassbase.util.auth.V2SignUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


/**
 * What a logged-in user does with the account: trusted devices, login sessions, password,
 * gesture, face and voice, user info (the SDK's self part); workbench apps, sub-accounts, tokens
 * and encrypted strings for apps, JWT and session checks (the SDK's work part); and the app's own
 * endpoints (access token by usk, app opening, unlock settings, push, real-name, waiting auth).
 */
final class UserEndpoints {
    private final CompanyServer server;
    private final Company company;
    /** Encrypted strings handed out for apps, and the login name each one stands for. */
    private final Map<String, String> encryptedNames = new LinkedHashMap<>();

    UserEndpoints(CompanyServer server, Company company) {
        this.server = server;
        this.company = company;
        JSONObject oa = app("oa", "OA 办公", "0", "oa://open", "");
        JSONObject mail = app("mail", "邮件", "2", "", server.url() + "apps/mail/");
        JSONObject hr = app("hr", "人事", "2", "", server.url() + "apps/hr/");
        hr.put("authLevel", "face");
        company.appGroups.put("办公", new ArrayList<>(Arrays.asList(oa, mail)));
        company.appGroups.put("人事", new ArrayList<>(Arrays.asList(hr)));
    }

    private static JSONObject app(String appId, String name, String type, String androidProtocol, String h5Address) {
        JSONObject app = new JSONObject(true);
        app.put("appId", appId);
        app.put("sortName", name);
        app.put("appIcon", "");
        app.put("h5Address", h5Address);
        app.put("downdloadAddr", "");
        app.put("type", type);
        app.put("androidProtocol", androidProtocol);
        app.put("downloadType", "");
        app.put("redirectUri", "");
        return app;
    }

    void register() {
        server.route("api/outDevice/list", this::deviceList);
        server.route("api/outDevice/update", this::deviceRemark);
        server.route("api/outDevice/delete", this::deviceDelete);
        server.route("api/session/viewTokenDetail", this::sessions);
        server.route("api/session/logOffSession", this::logOff);
        server.route("api/user/userPwdUpdate", this::changePassword);
        server.route("api/user/sendVerificationCode", this::sendResetCode);
        server.route("api/user/userPwdUpdateByVerificationCode", this::resetPassword);
        server.route("api/user/authinfo/saveGesturePassword", x -> {
            user(x).gesture = required(x.field("gesturePassword"), "手势密码");
            return server.ok(x, null);
        });
        server.route("api/user/authinfo/updateGesturePassword", this::changeGesture);
        server.route("api/user/authinfo/removeGesturePassword", x -> {
            user(x).gesture = null;
            return server.ok(x, null);
        });
        server.route("api/user/authinfo/viewStatus", this::authStatus);
        server.route("api/user/userInfo", x -> server.ok(x, userInfo(user(x))));
        server.route("api/faceInfo/saveFaceInfo", x -> {
            user(x).face = required(x.field("faceData"), "人脸数据");
            return server.ok(x, null);
        });
        server.route("api/faceInfo/removeFaceInfo", x -> {
            user(x).face = null;
            return server.ok(x, null);
        });
        server.route("api/voiceInfo/saveVoiceInfo", x -> {
            user(x).voice = required(x.field("voiceData"), "声纹数据");
            return server.ok(x, null);
        });
        server.route("api/voiceInfo/removeVoiceInfo", x -> {
            user(x).voice = null;
            return server.ok(x, null);
        });
        server.route("api/getUserName", this::userName);

        server.route("api/workbench/getApplicationList", x -> {
            user(x);
            return server.ok(x, company.appGroups);
        });
        server.route("api/getChildUsersByApp", this::subAccounts);
        server.route("api/getAMToken", x -> {
            user(x);
            required(x.field("domainName"), "域名");
            return server.ok(x, "am-" + Company.random(24));
        });
        server.route("api/getEncryptedStringByApp", this::encryptedString);
        server.route("api/jwt/verify", x -> {
            Company.Token token = company.verifyJwt(x.field("jwt"));
            JSONObject data = new JSONObject();
            data.put("userId", token.user.id);
            data.put("valid", true);
            return server.ok(x, data);
        });
        server.route("api/session/authenticate", this::authenticate);

        server.route("api/session/getByUsk", this::accessToken);
        server.route("authCenterApp/authenticate", this::needsMoreAuth);
        server.route("authCenterApp/workbench/openApp/", this::openApp);
        server.route("authCenterApp/workbench/openAppH5/", this::openAppPage);
        server.route("api/workbench/getWaitAuthnApp", this::waitingAuth);
        server.route("api/user/authinfo/realUserAuth", this::realUserAuth);
        server.route("api/user/authinfo/appWakeUspType", x -> {
            wakeUser(x).appAwakeType = required(x.field("appAwakeType"), "唤醒方式");
            return server.ok(x, null);
        });
        server.route("api/user/authinfo/getAppWakeUspType", x -> {
            JSONObject data = new JSONObject();
            data.put("appAwakeType", wakeUser(x).appAwakeType);
            return server.ok(x, data);
        });
        server.route("api/push/queryJPushApiSecret", x -> {
            JSONObject data = new JSONObject(true);
            data.put("Appkey", "stand-in-appkey");
            data.put("MasterSecret", "stand-in-secret");
            return server.ok(x, data);
        });
        server.route("api/push/bindAudienceId", x -> {
            company.requireUser(x.field("userId")).pushAliasId = x.field("aliasId");
            return server.ok(x, null);
        });
    }

    /** The logged-in user of the request (by its JWT). */
    private User user(Exchange x) {
        return company.verifyJwt(x.jwt()).user;
    }

    private static String required(String value, String name) {
        if (value.isEmpty()) {
            throw new Company.Failure("param.empty", name + "不能为空");
        }
        return value;
    }

    private JSONObject requireApp(String appId) {
        JSONObject app = server.app(appId);
        if (app == null) {
            throw new Company.Failure("apiSecurity.sessionControl.appId.notExist", "应用不存在");
        }
        return app;
    }

    // ---- self: devices, sessions, password, gesture, face, voice, info ----

    private User.Device device(User user, String key) {
        for (User.Device d : user.devices.values()) {
            if (key.equals(d.deviceId) || key.equals(Integer.toString(d.id))) {
                return d;
            }
        }
        throw new Company.Failure("device.not.exist", "设备不存在");
    }

    private Reply deviceList(Exchange x) {
        User user = user(x);
        JSONArray rows = new JSONArray();
        // one page: pageNum counts from 1; no pageSize means all
        long size = x.field("pageSize").isEmpty() ? Integer.MAX_VALUE : Long.parseLong(x.field("pageSize"));
        long skip = x.field("pageNum").isEmpty() ? 0 : (Long.parseLong(x.field("pageNum")) - 1) * size;
        for (User.Device d : user.devices.values()) {
            if (skip-- > 0 || rows.size() >= size) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("id", d.id);
            row.put("deviceFingerprint", d.deviceId);
            row.put("bindTime", d.bindTime);
            row.put("fUser", user.loginName);
            row.put("mac", "");
            row.put("remarks", d.remarks);
            rows.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("total", user.devices.size());
        data.put("rows", rows);
        return server.ok(x, data);
    }

    private Reply deviceRemark(Exchange x) {
        device(user(x), x.field("deviceId")).remarks = x.field("remark");
        return server.ok(x, null);
    }

    private Reply deviceDelete(Exchange x) {
        User user = user(x);
        if (company.user(x.field("userName")) != user) {
            throw new Company.Failure("dispatchcentre.authType.dismatch", "用户与登录用户不一致");
        }
        user.devices.remove(device(user, x.field("deviceId")).deviceId);
        return server.ok(x, null);
    }

    private Reply sessions(Exchange x) {
        User user = user(x);
        JSONArray list = new JSONArray();
        for (Company.Token t : company.tokens(user.loginName)) {
            JSONObject s = new JSONObject(true);
            s.put("deviceName", t.deviceName);
            s.put("usk", t.usk);
            s.put("lastActiveTime", Company.time(t.lastActive));
            s.put("userId", user.id);
            s.put("device", t.deviceId);
            s.put("loginIp", t.loginIp);
            list.add(s);
        }
        return server.ok(x, list);
    }

    private Reply logOff(Exchange x) {
        User user = user(x);
        Company.Token token = company.tokens.get(x.field("session"));
        if (token == null || token.user != user) {
            throw new Company.Failure("dispatchcentre.eptoken.not.exist", "会话不存在");
        }
        company.tokens.remove(token.usk);
        return server.ok(x, null);
    }

    private Reply changePassword(Exchange x) {
        User user = user(x);
        if (!user.password.equals(x.field("oldPassword"))) {
            throw new Company.Failure("user.pwd.old.error", "原密码错误");
        }
        user.password = required(x.field("newPassword"), "新密码");
        return server.ok(x, null);
    }

    private Reply sendResetCode(Exchange x) {
        User user = company.user(x.field("phone"));
        if (user == null) {
            throw new Company.Failure("user.not.exist", "手机号未注册");
        }
        company.sendSms(user.phone);
        return server.ok(x, null);
    }

    private Reply resetPassword(Exchange x) {
        User user = company.user(x.field("userName"));
        if (user == null) {
            throw new Company.Failure("user.not.exist", "用户不存在");
        }
        company.checkSms(user.phone, x.field("verCode"));
        user.password = required(x.field("newPassword"), "新密码");
        return server.ok(x, null);
    }

    private Reply changeGesture(Exchange x) {
        User user = user(x);
        if (user.gesture == null || !user.gesture.equals(x.field("oldGesturePassword"))) {
            throw new Company.Failure("dispatchcentre.authing.gesture.error", "原手势密码错误");
        }
        user.gesture = required(x.field("newGesturePassword"), "手势密码");
        return server.ok(x, null);
    }

    private Reply authStatus(Exchange x) {
        User user = user(x);
        JSONObject data = new JSONObject(true);
        data.put("voice", user.voice != null);
        data.put("face", user.face != null);
        data.put("gesture", user.gesture != null);
        data.put("realUserAuth", user.realUserAuth);
        data.put("otp", user.otpSecret != null);
        data.put("qq", false);
        data.put("weChat", false);
        return server.ok(x, data);
    }

    private JSONObject userInfo(User user) {
        JSONObject data = new JSONObject(true);
        data.put("userId", user.id);
        data.put("loginName", user.loginName);
        data.put("name", user.name);
        data.put("phone", user.phone);
        data.put("email", user.email);
        data.put("idCardNumber", user.idCardNumber);
        data.put("position", user.position);
        data.put("age", user.age);
        data.put("companyName", company.name);
        data.put("department", user.department);
        return data;
    }

    private Reply userName(Exchange x) {
        user(x);
        String name = encryptedNames.get(x.field("encryptedStr"));
        if (name == null) {
            throw new Company.Failure("encrypted.string.invalid", "加密串无效");
        }
        JSONObject data = new JSONObject();
        data.put("userName", name);
        return server.ok(x, data);
    }

    // ---- work: apps, sub-accounts, tokens for apps, JWT and session checks ----

    private Reply subAccounts(Exchange x) {
        User user = user(x);
        String appId = x.field("domainName");
        requireApp(appId);
        JSONObject data = new JSONObject(true);
        data.put("loginName", user.loginName);
        data.put("subAccounts", user.getSubAccounts(appId));
        return server.ok(x, data);
    }

    /**
     * The app's login string for a sub-account, encrypted with the company key. An app with an
     * auth level asks first for that extra factor (done as an auxiliary check of this login).
     */
    private Reply encryptedString(Exchange x) {
        Company.Token token = company.verifyJwt(x.field("jwt").isEmpty() ? x.jwt() : x.field("jwt"));
        JSONObject app = requireApp(x.field("plainStr"));
        String level = app.getString("authLevel");
        if (level != null && !token.stepUps.contains(level)) {
            Company.AuthSession session = company.openSession(token.user, token.deviceId, level);
            JSONObject data = new JSONObject();
            data.put("epsessionid", session.id);
            data.put("nextAuthType", level);
            throw new Company.Failure("error.dispatchercenter.jwt.additional.auth", "该应用需要增强认证", data);
        }
        String sub = x.field("propName");
        if (!sub.isEmpty() && !token.user.getSubAccounts(app.getString("appId")).contains(sub)) {
            throw new Company.Failure("subaccount.not.exist", "子账号不存在");
        }
        JSONObject plain = new JSONObject(true);
        plain.put("appId", app.getString("appId"));
        plain.put("account", sub.isEmpty() ? token.user.loginName : sub);
        plain.put("time", System.currentTimeMillis());
        String cipher = V2SignUtil.encrypt(plain.toJSONString(), company.encryptKey);
        encryptedNames.put(cipher, token.user.loginName);
        JSONObject data = new JSONObject();
        data.put("encryptedString", cipher);
        return server.ok(x, data);
    }

    /** Is this login still on? The session, encrypted with the company's key; any failure of the JWT answers "401". */
    private Reply authenticate(Exchange x) {
        Company.Token token;
        try {
            token = company.verifyJwt(x.jwt());
        } catch (Company.Failure f) {
            return server.fail(x, "401", f.getMessage(), null);
        }
        JSONObject plain = new JSONObject(true);
        plain.put("userId", token.user.id);
        plain.put("loginName", token.user.loginName);
        plain.put("usk", token.usk);
        JSONObject data = new JSONObject();
        data.put("encryptedString", V2SignUtil.encrypt(plain.toJSONString(), company.encryptKey));
        return server.ok(x, data);
    }

    // ---- the app's own endpoints ----

    /** The JWT of an H5 login's usk (bare GetAccessTokenRsp, no envelope). */
    private Reply accessToken(Exchange x) {
        Company.Token token = company.tokens.get(x.query("usk"));
        JSONObject json = new JSONObject(true);
        if (token == null) {
            json.put("status", "fail");
            json.put("message", "usk 无效");
            return CompanyServer.json(json);
        }
        JSONObject data = new JSONObject(true);
        data.put("headerAuthorization", company.jwt(token));
        data.put("entityId", company.clientId);
        json.put("status", "success");
        json.put("message", "成功");
        json.put("data", data);
        return CompanyServer.json(json);
    }

    /** "200": the app needs no more auth for this login; "301": it needs its extra factor first. */
    private Reply needsMoreAuth(Exchange x) {
        Company.Token token = company.verifyJwt(x.query("usk"));
        String level = requireApp(x.query("client_id")).getString("authLevel");
        if (level != null && !token.stepUps.contains(level)) {
            return server.reply(x, CompanyServer.envelope(true, "301", "需要增强认证", level));
        }
        return server.ok(x, null);
    }

    private Company.Token byUsk(String usk) {
        Company.Token token = company.tokens.get(usk);
        if (token == null) {
            throw new Company.Failure("401", "登录已失效，请重新登录");
        }
        return token;
    }

    /** openApp/{check|android|thirdAppLogin}/{usk}/{clientId}. */
    private Reply openApp(Exchange x) {
        List<String> segments = x.segments();
        int n = segments.size();
        if (n < 3) {
            throw new Company.Failure("param.empty", "参数错误");
        }
        String kind = segments.get(n - 3);
        Company.Token token = byUsk(segments.get(n - 2));
        JSONObject app = requireApp(segments.get(n - 1));
        if (kind.equals("check")) {
            return server.ok(x, "0".equals(app.getString("type")));
        }
        JSONObject param = new JSONObject(true);
        param.put("code", "code-" + token.usk.substring(0, 8) + "-" + Company.random(8));
        param.put("state", kind);
        JSONObject data = new JSONObject(true);
        data.put("androidProtocol", app.getString("androidProtocol"));
        data.put("param", param);
        data.put("iosProtocol", "");
        data.put("downdloadAddr", app.getString("downdloadAddr"));
        return server.ok(x, data.toJSONString());
    }

    /** openAppH5/{android|thirdAppLogin}/{usk}/{clientId}: the app's page, logged in by a code. */
    private Reply openAppPage(Exchange x) {
        List<String> segments = x.segments();
        int n = segments.size();
        Company.Token token = byUsk(segments.get(n - 2));
        JSONObject app = requireApp(segments.get(n - 1));
        return CompanyServer.html("<html><head><meta http-equiv=\"refresh\" content=\"0;url="
                + app.getString("h5Address") + "?code=" + token.usk.substring(0, 8) + "\"/></head></html>");
    }

    /** The desktop login waiting for this user's confirmation on the phone, if any. */
    private Reply waitingAuth(Exchange x) {
        User user = user(x);
        for (Company.DesktopLogin login : company.desktopLogins.values()) {
            if (login.user == user && login.status.equals("waiting") && !login.type.equals("qr")) {
                JSONObject data = new JSONObject();
                data.put("type", login.type);
                return server.ok(x, data);
            }
        }
        return server.ok(x, null);
    }

    private Reply realUserAuth(Exchange x) {
        User user = company.requireUser(x.field("loginName"));
        required(x.field("reqId"), "认证请求号");
        required(x.field("faceImg"), "人脸照片");
        user.realUserAuth = true;
        return server.ok(x, null);
    }

    /** The user of the unlock settings: named in the body, logged in by the jwt header. */
    private User wakeUser(Exchange x) {
        User user = user(x);
        String named = x.field("loginName");
        if (!named.isEmpty() && !named.equals(user.loginName)) {
            throw new Company.Failure("dispatchcentre.authType.dismatch", "用户与登录用户不一致");
        }
        return user;
    }
}
