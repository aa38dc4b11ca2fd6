/*
 * Builds an unconnected JSch session from CLI credentials. It first sets JSch's process-wide
 * configuration: FIPS-only algorithm lists when FIPS mode is on, and always PalDH plus two
 * group-exchange classes. It then adds a key identity if a private key is given and points at the
 * user's known_hosts file. Finally it attaches an optional SOCKS proxy and a user-info object that
 * supplies the password. The nested classes carry the proxy socket, prompt answers and log routing
 * that JSch calls back into while the caller connects the session.
 */
package com.cisco.nm.pal.ssh;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.customhandler.cli.CLIHandlerMgmt;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.StringUtilities;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Logger;
import com.jcraft.jsch.Proxy;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SocketFactory;
import com.jcraft.jsch.UIKeyboardInteractive;
import com.jcraft.jsch.UserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Hashtable;

public class SSHUtils {
    /**
     * Only the session is created here; connecting is left to the caller, for example SCPUtils.
     */
    public static Session getSSHSession(CliCredentials cliCredentials) throws IOException, CliException {
        JSch jsch = new JSch();

        // The logger is static on JSch, so every JSch instance in the process logs through
        // MyLogger from now on.
        JSch.setLogger(new MyLogger());

        // The Hashtable form of setConfig merges these keys into JSch's static configuration, so
        // they stay in effect for later sessions in the process.
        if(CLIHandlerMgmt.instance().getFIPS()) {
            Hashtable jschConfig = new Hashtable();
            jschConfig.put("kex", "diffie-hellman-group14-sha1");
            jschConfig.put("cipher.s2c", "aes128-ctr,aes128-cbc,aes192-cbc,aes256-cbc," +
                    "3des-ctr,3des-cbc");
            jschConfig.put("cipher.c2s", "aes128-ctr,aes128-cbc,aes192-cbc,aes256-cbc," +
                    "3des-ctr,3des-cbc");
            jschConfig.put("mac.s2c", "hmac-sha1,hmac-sha2-256");
            jschConfig.put("mac.c2s", "hmac-sha1,hmac-sha2-256");
            // Empty check lists make JSch skip its availability checks for key exchanges and
            // ciphers.
            jschConfig.put("CheckKexes", "");
            jschConfig.put("CheckCiphers", "");
            JSch.setConfig(jschConfig);
        }
        // Set on every call, FIPS or not, so all DH work in JSch goes through PalDH.
        JSch.setConfig("dh", PalDH.class.getCanonicalName());

        JSch.setConfig("diffie-hellman-group-exchange-sha1", "com.jcraft.jsch.PalDHGEX");
        JSch.setConfig("diffie-hellman-group-exchange-sha256", "com.jcraft.jsch.PalDHGEX256");

        // just print what we have in the jsch configuration
        for(String key : new String[] {
                "kex",
                "cipher.s2c",
                "cipher.c2s",
                "mac.s2c",
                "mac.c2s",
                "CheckKexes",
                "CheckCiphers",
        }) {
            if(PALLogger.debugEnabled()) {
                PALLogger.logger.debug("JSch config: key=" + key +", value=" + JSch.getConfig(key));
            }
        }

        String CLI_LOGIN_USERNAME = cliCredentials.getLoginUsername();
        String CLI_LOGIN_PASSWORD = cliCredentials.getLoginPassword();
        String CLI_SSH2_PRIVATE_KEY = cliCredentials.getSsh2PrivateKey();
        String CLI_SSH2_PUBLIC_KEY = cliCredentials.getSsh2PublicKey();
        String CLI_SSH2_PASSPHRASE = cliCredentials.getSsh2Passphrase();
        String CLI_HOST = cliCredentials.getHost();
        int    CLI_PORT = cliCredentials.getPort();

        // A private key is used only when it is non-empty. An empty public key or passphrase is
        // passed as null rather than as empty bytes.
        if (CLI_SSH2_PRIVATE_KEY != null && CLI_SSH2_PRIVATE_KEY.length() > 0) {
            // We have a SSHv2 private key and optional SSHv2 public key
            // and/or a passphrase.  Use them.
            byte[] CLI_SSH2_PRIVATE_KEY_BYTES = StringUtilities.stringAsUTF8Bytes(CLI_SSH2_PRIVATE_KEY);

            byte[] CLI_SSH2_PUBLIC_KEY_BYTES = null;
            if (CLI_SSH2_PUBLIC_KEY != null && CLI_SSH2_PUBLIC_KEY.length() > 0) {
                CLI_SSH2_PUBLIC_KEY_BYTES = StringUtilities.stringAsUTF8Bytes(CLI_SSH2_PUBLIC_KEY);
            }

            byte[] CLI_SSH2_PASSPHRASE_BYTES = null;
            if (CLI_SSH2_PASSPHRASE != null && CLI_SSH2_PASSPHRASE.length() > 0) {
                CLI_SSH2_PASSPHRASE_BYTES = StringUtilities.stringAsUTF8Bytes(CLI_SSH2_PASSPHRASE);
            }

            try {
                // The login user name serves as the identity's name.
                jsch.addIdentity(CLI_LOGIN_USERNAME,
                        CLI_SSH2_PRIVATE_KEY_BYTES,
                        CLI_SSH2_PUBLIC_KEY_BYTES,
                        CLI_SSH2_PASSPHRASE_BYTES);
            } catch (JSchException ex) {
                // Only the message is kept; the JSchException itself is not attached as the cause.
                throw new IOException("Error creating SSHv2 keys:" + ex.getMessage());
            }
        }

        Session session = null;
        try {
            // Host keys are checked against known_hosts in the user's home directory.
            jsch.setKnownHosts(System.getProperty("user.home") + "/.ssh/known_hosts");
            session = jsch.getSession(CLI_LOGIN_USERNAME, CLI_HOST, CLI_PORT);
        } catch (JSchException ex) {
            throw new IOException("Error starting SSHv2 session:" + ex.getMessage());
        }

        final String proxyAddress = cliCredentials.getProxyAddress();
        final int proxyPort = cliCredentials.getProxyPort();
        // A proxy is used only when the address is not blank; the port is passed on unchecked.
        if (proxyAddress != null && proxyAddress.trim().length() > 0) {
            session.setProxy(new MySocks5Proxy(proxyAddress, proxyPort));
        }

        MyUserInfo ui = new MyUserInfo();
        ui.setPassword(CLI_LOGIN_PASSWORD);
        // Answers come from this object's fields when JSch calls it during authentication.
        ui.setPasswordPromptExpect(cliCredentials.getCredentialValue("CLI_PASSWORD_EXPECT"));
        session.setUserInfo(ui);
        return session;
    }

    /**
     * Opens the SSH transport socket through a SOCKS proxy using java.net.Proxy. The socket
     * factory that JSch supplies is not used.
     */
    private static class MySocks5Proxy implements Proxy {

        private String proxyAddress;
        private int proxyPort;
        private java.net.Proxy innerProxy;
        private Socket socket;
        private InputStream socketInputStream = null;
        private OutputStream socketOutputStream = null;

        public MySocks5Proxy(final String proxyAddress, final int proxyPort) {
            super();
            this.proxyAddress = proxyAddress;
            this.proxyPort = proxyPort;
        }

        /**
         * Safe to call before connect, when there is no socket yet.
         */
        public void close() {
            if (socket == null) {
                return;
            }
            try {
                socket.close();
            } catch (IOException e) {}
        }

        /**
         * The timeout goes to Socket.connect, where 0 means wait with no limit.
         */
        public void connect(final SocketFactory socket_factory, final String host, final int port,
                            final int timeout) throws Exception {
            this.innerProxy = new java.net.Proxy(java.net.Proxy.Type.SOCKS,
                    new InetSocketAddress(this.proxyAddress, this.proxyPort));
            this.socket = new Socket(innerProxy);
            this.socket.connect(new InetSocketAddress(host, port), timeout);
            this.socketInputStream = socket.getInputStream();
            this.socketOutputStream = socket.getOutputStream();
        }

        public InputStream getInputStream() {
            return this.socketInputStream;
        }

        public OutputStream getOutputStream() {
            return this.socketOutputStream;
        }

        public Socket getSocket() {
            return this.socket;
        }
    }

    /**
     * Gives the password for both password and keyboard-interactive authentication, answers
     * host-key questions and supplies no passphrase.
     */
    public static class MyUserInfo
            implements UserInfo, UIKeyboardInteractive {
        String passwd;
        /**
         * A regular expression that a whole prompt must match; it comes from the
         * CLI_PASSWORD_EXPECT credential value.
         */
        String passwordPromptExpect;

        public String getPassword() {
            return passwd;
        }

        public void setPasswordPromptExpect(String passwordPromptExpect) {
            this.passwordPromptExpect = passwordPromptExpect;
        }

        public void setPassword(String password) {
            passwd = password;
        }

        /**
         * A host not yet in known_hosts is accepted and its key added there; a host whose key
         * differs from the one known_hosts holds for it is refused.
         */
        public boolean promptYesNo(String str) {
            return !str.startsWith("WARNING: REMOTE HOST IDENTIFICATION HAS CHANGED!");
        }

        public String getPassphrase() {
            return null;
        }

        /**
         * Returning true makes JSch go on and call getPassphrase, which returns null.
         */
        public boolean promptPassphrase(String message) {
            return true;
        }

        /**
         * Returning true makes JSch go on and call getPassword.
         */
        public boolean promptPassword(String message) {
            return true;
        }

        public void showMessage(String message) {
        }

        /**
         * Returns the responses for <i>keyboard-interactive</i>
         * authentication. A prompt that contains "password" (in any case) or
         * matches the configured password prompt expression is answered with
         * the password; every other prompt gets an empty string.
         */
        public String[] promptKeyboardInteractive(String destination,
                                                  String name,
                                                  String instruction,
                                                  String[] prompt,
                                                  boolean[] echo) {
            // Builds one answer per prompt, in order. For example, "Password: " is answered with
            // the password. A prompt that only matches the expression needs String.matches to
            // match it whole. If passwd is null, every prompt gets "".
            String[] result = new String[prompt.length];
            for (int i = 0; i < prompt.length; i++) {
                if (prompt[i] != null &&
                        (prompt[i].toLowerCase().contains("password") ||
                                (passwordPromptExpect != null && prompt[i].matches(passwordPromptExpect))) &&
                        passwd != null) {
                    result[i] = passwd;
                } else {
                    // can't find a good substitute for the prompt. Return an empty string
                    result[i] = "";
                }
            }
            return result;
        }
    }

    /**
     * Sends every JSch message to PALLogger: DEBUG and INFO go to debug, and WARN, ERROR and FATAL
     * go to their own levels.
     */
    public static class MyLogger implements Logger {
        public boolean isEnabled(int level) {
            // Enabling all levels hands every message to log(), so filtering is left to
            // PALLogger's own configuration.
            return true;
        }

        public void log(int level, String message) {
            // A level outside these five has no case and is dropped.
            switch (level) {
                case DEBUG:
                case INFO:
                    PALLogger.logger.debug(message);
                    break;
                case WARN:
                    PALLogger.logger.warn(message);
                    break;
                case ERROR:
                    PALLogger.logger.error(message);
                    break;
                case FATAL:
                    PALLogger.logger.fatal(message);
            }
        }
    }



}
