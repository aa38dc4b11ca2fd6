package com.cisco.nm.pal.cli.session.http;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentialProvider;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.runner.SessionRunner;
import com.cisco.nm.pal.cli.session.CliSession;
import com.cisco.nm.pal.cli.session.CliSessionSpecification;

import java.util.Arrays;
import java.util.Set;

/**
 * HTTP session specification
 *
 */
public class HttpSessionSpecification extends CliSessionSpecification {

    /**
     * Credential attributes fetched for every HTTP session, added to the base set. Both HTTP_ and
     * CLI_ variants of address, username and password are listed, so either source can be read.
     */
    private static String[] INVENTORY_ATTRIBUTES_ALWAYS_PREFETCHED = {
        "HTTP_ADDRESS", "CLI_ADDRESS", "HTTP_PORT",
        "HTTP_AUTH_METHOD", "HTTP_AUTH_PREEMPTIVE",
        "HTTP_AUTH_DIGEST_REALM", "HTTP_AUTH_DIGEST_NONCE", "HTTP_USERNAME", "CLI_LOGIN_USERNAME", "HTTP_PASSWORD", "CLI_LOGIN_PASSWORD", "HTTP_SCHEME",
        "HTTPS_TRUST_CONDITION", "HTTPS_HOSTNAME_VERIFICATION_STRATEGY", "HTTPS_X509_SERVER_CERTIFICATE",
        "HTTP_PROXY_ADDRESS", "HTTP_PROXY_PORT", "HTTP_USE_NIO", "HTTP_NIO_IMPLEMENTATION", "HTTPS_ENABLED_SECURE_PROTOCOLS"};

	/**
     * Create a new specification with a device ID
     *
     * @param connectionDeviceId connection device ID
     * @param cliCredentialProvider CLI credentials provider
     * @throws CliException if the specification cannot be initialized
     */
	public HttpSessionSpecification(String connectionDeviceId, CliCredentialProvider cliCredentialProvider) throws CliException {
		super(connectionDeviceId, cliCredentialProvider);
    }

    /*
     * (non-Javadoc)
     * @see com.cisco.nm.pal.cli.session.CliSessionSpecification#getConnectionAttributes()
     */
    @Override
    public Set<String> getConnectionAttributes() {
        Set<String> requiredAttributes = super.getConnectionAttributes();
        // This mutates the set returned by the superclass, so that set must be modifiable.
        // Duplicates already present are ignored by Set semantics.
        requiredAttributes.addAll(Arrays.asList(INVENTORY_ATTRIBUTES_ALWAYS_PREFETCHED));
        return requiredAttributes;
    }

    /**
     * Create a new HTTP session
     * @return new HTTP session
     */
    @Override
    public CliSession createCliSession(SessionRunner sessionRunner) throws CliException {
        // Each call returns a new session bound to this specification and runner.
        return new HttpSession(sessionRunner, this);
    }

    /**
     * Initialize the connection credentials to use for a new HTTP session using the connection attributes
     * @param connectionAttributes connection attributes
     * @param connectionAttributeValues connection attribute data
     * @return connection credentials
     */
    @Override
    protected CliCredentials initConnectionCredentials(Set<String> connectionAttributes, CredentialValues connectionAttributeValues) {
        // The credentials are built from the attribute set and values fetched above, along with
        // this specification's device ID.
        return new HttpSessionCliCredentials(connectionAttributes, getConnectionDeviceId(), connectionAttributeValues);
    }
}
