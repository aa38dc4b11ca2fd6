/*
 * Produces SSL/TLS sockets by layering an SSL socket over an ordinary connected socket, with all
 * settings taken from system properties. The static block seeds the cipher-suite lists and
 * indexes. initialize then copies the key and trust store paths and passwords into static fields,
 * so it must run before any socket is made. Each wrapped socket gets a new SSLContext built from
 * those stores, and configSocket then applies cipher suites and the client or server role.
 * Outgoing connections go through newSocket and newClientSocket, while JSSE_ServerSocket wraps
 * each accepted connection as the server side.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.oro.text.perl.Perl5Util;

public class JSSE_SocketFactory {

    /**
     * Each index property holds a number: -1 means use the whole suite list, and 0 or more picks a
     * single suite from it.
     */
    private static final String CIPHER_SERVER_INDEX_KEY = "doe.ssl.cipher.server.index";
    private static final String CIPHER_CLIENT_INDEX_KEY = "doe.ssl.cipher.client.index";
    /**
     * Each suite property is one string of suite names separated by whitespace.
     */
    private static final String CIPHER_SERVER_SUITES_KEY = "doe.ssl.cipher.server.suites";
    private static final String CIPHER_CLIENT_SUITES_KEY = "doe.ssl.cipher.client.suites";

    static {
        // Do not overwrite setting from command line..

        initSysProp(CIPHER_CLIENT_SUITES_KEY, "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384 "
                + "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256 "
                + "TLS_AES_128_GCM_SHA256"
                );

        initSysProp(CIPHER_SERVER_SUITES_KEY, "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384 "
                + "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256 "
                + "TLS_AES_128_GCM_SHA256"
                );

	// The -1 defaults make getCipherSuites return every listed suite. They also ensure
	// getCipherIndex always finds a property to parse.
	initSysProp(CIPHER_CLIENT_INDEX_KEY, "-1");
	initSysProp(CIPHER_SERVER_INDEX_KEY, "-1");
    }

    /**
     * System.getProperty(key, val) returns the existing value when one is present, so setting it
     * again changes nothing; only absent keys receive the default.
     */
    private static void initSysProp(String key, String val) {
	System.setProperty(key, System.getProperty(key, val));
    }

    /**
     * active selects the client list, otherwise the server list. A null or blank property yields
     * an empty array, which configSocket treats as keeping the provider's defaults. With useIndex
     * and an index of 0 or more, only one suite is returned, with the index clamped to the last
     * entry: for "A B C" and index 5, idx becomes 2 and the result is {"C"}. Otherwise every suite
     * is returned in order.
     */
    static String[] getCipherSuites(boolean active, boolean useIndex) {
        String key = (active) ? CIPHER_CLIENT_SUITES_KEY : CIPHER_SERVER_SUITES_KEY;
        String values = System.getProperty(key);
        if (values == null) {
            return new String[]{
            };
        }
        values = values.trim();
        if (values.equals("")) {
            return new String[]{
            };
        }
        Perl5Util perl = new Perl5Util();
        ArrayList results = new ArrayList();
        // Perl5Util.split without a pattern splits on runs of whitespace; the string is non-blank
        // here, so at least one element results.
        perl.split(results, values);
        if (useIndex) {
            int idx = getCipherIndex(active);
            if (idx >= 0) {
                if (idx >= results.size()) { // Sanity Check
                    idx = results.size() - 1;
                }
                return new String[]{
                            (String) results.get(idx)
                        };
            }
        }
        return (String[]) results.toArray(new String[results.size()]);
    }

    /**
     * Joins the names with single spaces, so {"A","B"} becomes "A B". An empty array stores "",
     * which later reads as no suite restriction.
     */
    static void setCipherSuites(String[] ciphers) {
        String s;
        if (ciphers.length == 0) {
            s = "";
        } else {
            StringBuffer sb = new StringBuffer(ciphers[0]);
            for (int i = 1; i < ciphers.length; i++) {
                sb.append(" ").append(ciphers[i]);
            }
            s = sb.toString();
        }
        setCipherSuites(s);
    }

    /**
     * Trims the string and writes it to both keys, so after this call the client and server lists
     * are identical.
     */
    static void setCipherSuites(String s) {
        s = s.trim();
        System.setProperty(CIPHER_CLIENT_SUITES_KEY, s);
        System.setProperty(CIPHER_SERVER_SUITES_KEY, s);
    }
    
    /**
     * Applies the index to both roles; -1 restores use of the full list.
     */
    static void setCipherIndex(int idx) {
	System.setProperty(CIPHER_CLIENT_INDEX_KEY, "" + idx);
	System.setProperty(CIPHER_SERVER_INDEX_KEY, "" + idx);
    }
    
    /**
     * Integer.getInteger parses the property value; the static block defaults it to -1, so it is
     * present unless it was overridden.
     */
    static int getCipherIndex(boolean active) {
	String key = (active) ? CIPHER_CLIENT_INDEX_KEY : CIPHER_SERVER_INDEX_KEY;
	return Integer.getInteger(key).intValue();
    }

    /**
     * These three values are read once, when the class loads, so changing the properties
     * afterwards has no effect; provider defaults to SunJSSE.
     */
    private static final boolean negotiateTLS = Boolean.getBoolean("doe.ssl.negotiateTLS");
    private static final boolean requireClientAuth = Boolean.getBoolean("doe.ssl.requireClientAuth");
    private static final String provider = System.getProperty("doe.ssl.provider", "SunJSSE");

    /**
     * Set by initialize and read by verifyStores and by getContext on every socket creation.
     */
    private static String keyStorePassword;
    private static String trustStorePassword;
    private static String trustStore;
    private static String keyStore;
    private static Logger logger;
    private static boolean initialized;

    /**
     * Runs once unless force is true; synchronized so concurrent callers don't interleave. The
     * logger is replaced only when parentLogger is non-null, and nothing is logged while it is
     * null; passwords appear only as masked or null. If verifyStores throws, initialized stays
     * false so the next call retries, although the store fields have already been updated.
     */
    public static synchronized void
    initialize(Logger parentLogger, boolean force, boolean verifyStores) throws IOException {
        if (!initialized || force) {
            if (parentLogger != null) {
                logger = Logger.getLogger(parentLogger.name() + "/" + "SSL");
            }
            keyStore = System.getProperty("doe.ssl.keyStore");
            trustStore = System.getProperty("doe.ssl.trustStore");
            keyStorePassword = System.getProperty("doe.ssl.keyStorePassword");
            trustStorePassword = System.getProperty("doe.ssl.trustStorePassword");
            String lname = (logger != null) ? logger.name() : "null";
            if (logger != null) {
            logger.info("setting up SSL for DOE (" + lname + ")");
            logger.info("key store: " + keyStore);
            logger.debug("key store password: " + (keyStorePassword != null ? "********" : "null"));
            logger.info("trust store: " + trustStore);
            logger.debug("trust store password: " + (trustStorePassword != null ? "********" : "null"));

            logger.info("negotiate TLS: " + negotiateTLS);
            logger.info("require client authentication: " + requireClientAuth);

            // Logs the full lists (useIndex false) and then each index separately.
            logger.info("client cipher suites: " + Arrays.asList(getCipherSuites(true, false)));
            logger.info("client cipher index: " + getCipherIndex(true));
            logger.info("server cipher suites: " + Arrays.asList(getCipherSuites(false, false)));
            logger.info("server cipher index: " + getCipherIndex(false));
            }

            if (verifyStores) {
                verifyStores();
            }
            initialized = true;
        }
    }

    /**
     * Checks that both files are readable, then loads them through the same code getContext uses.
     * A wrong password or a corrupt store therefore fails here rather than on the first
     * connection. Every failure becomes an IOException that names the store.
     */
    private static void verifyStores() throws IOException {
        if (!(new File(keyStore).canRead())) {
            throw new IOException("key store \"" + keyStore + "\" not readable/found");
        }
        if (!(new File(trustStore)).canRead()) {
            throw new IOException("trust store \"" + trustStore + "\" not readable/found");
        }
        try {
            JSSE_SocketFactory.getKeyManagers(keyStore, keyStorePassword);
        } catch (IOException e) {
            throw new IOException("problem with key store \"" + keyStore + "\" - " + e.getMessage() + " - (" + e + ")");
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException("problem with key store \"" + keyStore + "\" - " + e.getMessage() + " - (" + e + ")");
        }

        try {
            JSSE_SocketFactory.getTrustManagers(trustStore, trustStorePassword);
            return;
        } catch (IOException e) {
            throw new IOException("problem with trust store \"" + trustStore + "\" - " + e.getMessage() + " - (" + e + ")");
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException("problem with trust store \"" + trustStore + "\" - " + e.getMessage() + " - (" + e + ")");
        }
    }

    /**
     * -1 means no handshake timeout.
     */
    static SSLSocket
    newSocket(Socket s, boolean active) throws IllegalArgumentException, IOException {
        return newSocket(s, active, -1);
    }

    /**
     * The SSL socket is created for the same peer address and port with autoClose true, so closing
     * it also closes s. active chooses the client role, otherwise the server role.
     */
    static SSLSocket
    newSocket(Socket s, boolean active, int msecs) throws IllegalArgumentException, IOException {
        String host = s.getInetAddress().getHostAddress();
        int port = s.getPort();

        String protocol;
        // negotiateTLS picks the protocol name passed to SSLContext.getInstance.
        if (negotiateTLS) {
            protocol = "TLS";
        } else {
            protocol = "SSL";
        }

        // A new context is built on every call, so both store files are read again for each
        // socket.
        SSLContext ctx = getContext(protocol);
        SSLSocketFactory factory = ctx.getSocketFactory();
        SSLSocket s1;
        // The timeout is set on s while the socket is wrapped and configured. The old value is put
        // back on s1, and again on s in finally, so it is restored even when creation or the
        // handshake throws.
        if (msecs != -1) { // Handshake timeout

            int old = s.getSoTimeout();
            s.setSoTimeout(msecs);
            try {
                s1 = (SSLSocket) factory.createSocket(s, host, port, true);
                s1.setSoTimeout(old);
                configSocket(s1, active);
                return s1;
            } finally {
                s.setSoTimeout(old);
            }
        }
        s1 = (SSLSocket) factory.createSocket(s, host, port, true);
        configSocket(s1, active);
        return s1;
    }

    /**
     * Client side: restricts the suites when a list is configured and starts the handshake at
     * once, so handshake errors reach the caller. Server side: sets client mode false and, if
     * requireClientAuth is set, demands a client certificate; the handshake waits for the first
     * read or write. An empty suite array leaves the provider's enabled suites unchanged.
     */
    private static void configSocket(SSLSocket s1, boolean active) throws IOException {
        String[] suites = getCipherSuites(active, true);
        if (active) {
            if (logger != null) logger.debug("DOE JSSE Client: " + Arrays.asList(suites));
            if (suites.length != 0) {
                s1.setEnabledCipherSuites(suites);
            }
            s1.setUseClientMode(true);
            s1.startHandshake();
        } else {
            if (logger != null) logger.debug("DOE JSSE Server: " + Arrays.asList(suites));
            if (suites.length != 0) {
                s1.setEnabledCipherSuites(suites);
            }
            if (requireClientAuth) {
                s1.setNeedClientAuth(true);
            }
            s1.setUseClientMode(false);
        }
    }

    /**
     * Resolves host as a name or a literal address, then binds the given local address and port
     * before connecting.
     */
    static Socket newSocket(String host, int port, InetAddress myAddr, int myPort) throws IOException {
        InetAddress addr = InetAddress.getByName(host);
        return newSocket(addr, port, myAddr, myPort);
    }

    static Socket newSocket(InetAddress addr, int port, InetAddress myAddr, int myPort) throws IOException {
        if (logger != null) {
            logger.debug("JSSE_SocketFactory.newSocket");
        }
        Socket s = new Socket(addr, port, myAddr, myPort);
        return newClientSocket(s);
    }

    /**
     * Connects from any local address and port, then layers SSL as the client.
     */
    public static Socket newSocket(InetAddress addr, int port) throws IOException {
        if (logger != null) {
            logger.debug("JSSE_SocketFactory.newSocket");
        }
        Socket s = new Socket(addr, port);
        return newClientSocket(s);
    }

    // Layers SSL over the connected plain socket, closing it if that fails so it does not leak.
    private static Socket newClientSocket(Socket s) throws IOException {
        try {
            return newSocket(s, true);
        } catch (IOException e) {
            try {
                s.close();
            } catch (IOException x) {
            }
            throw e;
        }
    }

    /**
     * SSL is applied to each accepted connection rather than to the listening socket.
     */
    public static ServerSocket
    newServerSocket(int port, int backlog) throws IOException {
        if (logger != null) {
            logger.debug("JSSE_SocketFactory.newServerSocket");
        }
        return _newServerSocket(port, backlog, null);
    }

    /**
     * A null addr binds every local address, as the two-argument form does.
     */
    public static ServerSocket
    newServerSocket(int port, int backlog, InetAddress addr) throws IOException {
        if (logger != null) {
            logger.debug("JSSE_SocketFactory.newServerSocket");
        }
        return _newServerSocket(port, backlog, addr);
    }

    private static ServerSocket
    _newServerSocket(int port, int backlog, InetAddress addr) throws IOException {
        String protocol;
        if (negotiateTLS) {
            protocol = "TLS";
        } else {
            protocol = "SSL";
        }
        return new JSSE_ServerSocket(port, backlog, addr);
    }

    /**
     * Listens as a plain ServerSocket; only accept differs.
     */
    static class JSSE_ServerSocket extends ServerSocket {

        JSSE_ServerSocket(int port, int backlog, InetAddress addr) throws IOException {
            super(port, backlog, addr);
        }

        /**
         * The listener's SO_TIMEOUT, which also bounds accept, becomes the wrap timeout; a value
         * of 0 is passed as 0 and so sets no limit. If wrapping fails, the raw socket is closed
         * before the exception is rethrown. SSLHandshakeException is an IOException, so both
         * branches act the same.
         */
        public Socket accept() throws IOException {
            Socket s = super.accept();
            try {
                return newSocket(s, false, getSoTimeout());
            } catch (javax.net.ssl.SSLHandshakeException e) {
                try {
                    s.close();
                } catch (IOException x) {
                }
                throw e;
            } catch (IOException e) {
                try {
                    s.close();
                } catch (IOException x) {
                }
                throw e;
            }
        }
    }

    /**
     * Loads a JKS store using the default KeyManagerFactory algorithm. The same password opens the
     * store and unlocks the private keys, so the key entries must use the store password. The
     * stream is closed in finally even if loading fails.
     */
    private static KeyManager[]
    getKeyManagers(String keyStore, String keyStorePassword) throws IOException,
            java.security.GeneralSecurityException {
        String alg = KeyManagerFactory.getDefaultAlgorithm();
        KeyManagerFactory kmFact = KeyManagerFactory.getInstance(alg);
        FileInputStream fis = new FileInputStream(keyStore);
        KeyStore ks = KeyStore.getInstance("jks");
        try {
            ks.load(fis, keyStorePassword.toCharArray());
        } finally {
            fis.close();
        }
        kmFact.init(ks, keyStorePassword.toCharArray());
        KeyManager[] kms = kmFact.getKeyManagers();
        return kms;
    }

    /**
     * Loads a JKS store the same way. Here the password is used only to load the store, and the
     * factory is initialised from the store's certificates.
     */
    private static TrustManager[]
    getTrustManagers(String trustStore, String trustStorePassword) throws IOException,
            java.security.GeneralSecurityException {
        String alg = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmFact = TrustManagerFactory.getInstance(alg);
        FileInputStream fis = new FileInputStream(trustStore);
        KeyStore ks = KeyStore.getInstance("jks");
        try {
            ks.load(fis, trustStorePassword.toCharArray());
        } finally {
            fis.close();
        }
        tmFact.init(ks);
        TrustManager[] tms = tmFact.getTrustManagers();
        return tms;
    }

    /**
     * Combines both manager arrays with the configured provider; a null SecureRandom lets the
     * context use its default. Every failure becomes an IOException carrying the original message
     * and exception text, so callers handle only one exception type.
     */
    private static SSLContext
    getContext(String protocol) throws IOException {
        try {
            KeyManager[] kms = JSSE_SocketFactory.getKeyManagers(keyStore, keyStorePassword);
            TrustManager[] tms = JSSE_SocketFactory.getTrustManagers(trustStore, trustStorePassword);
            SSLContext ctx = SSLContext.getInstance(protocol, provider);
            ctx.init(kms, tms, null);
            return ctx;
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e.getMessage() + ": " + e);
        } catch (NoSuchProviderException e) {
            throw new IOException(e.getMessage() + ": " + e);
        } catch (IOException e) {
            throw new IOException(e.getMessage() + ": " + e);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e.getMessage() + ": " + e);
        }
    }

}
