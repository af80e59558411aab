// Stand-in for the company's data held by the company identity server (part of CompanyServer).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The one company of the stand-in server and everything it keeps in memory: its settings (the
 * activation data it hands out), its users, SMS codes, auth sessions, login tokens and desktop
 * logins waiting for approval. All rules that decide a reply live here.
 */
public class Company {

    /** A rule said no: the reply carries this code and message (and data, if any). */
    static class Failure extends RuntimeException {
        final String code;
        final Object data;

        Failure(String code, String message) {
            this(code, message, null);
        }

        Failure(String code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** An auth session (epsession) of a login or bind in progress. */
    static class AuthSession {
        final String id;
        final User user;
        final String deviceId;
        final List<String> chain;
        final LinkedHashSet<String> done = new LinkedHashSet<>();
        int errors;
        long lastActive;

        AuthSession(String id, User user, String deviceId, List<String> chain) {
            this.id = id;
            this.user = user;
            this.deviceId = deviceId;
            this.chain = chain;
        }

        String authList() {
            return String.join(",", chain);
        }

        String authedList() {
            List<String> list = new ArrayList<>();
            for (String f : chain) {
                if (done.contains(f)) {
                    list.add(f);
                }
            }
            return String.join(",", list);
        }

        String next() {
            for (String f : chain) {
                if (!done.contains(f)) {
                    return f;
                }
            }
            return "none";
        }
    }

    /** A login token (usk) of a user on a device; the JWT carries it as eptoken. */
    public static class Token {
        final String usk;
        final User user;
        final String deviceId;
        final String deviceName;
        final String loginIp;
        final long created;
        long lastActive;
        /** The factors this login has passed (at login, or later as auxiliary checks). */
        final Set<String> stepUps = new HashSet<>();

        Token(String usk, User user, String deviceId, String deviceName, String loginIp, long now) {
            this.usk = usk;
            this.user = user;
            this.deviceId = deviceId;
            this.deviceName = deviceName;
            this.loginIp = loginIp;
            this.created = now;
            this.lastActive = now;
        }

        public String getUsk() {
            return usk;
        }

        public User getUser() {
            return user;
        }
    }

    /** A desktop login waiting for the phone: by QR code (scanned) or by a pushed auth request. */
    public static class DesktopLogin {
        final String tag;
        final String type;
        final String state;
        /** For a pushed request: the user asked; for a QR code: the user who approved. */
        User user;
        String status = "waiting";

        DesktopLogin(String tag, String type, String state, User user) {
            this.tag = tag;
            this.type = type;
            this.state = state;
            this.user = user;
        }

        public String getTag() {
            return tag;
        }

        /** "waiting", "scanned" (QR code opened by the phone) or "approved". */
        public String getStatus() {
            return status;
        }

        /** The user who approved (QR code) or who is asked (pushed request). */
        public User getUser() {
            return user;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    // activation data handed out
    String id = "1";
    String name = "示例科技有限公司";
    String invitationCode = "8866";
    String state = "1";
    String clientId = "epass-app";
    String loginSecret = random(16);
    String operator = "epass-operator";
    String authKey = random(32);
    String signKey = random(32);
    String encryptKey = random(16);
    boolean needSign;
    boolean needEncrypt;
    boolean needSessionMge = true;
    /** The app's built-in auth key (EncryptUtils.geDefaultAuthKey); null: activation by code is not checked. */
    String defaultAuthKey;
    String qrDecryptPrefix = "EPQR:";
    String qrDecryptKey = random(16);
    /** The app's login methods; getAuthType reads the part before the first "|". */
    String loginMethods = "pwd,sms|face,voice";
    /** The factors a login needs after its first one, e.g. "gesture". */
    List<String> secondFactors = new ArrayList<>();
    List<String> enabledAuthList = new ArrayList<>(Arrays.asList("gesture", "fr", "qr", "otp", "face", "voice"));
    int otpGenerateTime = 30;
    /** Whether the company offers the real-name check (initApp's realUserAuth switch). */
    boolean realUserAuth = true;
    boolean deviceBindRequired;
    int maxDevices = 3;
    long smsLifetimeMillis = 5 * 60 * 1000L;
    long sessionIdleMillis = 10 * 60 * 1000L;
    int maxErrors = 5;
    final String jwtSecret = random(32);
    final KeyPair jsKeys;
    /** Workbench apps by group name; each app in the shape GetAuthAppListRsp reads. */
    final Map<String, List<JSONObject>> appGroups = new LinkedHashMap<>();

    // state
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String[]> smsCodes = new LinkedHashMap<>();
    final Map<String, AuthSession> sessions = new LinkedHashMap<>();
    final Map<String, Token> tokens = new LinkedHashMap<>();
    final Map<String, DesktopLogin> desktopLogins = new LinkedHashMap<>();
    private int nextDeviceId = 1;

    Company() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            jsKeys = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        User alice = new User("10001", "alice", "Passw0rd!", "13800138000", "Alice");
        alice.email = "alice@example.com";
        alice.department = "研发部";
        alice.position = "工程师";
        alice.otpSecret = random(16);
        alice.subAccounts.put("oa", new ArrayList<>(Arrays.asList("alice", "alice.admin")));
        users.put(alice.loginName, alice);
    }

    // ---- settings a test or a run may change ----

    public String getClientId() {
        return clientId;
    }

    public String getOperator() {
        return operator;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public String getQrDecryptPrefix() {
        return qrDecryptPrefix;
    }

    public String getQrDecryptKey() {
        return qrDecryptKey;
    }

    /** The code activation by invitation code asks for (the app's activation screen takes six characters). */
    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setDefaultAuthKey(String defaultAuthKey) {
        this.defaultAuthKey = defaultAuthKey;
    }

    /** Requests of the SDK's client must carry valid encode and sign headers. */
    public void setNeedSign(boolean needSign) {
        this.needSign = needSign;
    }

    /** The activation data tells the app to encrypt its requests. */
    public void setNeedEncrypt(boolean needEncrypt) {
        this.needEncrypt = needEncrypt;
    }

    /** A login from a device not bound to the user must bind it first (by SMS). */
    public void setDeviceBindRequired(boolean deviceBindRequired) {
        this.deviceBindRequired = deviceBindRequired;
    }

    /** Factors required after the first one, comma separated ("" for none), e.g. "gesture". */
    public void setSecondFactors(String factors) {
        secondFactors = new ArrayList<>();
        for (String f : factors.split(",")) {
            if (!f.trim().isEmpty()) {
                secondFactors.add(f.trim());
            }
        }
    }

    public void setLoginMethods(String loginMethods) {
        this.loginMethods = loginMethods;
    }

    // ---- users ----

    /** A user by id, login name or phone; null when there is none. */
    public User user(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        User byName = users.get(key);
        if (byName != null) {
            return byName;
        }
        for (User u : users.values()) {
            if (key.equals(u.id) || key.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User requireUser(String key) {
        User user = user(key);
        if (user == null) {
            throw new Failure("user.not.exist", "用户不存在");
        }
        return user;
    }

    // ---- SMS codes ----

    /** "Sends" a fresh six-digit code to the phone: it is kept for lastSmsCode. */
    String sendSms(String phone) {
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, Long.toString(System.currentTimeMillis())});
        return code;
    }

    public String lastSmsCode(String phone) {
        String[] sms = smsCodes.get(phone);
        return sms == null ? null : sms[0];
    }

    /** A code is good once, within its lifetime. */
    void checkSms(String phone, String code) {
        String[] sms = smsCodes.get(phone);
        if (sms == null || code == null || !sms[0].equals(code)) {
            throw new Failure("sms.code.error", "短信验证码错误");
        }
        if (System.currentTimeMillis() - Long.parseLong(sms[1]) > smsLifetimeMillis) {
            smsCodes.remove(phone);
            throw new Failure("sms.code.expired", "短信验证码已过期");
        }
        smsCodes.remove(phone);
    }

    // ---- auth sessions ----

    AuthSession openSession(User user, String deviceId, String first) {
        List<String> chain = new ArrayList<>();
        chain.add(first);
        for (String f : secondFactors) {
            if (!chain.contains(f)) {
                chain.add(f);
            }
        }
        AuthSession session = new AuthSession("eps:" + user.loginName + ":" + random(16), user, deviceId, chain);
        session.lastActive = System.currentTimeMillis();
        sessions.put(session.id, session);
        return session;
    }

    AuthSession session(String id) {
        AuthSession session = sessions.get(id);
        if (session == null) {
            throw new Failure("dispatchcentre.epsession.not.exist", "认证会话不存在，请重新登录");
        }
        long now = System.currentTimeMillis();
        if (now - session.lastActive > sessionIdleMillis) {
            sessions.remove(id);
            throw new Failure("dispatchcentre.authing.idletime.beyond", "认证会话已超时，请重新登录");
        }
        session.lastActive = now;
        return session;
    }

    /** A failed factor: counts against the session, which ends at the error limit. */
    Failure wrong(AuthSession session, String code, String message) {
        if (session != null && ++session.errors >= maxErrors) {
            sessions.remove(session.id);
            return new Failure("dispatchcentre.authing.error.count.limit", "认证错误次数过多，请重新登录");
        }
        return new Failure(code, message);
    }

    // ---- devices ----

    User.Device bind(User user, String deviceId, String trustType) {
        User.Device device = user.devices.get(deviceId);
        if (device == null) {
            if (user.devices.size() >= maxDevices) {
                throw new Failure("not.common.device.can.not.bind", "绑定设备数已达上限");
            }
            device = new User.Device(nextDeviceId++, deviceId, trustType, now());
            user.devices.put(deviceId, device);
        } else {
            device.trustType = trustType;
        }
        return device;
    }

    /** Binds a device to a user at once (for a test or a run that starts already bound). */
    public User.Device bindDevice(String loginName, String deviceId) {
        return bind(requireUser(loginName), deviceId, "1");
    }

    // ---- tokens and JWTs ----

    Token issueToken(User user, String deviceId, String deviceName, String loginIp) {
        Token token = new Token(random(32), user, deviceId, deviceName, loginIp, System.currentTimeMillis());
        tokens.put(token.usk, token);
        return token;
    }

    /** Signs a JWT (HS256) whose payload the SDK and the app decode with Base64.DEFAULT. */
    String jwt(Token token) {
        JSONObject payload = new JSONObject(true);
        payload.put("eptoken", token.usk);
        payload.put("appid", clientId);
        payload.put("subtoken", Integer.toHexString(token.usk.hashCode()));
        payload.put("userid", token.user.id);
        payload.put("uid", token.user.id);
        payload.put("userToken", token.usk);
        payload.put("userName", token.user.loginName);
        payload.put("iat", Long.toString(token.created / 1000));
        payload.put("updt", Long.toString(System.currentTimeMillis() / 1000));
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(payload.toJSONString().getBytes(StandardCharsets.UTF_8));
        return head + "." + signature(head);
    }

    /** The JWT's signature over its head (header and payload). */
    private String signature(String head) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(hmac(jwtSecret, head));
    }

    /** The token behind a JWT, or the failure the SDK's error handler knows. */
    Token verifyJwt(String jwt) {
        if (jwt == null || jwt.isEmpty()) {
            throw new Failure("401", "未登录或登录已失效");
        }
        String[] parts = jwt.split("\\.");
        if (parts.length != 3) {
            throw new Failure("apiSecurity.sessionControl.jwtOrToken.invalid", "JWT 无效");
        }
        if (!signature(parts[0] + "." + parts[1]).equals(parts[2])) {
            throw new Failure("error.dispatchercenter.jwtsignature", "JWT 签名错误");
        }
        JSONObject payload;
        try {
            payload = JSON.parseObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new Failure("apiSecurity.sessionControl.jwtOrToken.invalid", "JWT 无效");
        }
        Token token = tokens.get(payload.getString("eptoken"));
        if (token == null) {
            throw new Failure("error.dispatchercenter.eptoken.search", "登录令牌不存在，请重新登录");
        }
        token.lastActive = System.currentTimeMillis();
        return token;
    }

    /** Logs a user in on a device at once and returns the JWT (for a test or a run). */
    public String issueJwt(String loginName, String deviceId) {
        return jwt(issueToken(requireUser(loginName), deviceId, "stand-in", "127.0.0.1"));
    }

    public List<Token> tokens(String loginName) {
        User user = user(loginName);
        List<Token> list = new ArrayList<>();
        for (Token t : tokens.values()) {
            if (t.user == user) {
                list.add(t);
            }
        }
        return list;
    }

    // ---- desktop logins ----

    DesktopLogin newDesktopLogin(String type, User user) {
        DesktopLogin login = new DesktopLogin(random(16), type, random(8), user);
        desktopLogins.put(login.tag, login);
        return login;
    }

    DesktopLogin desktopLogin(String tag) {
        DesktopLogin login = tag == null ? null : desktopLogins.get(tag);
        if (login == null) {
            throw new Failure("error.dispatchcentre.state.error", "二维码已失效");
        }
        return login;
    }

    /** A desktop login approved by this user on the phone. */
    void approve(DesktopLogin login, User user) {
        if ("approved".equals(login.status)) {
            throw new Failure("error.dispatchcentre.state.error", "该登录请求已处理");
        }
        if (login.user != null && login.user != user) {
            throw new Failure("dispatchcentre.authType.dismatch", "登录请求不属于当前用户");
        }
        login.user = user;
        login.status = "approved";
    }

    // ---- helpers ----

    static String random(int length) {
        String alphabet = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    static byte[] hmac(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
