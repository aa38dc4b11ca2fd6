package com.cisco.nm.pal.cli.session.wsma;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.command.CliRunnerExpectPair;
import com.cisco.nm.pal.cli.runner.command.CliRunnerShowCommand;
import com.cisco.nm.pal.cli.session.CliSessionCallback;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorExpectEngineCallback;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorSendEngineCallback;
import com.cisco.nm.pal.cli.transport.expect.ExpectResult;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/** Internal class for running a CLI command using Wsma/XML in-band protocols
 */
public class CliWsmaExecRunner extends CliWsmaBaseRunner
	implements
		CliTransportCommunicatorExpectEngineCallback,
		CliTransportCommunicatorSendEngineCallback
	{
	
	/** Callback object for sending back result and exception to the user */
	private CliSessionCallback callback;
	
	/** Flag stored internally for "sendSuccess" to know if it the last event */
	private boolean initialCallback;
	
	/** Timeout while waiting for a response */
	private long timeout;

	/** Constructor of this object
	 * @param callback callback to where we send the result back
	 * @param context  reference to the session we are running the command on
	 */
	public CliWsmaExecRunner(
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
	public void runCommandAsync(CliRunnerShowCommand command, int correlatorNumber) {
		
		Element requestElement;

		// First build the whole synchronous request document
		try {
			// Create a document where we are gong to dump all this stuff
			Document requestDocument = XmlUtilities.createDocument();
			// Create the "root":
			requestElement = appendElement(requestDocument, requestDocument, "request");
			
			
			// Check that the namespace of the document is supported
			checkNamespaceSupported(requestElement);
			
			// Secs for maxWait.
			int maxWait = 10; // Default
			// A negative timeout keeps the default of 10 seconds. Otherwise the device gets half
			// the timeout, converted from milliseconds to seconds, for example 30000 ms gives 15
			// seconds, sent as "PT15S". A timeout below 2000 ms gives PT0S.
			if (timeout>=0) {
				maxWait = (int)(timeout/2000);
			}

			// Set the correlator number
			setRequestCorrelator(requestElement, correlatorNumber);
			
			// Create the "execCli" element
			Element execCLIElement = appendElement(requestDocument, requestElement, "execCLI");
			// Set the "maxWait" attribute
			setAttributeValue(requestDocument, execCLIElement, "maxWait", "PT" + maxWait + "S");
			
			// Create the "cmd" element with contents set to the command (prepared before sending over)
			appendTextElement(requestDocument, execCLIElement, "cmd", command.getMainCommand());
			
			// Do we have any interactive pairs to translate ?
			List<CliRunnerExpectPair> interactiveCommands = command.getExpectPairs();
			// Each expect pair becomes one dialogue element, in list order. A single regular
			// expression pair aborts the whole request before anything is sent.
			if (!interactiveCommands.isEmpty()) {
				// Then for each expect pair
				for (CliRunnerExpectPair expectPair : interactiveCommands) {
					// Create the "dialogue" element
					Element dialogueElement = appendElement(requestDocument, execCLIElement, "dialogue");
					// If the expect string is a regular expression (not escaped)
					if (!expectPair.getEscapeRegexp()) {
						// Throw an error, as there is no way to translate regexp on WSMA-exec
						throw getContext().getCredentials().buildException(CliException.CliErrorCode.ERROR_WSMA,
								"Unable to translate regular expressions in interactive expects, as WSMA-exec does not support them");
					}
					// Otherwise extract the expect from the pair
					String expect = expectPair.getRawExpect();
					// Create the "expect" element
					Element expectElement = appendTextElement(requestDocument, dialogueElement, "expect", expect);
					// Set the pattern match attribute to "embedded"
					setAttributeValue(requestDocument, expectElement, "match", "embedded");
					// Extract the reply from the pair
					String reply = expectPair.getReply();
					// Create the "reply" element
					appendTextElement(requestDocument, dialogueElement, "reply", reply);
				}
			}
		}
		catch (CliException ex) {
			// Some kind of internal processing exception. Report it as session failure and terminate.
			callback.sessionFailure(ex);
			// On failure nothing has been sent and initialCallback is left unset, so no send
			// callbacks are expected for this runner.
			return;
		}
		catch (Throwable th) {
			// Some kind of internal processing throwable. Report it as session failure and terminate.
			callback.sessionFailure(getContext().getCredentials().buildException(CliException.CliErrorCode.UNSPECIFIED_ERROR,
					"Error when running WSMA command " + th.getMessage(), th));
			// Any other throwable, runtime errors included, is wrapped so that the callback only
			// ever receives a CliException.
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
		// The first successful send is the request envelope, which is followed by the close of the
		// envelope. The second successful send is the close, after which the response is awaited.
		// The flag must be set before sending, or the close would be skipped.
		if (initialCallback) {
			// If this is the initial callback, then we now start the final close request
			initialCallback = false;
			getContext().sendSoapEnvelopeCloseAsync(this, -1);
		}
		else {
			// Only this path uses the caller's timeout; both sends pass -1.
			getContext().expectDocument(this, timeout);
		}
	}	

	/** Callback notifying successful "expect" of the SOAP envelope.
	 */
	@Override
	public void expectResult(ExpectResult expectResult) {
		// The response must be a "response" element in the exec namespace, or the command fails.
		Element responseElement;
		String strResult = "";
	    try {
		    // Process the document
	    	Document responseDocument = getContext().processExpectResult(expectResult);
			// Extract the envelope contents
		    responseElement = getContext().soapEnvelopeContentFromDocument(responseDocument);
			// Get the "response" element inside
			if (!responseElement.getNodeName().equals("response") || !responseElement.getNamespaceURI().equals(CliWsmaBaseRunner.WSMA_EXEC_NAMESPACE))
				throw new CliException(CliException.CliErrorCode.ERROR_WSMA,
												getContext().getCredentials().getDeviceId(),
												"Missing response element");
			// Extract the "execLog", which contains the dialog
            Element execLogElement = XmlUtilities.findNodeByName(responseElement, "execLog");
            // The device's dialogue is read from execLog. Only the last dialogueLog is used, and
            // an empty list makes get(-1) throw, which is reported as an unspecified error.
            if (execLogElement == null)
				throw new CliException(CliException.CliErrorCode.ERROR_WSMA,
												getContext().getCredentials().getDeviceId(),
												"Missing execLog element");
            // Find all "dialogueLog" containing the result
            List<Element> dialogueLogElements = XmlUtilities.findNodesByName(execLogElement, "dialogueLog");
            // We use only the last one
            Element dialogueElement = dialogueLogElements.get(dialogueLogElements.size()-1);
            // See if there is an errorInfo
            Element errorInfoElement = XmlUtilities.findNodeByName(dialogueElement, "errorInfo");
            // An errorInfo element in the last dialogue turns the reply into a failure. A missing
            // code or message is reported as "UNKNOWN".
            if (errorInfoElement != null) {
                String errorCode = XmlUtilities.getNodeContentsByName(errorInfoElement, "errorCode", "UNKNOWN");
                String errorMessage = XmlUtilities.getNodeContentsByName(errorInfoElement, "Message", "UNKNOWN");
				throw new CliException(CliException.CliErrorCode.ERROR_WSMA,
												getContext().getCredentials().getDeviceId(),
												"WSMA error, code \"" + errorCode + "\": " + errorMessage);
            }
			// See if there is a "received" element
            Element receivedElement = XmlUtilities.findNodeByName(dialogueElement, "received");
            // A missing received or text element is not an error; the command succeeds with an
            // empty string.
            if (receivedElement != null) {
            	Element textElement = XmlUtilities.findNodeByName(receivedElement, "text");
            	if (textElement != null) {
            		// And now set the CLI result to be the contents of this element
            		strResult = XmlUtilities.getTextNodes(textElement);
            	}
            }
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
		callback.sessionRunCommandSuccess(new Value(strResult));
	}

	/** Callback notifying failure during "expect" of the SOAP envelope.
	 * @param exception exception this will yield when throw in synchronous case
	 */
	@Override
	public void expectFailure(CliException exception) {
		// Failures from the transport are passed on unchanged, with no wrapping.
		callback.sessionFailure(exception);
	}

	/** Callback notifying failure during "send" of the SOAP envelope.
	 * @param exception exception this will yield when throw in synchronous case
	 */
	@Override
	public void sendFailure(CliException exception) {
		callback.sessionFailure(exception);
	}

	/**
	 * Helper functions
	 */

	private void setAttributeValue(Document document, Element element, String name, String value) {
		// Attributes are created in the exec namespace, the same namespace used for the elements.
		Attr attribute = document.createAttributeNS(CliWsmaBaseRunner.WSMA_EXEC_NAMESPACE, name);
		attribute.setNodeValue(value);
		NamedNodeMap attributes = element.getAttributes();
		attributes.setNamedItem(attribute);
	}

	private Element appendTextElement(Document document, Node parent, String tag, String text) {
		Element element = appendElement(document, parent, tag);
		Text textNode = document.createTextNode(text);
		element.appendChild(textNode);
		return element;
	}

	/**
	 * Every element built by this runner, the root included, is in the exec namespace.
	 * checkNamespaceSupported depends on this for the root.
	 */
	private Element appendElement(Document document, Node parent, String tag) {
		Element element =
			document.createElementNS(CliWsmaBaseRunner.WSMA_EXEC_NAMESPACE, tag);
		parent.appendChild(element);
		return element;
	}

}
