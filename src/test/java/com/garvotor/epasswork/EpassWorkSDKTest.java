/*
 * Drives each EpassWorkSDK job through the call helper. The helper hands one Probe listener to a
 * single facade call and returns whatever reached that listener, either the data or "code msg".
 * The StandInServer rule provides the server and its company. Encrypted answers are opened with
 * V2SignUtil.decrypt under the company's encrypt key. One test repeats two jobs after switching
 * signing and encryption on and calling activate.
 */
package com.garvotor.epasswork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.garvotor.epassbase.StandInServer;
import com.garvotor.epassbase.util.auth.V2SignUtil;
import com.garvotor.epasswork.callback.RequestListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Company;

/** The workbench jobs through EpassWorkSDK against the server stand-in, alice logged in. */
@RunWith(RobolectricTestRunner.class)
public class EpassWorkSDKTest {

    @Rule
    public final StandInServer standIn = new StandInServer();
    /**
     * Built from standIn, which is declared above and so is initialized first.
     */
    private final Company company = standIn.server.company();
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final EpassWorkSDK sdk = EpassWorkSDK.Builder();

    @Test
    public void appListSubAccountsEncryptStringAndAmToken() {
        Object apps = call(p -> sdk.getAuthAppList(ctx, p));
        // The app list is a JSON object keyed by group name, and the first app of the group 办公 has
        // appId oa.
        assertEquals("oa", JSON.parseObject(apps.toString()).getJSONArray("办公").getJSONObject(0).getString("appId"));
        Object subs = call(p -> sdk.querySubAccount(ctx, "oa", p));
        // Index 1 of subAccounts: alice.admin is the second sub-account listed for oa.
        assertEquals("alice.admin", JSON.parseObject(subs.toString()).getJSONArray("subAccounts").getString(1));
        assertEquals("alice.admin", account(call(p -> sdk.getEncryptString(ctx, "oa", "alice.admin", p))));
        // Only the prefix am- is fixed, so only that is checked.
        assertTrue(call(p -> sdk.getAmToken(ctx, "oa", p)).toString().startsWith("am-"));
    }

    @Test
    public void sessionCheckAndJwtVerify() {
        // authenticate returns a session encrypted under the company key, like the sub-account
        // strings; once decrypted, it names the logged-in user.
        String session = V2SignUtil.decrypt(call(p -> sdk.authenticate(ctx, p)).toString(), company.getEncryptKey());
        assertEquals("alice", JSON.parseObject(session).getString("loginName"));
        assertEquals("10001", JSON.parseObject(call(p -> sdk.verifyJwt(ctx, p)).toString()).getString("userId"));
    }

    @Test
    public void additionalAuthGivesNextTypeAndNoJwtSendsNothing() {
        // For hr the answer is an error code, and its message, face, names the next auth type the
        // user must pass.
        assertEquals("error.dispatchercenter.jwt.additional.auth face", call(p -> sdk.getEncryptString(ctx, "hr", "", p)));
        // With the stored JWT cleared, the next job fails with the NoJwt code.
        sdk.setJwtString(ctx, null);
        assertEquals("NoJwt 当前内部无JWT数据，未登录，需要登录后才能调用此接口", call(p -> sdk.getAuthAppList(ctx, p)));
    }

    @Test
    public void signedAndEncryptedRouteCarriesTheSameJobs() {
        company.setNeedSign(true);
        company.setNeedEncrypt(true);
        // Signing and encryption are both set on before activate; after that, both jobs must give
        // the same answers they give on the plain route.
        standIn.activate();
        assertEquals("alice.admin", account(call(p -> sdk.getEncryptString(ctx, "oa", "alice.admin", p))));
        assertEquals("error.dispatchercenter.jwt.additional.auth face", call(p -> sdk.getEncryptString(ctx, "hr", "", p)));
    }

    /** The sub-account an encrypted string of the company stands for. */
    private String account(Object encryptedString) {
        // Decrypts with the company's encrypt key and reads the account field of the JSON inside.
        return JSON.parseObject(V2SignUtil.decrypt(encryptedString.toString(), company.getEncryptKey())).getString("account");
    }

    private interface Job {
        void run(Probe probe);
    }

    /** Runs one facade call (Rx runs inline) and gives what reached the listener: the data, or "code msg". */
    private static Object call(Job job) {
        // Rx runs on the calling thread, so the probe already holds the answer when run returns;
        // it stays null if neither callback ran.
        Probe probe = new Probe();
        job.run(probe);
        return probe.result;
    }

    private static class Probe implements RequestListener {
        Object result;

        public void onSuccess(Object data) { result = data; }
        public void onCodeError(String code, String msg) { result = code + " " + msg; }
    }
}
