/*
 * Resolves HTTP connection settings from device credential values, layering HTTP-specific names
 * over generic ones and supplying defaults. Most getters read a named credential and fall back to
 * a generic CLI or proxy credential when it is blank. Case is normalized where a value is compared
 * later. The default port depends on the resolved scheme, and the default NIO implementation
 * depends on whether a proxy address resolves, so those results follow other credentials. Missing
 * required values and unparsable numbers or enum names are reported as ERROR_INVENTORY_LOOKUP
 * exceptions.
 */
package com.cisco.nm.pal.cli.session.http;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;

import java.util.Set;

public class HttpSessionCliCredentials extends CliCredentials {
    
    public enum NioImplementation {APACHE, NETTY}
    
    public HttpSessionCliCredentials(Set<String> connectionAttributes, String deviceId, CredentialValues credentials) {
        super(connectionAttributes, deviceId, credentials);
    }
    
    /**
     * A null or blank HTTP_SCHEME becomes http. The result is lowercased, so HTTPS compares equal
     * to https in getPort.
     */
    public String getHttpScheme() throws CliException {
        String HTTP_SCHEME = getCredentialValue("HTTP_SCHEME");
        if (HTTP_SCHEME == null || HTTP_SCHEME.trim().length() == 0) {
            HTTP_SCHEME = "http";
        }
        return HTTP_SCHEME.toLowerCase();
    }

    /**
     * Example: scheme https with no HTTP_PORT gives 443. Schemes other than http and https get no
     * default port. HTTP_PORT is parsed without trimming, so a non-numeric or padded value throws
     * NumberFormatException rather than a CliException.
     */
    @Override
    public int getPort() throws CliException {
        String httpScheme = getHttpScheme();
        String defaultPortString = null;
        if (httpScheme.equals("http")) {
            defaultPortString = "80";
        } else if (httpScheme.equals("https")) {
            defaultPortString = "443";
        }
        
        String HTTP_PORT = getCredentialValue("HTTP_PORT", defaultPortString);
        return Integer.parseInt(HTTP_PORT);
    }
    
    /**
     * Override.
     * For HTTP, try: HTTP_ADDRESS, CLI_ADDRESS
     */
    @Override
    public String getHost() throws CliException {
        // A blank HTTP_ADDRESS falls back to the inherited host lookup; if that is blank too, no
        // host is known and the lookup fails.
        String httpAddress = getCredentialValue("HTTP_ADDRESS", "");
        if (httpAddress.trim().length() == 0) {
            httpAddress = super.getHost();
        }
        if (httpAddress.trim().length() == 0) {
            throw buildException(CliException.CliErrorCode.ERROR_INVENTORY_LOOKUP, "No host specified either as HTTP_ADDRESS or CLI_ADDRESS");
        }
        return httpAddress;
    }

    /**
     * The username is required: HTTP_USERNAME is tried first, then CLI_LOGIN_USERNAME, and an
     * exception is thrown when both are blank.
     */
    public String getHttpUsername() throws CliException {
        String httpUsername = getCredentialValue("HTTP_USERNAME", "");
        if (httpUsername.trim().length() == 0) {
            httpUsername = getCredentialValue("CLI_LOGIN_USERNAME", "");
        }
        if (httpUsername.trim().length() == 0) {
            throw buildException(CliException.CliErrorCode.ERROR_INVENTORY_LOOKUP, "No username specified either as HTTP_USERNAME or CLI_LOGIN_USERNAME");
        }
        return httpUsername;
    }

    /**
     * Unlike the username, the password is optional. When both HTTP_PASSWORD and
     * CLI_LOGIN_PASSWORD are blank, even if only whitespace, an empty string is returned.
     */
    public String getHttpPassword() throws CliException {
        String httpPassword = getCredentialValue("HTTP_PASSWORD", "");
        if (httpPassword.trim().length() == 0) {
            httpPassword = getCredentialValue("CLI_LOGIN_PASSWORD", "");
        }
        if (httpPassword.trim().length() == 0) {
            return "";
        }
        return httpPassword;
    }

    /**
     * A blank value becomes none, and the result is lowercased.
     */
    public String getHttpAuthMethods() throws CliException {
        String HTTP_AUTH_METHOD = getCredentialValue("HTTP_AUTH_METHOD");
        if (HTTP_AUTH_METHOD == null || HTTP_AUTH_METHOD.trim().length() == 0) {
            HTTP_AUTH_METHOD = "none";
        }
        return HTTP_AUTH_METHOD.toLowerCase();
    }
    
    /**
     * A blank value defaults to true. Boolean.parseBoolean accepts only true, in any letter case,
     * so a value such as yes or 1 yields false.
     */
    public Boolean getHttpPreemptive() throws CliException {
        String HTTP_AUTH_PREEMPTIVE = getCredentialValue("HTTP_AUTH_PREEMPTIVE");
        if (HTTP_AUTH_PREEMPTIVE == null || HTTP_AUTH_PREEMPTIVE.trim().length() == 0) {
            HTTP_AUTH_PREEMPTIVE = "true";
        }
        return Boolean.parseBoolean(HTTP_AUTH_PREEMPTIVE);
    }
    
    public String getHttpAuthDigestRealm() throws CliException {
        return getCredentialValue("HTTP_AUTH_DIGEST_REALM");
    }

    public String getHttpAuthDigestNonce() throws CliException {
        return getCredentialValue("HTTP_AUTH_DIGEST_NONCE");
    }
    
    /**
     * Both HTTPS policy getters trim and lowercase their value; the default is default here and
     * strict for the hostname verification strategy.
     */
    public String getHttpTustCondition() throws CliException {
        return getCredentialValue("HTTPS_TRUST_CONDITION", "default").trim().toLowerCase();
    }
    
    public String getHttpHostnameVerificationStrategy() throws CliException {
        return getCredentialValue("HTTPS_HOSTNAME_VERIFICATION_STRATEGY", "strict").trim().toLowerCase();
    }
    
    public String getHttpsX509ServerCertificate() throws CliException {
        return getCredentialValue("HTTPS_X509_SERVER_CERTIFICATE", "");
    }

    public String getEnabledSecureProtocols() throws CliException {
        return getCredentialValue("HTTPS_ENABLED_SECURE_PROTOCOLS", "");
    }
    
    /**
     * Add overriding HTTP_PROXY_ADDRESS.
     */
    @Override
    public String getProxyAddress() throws CliException {
        // An empty result means no proxy; getNioImplementation relies on this to choose between
        // APACHE and NETTY.
        String httpProxyAddress = getCredentialValue("HTTP_PROXY_ADDRESS", "");
        if (httpProxyAddress == null || httpProxyAddress.trim().length() == 0) {
            httpProxyAddress = getCredentialValue("PROXY_ADDRESS", "");
        }
        return httpProxyAddress;
    }
    
    /**
     * Override.
     * Add HTTP_PROXY_PORT.
     */
    @Override
    public int getProxyPort() throws CliException {
        // Example: with no HTTP_PROXY_PORT and a PROXY_PORT of " 3128 ", the result is 3128 after
        // trimming. If both are blank, the port is 1080.
        String proxyPortString = getCredentialValue("HTTP_PROXY_PORT", "");
        if (proxyPortString == null || proxyPortString.trim().length() == 0) {
            proxyPortString = getCredentialValue("PROXY_PORT", "");
        }
        if (proxyPortString == null || proxyPortString.trim().length() == 0) {
            proxyPortString = "1080";
        }
        try {
            return Integer.parseInt(proxyPortString.trim());
        } catch (NumberFormatException nfe) {
            throw buildException(CliException.CliErrorCode.ERROR_INVENTORY_LOOKUP, "HTTP_PROXY_PORT was not an integer"); 
        }
    }
    
    /**
     * We look for an override in a credential HTTP_USE_NIO.
     * The default is specified by using the JMX property for the bean "com.cisco.nm.pal.cli.session.http.HttpMgmt".
     */
    public boolean getUseNIO() throws CliException {
        // A non-blank HTTP_USE_NIO overrides the default from HttpMgmt. That default is read from
        // the JMX bean on each call.
        String useNioString = getCredentialValue("HTTP_USE_NIO", "");
        boolean useNio;
        if (useNioString == null || useNioString.trim().length() == 0) {
            useNio = HttpMgmt.instance().getUseNIO();
        } else {
            useNio = Boolean.parseBoolean(useNioString);
        }
        return useNio;
    }
    
    public NioImplementation getNioImplementation() throws CliException {
        String nioImplString = getCredentialValue("HTTP_NIO_IMPLEMENTATION", "");
        // Example: with no HTTP_NIO_IMPLEMENTATION and a proxy address set, the result is NETTY;
        // without a proxy it is APACHE.
        if (nioImplString == null || nioImplString.trim().length() == 0) {
            /*
             * Don't know which NIO implementation. Decide based on whether a proxy is specified.
             */
            String proxyHost = getProxyAddress();
            if (proxyHost == null || proxyHost.trim().length() == 0) {
                return NioImplementation.APACHE;
            } else {
                return NioImplementation.NETTY;
            }
        } else {
            NioImplementation nioImplementation = null;
            try {
                // The name is trimmed and uppercased, so " netty " maps to NETTY; any other value
                // that is not an enum constant becomes an ERROR_INVENTORY_LOOKUP exception.
                nioImplementation = NioImplementation.valueOf(nioImplString.trim().toUpperCase());
            } catch (IllegalArgumentException iae) {
                throw buildException(CliException.CliErrorCode.ERROR_INVENTORY_LOOKUP, "HTTP_NIO_IMPLEMENTATION was not a valid value"); 
            }
            return nioImplementation;
        }
    }
}
