/*
 * An X509TrustManager whose client and server checks defer to the platform's default trust
 * manager, which is looked up again on each call. The class also provides a factory for a TLS
 * SSLSocketFactory that uses this manager, and a HostnameVerifier that defers to
 * HttpsURLConnection's default. Going by the code, certificates and hostnames are judged by the
 * system's rules.
 */
package base;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {


    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        // Any rejection by the default manager propagates as CertificateException and fails the
        // handshake.
        defaultTrustManager().checkClientTrusted(x509Certificates, s);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        defaultTrustManager().checkServerTrusted(x509Certificates, s);
    }

    /**
     * Initialising the factory with a null KeyStore loads the system's default trusted
     * certificates, and the first X509TrustManager found is returned. A setup failure, or finding
     * no X509TrustManager, surfaces as CertificateException.
     */
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array rather than the delegate's list; the two check methods do not
        // consult it.
        return new X509Certificate[0];
    }

    /**
     * 通过该方法生成允许使用https的SSLSocketFactory
     */
    public static SSLSocketFactory createTrustAllSocketFactory() {
        // 创建一个使用系统默认证书校验的证书信任管理器。
        final TrustManager[] trustAllCerts = new TrustManager[]{new TrustAllManager()};
        // Install the trust manager
        final SSLContext sslContext;
        // This stays null if SSLContext setup throws; the stack trace is printed and null is
        // returned, so callers must check for it.
        SSLSocketFactory mSSLSocketFactory = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // A null key manager array means no client certificate is offered during the
            // handshake.
            sslContext.init(null, trustAllCerts,
                    new java.security.SecureRandom());
            // Create an ssl socket factory with our trust manager
            mSSLSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mSSLSocketFactory;
    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String s, SSLSession sslSession) {
            // Each check uses whatever default verifier HttpsURLConnection holds at call time.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    }
}
