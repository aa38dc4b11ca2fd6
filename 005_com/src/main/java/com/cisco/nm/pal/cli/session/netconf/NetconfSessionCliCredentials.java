/*
 * Resolves NETCONF connection settings from credential values, switched by NETCONF_INSIDE_CLI.
 * When that flag is true, transport, subsystem, port, proxy and char-buffer settings come from the
 * inherited CLI values; otherwise NETCONF_* values are read and fixed defaults fill in any that
 * are missing. A null value or one holding only whitespace counts as unset throughout. The echo
 * and newline flags default to the NETCONF_INSIDE_CLI value, and the charset is UTF-8 in both
 * modes.
 */
package com.cisco.nm.pal.cli.session.netconf;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;

import java.util.Set;

public class NetconfSessionCliCredentials extends CliCredentials {

    public NetconfSessionCliCredentials(Set<String> connectionAttributes, String deviceId, CredentialValues credentials) {
        super(connectionAttributes, deviceId, credentials);
    }

    @Override
    public String getTransport() throws CliException {
        if (this.getNetconfInsideCLI()) {
            return super.getTransport();
        }

        // With no NETCONF_TRANSPORT, ssh2 is used; a value that is set is returned untrimmed and
        // is not checked against the context's supported transports here.
        String NETCONF_TRANSPORT = getCredentialValue("NETCONF_TRANSPORT");
        if (NETCONF_TRANSPORT == null || NETCONF_TRANSPORT.trim().length() == 0) {
            return "ssh2";
        }
        return NETCONF_TRANSPORT;
    }

    public boolean getNetconfExpectEcho() throws CliException {
        String NETCONF_EXPECT_MSG_ECHO = getCredentialValue("NETCONF_EXPECT_MSG_ECHO");
        if (NETCONF_EXPECT_MSG_ECHO == null || NETCONF_EXPECT_MSG_ECHO.trim().length() == 0) {
            // If NETCONF_EXPECT_MSG_ECHO is not set, default to match NETCONF_INSIDE_CLI.
            return this.getNetconfInsideCLI();
        }
        // parseBoolean treats only "true" (any case) as true, so a value such as "yes" gives false
        // instead of the default.
        return Boolean.parseBoolean(NETCONF_EXPECT_MSG_ECHO);
    }

    public boolean getNetconfUseNewlines() throws CliException {
        String NETCONF_USE_NEWLINES = getCredentialValue("NETCONF_USE_NEWLINES");
        if (NETCONF_USE_NEWLINES == null || NETCONF_USE_NEWLINES.trim().length() == 0) {
            // If NETCONF_USE_NEWLINES is not set, default to NETCONF_INSIDE_CLI.
            return this.getNetconfInsideCLI();
        }

        return Boolean.parseBoolean(NETCONF_USE_NEWLINES);
    }

    public boolean getNetconfInsideCLI() throws CliException {
        // A value such as "1" also parses to false, which switches every override in this class to
        // the NETCONF-specific branch.
        String NETCONF_INSIDE_CLI = getCredentialValue("NETCONF_INSIDE_CLI", "false");
        if (NETCONF_INSIDE_CLI == null || NETCONF_INSIDE_CLI.trim().length() == 0) {
            return false;
        }

        return Boolean.parseBoolean(NETCONF_INSIDE_CLI);
    }

    @Override
    public String getTransportSubsystem() throws CliException {
        if (this.getNetconfInsideCLI()) {
            return super.getTransportSubsystem();
        }

        String NETCONF_TRANSPORT_SUBSYSTEM = getCredentialValue("NETCONF_TRANSPORT_SUBSYSTEM");
        if (NETCONF_TRANSPORT_SUBSYSTEM == null || NETCONF_TRANSPORT_SUBSYSTEM.trim().length() == 0) {
            // In the NETCONF-specific branch, an unset subsystem becomes netconf.
            return "netconf";
        }
        return NETCONF_TRANSPORT_SUBSYSTEM;
    }

    @Override
    public int getPort() throws CliException {
        if (this.getNetconfInsideCLI()) {
            return super.getPort();
        }

        String NETCONF_PORT = getCredentialValue("NETCONF_PORT");
        if (NETCONF_PORT == null || NETCONF_PORT.trim().length() == 0) {
            // An unset port becomes 830; a set value is trimmed, and a non-numeric one throws
            // NumberFormatException out of this method.
            return 830;
        }
        return Integer.parseInt(NETCONF_PORT.trim());
    }

    @Override
    public String getProxyAddress() throws CliException {
        if (this.getNetconfInsideCLI()) {
            return super.getProxyAddress();
        }

        // NETCONF_PROXY_ADDRESS wins over the generic PROXY_ADDRESS; if both are blank, the second
        // lookup's result is returned unchanged.
        String NETCONF_PROXY_ADDRESS = getCredentialValue("NETCONF_PROXY_ADDRESS", "");
        if (NETCONF_PROXY_ADDRESS == null || NETCONF_PROXY_ADDRESS.trim().length() == 0) {
            NETCONF_PROXY_ADDRESS = getCredentialValue("PROXY_ADDRESS", "");
        }
        return NETCONF_PROXY_ADDRESS;
    }

    @Override
    public int getProxyPort() throws CliException {
        if (this.getNetconfInsideCLI()) {
            return super.getProxyPort();
        }

        // Lookup order is NETCONF_PROXY_PORT, then PROXY_PORT, then 1080; for example, a blank
        // NETCONF_PROXY_PORT and a PROXY_PORT of " 3128 " gives 3128 after trimming.
        String proxyPortString = getCredentialValue("NETCONF_PROXY_PORT", "");
        if (proxyPortString == null || proxyPortString.trim().length() == 0) {
            proxyPortString = getCredentialValue("PROXY_PORT", "");
        }
        if (proxyPortString == null || proxyPortString.trim().length() == 0) {
            proxyPortString = "1080";
        }
        try {
            return Integer.parseInt(proxyPortString.trim());
        }
        catch (NumberFormatException nfe) {
            // The message names NETCONF_PROXY_PORT even when the bad value came from PROXY_PORT or
            // elsewhere.
            throw buildException(CliException.CliErrorCode.ERROR_INVENTORY_LOOKUP, "NETCONF_PROXY_PORT was not an integer");
        }
    }

    @Override
    public String getCliCharset() throws CliException {
        return "UTF-8";
    }

    @Override
    public boolean getUseCharBuffer() throws CliException {
        if (this.getNetconfInsideCLI()) {
            return super.getUseCharBuffer();
        }

        // Outside CLI mode the char buffer is never used.
        return false;
    }
}
