/*
 * Carries the failure details of a device CLI session as an exception. These details are a
 * CliErrorCode cause with a readable description, whether the session needs a full teardown, the
 * last command sent, the name and output of a matched error pattern, an optional transcript and a
 * credential name-to-value map. Each public constructor leads into the nine-argument constructor,
 * which always reports HandlerErrorCode.ERROR_HANDLER_ERROR to the superclass and keeps the
 * CLI-specific cause in its own field. Session text can also be set after construction, and the
 * two output setters keep at most the last 5 * 1024 characters.
 */
package com.cisco.nm.pal.cli;

import com.cisco.nm.pal.handler.DeviceHandlerException;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.util.types.Value;

import java.util.Map;

/**
 * CliException include an error code indicating the cause of the exception. If there is a credential error, we include
 * the name and value of the credential. We also indicate whether or not the session needs to be fully teardown on
 * cleanup.
 */

public class CliException extends DeviceHandlerException {

	private static final long serialVersionUID = 998032581830858738L;

	/**
	 * Fixed set of CLI failure causes, each paired with a human-readable description that
	 * getDescription returns unchanged.
	 */
	public enum CliErrorCode {

		UNSPECIFIED_ERROR("Unspecified error"), ERROR_CANCELLED("Operation has been cancelled by the operator"), ERROR_INVENTORY_LOOKUP(
		                "Failed to find required inventory parameters"), ERROR_TIMEOUT(
		                "A timeout occurred when trying to communicate with the device"), ERROR_LOGIN_PASSWORD(
		                "An authentication error occurred during connection or login"), ERROR_ENABLE_PASSWORD(
		                "A password authentication error occurred during the enable phase"), ERROR_CONNECTION(
		                "Connection to the device failed"), ERROR_CONNECTION_CLOSED(
		                "Connection to the device is closed"), ERROR_TRANSPORT_PROVIDER(
		                "Failed to create or find the transport provider for this device"), ERROR_CONFIG(
		                "Failed to configure device"), ERROR_SESSION_SCRIPT("Error in the CLI_SESSION_SCRIPT document"), ERROR_UNSUPPORTED_COMMAND_TYPE(
		                "The CLI session does not support the requested command type"), ERROR_UNSUPPORTED_TRANSPORT(
		                "The CLI session does not support the requested transport type"), ERROR_WSMA(
		                "General unexpected condition in the WSMA protocol"), ERROR_WSMA_SOAP_FAULT(
		                "WSMA reported a fault at the SOAP layer"), ERROR_NETCONF(
		                "General unexpected condition in the NETCONF protocol"), ERROR_NETCONF_RPC_ERROR(
		                "NETCONF reported an RPC error"), ERROR_HTTP("General unexpected condition in the HTTP protocol"), ERROR_HTTP_400(
		                "HTTP 400: Bad request"), ERROR_HTTP_401("HTTP 401: Unauthorized"), ERROR_HTTP_402(
		                "HTTP 402: Payment required"), ERROR_HTTP_403("HTTP 403: Forbidden"), ERROR_HTTP_404(
		                "HTTP 404: Not found"), ERROR_HTTP_405("HTTP 405: Method not allowed"), ERROR_HTTP_406(
		                "HTTP 406: Not acceptable"), ERROR_HTTP_407("HTTP 407: Proxy authentication required"), ERROR_HTTP_408(
		                "HTTP 408: Request timeout"), ERROR_HTTP_409("HTTP 409: Conflict"), ERROR_HTTP_410(
		                "HTTP 410: Gone"), ERROR_HTTP_411("HTTP 411: Length required"), ERROR_HTTP_412(
		                "HTTP 412: Precondition failed"), ERROR_HTTP_413("HTTP 413: Request entity too large"), ERROR_HTTP_414(
		                "HTTP 414: Request URI too large"), ERROR_HTTP_415("HTTP 415: Unsupported media type"), ERROR_HTTP_416(
		                "HTTP 416: Request range not satisfiable"), ERROR_HTTP_417("HTTP 417: Expectation failed"), ERROR_HTTP_500(
		                "HTTP 500: Internal server error"), ERROR_HTTP_501("HTTP 501: Not implemented"), ERROR_HTTP_502(
		                "HTTP 502: Bad gateway"), ERROR_HTTP_503("HTTP 503: Service unavailable"), ERROR_HTTP_504(
		                "HTTP 504: Gateway timeout"), ERROR_HTTP_505("HTTP 505: HTTP version not supported"), ERROR_CHARSET(
		                "Unsupported or unknown character set specified for the transport layer"), ERROR_SESSION_SCRIPT_ERROR_CONDITION(
		                "A pattern was matched indicating an error during session set-up or tear-down"), ERROR_TL1(
		                "Unexpected condition in the TL1 protocol");

		private final String description;

		private CliErrorCode(String description) {
			this.description = description;
		}

		public String getDescription() {
			return this.description;
		}
	}

	// Error Information
	private CliErrorCode code = CliErrorCode.UNSPECIFIED_ERROR;
	/**
	 * Defaults to false, so teardown is requested only when a caller passes true or calls
	 * setPerformTeardown.
	 */
	private boolean performTeardown = false;

	// Session Information
	private String errorMatchingOutput;
	private String errorName;
	private String lastCommandSent;
	/**
	 * No constructor sets this field, so it stays null until setFullTranscript is called.
	 */
	private String fullTranscript;

	// Credential Lookup Failure
	private Map<String, Value> credentialValueMap;


	@Deprecated
	public CliException(CliErrorCode code, String message) {
		// Both deprecated constructors take no device id and record the literal "Unknown" in its
		// place.
		this(code, "Unknown", message, null, false, null, null, null, null);
	}

	@Deprecated
	public CliException(CliErrorCode code, String message, Throwable th) {
		this(code, "Unknown", message, th, false, null, null, null, null);
	}

	public CliException(CliErrorCode code, String deviceId, String message) {
		this(code, deviceId, message, null);
	}

	public CliException(CliErrorCode code, String deviceId, String message, Throwable th) {
		this(code, deviceId, message, th, false, null, null, null, null);
	}

	/**
	 * Every other constructor delegates here, passing false for teardown and null for each session
	 * and credential field.
	 */
	public CliException(CliErrorCode code, String deviceId, String message, Throwable th, boolean performTeardown,
	                String lastCommandSent, String errorMatchingOutput, String errorName,
	                Map<String, Value> credentialValueMap) {
		// The superclass always gets the generic handler code, so callers read the specific cause
		// through getCliCode.
		super(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, deviceId, message, th);

		this.code = code;
		this.performTeardown = performTeardown;
		this.lastCommandSent = lastCommandSent;
		this.errorName = errorName;
		// Goes through the setter rather than a direct assignment so that the length cap also
		// applies to constructor input.
		setErrorMatchingOutput(errorMatchingOutput);
		// The map reference is stored as given and getCredentialValueMap returns that same
		// reference.
		this.credentialValueMap = credentialValueMap;
	}

	public CliErrorCode getCliCode() {
		return this.code;
	}

	public boolean getPerformTeardown() {
		return this.performTeardown;
	}

	public String getErrorMatchingOutput() {
		return this.errorMatchingOutput;
	}

	public String getErrorName() {
		return this.errorName;
	}

	public String getLastCommandSent() {
		return this.lastCommandSent;
	}

	public Map<String, Value> getCredentialValueMap() {
		return this.credentialValueMap;
	}

	public void setErrorName(String errorName) {
		this.errorName = errorName;
	}

	public void setLastCommandSent(String lastCommandSent) {
		this.lastCommandSent = lastCommandSent;
	}

	public void setFullTranscript(String fullTranscript) {
		final int maximumLength = 5 * 1024;
		// Text of exactly 5120 characters or less, and null, is stored unchanged.
		if (fullTranscript != null && fullTranscript.length() > maximumLength) {
			// Keeps the tail, where the latest output is, and marks the cut with a leading "...".
			// For example, a 6000-character transcript keeps characters 880 to 5999, giving a
			// stored length of 3 + 5120 = 5123.
			fullTranscript =
			                "..." + fullTranscript.substring(fullTranscript.length() - maximumLength,
			                                fullTranscript.length());
		}

		this.fullTranscript = fullTranscript;
	}

	public String getFullTranscript() {
		return fullTranscript;
	}

	public void setErrorMatchingOutput(String errorMatchingOutput) {
		final int maximumLength = 5 * 1024;
		// Same cap as the transcript, but no "..." marker is added, so the stored value is never
		// longer than 5120 characters.
		if (errorMatchingOutput != null && errorMatchingOutput.length() > maximumLength) {
			// For example, a 7000-character output keeps only its last 5120 characters, starting
			// at index 1880.
			errorMatchingOutput =
			                errorMatchingOutput.substring(errorMatchingOutput.length() - maximumLength,
			                                errorMatchingOutput.length());
		}
		this.errorMatchingOutput = errorMatchingOutput;
	}

	public void setPerformTeardown(boolean performTeardown) {
		this.performTeardown = performTeardown;
	}

}
