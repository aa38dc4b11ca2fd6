/*
 * Wraps one device's credential values and answers typed connection settings (host, port,
 * transport, timeouts, SSH keys, prompts, proxy and terminal options) by name. Every lookup goes
 * through getCredentialValue, which refuses any name that is not in the connection attribute set,
 * so callers must declare each attribute they read. The four timing values are taken out of the
 * stored credentials at construction, held as fields and mirrored into volatileCredentials. equals
 * and difference compare volatileCredentials only when updates are not supported. Failures are
 * returned as CliException from buildException, which attaches a chosen set of credential values
 * and logs the details at debug level.
 */
package com.cisco.nm.pal.cli.runner;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.credential.RWCredentialValues;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.session.CliSessionDescription;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicator;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class CliCredentials {

    /**
     * Names of credentials whose values buildException copies into a CliException; when no list is
     * passed, the error code's prefix picks the HTTP, TL1 or CLI list, and this standard list
     * otherwise.
     */
    public final static String[] STANDARD_LOG_CREDENTIALS = {"software", "variant", "version"};
    public final static String[] CLI_LOG_CREDENTIALS = {"software", "variant", "version", "CLI_ADDRESS", "CLI_PORT", "CLI_TRANSPORT"};
    public final static String[] CLI_LOG_CREDENTIALS_WITH_EXPECT = {"software", "variant", "version", "CLI_ADDRESS", "CLI_PORT", "CLI_TRANSPORT", "CLI_CONFIG_PROMPT_SEARCH_EXPRESION", "CLI_CONFIG_PROMPT_REPLACE_EXPRESION", "CLI_PROMPT_EXPECT", "CLI_PROMPT_CHANGE_EXPRESSION"};
    public final static String[] TL1_LOG_CREDENTIALS = {"software", "variant", "version", "TL1_ADDRESS", "TL1_PORT", "TL1_TRANSPORT"};
    public final static String[] HTTP_LOG_CREDENTIALS = {"software", "variant", "version", "HTTP_ADDRESS", "HTTP_PORT"};

    private String deviceId;
    private Value deviceTimeout;
    private Value deviceConnectionTime;
    private Value deviceFailsafeTimeout;
    private Value cliConnectionTime;

    private CredentialValues credentials;

    /**
     * Holds the four timing values under their credential names, kept apart from credentials so
     * equals and difference can include or skip them depending on supportsCredentialsUpdates.
     */
    private RWCredentialValues volatileCredentials = new RWCredentialValues();

    /**
     * Names the caller declared as connection attributes; getCredentialValue throws for any name
     * not in this set, and buildException uses it to choose between "<null>" and "<not fetched>".
     */
    private Set<String> connectionAttributes;

    /**
     * When false on the other instance, equals also compares volatileCredentials; when false on
     * this instance, difference merges the timing values into both maps it compares.
     */
    private boolean supportsCredentialsUpdates = false;

    public CliCredentials(Set<String> connectionAttributes, String deviceId, CredentialValues credentials) {
        // The timing values are removed from this working set, so they are not part of credentials
        // and therefore not part of hashCode or the credentials comparison in equals.
        RWCredentialValues actualCredentials = new RWCredentialValues(credentials);
        deviceTimeout = actualCredentials.removeCredentialValue("DEVICE_TIMEOUT");
        deviceFailsafeTimeout = actualCredentials.removeCredentialValue("DEVICE_FAILSAFE_TIMEOUT");
        deviceConnectionTime = actualCredentials.removeCredentialValue("DEVICE_CONNECTION_TIMEOUT");
        cliConnectionTime = actualCredentials.removeCredentialValue("CLI_CONNECTION_TIME");
        // Passing this copies the fields onto themselves; the useful effect is writing the four
        // values just removed into volatileCredentials, so this call must come after the removals.
        update(this);
        this.connectionAttributes = connectionAttributes;
        this.credentials = actualCredentials;
        this.deviceId = deviceId;
    }

    /**
     * Takes the four timing values from other and rewrites volatileCredentials to match;
     * credentials, deviceId and connectionAttributes are left unchanged.
     */
    public void update(CliCredentials other) {
        this.deviceTimeout = other.deviceTimeout;
        this.deviceFailsafeTimeout = other.deviceFailsafeTimeout;
        this.deviceConnectionTime = other.deviceConnectionTime;
        this.cliConnectionTime = other.cliConnectionTime;
        volatileCredentials.setCredentialValueAsValue("DEVICE_TIMEOUT", deviceTimeout);
        volatileCredentials.setCredentialValueAsValue("DEVICE_FAILSAFE_TIMEOUT", deviceFailsafeTimeout);
        volatileCredentials.setCredentialValueAsValue("DEVICE_CONNECTION_TIMEOUT", deviceConnectionTime);
        volatileCredentials.setCredentialValueAsValue("CLI_CONNECTION_TIME", cliConnectionTime);

    }

    /**
     * Indicate if this adapter supports dynamically changed credentials
     *
     * @param supportsCredentialsUpdates
     */
    public void setSupportsCredentialsUpdates(boolean supportsCredentialsUpdates) {
        this.supportsCredentialsUpdates = supportsCredentialsUpdates;
    }

    public boolean getSupportsCredentialsUpdates() {
        return supportsCredentialsUpdates;
    }

    public String getHost() throws CliException {
        // CLI_ADDRESS must be a declared attribute or this throws; an absent or empty value falls
        // back to the device ID, which is then used as the host name.
        String CLI_HOST = getCredentialValue("CLI_ADDRESS");
        if ((CLI_HOST == null) || (CLI_HOST.equals(""))) {
            CLI_HOST = deviceId;
        }
        return CLI_HOST;

    }

    /**
     * Gets the port to connect to from this session's credentials
     *
     * @return the port
     * @throws CliException
     */
    public int getPort() throws CliException {
        // Parse CLI_PORT
        String CLI_PORT = getCredentialValue("CLI_PORT");
        // A missing port is an inventory error carrying the CLI log list (address, port,
        // transport); the parse failure below passes no list, so it gets the standard one.
        if (CLI_PORT == null) {
            throw buildException(CliErrorCode.ERROR_INVENTORY_LOOKUP, "Inventory provider returned null for CLI_PORT for device with ID:" + deviceId, null, false, null, null, null, CLI_LOG_CREDENTIALS, null);
        }
        // A non-numeric CLI_PORT is reported as a CliException.
        try {
            int port=Integer.parseInt(CLI_PORT);
            return port;
        } catch (NumberFormatException nfe) {
            throw buildException(CliErrorCode.ERROR_INVENTORY_LOOKUP, "Could not parse value for CLI_PORT:" + CLI_PORT);
        }
    }

    /**
     * Gets the terminal emulation from this session's credentials
     *
     * @return the terminal emulation
     * @throws CliException
     */
    public String getTerminalEmulation() throws CliException {
        // Parse CLI_TERMINAL_EMULATION

        String CLI_TERMINAL_EMULATION = getCredentialValue("CLI_TERMINAL_EMULATION");
        if (CLI_TERMINAL_EMULATION == null) {
            throw buildException(CliErrorCode.ERROR_INVENTORY_LOOKUP, "Inventory provider returned null for CLI_TERMINAL_EMULATION for device with ID:" + deviceId, null, false, null, null, null, CLI_LOG_CREDENTIALS, null);
        }

        return CLI_TERMINAL_EMULATION;
    }

    public long getDeviceTimeout() throws CliException {
        // Defaults to 60000 when DEVICE_TIMEOUT is absent or cannot be read as a long; the
        // TypeException is swallowed here, unlike in getDeviceConnectionTimeout.
        long deviceTimeoutResult = 60000l;
        if (deviceTimeout != null) {
            try {
                deviceTimeoutResult = deviceTimeout.asLong();
            } catch (TypeException ex) {
            }
        }
        long failsafeTimeout = getFailSafeDeviceTimeout();
        // A non-zero failsafe caps the timeout at 5000 below it: with DEVICE_TIMEOUT 60000 and
        // DEVICE_FAILSAFE_TIMEOUT 45000 the result is 40000; a failsafe of 0 means no cap.
        if (failsafeTimeout != 0 && deviceTimeoutResult >= failsafeTimeout) {
            deviceTimeoutResult = failsafeTimeout - 5000;
        }
        return deviceTimeoutResult;
    }

    public long getFailSafeDeviceTimeout() throws CliException {
        // Zero, meaning no failsafe, when the value is absent or unreadable.
        long deviceTimeoutResult = 0l;
        if (deviceFailsafeTimeout != null) {
            try {
                deviceTimeoutResult = deviceFailsafeTimeout.asLong();
            } catch (TypeException ex) {
            }
        }
        return deviceTimeoutResult;
    }

    public long getDeviceConnectionTimeout() throws CliException {
        // An unreadable value throws, while an absent one falls back to getDeviceTimeout, which
        // includes its 60000 default and the failsafe cap.
        if (deviceConnectionTime != null) {
            try {
                return (deviceConnectionTime.asLong());
            } catch (TypeException ex) {
                throw buildException(CliErrorCode.ERROR_INVENTORY_LOOKUP, "Could not parse value for DEVICE_CONNECTION_TIMEOUT:" + deviceConnectionTime);
            }
        } else {
            // the connection time delegates to the command execution time
            return getDeviceTimeout();
        }
    }

    public long getConnectionTime() throws CliException {
        // An absent CLI_CONNECTION_TIME yields 0; an unreadable value throws.
        if (cliConnectionTime != null) {
            try {
                return (cliConnectionTime.asLong());
            } catch (TypeException ex) {
                throw buildException(CliErrorCode.ERROR_INVENTORY_LOOKUP, "Could not parse value for CLI_CONNECTION_TIME:" + cliConnectionTime);
            }
        } else {
            return 0;
        }
    }

    public long getRateLimit() throws CliException {
        // The default "0" is handed to the credential lookup; a declared but non-numeric value
        // throws an inventory lookup error.
        String rateValue = getCredentialValue("CLI_RATE_LIMIT", "0");
        try {
            return Long.parseLong(rateValue);
        } catch (NumberFormatException nfe) {
            throw buildException(CliErrorCode.ERROR_INVENTORY_LOOKUP, "Could not parse value for CLI_RATE_LIMIT:" + rateValue);
        }
    }

    public boolean getGlobalExtendTimeoutOnInputLimit() throws CliException {
        // Boolean.parseBoolean treats anything but a case-insensitive "true", including null, as
        // false, so a bad value never throws.
        String resultValue = getCredentialValue("CLI_EXTEND_TIMEOUT_ON_INPUT", "false");
        return Boolean.parseBoolean(resultValue);
    }

    public int getDeviceThrottle() throws CliException {
        // Same handling as the rate limit but parsed as an int, so a value outside int range also
        // throws.
        String throttleValue = getCredentialValue("DEVICE_THROTTLING", "0");
        try {
            return Integer.parseInt(throttleValue);
        } catch (NumberFormatException nfe) {
            throw buildException(CliErrorCode.ERROR_INVENTORY_LOOKUP, "Could not parse value for DEVICE_THROTTLING:" + throttleValue);
        }
    }

    public String getTransport() throws CliException {
        String CLI_TRANSPORT = getCredentialValue("CLI_TRANSPORT");
        // Unlike getPort, this null error passes no log list, so buildException picks it from the
        // error code.
        if (CLI_TRANSPORT == null) {
            throw buildException(CliErrorCode.ERROR_INVENTORY_LOOKUP, "Inventory provider returned null for CLI_TRANSPORT for device");
        }

        return CLI_TRANSPORT;
    }

    public String getTransportSubsystem() throws CliException {
        // May return null; no check is made on the value.
        String CLI_TRANSPORT_SUBSYSTEM = getCredentialValue("CLI_TRANSPORT_SUBSYSTEM");
        return CLI_TRANSPORT_SUBSYSTEM;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Gets the user name to be sent for login prompts
     *
     * @return the user name to use when prompted
     * @throws CliException
     */
    public String getLoginUsername() throws CliException {
        return getCredentialValue("CLI_LOGIN_USERNAME");
    }

    /**
     * Gets the password to be sent for login prompts
     *
     * @return the password to use when prompted
     * @throws CliException
     */
    public String getLoginPassword() throws CliException {
        return getCredentialValue("CLI_LOGIN_PASSWORD");
    }

    public String getSsh2PrivateKey() throws CliException {
        return getCredentialValue("CLI_SSH2_PRIVATE_KEY");
    }

    public String getSsh2PublicKey() throws CliException {
        return getCredentialValue("CLI_SSH2_PUBLIC_KEY");
    }

    public String getSsh2Passphrase() throws CliException {
        return getCredentialValue("CLI_SSH2_PASSPHRASE");
    }

    /**
     * Gets the SSH-1 encryption cipher specified in the connection attributes
     *
     * @return the name of the cipher to use
     */
    public String getSsh1EncryptionCipher() throws CliException {
        return getCredentialValue("CLI_SSH1_ENCRYPTION_CIPHER");
    }

    /**
     * Gets the SSH-1 protocol handshake mode. One can choose between the
     * original and the modified mode.
     */
    public Boolean getSsh1ModifiedHandshake() throws CliException {
        // Parsed the same way as getGlobalExtendTimeoutOnInputLimit, so any value other than
        // "true" gives false.
        return Boolean.parseBoolean(getCredentialValue("CLI_SSH1_MODIFIED_HANDSHAKE", "false"));
    }

    /**
     * Gets the CLI_PROMPT_EXPECT value.
     *
     * If this property is not defined, an empty String is returned.
     *
     * @return the CLI_PROMPT_EXPECT value
     */
    public String getCliPromptExpect() throws CliException {
        return getCredentialValue("CLI_PROMPT_EXPECT", "");
	}

	public String getCliDevicePromptTerminator() throws CliException {
        return getCredentialValue("CLI_DEVICE_PROMPT_TERMINATOR", "");
    }

    public String getCliPromptChangeExpression() throws CliException {
        return getCredentialValue("CLI_PROMPT_CHANGE_EXPRESSION", "");
    }

    /**
     * Performs a credential lookup if the requested credential is among the
     * required credentials, else throws.
     *
     * @param credentialName
     * @return the value of the credential
     * @throws CliException
     */
    public String getCredentialValue(String credentialName) throws CliException {
        // The attribute check comes before the lookup, so an undeclared name throws even when the
        // store holds a value for it.
        if (!connectionAttributes.contains(credentialName)) {
            throw buildException(CliErrorCode.ERROR_INVENTORY_LOOKUP, "Attribute " + credentialName + " was not specified as a connection attribute");
        }
        return credentials.getCredentialValue(credentialName);
    }

    /**
     * Performs a credential lookup if the requested credential is among the
     * required credentials, else throws.
     *
     * @param credentialName
     * @param defaultCredentialValue
     * @return the value of the credential
     * @throws CliException
     */
    public String getCredentialValue(String credentialName, String defaultCredentialValue) throws CliException {
        // The same check applies here; the default does not cover an undeclared name.
        if (!connectionAttributes.contains(credentialName)) {
            throw buildException(CliErrorCode.ERROR_INVENTORY_LOOKUP, "Attribute " + credentialName + " was not specified as a connection attribute");
        }
        return credentials.getCredentialValue(credentialName, defaultCredentialValue);
    }

    /**
     * The shorter overloads pass null or false for the remaining arguments, so their log
     * credentials are chosen from the error code.
     */
    public CliException buildException(CliErrorCode cause, String message) {
        return buildException(cause, message, null, false, null, null, null, null, null);
    }

    public CliException buildException(CliErrorCode cause, String message, Throwable e) {
        return buildException(cause, message, e, false, null, null, null, null, null);
    }

    public CliException buildException(CliErrorCode cause, String message, Throwable e, String[] logCredentials, CliSessionDescription session) {
        return buildException(cause, message, e, false, null, null, null, logCredentials, session);
    }

    public CliException buildException(CliErrorCode cause, String message, Throwable e, boolean performTeardown, String lastCommandSent, String errorMatchingOutput, String errorName, String[] logCredentials, CliSessionDescription session) {
        CliException toReturn = null;
        // An existing CliException is returned unchanged, with no credentials added and nothing
        // logged, so an error passed through twice keeps its first details.
        if (e instanceof CliException) {
            toReturn = (CliException) e;
        } else {
            TreeMap<String, Value> credentialValueMap = new TreeMap<String, Value>();

            Map<String, Value> collectedValues = credentials.getAllCredentialValuesAsValues();
            // Chosen by the prefix of the code's text: ERROR_HTTP gives the HTTP list, ERROR_TL1
            // the TL1 list, ERROR_WSMA the CLI list, and any other code, such as
            // ERROR_INVENTORY_LOOKUP, the standard list.
            if (logCredentials == null) {
                if (cause.toString().startsWith("ERROR_HTTP")) {
                    logCredentials = HTTP_LOG_CREDENTIALS;
                } else if (cause.toString().startsWith("ERROR_TL1")) {
                    logCredentials = TL1_LOG_CREDENTIALS;
                } else if (cause.toString().startsWith("ERROR_WSMA")) {
                    logCredentials = CLI_LOG_CREDENTIALS;
                } else {
                    logCredentials = STANDARD_LOG_CREDENTIALS;
                }
            }
            for (String logCredential : logCredentials) {
                Value credentialValue = collectedValues.get(logCredential);
                // A missing value is marked "<null>" when the name was declared, and "<not
                // fetched>" when it was not; the TreeMap keeps the entries sorted by name.
                if (credentialValue != null) {
                    credentialValueMap.put(logCredential, credentialValue);
                } else {
                    if (connectionAttributes.contains(logCredential)) {
                        credentialValueMap.put(logCredential, new Value("<null>"));
                    } else {
                        credentialValueMap.put(logCredential, new Value("<not fetched>"));
                    }
                }
            }

            // The exception carries this instance's device ID together with the collected
            // credential map.
            toReturn = new CliException(cause, getDeviceId(), message, e, performTeardown, lastCommandSent, errorMatchingOutput, errorName, credentialValueMap);

            StringBuilder logMessage = new StringBuilder();
            logMessage.append("CliException details:\n");
            // Only the non-null parts are added, one per line; performTeardown is always written.
            if (session != null) {
                logMessage.append("Device Session : " + session.getSessionDescription() + '\n');
            }
            if (cause != null) {
                logMessage.append("  code: " + cause.toString() + '\n');
            }
            if (e != null) {
                logMessage.append("  caused by: " + e.getClass().getCanonicalName() + '\n');
            }
            logMessage.append("  performTeardown: " + performTeardown + '\n');
            if (lastCommandSent != null) {
                logMessage.append("  lastCommandSent: " + lastCommandSent + '\n');
            }
            if (errorMatchingOutput != null) {
                logMessage.append("  errorMatchingOutput: " + errorMatchingOutput + '\n');
            }
            if (errorName != null) {
                logMessage.append("  errorName: " + errorName + '\n');
            }
            if (message != null) {
                logMessage.append("  message: " + message + '\n');
            }
            // Written at debug level through the transport communicator's shared logger.
            CliTransportCommunicator.logger.debug(logMessage.toString());
        }
        return toReturn;
    }

    @Override
    public int hashCode() {
        // Built from credentials and deviceId only, which equals always compares, so equal objects
        // get equal hashes even when equals also checks volatileCredentials.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((credentials == null) ? 0 : credentials.hashCode());
        result = prime * result + ((deviceId == null) ? 0 : deviceId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        CliCredentials other = (CliCredentials) obj;
        if (deviceId == null) {
            if (other.deviceId != null) {
                return false;
            }
        } else if (!deviceId.equals(other.deviceId)) {
            return false;
        }
        if (credentials == null) {
            if (other.credentials != null) {
                return false;
            }
        } else if (!credentials.equals(other.credentials)) {
            return false;
        }
        // Timing values count only when the other instance does not support updates; the check
        // reads the flag of other, not of this instance.
        if (!other.supportsCredentialsUpdates) {
            if (volatileCredentials == null) {
                if (other.volatileCredentials != null) {
                    return false;
                }
            } else if (!volatileCredentials.equals(other.volatileCredentials)) {
                return false;
            }
        }
        return true;
    }

    public void difference(CliCredentials other, StringBuilder builder) {
        // Copied into new HashMaps so the putAll calls below change only these copies.
        Map<String, Value> otherMap = new HashMap<String, Value>(other.credentials.getAllCredentialValuesAsValues());
        Map<String, Value> thisMap = new HashMap<String, Value>(credentials.getAllCredentialValuesAsValues());
        // Here this instance's flag decides; timing values replace any same-named entries in both
        // merged maps.
        if (!supportsCredentialsUpdates) {
            thisMap.putAll(volatileCredentials.getAllCredentialValuesAsValues());
            otherMap.putAll(other.volatileCredentials.getAllCredentialValuesAsValues());
        }

        List<String> missing = new ArrayList<String>();
        List<String> extra = new ArrayList<String>();
        List<String> different = new ArrayList<String>();
        // Keys only in this map are "missing", keys in both with unequal values (a null on just
        // one side counts) are "different", and keys only in other are "extra"; for example, this
        // {A=1,B=2} and other {B=3,C=4} append "Missing : [A] Extra : [C] Different : [B] ".
        for (Map.Entry<String, Value> entry : thisMap.entrySet()) {
            if (otherMap.containsKey(entry.getKey())) {
                Value otherValue = otherMap.get(entry.getKey());
                Value thisValue = entry.getValue();
                if ((thisValue == null && otherValue != null) || (thisValue != null && otherValue == null) || (thisValue != null && otherValue != null && !thisValue.equals(otherValue))) {
                    different.add(entry.getKey());
                }
            } else {
                missing.add(entry.getKey());
            }
        }
        for (String key : otherMap.keySet()) {
            if (!thisMap.containsKey(key)) {
                extra.add(key);
            }
        }
        // Nothing is appended when the maps match; list order follows HashMap iteration, which is
        // not sorted.
        if (!missing.isEmpty()) {
            builder.append("Missing : ").append(missing).append(" ");
        }
        if (!extra.isEmpty()) {
            builder.append("Extra : ").append(extra).append(" ");
        }
        if (!different.isEmpty()) {
            builder.append("Different : ").append(different).append(" ");
        }

    }

    public boolean getSingleByteReading() throws CliException {
        return Boolean.parseBoolean(getCredentialValue("CLI_SINGLE_BYTE_READING", "false"));
    }

    /**
     * Get the proxy host. The value is fetched from CLI_PROXY_ADDRESS, and if
     * not present, PROXY_ADDRESS.
     *
     * @return the proxy host, or an empty value if unspecified
     * @throws CliException 
     */
    public String getProxyAddress() throws CliException {
        String cliProxyAddress = getCredentialValue("CLI_PROXY_ADDRESS", "");
        // A blank or whitespace-only CLI_PROXY_ADDRESS falls back to PROXY_ADDRESS; that second
        // name must be declared only when the fallback runs.
        if (cliProxyAddress == null || cliProxyAddress.trim().length() == 0) {
            // try just proxy address
            cliProxyAddress = getCredentialValue("PROXY_ADDRESS", "");
        }
        return cliProxyAddress;
    }

    /**
     * Get the proxy port. The value is fetched from CLI_PROXY_PORT and if not present,
     * PROXY_PORT.
     * If unspecified, the value 1080 is returned.
     *
     * @return the proxy port to be used
     * @throws CliException 
     */
    public int getProxyPort() throws CliException {
        String proxyPortString = getCredentialValue("CLI_PROXY_PORT", "");
        if (proxyPortString == null || proxyPortString.trim().length() == 0) {
            // try just proxy port
            proxyPortString = getCredentialValue("PROXY_PORT", "");
        }
        // 1080 is used when neither name gives a non-blank value; a value such as " 8080 " is
        // trimmed before parsing and returns 8080.
        if (proxyPortString == null || proxyPortString.trim().length() == 0) {
            proxyPortString = "1080";
        }
        try {
            return Integer.parseInt(proxyPortString.trim());
        } catch (NumberFormatException nfe) {
            throw buildException(CliErrorCode.ERROR_INVENTORY_LOOKUP, "CLI_PROXY_PORT was not an integer");
        }
    }

    public boolean getUseCharBuffer() throws CliException {
        // Returns true without any lookup, so it never throws despite its signature.
        return true;
    }

    public boolean getNormalizeCarriageReturnLineFeed() {
        return true;
    }

    public boolean getCliInterpretBackspace() throws CliException {
        // Defaults to true, unlike the other boolean options here, which default to false.
        return Boolean.parseBoolean(getCredentialValue("CLI_INTERPRET_BACKSPACE", "true"));
    }

    public boolean getCliConsumeANSICtrlSeqs() throws CliException {
        return Boolean.parseBoolean(getCredentialValue("CLI_CONSUME_ANSI_CTRL_SEQS", "false"));
    }

    public boolean getCliRemoveSpcBeforeCtrlSeq() throws CliException {
        return Boolean.parseBoolean(getCredentialValue("CLI_REMOVE_SPC_BEFORE_CTRL_SEQ", "false"));
    }

    public String getCliCharset() throws CliException {
        return getCredentialValue("CLI_CHARSET", "");
    }

    @Override
    public String toString() {
        // Delegates to credentials, so deviceId and the removed timing values do not appear.
        return credentials.toString();
    }

}
