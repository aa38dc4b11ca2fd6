package com.cisco.nm.pal.cli.session.wsma;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.command.CliRunnerWsmaRequestCommand;
import com.cisco.nm.pal.cli.session.CliSessionCallback;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorExpectEngineCallback;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorSendEngineCallback;
import com.cisco.nm.pal.cli.transport.expect.ExpectResult;
import com.cisco.nm.util.types.Value;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Internal class for running a CLI command using Wsma/XML in-band protocols
 */
public class CliWsmaRequestRunner extends CliWsmaBaseRunner
	implements
		CliTransportCommunicatorExpectEngineCallback,
		CliTransportCommunicatorSendEngineCallback
	{
	
	/** Callback object for sending back result and exception to the user */
	private CliSessionCallback callback;
	
	/** Timeout while waiting for a response */
	private long timeout;
	
	/** Does it need closure after the request */
	boolean initialCallback;

	/** Constructor of this object
	 * @param callback callback to where we send the result back
	 * @param context  reference to the session we are running the command on
	 */
	public CliWsmaRequestRunner(
			CliSessionCallback callback,
			CliWsmaSessionContext context,
			long timeout) {
		super(context);
		this.callback = callback;
		this.timeout = timeout;
	}

	/** Run a command on the session
	 * @param command  command to run
	 */
	public void runCommandAsync(CliRunnerWsmaRequestCommand command, int correlatorNumber) {

		Element requestElement;
		
		// First get the request object
		try {
			// The caller's element is sent as it is given, and may be changed by having a
			// correlator added when it lacks one.
			requestElement = command.getRequestElement();
			
			// Check that the namespace of the document is supported
			checkNamespaceSupported(requestElement);
			
			// Set the correlator (if is not set by the user)
			setRequestCorrelator(requestElement, correlatorNumber);
		}
		catch (CliException ex) {
			// Some kind of internal processing exception. Report it as session failure and terminate.
			callback.sessionFailure(ex);
			// Nothing has been sent at this point, so no send or expect callbacks follow this
			// failure.
			return;
		}
		catch (Throwable th) {
			// Some kind of internal processing throwable. Report it as session failure and terminate.
			callback.sessionFailure(getContext().getCredentials().buildException(CliException.CliErrorCode.UNSPECIFIED_ERROR,
					"Error when running WSMA command " + th.getMessage(), th));
			return;
		}

		// We are initially calling this asycnhronously
		initialCallback = true;
		// Send the initial SOAP envelope
		getContext().sendSoapEnvelopeAsync(this, requestElement, -1);
	}



	/*********************/
	/** Async callbacks **/
	/*********************/

	/** Callback notifying successful "send" of the SOAP envelope.
	 */
	@Override
	public void sendSuccess() {
		// There are two sends, the request envelope and then its close. Only after the close is
		// the response awaited, using the caller's timeout.
		if (initialCallback) {
			// If this is the initial callback, then we now start the final close request
			initialCallback = false;
			getContext().sendSoapEnvelopeCloseAsync(this, -1);
		}
		else {
			getContext().expectDocument(this, timeout);
		}
	}	

	/** Callback notifying successful "expect" of the SOAP envelope.
	 */
	@Override
	public void expectResult(ExpectResult expectResult) {
		// Unlike the exec runner, only the element name is checked here, not its namespace. The
		// whole response element is returned to the caller.
		Element responseElement = null;
	    try {
		    // Process the document
	    	Document responseDocument = getContext().processExpectResult(expectResult);
			// Extract the envelope contents
		    responseElement = getContext().soapEnvelopeContentFromDocument(responseDocument);
			// Get the "response" element inside
			if (!responseElement.getNodeName().equals("response"))
				throw getContext().getCredentials().buildException(CliException.CliErrorCode.ERROR_WSMA,
												"Missing response element");
		}
	    catch (CliException ex) {
			// Some kind of internal processing exception. Report it as session failure and terminate.
			callback.sessionFailure(ex);
			return;
		}
		catch (Throwable th) {
			// Some kind of internal processing throwable. Report it as session failure and terminate.
			callback.sessionFailure(getContext().getCredentials().buildException(CliException.CliErrorCode.UNSPECIFIED_ERROR,
					"Error when running WSMA command " + th.getMessage(), th));
			return;
		}
		// At this point we got a result...
		callback.sessionRunCommandSuccess(new Value(responseElement, false));
	}

	/** Callback notifying failure during "expect" of the SOAP envelope.
	 * @param exception exception this will yield when throw in synchronous case
	 */
	@Override
	public void expectFailure(CliException exception) {
		// Failures from the transport are passed to the callback unchanged.
		callback.sessionFailure(exception);
	}

	/** Callback notifying failure during "send" of the SOAP envelope.
	 * @param exception exception this will yield when throw in synchronous case
	 */
	@Override
	public void sendFailure(CliException exception) {
		callback.sessionFailure(exception);
	}

}
