// Stand-in for one request to the company identity server and its reply (part of CompanyServer).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * One request as the endpoints read it: its path with the service prefixes taken off, its body
 * (already decrypted when it came encrypted), headers and query.
 */
final class Exchange {
    final HttpExchange http;
    final HttpUrl url;
    final String path;
    final String rawBody;
    String body;
    /** The request came as EncrypteData, so the reply goes back encrypted too. */
    boolean encrypted;
    private JSONObject json;

    Exchange(HttpExchange http, HttpUrl url, String path) throws IOException {
        this.http = http;
        this.url = url;
        this.path = path;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = http.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        this.rawBody = new String(out.toByteArray(), StandardCharsets.UTF_8);
        this.body = rawBody;
    }

    /** The body in plain, when it came encrypted. */
    void decrypted(String plain) {
        body = plain;
        json = null;
        encrypted = true;
    }

    /** The body as a JSON object; empty when there is none or it is not an object. */
    JSONObject json() {
        if (json == null) {
            try {
                Object parsed = body == null || body.trim().isEmpty() ? null : JSON.parse(body);
                json = parsed instanceof JSONObject ? (JSONObject) parsed : new JSONObject();
            } catch (Exception e) {
                json = new JSONObject();
            }
        }
        return json;
    }

    /** The first of these fields of the body that has a value, or "". */
    String field(String... names) {
        return first(json(), names);
    }

    static String first(JSONObject object, String... names) {
        if (object == null) {
            return "";
        }
        for (String name : names) {
            String value = object.getString(name);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    String header(String name) {
        List<String> values = headers(name);
        return values.isEmpty() ? "" : values.get(0);
    }

    /** All values of a header, also when the client sent it twice. */
    List<String> headers(String name) {
        List<String> values = http.getRequestHeaders().get(name);
        return values == null ? Collections.<String>emptyList() : values;
    }

    String query(String name) {
        String value = url.queryParameter(name);
        return value == null ? "" : value;
    }

    List<String> segments() {
        return url.pathSegments();
    }

    /** The JWT the SDK's client sends as "Authorization: Bearer ..." (or the app's "jwt" header). */
    String jwt() {
        String auth = header("Authorization");
        if (auth.startsWith("Bearer ") && auth.length() > 7) {
            return auth.substring(7).trim();
        }
        return header("jwt");
    }
}
