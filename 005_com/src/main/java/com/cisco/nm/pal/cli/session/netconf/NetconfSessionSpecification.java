/*
 * Describes a NETCONF session: it parses an optional session script into setup phases, widens the
 * set of credential attributes to fetch, and creates NetconfSession and
 * NetconfSessionCliCredentials objects. The attribute set merges the base attributes, a fixed list
 * of NETCONF_* names, and whatever the script's phases require.
 */
package com.cisco.nm.pal.cli.session.netconf;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentialProvider;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.runner.SessionRunner;
import com.cisco.nm.pal.cli.session.CliSession;
import com.cisco.nm.pal.cli.session.CliSessionSpecification;
import com.cisco.nm.pal.cli.session.interactive.CliInteractiveSessionPhaseList;

import java.util.Arrays;
import java.util.Set;

import org.w3c.dom.Document;

public class NetconfSessionSpecification extends CliSessionSpecification {
    /**
     * Stays null when no script was given, so callers of getNetconfSetupPhases must handle null.
     */
    private CliInteractiveSessionPhaseList netconfSetupPhases = null;

    /**
     * All but NETCONF_SESSION_SCRIPT are read by NetconfSessionCliCredentials; the generic
     * PROXY_ADDRESS and PROXY_PORT fallbacks it also reads are not listed here.
     */
    private static String[] INVENTORY_ATTRIBUTES_ALWAYS_PREFETCHED = {
        "NETCONF_TRANSPORT",
        "NETCONF_TRANSPORT_SUBSYSTEM",
        "NETCONF_PORT",
        "NETCONF_PROXY_ADDRESS",
        "NETCONF_PROXY_PORT",
        "NETCONF_SESSION_SCRIPT",
        "NETCONF_INSIDE_CLI",
        "NETCONF_EXPECT_MSG_ECHO",
        "NETCONF_USE_NEWLINES",
    };

    public NetconfSessionSpecification(String connectionDeviceId, CliCredentialProvider cliCredentialProvider, Document netconfSessionScript) throws CliException {
        super(connectionDeviceId, cliCredentialProvider);
        if (netconfSessionScript != null) {
            netconfSetupPhases = new CliInteractiveSessionPhaseList();
            // A parse failure here throws CliException, which aborts construction.
            netconfSetupPhases.addPhasesFromDocument(netconfSessionScript, connectionDeviceId);
        }
    }

    @Override
    public Set<String> getConnectionAttributes () {
        // Names repeated across the base set, the fixed list and the phases are merged, since the
        // result is a Set.
        Set<String> requiredAttributes = super.getConnectionAttributes();
        requiredAttributes.addAll(Arrays.asList(INVENTORY_ATTRIBUTES_ALWAYS_PREFETCHED));
        if (netconfSetupPhases != null) {
            requiredAttributes.addAll(netconfSetupPhases.getRequiredAttributes());
        }
        return requiredAttributes;
    }

    @Override
    public CliSession createCliSession(SessionRunner sessionRunner) {
        return new NetconfSession(sessionRunner, this);
    }

    @Override
    protected CliCredentials initConnectionCredentials(Set<String> connectionAttributes, CredentialValues connectionAttributeValues) {
        // Credentials built here apply the NETCONF-specific defaults and the NETCONF_INSIDE_CLI
        // fallbacks.
        return new NetconfSessionCliCredentials(connectionAttributes, getConnectionDeviceId(), connectionAttributeValues);
    }

    public CliInteractiveSessionPhaseList getNetconfSetupPhases() {
        return this.netconfSetupPhases;
    }
}
