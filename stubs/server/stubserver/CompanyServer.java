// Stand-in for the company identity server that the app and the SDK call (in-process, on localhost).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.garvotor.epassbase.util.auth.V2SignUtil;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * A plain stand-in for the company identity server, started in-process on a free localhost port
 * by tests and by the app's start command. It keeps one company and its users in memory
 * ({@link Company}) and computes every reply from the request and that state, in the JSON shapes
 * the SDK's and the app's beans parse. The activation data it hands out points the app at itself.
 *
 * <p>Paths are matched after the service prefixes the clients put in front of them
 * ("bam-epass-service/", "bam-session-service/", and "sso/" for the login server) are taken off.
 */
public class CompanyServer {

    interface Route {
        Reply handle(Exchange x);
    }

    private static final String[] PREFIXES = {"bam-epass-service/", "bam-session-service/", "sso/"};

    private final HttpServer web;
    private final Company company = new Company();
    private final Map<String, Route> routes = new LinkedHashMap<>();

    /** Binds a free port of 127.0.0.1 (the JDK's HttpServer, one request at a time); start() serves it. */
    public CompanyServer() {
        this(0);
    }

    /** Binds the given port of 127.0.0.1, e.g. the one the app's activation setting names. */
    public CompanyServer(int port) {
        try {
            web = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        web.createContext("/", this::serve);
        new AuthEndpoints(this, company).register();
        new UserEndpoints(this, company).register();
    }

    public void start() {
        web.start();
    }

    /** The root address, ending in "/"; the company's service address. */
    public String url() {
        return "http://127.0.0.1:" + web.getAddress().getPort() + "/";
    }

    /** The login server's address (the activation data's loginUrl), ending in "/". */
    public String loginUrl() {
        return url() + "sso/";
    }

    public void shutdown() {
        web.stop(0);
    }

    public Company company() {
        return company;
    }

    public User user(String loginName) {
        return company.user(loginName);
    }

    /** The company QR code the activation screen scans (LoginQrData as JSON). */
    public String activationQr() {
        JSONObject qr = new JSONObject(true);
        qr.put("clientId", company.clientId);
        qr.put("loginSecrit", company.loginSecret);
        qr.put("apiUrl", url());
        qr.put("loginUrl", loginUrl());
        return qr.toJSONString();
    }

    /**
     * The company QR code the invitation-code screen scans: the company information of activation by
     * code, SM4-encrypted with the first 16 characters of the app's built-in key, between "$" signs.
     */
    public String encryptedActivationQr() {
        return "$" + V2SignUtil.encrypt(companyInfoJson(), company.defaultAuthKey.substring(0, 16)) + "$";
    }

    /** The company information of activation by invitation code (GetCompanyInfoRsp as JSON). */
    public String companyInfoJson() {
        return companyInfo().toJSONString();
    }

    /** The last SMS code "sent" to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return company.lastSmsCode(phone);
    }

    /** A new desktop login shown as a QR code in the scan-to-login form ({"data":{appId, epsessionTag}}). */
    public synchronized Company.DesktopLogin newDesktopLoginQr() {
        return company.newDesktopLogin("qr", null);
    }

    /** The QR code content of a desktop login in the scan-to-login form. */
    public String desktopLoginQr(Company.DesktopLogin login) {
        JSONObject data = new JSONObject(true);
        data.put("appId", company.clientId);
        data.put("epsessionTag", login.tag);
        JSONObject qr = new JSONObject(true);
        qr.put("data", data);
        return qr.toJSONString();
    }

    /** The QR code content of a desktop login in the URL form. */
    public String desktopLoginQrUrl(Company.DesktopLogin login) {
        return loginUrl() + "qr/" + login.tag;
    }

    /** The QR code content of a desktop login in the encrypted auth form (prefix + SM4). */
    public String desktopLoginQrEncrypted(Company.DesktopLogin login) {
        JSONObject cont = new JSONObject();
        cont.put("cont", login.tag);
        return company.qrDecryptPrefix + V2SignUtil.encrypt(cont.toJSONString(), company.qrDecryptKey);
    }

    /** A desktop login that asks the phone of this user to confirm with a factor ("face", "finger", ...). */
    public synchronized Company.DesktopLogin requestDesktopApproval(String loginName, String type) {
        return company.newDesktopLogin(type, company.requireUser(loginName));
    }

    // ---- activation data ----

    JSONObject companyInfo() {
        JSONObject info = new JSONObject(true);
        info.put("id", company.id);
        info.put("serviceURL", url());
        info.put("companyLogoImage", "");
        info.put("companyLoginBackImage", "");
        info.put("companyName", company.name);
        info.put("state", company.state);
        info.put("invitationCode", company.invitationCode);
        info.put("enabledAuthList", company.enabledAuthList);
        JSONObject user = new JSONObject(true);
        user.put("name", company.operator);
        user.put("authKey", company.authKey);
        user.put("needSign", company.needSign);
        user.put("signKey", company.signKey);
        user.put("needEncrypt", company.needEncrypt);
        user.put("encryptKey", company.encryptKey);
        user.put("needSessionMge", company.needSessionMge);
        info.put("authenticationUserInfo", user);
        return info;
    }

    // ---- routing ----

    void route(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange http) throws IOException {
        Reply reply;
        try {
            reply = dispatch(http);
        } catch (RuntimeException e) {
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e));
        }
        byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
        http.getResponseHeaders().set("Content-Type", reply.contentType);
        http.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = http.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Reply dispatch(HttpExchange http) throws IOException {
        HttpUrl requestUrl = HttpUrl.get(url().substring(0, url().length() - 1) + http.getRequestURI().toString());
        String path = requestUrl.encodedPath().replaceAll("/{2,}", "/");
        path = path.startsWith("/") ? path.substring(1) : path;
        for (boolean stripped = true; stripped; ) {
            stripped = false;
            for (String prefix : PREFIXES) {
                if (path.startsWith(prefix)) {
                    path = path.substring(prefix.length());
                    stripped = true;
                }
            }
        }
        Exchange x = new Exchange(http, requestUrl, path);
        Route route = routes.get(path);
        if (route == null) {
            for (Map.Entry<String, Route> e : routes.entrySet()) {
                if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) {
                    route = e.getValue();
                }
            }
        }
        if (route == null) {
            return new Reply(404, "text/plain; charset=utf-8", "no such endpoint: " + path);
        }
        try {
            checkSignature(x);
            checkAppId(x);
            unwrap(x);
            return route.handle(x);
        } catch (Company.Failure f) {
            return fail(x, f.code, f.getMessage(), f.data);
        }
    }

    /**
     * With the sign flag on, a request of the SDK's client (it carries "encode") must carry the
     * encode and sign headers that SignHeaderInterceptor computes with the company's keys.
     */
    private void checkSignature(Exchange x) {
        if (!company.needSign || x.header("encode").isEmpty() || x.path.equals("api/sysinfo/getServiceInfo")) {
            return;
        }
        long timestamp;
        try {
            timestamp = Long.parseLong(x.header("timestamp"));
        } catch (NumberFormatException e) {
            throw new Company.Failure("error.dispatchercenter.jwtsignature", "请求签名错误");
        }
        String encode = V2SignUtil.encode(company.operator, company.authKey, timestamp, x.header("randomstr"));
        String sign = V2SignUtil.bodySign(company.signKey, x.rawBody);
        if (!company.operator.equals(x.header("operator")) || !encode.equals(x.header("encode"))
                || !sign.equals(x.header("sign"))
                || Math.abs(System.currentTimeMillis() - timestamp) > 5 * 60 * 1000L) {
            throw new Company.Failure("error.dispatchercenter.jwtsignature", "请求签名错误");
        }
    }

    /** An appId header, when one is sent, must name an app of the company. */
    private void checkAppId(Exchange x) {
        List<String> ids = x.headers("appId");
        boolean any = false;
        for (String id : ids) {
            if (id.isEmpty()) {
                continue;
            }
            any = true;
            if (isOwnApp(id) || app(id) != null) {
                return;
            }
        }
        if (any) {
            throw new Company.Failure("apiSecurity.sessionControl.appId.notExist", "应用不存在");
        }
    }

    /** An EncrypteData body ({"data": cipher}) is read in plain, and answered encrypted. */
    private void unwrap(Exchange x) {
        JSONObject json = x.json();
        if (!company.needEncrypt || json.size() != 1 || !(json.get("data") instanceof String)) {
            return;
        }
        try {
            x.decrypted(V2SignUtil.decrypt(json.getString("data"), company.encryptKey));
        } catch (RuntimeException notEncrypted) {
            // a plain body that happens to have one "data" field
        }
    }

    /** The company's app, or the app's built-in id that activation by invitation code stores. */
    boolean isOwnApp(String appId) {
        return company.clientId.equals(appId) || "epass_app".equals(appId);
    }

    JSONObject app(String appId) {
        for (List<JSONObject> group : company.appGroups.values()) {
            for (JSONObject app : group) {
                if (appId.equals(app.getString("appId"))) {
                    return app;
                }
            }
        }
        return null;
    }

    // ---- replies ----

    /**
     * The envelope both clients read: the SDK's BaseResponse (success, code, message, data) and
     * the app's BaseHttpResult, which reads the same value as body.
     */
    static JSONObject envelope(boolean success, String code, String message, Object data) {
        if (data == null && success) {
            // the SDK's observers read data.toString() on every success
            data = new JSONObject();
        }
        JSONObject json = new JSONObject(true);
        json.put("success", success);
        json.put("code", code);
        json.put("message", message);
        json.put("data", data);
        json.put("body", data);
        return json;
    }

    Reply ok(Exchange x, Object data) {
        return reply(x, envelope(true, "200", "成功", data));
    }

    Reply fail(Exchange x, String code, String message, Object data) {
        return reply(x, envelope(false, code, message, data));
    }

    Reply reply(Exchange x, JSONObject json) {
        if (x.encrypted) {
            JSONObject wrapped = new JSONObject();
            wrapped.put("u", V2SignUtil.encrypt(JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect),
                    company.encryptKey));
            json = wrapped;
        }
        return json(json);
    }

    static Reply json(Object json) {
        return new Reply(200, "application/json; charset=utf-8", JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect));
    }

    static Reply text(int status, String body) {
        return new Reply(status, "text/plain; charset=utf-8", body);
    }

    static Reply html(String body) {
        return new Reply(200, "text/html; charset=utf-8", body);
    }
}
