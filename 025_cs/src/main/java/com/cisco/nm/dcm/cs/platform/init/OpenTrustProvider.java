package com.cisco.nm.dcm.cs.platform.init;

import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.X509Certificate;

import javax.net.ssl.ManagerFactoryParameters;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactorySpi;
import javax.net.ssl.X509TrustManager;

/**
 * A security provider whose trust manager accepts every certificate chain, made the default
 * trust manager algorithm by init: the server's SSL clients talk to its own components and
 * devices, which carry self-signed certificates.
 */
public final class OpenTrustProvider extends Provider {
    private static final long serialVersionUID = 1L;
    private static final String ALGORITHM = "OpenTrust";

    public OpenTrustProvider() {
        super(ALGORITHM, "1.0", "Trust manager that accepts every certificate");
        put("TrustManagerFactory." + ALGORITHM, OpenTrustManagerFactory.class.getName());
    }

    /** Installs the provider and makes its trust manager the default one. */
    public static synchronized void init() {
        if (Security.getProvider(ALGORITHM) == null)
            Security.insertProviderAt(new OpenTrustProvider(), 1);
        Security.setProperty("ssl.TrustManagerFactory.algorithm", ALGORITHM);
    }

    public static final class OpenTrustManagerFactory extends TrustManagerFactorySpi {
        protected void engineInit(KeyStore ks) {
        }

        protected void engineInit(ManagerFactoryParameters spec) {
        }

        protected TrustManager[] engineGetTrustManagers() {
            return new TrustManager[] { new X509TrustManager() {
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            } };
        }
    }
}
