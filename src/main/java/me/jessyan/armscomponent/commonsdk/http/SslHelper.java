/*
 * Supplies the three pieces an https client needs, all taken from the platform defaults. The trust
 * manager comes from the default TrustManagerFactory over the system trust store; the socket
 * factory and host name verifier come from HttpsURLConnection's defaults.
 */
package me.jessyan.armscomponent.commonsdk.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The certificates and host check of the app's https connections: the platform's own.
 */
public final class SslHelper {

    public static X509TrustManager getTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            // A missing algorithm surfaces as the checked GeneralSecurityException and is rethrown
            // unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static SSLSocketFactory getSocketFactory() {
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
