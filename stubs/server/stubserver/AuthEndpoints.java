// Stand-in for the activation, auth and login endpoints of the company identity server (part of CompanyServer).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garvotor.epassbase.util.MD5Util;
import com.garvotor.epassbase.util.SignUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;

/**
 * Activation (company info, app config, the app's login methods), the SDK's auth
 * (api/auth/doauth and commonAuth), the authn centre (auth methods, authExecute, SMS, OTP key),
 * the login server (authCenter*, H5 login page) and desktop-login approval by QR code.
 */
final class AuthEndpoints {
    /** The authn module codes of the app's auth methods and the factor each one checks. */
    private static final Map<String, String> MODULES = new LinkedHashMap<>();

    static {
        MODULES.put("appOtp", "otp");
        MODULES.put("appFace", "face");
        MODULES.put("appQr", "qr");
        MODULES.put("appGesture", "gesture");
        MODULES.put("appFinger", "finger");
        MODULES.put("appVoice", "voice");
        MODULES.put("appIdCard", "idCard");
        MODULES.put("appAuthIdCardFace", "idCardFace");
    }

    private final CompanyServer server;
    private final Company company;
    private final Set<String> issuedLcks = new HashSet<>();

    AuthEndpoints(CompanyServer server, Company company) {
        this.server = server;
        this.company = company;
    }

    void register() {
        server.route("api/sysinfo/getServiceInfo", this::serviceInfo);
        server.route("api/sysinfo/app/all", x -> {
            // the session service's copy of this interface always answers encrypted
            x.encrypted |= x.url.encodedPath().contains("bam-session-service/");
            return server.ok(x, appConfig());
        });
        server.route("api/auth/getAuthType", this::authType);
        server.route("api/auth/doauth", this::doAuth);
        server.route("api/auth/commonAuth", this::commonAuth);
        server.route("authn/authn/queryAuthMethods", this::queryAuthMethods);
        server.route("authn/authn/authExecute", this::authExecute);
        server.route("authn/authn/sendSmsMsg", this::sendSms);
        server.route("authn/getOtpKey", x -> server.ok(x, company.requireUser(x.query("userId")).otpSecret));
        server.route("authn/eloginQrCheck", this::eloginQrCheck);
        server.route("authCenter/initApp", this::initApp);
        server.route("authCenterSdk/getJsPublicKey", x -> server.ok(x,
                Base64.getEncoder().encodeToString(company.jsKeys.getPublic().getEncoded())));
        server.route("authCenterSdk/getAuthChainCode", this::authChainCode);
        server.route("authCenterSdk/authExecute", this::loginExecute);
        server.route("", this::loginPage);
        server.route("authCenter/authenticate", this::loginPage);
        server.route("authCenter/login", this::loginForm);
        server.route("qr/", this::qrFirst);
        server.route("qrlogin/confirm", this::qrConfirm);
    }

    // ---- activation ----

    /**
     * Activation by invitation code. The request is signed with the app's built-in key:
     * encode = MD5(operator + randomstr + timestamp + default auth key), checked when the company
     * has been given that key.
     */
    private Reply serviceInfo(Exchange x) {
        if (company.defaultAuthKey != null && !MD5Util.getMD5(x.header("operator") + x.header("randomstr")
                + x.header("timestamp") + company.defaultAuthKey).equalsIgnoreCase(x.header("encode"))) {
            throw new Company.Failure("error.dispatchercenter.jwtsignature", "请求签名错误");
        }
        if (!company.invitationCode.equals(x.field("invitationCode"))) {
            throw new Company.Failure("company.not.exist", "邀请码无效");
        }
        return server.ok(x, server.companyInfo());
    }

    private JSONObject appConfig() {
        JSONObject otp = new JSONObject();
        otp.put("otpGenerateTime", company.otpGenerateTime);
        JSONObject config = new JSONObject();
        config.put("otpConfig", otp);
        return config;
    }

    private Reply authType(Exchange x) {
        requireApp(x.field("appId", "appID"));
        JSONObject data = new JSONObject();
        data.put("authList", company.loginMethods);
        return server.ok(x, data);
    }

    private void requireApp(String appId) {
        if (!server.isOwnApp(appId)) {
            throw new Company.Failure("apiSecurity.sessionControl.appId.notExist", "应用不存在");
        }
    }

    // ---- SDK auth: api/auth/doauth ----

    private Reply doAuth(Exchange x) {
        JSONObject req = x.json();
        String module = req.getString("authModuleCode");
        String chain = Exchange.first(req, "authChainCode");
        String deviceId = Exchange.first(req, "deviceId");
        JSONObject para = req.getJSONObject("authPara");
        para = para == null ? new JSONObject() : para;
        if (module == null || module.isEmpty()) {
            throw new Company.Failure("dispatchcentre.authType.dismatch", "认证方式不支持");
        }
        String tag = qrTag(chain);
        if (module.equals("qr") || (!chain.isEmpty() && company.desktopLogins.containsKey(tag))) {
            // approval of a desktop login by the phone's logged-in user
            Company.Token token = company.verifyJwt(x.jwt());
            Company.DesktopLogin login = company.desktopLogin(tag);
            if (!module.equals("qr")) {
                checkFactor(token.user, module, para, deviceId);
            }
            company.approve(login, token.user);
            return server.ok(x, step(module, module, "none", null, null));
        }
        String named = chain.isEmpty() && !module.equals("pwd") && !module.equals("sms") ? names(para) : null;
        if (named != null) {
            // auxiliary check of the logged-in user (face/gesture/voice/finger with the cached JWT)
            Company.Token token = company.verifyJwt(x.jwt());
            if (!named.equals(token.user.id) && !named.equals(token.user.loginName)) {
                throw new Company.Failure("dispatchcentre.authType.dismatch", "认证用户与登录用户不一致");
            }
            checkFactor(token.user, module, para, deviceId);
            token.stepUps.add(module);
            return server.ok(x, step(module, module, "none", null, null));
        }
        Company.AuthSession session;
        if (chain.isEmpty()) {
            session = company.openSession(firstFactor(module, para), deviceId, module);
        } else {
            session = company.session(chain);
            if (!Objects.equals(session.deviceId, deviceId)) {
                throw new Company.Failure("dispatchcentre.epsession.state.error", "认证会话与设备不符");
            }
            if ("3".equals(req.getString("wiresAuth"))) {
                return bindStep(x, session, para);
            }
            try {
                checkFactor(session.user, module, para, deviceId);
            } catch (Company.Failure f) {
                throw company.wrong(session, f.code, f.getMessage());
            }
        }
        session.done.add(module);
        return next(x, session);
    }

    /** After a factor: bind first if the device must be, else the next factor or the JWT. */
    private Reply next(Exchange x, Company.AuthSession session) {
        User user = session.user;
        if (company.deviceBindRequired && !user.isBound(session.deviceId)) {
            if (user.devices.size() >= company.maxDevices) {
                throw new Company.Failure("not.common.device.can.not.bind", "绑定设备数已达上限，无法绑定当前设备");
            }
            JSONObject info = new JSONObject();
            info.put("mobileNum", user.phone);
            JSONObject data = step(session.authList(), session.authedList(), session.next(), session.id, null);
            data.put("devBindExpectAuthType", "sms");
            data.put("addtionalInfo", info);
            // after an SMS login the binding needs no further check
            String code = session.done.contains("sms") ? "not.common.device.no.check" : "not.common.device.need.check";
            return server.fail(x, code, "当前设备不是常用设备，请绑定", data);
        }
        String next = session.next();
        if (!next.equals("none")) {
            return server.ok(x, step(session.authList(), session.authedList(), next, session.id, null));
        }
        company.sessions.remove(session.id);
        Company.Token token = company.issueToken(user, session.deviceId, x.header("User-Agent"), "127.0.0.1");
        token.stepUps.addAll(session.done);
        JSONObject data = step(session.authList(), session.authedList(), "none", "", company.jwt(token));
        data.put("optkey", user.otpSecret);
        return server.ok(x, data);
    }

    /** Binding this device by SMS, within a login session ("3"): with a code, or after an SMS login. */
    private Reply bindStep(Exchange x, Company.AuthSession session, JSONObject para) {
        String trustType;
        if (para.containsKey("authType")) {
            try {
                company.checkSms(session.user.phone, para.getString("smsCode"));
            } catch (Company.Failure f) {
                throw company.wrong(session, f.code, f.getMessage());
            }
            trustType = para.getString("authType");
            session.done.add("sms");
        } else {
            if (!session.done.contains("sms")) {
                throw new Company.Failure("dispatchcentre.authType.dismatch", "请先完成短信验证");
            }
            trustType = para.getString("mobile");
        }
        company.bind(session.user, session.deviceId, trustType == null || trustType.isEmpty() ? "1" : trustType);
        return next(x, session);
    }

    /** The user a login starts with, by its first factor. */
    private User firstFactor(String module, JSONObject para) {
        switch (module) {
            case "pwd": {
                User user = company.user(para.getString("userName"));
                if (user == null || !user.password.equals(para.getString("password"))) {
                    throw new Company.Failure("dispatchcentre.authing.pwd.error", "用户名或密码错误");
                }
                return user;
            }
            case "sms": {
                User user = company.user(para.getString("mobile"));
                if (user == null) {
                    throw new Company.Failure("user.not.exist", "手机号未注册");
                }
                company.checkSms(user.phone, para.getString("smsCode"));
                return user;
            }
            case "face":
            case "voice": {
                String sample = module.equals("face") ? para.getString("faceData") : para.getString("voiceData");
                for (User user : company.users.values()) {
                    if (matches(user, module, sample)) {
                        return user;
                    }
                }
                throw new Company.Failure("dispatchcentre.authing." + module + ".error", name(module) + "比对失败");
            }
            default:
                throw new Company.Failure("dispatchcentre.epsession.not.exist", "无认证会话，请先登录");
        }
    }

    /** Checks one factor of a known user; throws the failure of a wrong one. */
    private void checkFactor(User user, String module, JSONObject para, String deviceId) {
        switch (module) {
            case "pwd":
                if (!user.password.equals(para.getString("password"))) {
                    throw new Company.Failure("dispatchcentre.authing.pwd.error", "用户名或密码错误");
                }
                return;
            case "sms":
                company.checkSms(user.phone, para.getString("smsCode"));
                return;
            case "gesture":
                match(user, "gesture", para.getString("password"));
                return;
            case "face":
                match(user, "face", para.getString("faceData"));
                return;
            case "voice":
                match(user, "voice", para.getString("voiceData"));
                return;
            case "fr":
                // the fingerprint is matched on the device; the server trusts a device of the user
                if (company.deviceBindRequired && !user.isBound(deviceId)) {
                    throw new Company.Failure("dispatchcentre.authing.fr.error", "当前设备未绑定，不能使用指纹认证");
                }
                return;
            default:
                throw new Company.Failure("dispatchcentre.authType.dismatch", "认证方式不支持");
        }
    }

    /** Checks a gesture, face or voice sample against what the user enrolled. */
    private static void match(User user, String factor, String sample) {
        if (enrolled(user, factor) == null) {
            throw new Company.Failure("dispatchcentre.authing." + factor + ".notset", "未设置" + name(factor));
        }
        if (!matches(user, factor, sample)) {
            throw new Company.Failure("dispatchcentre.authing." + factor + ".error", name(factor) + "验证失败");
        }
    }

    /** Whether the user enrolled this gesture, face or voice: a face by its picture, the others exactly. */
    private static boolean matches(User user, String factor, String sample) {
        String enrolled = enrolled(user, factor);
        return enrolled != null && (factor.equals("face") ? sameFace(enrolled, sample) : enrolled.equals(sample));
    }

    /** The user's enrolled gesture, face or voice; null when none is set. */
    private static String enrolled(User user, String factor) {
        return factor.equals("face") ? user.face : factor.equals("voice") ? user.voice : user.gesture;
    }

    /** The name of a gesture, face or voice factor in failure messages. */
    private static String name(String factor) {
        return factor.equals("face") ? "人脸" : factor.equals("voice") ? "声纹" : "手势密码";
    }

    /**
     * Two face pictures (Base64 images) show the same face when they have the same proportions,
     * whatever their size: the app enrols whole camera frames and checks with half-size copies,
     * and on the JVM host those copies keep their size but not their pixels.
     */
    private static boolean sameFace(String enrolled, String sample) {
        BufferedImage a = picture(enrolled);
        BufferedImage b = picture(sample);
        if (a == null || b == null) {
            return enrolled.equals(sample);
        }
        return (long) a.getWidth() * b.getHeight() == (long) b.getWidth() * a.getHeight();
    }

    private static BufferedImage picture(String base64) {
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
        } catch (IllegalArgumentException | IOException | NullPointerException notAPicture) {
            return null;
        }
    }

    /** The user an auxiliary para names (userInfo.userId, or userName of the finger/voice paras). */
    private static String names(JSONObject para) {
        JSONObject info = para.getJSONObject("userInfo");
        String named = info != null ? Exchange.first(info, "userId", "loginName") : Exchange.first(para, "userName");
        return named.isEmpty() ? null : named;
    }

    /** A QR tag from the chain code: the tag itself, or the last segment of a QR URL. */
    private static String qrTag(String chain) {
        int slash = chain.lastIndexOf('/');
        return slash >= 0 ? chain.substring(slash + 1) : chain;
    }

    /** DoAuthResponse. */
    private static JSONObject step(String authList, String authedList, String next, String session, String jwt) {
        JSONObject data = new JSONObject(true);
        data.put("authList", authList);
        data.put("authedList", authedList);
        data.put("nextAuthType", next);
        data.put("epsessionId", session == null ? "" : session);
        data.put("jwt", jwt == null ? "" : jwt);
        return data;
    }

    // ---- api/auth/commonAuth: one factor of the logged-in user ----

    private Reply commonAuth(Exchange x) {
        Company.Token token = company.verifyJwt(x.jwt());
        String module = x.field("authModuleCode");
        String data = x.field("authData");
        JSONObject para = new JSONObject();
        para.put("password", data);
        para.put("faceData", data);
        para.put("voiceData", data);
        checkFactor(token.user, module, para, token.deviceId);
        return server.ok(x, true);
    }

    // ---- authn centre ----

    private JSONObject authn(boolean success, String code, String message) {
        JSONObject json = CompanyServer.envelope(success, code, message, null);
        json.put("status", success ? 200 : 400);
        json.put("msg", message);
        if (!success) {
            json.put("errorMessage", message);
        }
        return json;
    }

    private Reply queryAuthMethods(Exchange x) {
        JSONArray methods = new JSONArray();
        boolean known = company.clientId.equals(x.field("entityId"));
        if (known) {
            for (Map.Entry<String, String> e : MODULES.entrySet()) {
                String type = e.getValue().equals("finger") ? "fr" : e.getValue();
                // the ID-card methods are always on; the others follow the company's enabled list
                if (!company.enabledAuthList.contains(type) && !type.startsWith("idCard")) {
                    continue;
                }
                JSONObject m = new JSONObject(true);
                m.put("requestNumber", "");
                m.put("requestType", "chain_type");
                m.put("authChainCode", "chain_" + e.getKey());
                m.put("chainName", e.getValue());
                m.put("chainIcon", "");
                m.put("moduleCode", e.getKey());
                m.put("moduleName", e.getValue());
                m.put("moduleCodes", Arrays.asList(e.getKey()));
                methods.add(m);
            }
        }
        JSONObject json = authn(known, known ? "200" : "apiSecurity.sessionControl.appId.notExist", known ? "成功" : "应用不存在");
        json.put("data", methods);
        json.put("body", methods);
        json.put("requestType", "chain_type");
        json.put("second", false);
        return server.reply(x, json);
    }

    /** A factor checked by the authn centre; it approves the desktop login waiting on it, if any. */
    private Reply authExecute(Exchange x) {
        JSONObject req = x.json();
        JSONObject para = req.getJSONObject("authPara");
        para = para == null ? new JSONObject() : para;
        String module = Exchange.first(req, "authModuleCode");
        String chain = Exchange.first(req, "authChainCode");
        String entityId = Exchange.first(req, "entityId");
        String loginName = para.getString("loginName");
        User user = company.user(loginName);
        String factor = MODULES.get(module);
        if (!company.clientId.equals(entityId)) {
            return server.reply(x, authn(false, "apiSecurity.sessionControl.appId.notExist", "应用不存在"));
        }
        if (factor == null || !chain.equals("chain_" + module)) {
            return server.reply(x, authn(false, "dispatchcentre.authType.dismatch", "认证方式不支持"));
        }
        if (user == null) {
            return server.reply(x, authn(false, "user.not.exist", "用户不存在"));
        }
        if (!signCodeValid(module + chain + entityId + loginName, para.getString("signCode"))) {
            return server.reply(x, authn(false, "error.dispatchercenter.jwtsignature", "签名码错误"));
        }
        try {
            switch (factor) {
                case "face":
                case "gesture":
                case "voice":
                    match(user, factor, para.getString(factor + "Key"));
                    break;
                case "finger":
                    if (!"true".equals(para.getString("fingerKey"))) {
                        throw new Company.Failure("dispatchcentre.authing.fr.error", "指纹验证失败");
                    }
                    break;
                case "idCard":
                case "idCardFace":
                    if (Exchange.first(para, "reqId", "faceImg", "faceKey").isEmpty()) {
                        throw new Company.Failure("dispatchcentre.authing.idcard.error", "身份证认证失败");
                    }
                    break;
                default:
                    break;
            }
        } catch (Company.Failure f) {
            return server.reply(x, authn(false, f.code, f.getMessage()));
        }
        for (Company.DesktopLogin login : company.desktopLogins.values()) {
            if (login.user == user && login.type.equals(factor) && login.status.equals("waiting")) {
                company.approve(login, user);
                break;
            }
        }
        return server.reply(x, authn(true, "200", "认证成功"));
    }

    /** The TOTP sign code over the request's codes, in the current or the previous step. */
    private boolean signCodeValid(String text, String code) {
        long counter = System.currentTimeMillis() / 1000 / company.otpGenerateTime;
        byte[] key = text.getBytes(StandardCharsets.UTF_8);
        return code != null && (code.equals(SignUtil.generateTOTP(key, counter, 6))
                || code.equals(SignUtil.generateTOTP(key, counter - 1, 6)));
    }

    /** Text reply (the SDK reads it unwrapped): a hint on success, HTTP 400 with the reason else. */
    private Reply sendSms(Exchange x) {
        User user = company.user(x.query("loginName"));
        if (user == null) {
            return CompanyServer.text(400, "用户不存在");
        }
        company.sendSms(user.phone);
        return CompanyServer.text(200, "验证码已发送");
    }

    /** The app takes any answer as the approval: a refusal is HTTP 400 with the reason. */
    private Reply eloginQrCheck(Exchange x) {
        try {
            User user = company.requireUser(x.field("userName"));
            if (!x.jwt().isEmpty() && company.verifyJwt(x.jwt()).user != user) {
                throw new Company.Failure("dispatchcentre.authType.dismatch", "认证用户与登录用户不一致");
            }
            requireApp(x.field("appId"));
            company.approve(company.desktopLogin(x.field("mac")), user);
            return server.ok(x, null);
        } catch (Company.Failure f) {
            return CompanyServer.text(400, f.getMessage());
        }
    }

    // ---- login server ----

    private Reply initApp(Exchange x) {
        JSONObject data = new JSONObject();
        data.put("otpGenerateTime", Integer.toString(company.otpGenerateTime));
        data.put("realUserAuth", Boolean.toString(company.realUserAuth));
        return server.ok(x, data);
    }

    private Reply authChainCode(Exchange x) {
        requireApp(x.query("entityId"));
        String lck = Company.random(16);
        issuedLcks.add(lck);
        JSONObject data = new JSONObject(true);
        data.put("authChainCode", "chain_sdk_login");
        data.put("lck", lck);
        data.put("moduleCodes", Arrays.asList("userAndPwd", "userAndSms", "userAndOtp", "sdkAuthFace", "sdkAuthVoice", "sdkAuthFinger"));
        return server.ok(x, data);
    }

    /** The SDK's own login (LoginAuthReq); the reply is the JsCallAndroidResult it stores. */
    private Reply loginExecute(Exchange x) {
        JSONObject req = x.json();
        JSONObject para = req.getJSONObject("authPara");
        para = para == null ? new JSONObject() : para;
        requireApp(Exchange.first(req, "entityId"));
        if (!issuedLcks.contains(req.getString("lck"))) {
            throw new Company.Failure("dispatchcentre.epsession.not.exist", "登录会话不存在，请重新获取认证链");
        }
        User user = company.requireUser(Exchange.first(para, "loginName", "account"));
        String module = Exchange.first(req, "authModuleCode");
        switch (module) {
            case "userAndPwd":
                checkFactor(user, "pwd", para, null);
                break;
            case "userAndSms":
                checkFactor(user, "sms", para, null);
                break;
            case "userAndOtp":
                if (!SignUtil.generateTOTP(user.otpSecret.getBytes(StandardCharsets.UTF_8),
                        System.currentTimeMillis() / 1000 / company.otpGenerateTime, 6).equals(para.getString("otpCode"))) {
                    throw new Company.Failure("dispatchcentre.authing.otp.error", "动态口令错误");
                }
                break;
            case "sdkAuthFace":
                match(user, "face", para.getString("faceKey"));
                break;
            case "sdkAuthVoice":
                match(user, "voice", para.getString("voiceKey"));
                break;
            case "sdkAuthFinger":
                Company.Token previous = company.tokens.get(para.getString("usk"));
                if (previous == null || previous.user != user) {
                    throw new Company.Failure("dispatchcentre.authing.fr.error", "指纹登录需要已登录的设备");
                }
                break;
            default:
                throw new Company.Failure("dispatchcentre.authType.dismatch", "认证方式不支持");
        }
        issuedLcks.remove(req.getString("lck"));
        Company.Token token = company.issueToken(user, "", x.header("User-Agent"), "127.0.0.1");
        JSONObject data = new JSONObject(true);
        data.put("headerAuthorization", company.jwt(token));
        data.put("usk", token.usk);
        data.put("loginName", user.loginName);
        data.put("userId", user.id);
        return server.ok(x, data);
    }

    /** The H5 login page the SDK and the app open in a web view. */
    private Reply loginPage(Exchange x) {
        return CompanyServer.html("<html><body><form method=\"post\" action=\"" + server.loginUrl() + "authCenter/login\">"
                + "<input type=\"hidden\" name=\"client_id\" value=\"" + escape(x.query("client_id")) + "\"/>"
                + "<input type=\"hidden\" name=\"deviceNo\" value=\"" + escape(x.query("deviceNo")) + "\"/>"
                + "<input name=\"loginName\"/><input name=\"password\" type=\"password\"/>"
                + "<button type=\"submit\">登录</button></form></body></html>");
    }

    /** The H5 login form: on success the page hands the tokens to the app's JS bridge. */
    private Reply loginForm(Exchange x) {
        HttpUrl form = HttpUrl.get("http://form/?" + x.body);
        User user = company.user(form.queryParameter("loginName"));
        if (user == null || !user.password.equals(form.queryParameter("password"))) {
            return CompanyServer.html("<html><body>用户名或密码错误</body></html>");
        }
        Company.Token token = company.issueToken(user, form.queryParameter("deviceNo"), x.header("User-Agent"), "127.0.0.1");
        JSONObject result = new JSONObject(true);
        result.put("access_token", token.usk);
        result.put("refresh_token", "");
        result.put("scope", "openid");
        result.put("id_token", company.jwt(token));
        result.put("expires_in", "7200");
        return CompanyServer.html("<html><body><script>window.android.jsCallBackApp('"
                + result.toJSONString() + "');</script></body></html>");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    // ---- desktop login by URL QR code ----

    /** First step: the phone opens the QR URL and learns where to confirm. */
    private Reply qrFirst(Exchange x) {
        Company.DesktopLogin login = company.desktopLogin(x.path.substring("qr/".length()));
        login.status = login.status.equals("waiting") ? "scanned" : login.status;
        JSONObject data = new JSONObject(true);
        data.put("redirect_uri", server.loginUrl() + "qrlogin/confirm");
        data.put("state", login.state);
        data.put("response_type", "code");
        return CompanyServer.json(data);
    }

    /** Second step: the phone's logged-in user confirms. */
    private Reply qrConfirm(Exchange x) {
        Company.Token token = company.verifyJwt(x.jwt());
        for (Company.DesktopLogin login : company.desktopLogins.values()) {
            if (login.state.equals(x.query("state"))) {
                company.approve(login, token.user);
                return server.ok(x, login.status);
            }
        }
        throw new Company.Failure("error.dispatchcentre.state.error", "二维码已失效");
    }
}
