// Stand-in for a user account kept by the company identity server (part of CompanyServer).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One user of the stand-in company: credentials, enrolments and the devices bound to the account.
 */
public class User {

    /** A device bound to the account (a trusted device). */
    public static class Device {
        final int id;
        final String deviceId;
        String trustType;
        String remarks;
        final String bindTime;

        Device(int id, String deviceId, String trustType, String bindTime) {
            this.id = id;
            this.deviceId = deviceId;
            this.trustType = trustType;
            this.remarks = "";
            this.bindTime = bindTime;
        }

        public int getId() {
            return id;
        }

        /** "1" long-term trust, "2" short-term trust, as the bind screens send it. */
        public String getTrustType() {
            return trustType;
        }

        public String getRemarks() {
            return remarks;
        }
    }

    final String id;
    final String loginName;
    String password;
    String phone;
    String name;
    String email = "";
    String idCardNumber = "";
    String position = "";
    String department = "";
    String age = "";
    /** Gesture digest as the app sends it; null when none is set. */
    String gesture;
    /** Enrolled face data; null when none. */
    String face;
    /** Enrolled voice data; null when none. */
    String voice;
    boolean realUserAuth;
    String otpSecret;
    /** "&lt;x&gt;,&lt;unlock type&gt;,&lt;minutes&gt;" as the unlock settings screen uploads it. */
    String appAwakeType = "";
    String pushAliasId;
    /** Sub-accounts per workbench app id. */
    final Map<String, List<String>> subAccounts = new LinkedHashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();

    User(String id, String loginName, String password, String phone, String name) {
        this.id = id;
        this.loginName = loginName;
        this.password = password;
        this.phone = phone;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGesture() {
        return gesture;
    }

    public void setGesture(String gesture) {
        this.gesture = gesture;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getOtpSecret() {
        return otpSecret;
    }

    public String getAppAwakeType() {
        return appAwakeType;
    }

    public String getPushAliasId() {
        return pushAliasId;
    }

    public List<Device> getDevices() {
        return new ArrayList<>(devices.values());
    }

    public boolean isBound(String deviceId) {
        return deviceId != null && devices.containsKey(deviceId);
    }

    public List<String> getSubAccounts(String appId) {
        List<String> list = subAccounts.get(appId);
        return list == null ? new ArrayList<>() : list;
    }
}
