package com.cisco.nm.pal.cli.session;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentialProvider;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.runner.SessionRunner;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base class for session specifications that specifies how a session is to be created.
 */
public abstract class CliSessionSpecification {
    private CliCredentials connectionCredentials;
    private String connectionDeviceId;
    private CliCredentialProvider cliCredentialProvider;

    /**
     * Constructor that takes the connection device and a credential provider as input.
     *
     * @param connectionDeviceId
     *                                  the id of the device connected to
     * @param cliCredentialProvider
     *                                  the provider of the credentials used for device connection
     */
    protected CliSessionSpecification(String connectionDeviceId, CliCredentialProvider cliCredentialProvider) throws CliException {
        this.connectionDeviceId = connectionDeviceId;
        this.cliCredentialProvider = cliCredentialProvider;
    }

    /**
     * Attribute names always requested from the credential provider when building connection
     * credentials; subclasses may add more through getConnectionAttributes.
     */
    public static String[] INVENTORY_ATTRIBUTES_ALWAYS_PREFETCHED = {
        // Basic connection support
        "software",
        "variant",
        "version",
        "CLI_CONNECTION_TIME",
        "CLI_RATE_LIMIT",
        "DEVICE_THROTTLING",
        "CLI_TRANSPORT",
        "CLI_TRANSPORT_SUBSYSTEM",
        "DEVICE_CONNECTION_TIMEOUT",
        "CLI_SSH1_ENCRYPTION_CIPHER",
        "CLI_SSH1_MODIFIED_HANDSHAKE",
        "CLI_SSH2_PRIVATE_KEY",
        "CLI_SSH2_PUBLIC_KEY",
        "CLI_SSH2_PASSPHRASE",
        "CLI_LOGIN_USERNAME",
        "CLI_LOGIN_PASSWORD",
        "CLI_ADDRESS",
        "CLI_TERMINAL_EMULATION",
        "CLI_PORT",
        "CLI_INTERPRET_BACKSPACE",
        "CLI_CONSUME_ANSI_CTRL_SEQS",
        "CLI_REMOVE_SPC_BEFORE_CTRL_SEQ",
        "CLI_CHARSET",

        // Nester support
        "CLI_URL",

        // Advanced connection settings
        "CLI_SINGLE_BYTE_READING",
        "DEVICE_TIMEOUT",
        "DEVICE_FAILSAFE_TIMEOUT",
        "CLI_CONFIG_PROMPT_SEARCH_EXPRESION",
        "CLI_CONFIG_PROMPT_REPLACE_EXPRESION",
        "CLI_PROMPT_CHANGE_EXPRESSION",
        "CLI_PROMPT_EXPECT",
        "CLI_DEVICE_PROMPT_TERMINATOR",
        "CLI_PASSWORD_EXPECT",
        "CLI_SESSION_SCRIPT",
        "CLI_SESSION_PARENT_ID",
        "CLI_SESSION_PARENT_SCRIPT",
        "CLI_MAX_USERNAME_PROMPTS",
        "CLI_MAX_ENABLE_PASSWORD_PROMPTS",
        "CLI_EXTEND_TIMEOUT_ON_INPUT",

        // Proxy support
        "PROXY_ADDRESS",
        "PROXY_PORT",
        "CLI_PROXY_ADDRESS",
        "CLI_PROXY_PORT",
    };

    /**
     * Get the credential attributes fetched for the device connection.
     * @return the connection attribute names
     */
    protected Set<String> getConnectionAttributes() {
        // A fresh ordered set each call, so subclasses can add to it without changing the shared
        // array; duplicates collapse.
        return new LinkedHashSet<String>(Arrays.asList(INVENTORY_ATTRIBUTES_ALWAYS_PREFETCHED));
    }
    /**
     * Create a session with this specification.
     * @param sessionRunner the session runner
     * @return the new session
     */
    public abstract CliSession createCliSession(SessionRunner sessionRunner) throws CliException;

    /**
     * Ensure that credentials for connecting to the device are
     * created and populated with initial values.
     * @throws CliException if the credentials cannot be obtained.
     */
    public void ensureConnectionCredentials() throws CliException {
        // Credentials are fetched only once; later calls keep the first values even if the
        // provider has changed.
        if (connectionCredentials == null) {
	    Set<String> connectionAttributes = getConnectionAttributes();
	    CredentialValues connectionAttributeValues = cliCredentialProvider.getCredentials(connectionDeviceId, connectionAttributes.toArray(new String[0]));
            connectionCredentials = initConnectionCredentials(connectionAttributes, connectionAttributeValues);
        }
    }

    /**
     * Get the device connection credentials.
     * @return the device connection credentials
     */
    public CliCredentials getConnectionCredentials() {
        return connectionCredentials;
    }

    /**
     * Get the device id.
     * @return the device id
     */
    public String getConnectionDeviceId() {
        return connectionDeviceId;
    }

    /**
     * Get the target deviceId of the session spec.
     * <br> For most specifications Connection device is the same as target device, override where they are not
     * @return the target device id
     */
    public String getTargetDeviceId() {
        return getConnectionDeviceId();
    }


    /**
     * Initialize the device connection credentials.
     */
    protected abstract CliCredentials initConnectionCredentials(Set<String> connectionAttributes,CredentialValues connectionAttributeValues);
    
    /**
     * Update the device connection credentials.
     */
    public void updateConnectionCredentials(CliSessionSpecification otherSpecification) {
        // Requires ensureConnectionCredentials to have run on this specification, otherwise this
        // throws NullPointerException.
        connectionCredentials.update(otherSpecification.getConnectionCredentials());
    }

    public void setSupportsCredentialsUpdates(boolean supportsCredentialsUpdates) {
        // Only the outermost specification in a chain records update support.
        if (this instanceof NestableSessionSpecification && ((NestableSessionSpecification)this).getNestedSessionSpecification() != null) {
            // Credentials that are not for the lead specification cannot really be updated.  They are either based on the session parent, or
            // they are provided by the parent session... so we don't try updating them here.
            return;
        }
        this.connectionCredentials.setSupportsCredentialsUpdates(supportsCredentialsUpdates);
    }

    //
    // Convenience methods
    //

    /**
     * Build a exception without a cause
     *
     * @param cause
     *                  the exception error code
     * @param message
     *                  the exception message
     *
     * @return the built exception
     */
    public CliException buildException(CliException.CliErrorCode cause, String message) {
        // These helpers all depend on credentials already being loaded.
        return getConnectionCredentials().buildException(cause, message);
    }

    /**
     * Build an exception with the given cause and message.
     *
     * @param cause
     *                  the exception error code
     * @param message
     *                  the exception message
     * @param e
     *                  the exception cause
     *
     * @return the built exception
     */
    public CliException buildException(CliException.CliErrorCode cause, String message, Throwable e) {
        return getConnectionCredentials().buildException(cause, message, e);
    }

    /**
     * Get the connection time.
     *
     * @return the connection time in milliseconds.
     */
    public long getConnectionTime() throws CliException {
        return getConnectionCredentials().getConnectionTime();
    }

    /**
     * Get the rate limit.
     *
     * @return the rate limit
     */
    public long getRateLimit() throws CliException {
        return getConnectionCredentials().getRateLimit();
    }

    /**
     * Get the device throttle; that is, the number of devices that can
     * be processed at the same time.
     *
     * @return the device throttle
     */
    public int getDeviceThrottle() throws CliException {
        return getConnectionCredentials().getDeviceThrottle();
    }        

    public CliCredentialProvider getCliCredentialProvider() {
        return cliCredentialProvider;
    }

    @Override
    public String toString() {
        // Example: a class named CliWsmaSessionSpecification on device d1 prints as "CliWsma on
        // d1".
        return getClass().getSimpleName().replace("Specification", "") + " on " + getConnectionDeviceId();
    }
}
