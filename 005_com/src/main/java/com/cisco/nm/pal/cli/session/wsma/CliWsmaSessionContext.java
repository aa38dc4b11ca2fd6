/*
 * Runs a WSMA session as SOAP documents over a CLI transport, each document ending with the
 * "]]>]]>" terminator. When the transport starts, startSuccess waits for the device's hello
 * document, and expectResult checks it. From the hello it takes the SOAP version (unless one was
 * configured), the wsma-id and the supported namespaces, then reports session start. Only after
 * that should commands go through runCommandAsync. It hands each command to an exec or request
 * runner, and those runners use sendSoapEnvelopeAsync, expectDocument, processExpectResult and
 * soapEnvelopeContentFromDocument to exchange envelopes.
 */
package com.cisco.nm.pal.cli.session.wsma;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.command.CliRunnerCommand;
import com.cisco.nm.pal.cli.runner.command.CliRunnerShowCommand;
import com.cisco.nm.pal.cli.runner.command.CliRunnerWsmaRequestCommand;
import com.cisco.nm.pal.cli.session.CliSession;
import com.cisco.nm.pal.cli.session.CliSessionContextBase;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicator;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorExpectEngineCallback;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorSendEngineCallback;
import com.cisco.nm.pal.cli.transport.expect.Expect;
import com.cisco.nm.pal.cli.transport.expect.ExpectResult;
import com.cisco.nm.pal.cli.transport.expect.SimpleRegexExpect;
import com.cisco.nm.pal.cli.transport.expect.StringExpectResult;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.RegexUtil;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlUtilitiesException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

public class CliWsmaSessionContext extends CliSessionContextBase implements
		CliTransportCommunicatorExpectEngineCallback {

	private static final String SOAP_11_NS = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String SOAP_12_NS = "http://www.w3.org/2003/05/soap-envelope";

	public enum SoapMode {
		SOAP_11, SOAP_12
	};

	/**
	 * Transport types this session can run over; getSupportedTransportTypes returns this same
	 * list.
	 */
	private static List<String> SUPPORTED_TRANSPORT_TYPES = Arrays.asList(
			"ssh2", "ssh2sync", "ssh2async", "test", "testasync", "concurrentTest");

	/**
	 * SOAP version used to build outgoing envelopes. It is set while the hello is processed,
	 * either detected from the hello or copied from configuredSoapMode.
	 */
	private SoapMode soapMode;
	private List<String> supportedNamespaces = new ArrayList<String>();
	private String wsmaID;
	private SoapMode configuredSoapMode;
	/**
	 * Correlator handed to the next command. One counter serves both runner types, so numbers rise
	 * across all commands on this session.
	 */
	private int correlatorNumber = 1;
	/**
	 * Set once the hello has been accepted, so a later startSuccess skips the hello exchange and
	 * reports success at once.
	 */
	private boolean sessionIsSetup = false;

	public CliWsmaSessionContext(CliSession session) {
		super(session);
	}

	@Override
	public List<String> getSupportedTransportTypes() {
		return SUPPORTED_TRANSPORT_TYPES;
	}

	@Override
	public void startSuccess() {
		// The first start must read the device hello before reporting success. Failing to read the
		// timeout ends the start through startFailure.
		if (!sessionIsSetup) {
			long timeOut;
			try {
				timeOut = getCredentials().getDeviceTimeout();
			} catch (CliException ex) {
				startFailure(ex);
				return;
			}
			expectDocument(this, timeOut);
		} else {
			getSession().getSessionCallback().sessionStartSuccess();
		}
	}

	@Override
	public void expectResult(ExpectResult expectResult) {

		try {
			Document helloDocument = processExpectResult(expectResult);

			// Figure out what soap mode we're using.
			Element rootElement = helloDocument.getDocumentElement();
			// A configured mode wins over detection. If the root namespace matches neither SOAP
			// namespace, soapMode keeps its previous value.
			if (rootElement != null && configuredSoapMode == null) {
				if (rootElement.getNamespaceURI().equals(SOAP_11_NS)) {
					soapMode = SoapMode.SOAP_11;
				} else if (rootElement.getNamespaceURI().equals(SOAP_12_NS)) {
					soapMode = SoapMode.SOAP_12;
				}
			} else {
				soapMode = configuredSoapMode;
			}

			Element helloRequestElement = soapEnvelopeContentFromDocument(helloDocument);

			// The single body child must be a "request" element in the urn:cisco:wsma-hello
			// namespace.
			if (!helloRequestElement.getNodeName().equals("request")
					|| !helloRequestElement.getNamespaceURI().equals(
							"urn:cisco:wsma-hello")) {
				throw getCredentials().buildException(
						CliException.CliErrorCode.ERROR_WSMA,
						"Missing hello request element");
			}

			String wsmaIDAttrValue = XmlUtilities.getAttributeValue(
					helloRequestElement, "wsma-id");
			if (wsmaIDAttrValue == null) {
				throw getCredentials().buildException(
						CliException.CliErrorCode.ERROR_WSMA,
						"Missing wsma-id attribute in hello request");
			}
			this.wsmaID = wsmaIDAttrValue;

			Element supportedNamespacesListElement = XmlUtilities
					.findNodeByName(helloRequestElement,
							"supportedNamespacesList");

			if (supportedNamespacesListElement == null) {
				throw getCredentials()
						.buildException(
								CliException.CliErrorCode.ERROR_WSMA,
								"Missing supportedNamespacesList element in hello request");
			}

			List<Element> namespaceElements = XmlUtilities.findNodesByName(
					supportedNamespacesListElement, "namespace");

			// Each namespace element's text is appended. isNamespaceSupported later answers by
			// exact string match against this list.
			for (Element namespaceElement : namespaceElements) {
				this.supportedNamespaces.add(XmlUtilities
						.getTextNodes(namespaceElement));
			}

		} catch (CliException ex) {
			// Every failure while reading the hello ends the start through startFailure, and the
			// session is not marked as set up. Exceptions other than CliException are wrapped as
			// UNSPECIFIED_ERROR.
			startFailure(ex);
			return;
		} catch (Exception e) {
			startFailure(getCredentials().buildException(
					CliException.CliErrorCode.UNSPECIFIED_ERROR,
					"Exception during CLI session setup, " + e.getMessage()
							+ ", ", e));
			return;
		}

		sessionIsSetup = true;
		getSession().getSessionCallback().sessionStartSuccess();
	}

	@Override
	public void expectFailure(CliException ex) {
		startFailure(ex);
	}

	/**
	 * Errors are not thrown to the caller but reported through sessionFailure. A command that is
	 * neither a show nor a WSMA request command fails with ERROR_UNSUPPORTED_COMMAND_TYPE.
	 */
	public void runCommandAsync(CliRunnerCommand command) {
		try {
			// The device timeout is narrowed to int for the runners.
			int timeout = (int) getCredentials().getDeviceTimeout();
			if (command instanceof CliRunnerShowCommand) {
				CliWsmaExecRunner runner = new CliWsmaExecRunner(getSession()
						.getSessionCallback(), this, timeout);
				// Post-increment, so the first command gets correlator 1 and the second gets 2.
				runner.runCommandAsync((CliRunnerShowCommand) command,
						correlatorNumber++);
			} else if (command instanceof CliRunnerWsmaRequestCommand) {
				CliWsmaRequestRunner runner = new CliWsmaRequestRunner(
						getSession().getSessionCallback(), this, timeout);
				runner.runCommandAsync(
						(CliRunnerWsmaRequestCommand) command, correlatorNumber++);
			} else {
				throw getCredentials().buildException(
						CliException.CliErrorCode.ERROR_UNSUPPORTED_COMMAND_TYPE,
						"Command type "+command.getClass().getSimpleName()+" not supported by WSMA session.");
			}
		} catch (CliException ex) {
			getSession().getSessionCallback().sessionFailure(ex);
		} catch (Throwable th) {
			getSession().getSessionCallback().sessionFailure(
					getCredentials().buildException(
							CliException.CliErrorCode.UNSPECIFIED_ERROR,
							th.getMessage(), th));
		}

	}

	public boolean isNamespaceSupported(String namespace) {
		return this.supportedNamespaces.contains(namespace);
	}

	public String getWsmaID() {
		return this.wsmaID;
	}

	/**
	 * Wraps requestElement in a fresh SOAP envelope built for soapMode and sends it with a
	 * trailing newline. Setup must have finished first, because soapMode is chosen while the hello
	 * is read.
	 */
	public void sendSoapEnvelopeAsync(
			CliTransportCommunicatorSendEngineCallback callback,
			Element requestElement, long timeout) {
		Document requestDocument = XmlUtilities.createDocument();

		Element soapBodyElement = createSoapBody(soapMode, requestDocument);
		// The request element belongs to another DOM document, so it is deep-copied with
		// importNode before it can be appended here.
		soapBodyElement.appendChild(requestDocument.importNode(requestElement,
				true));

		CliTransportCommunicator communicator = getCommunicator();
		if (PALLogger.logger.isDebugEnabled()) {
			PALLogger.logger.debug(getSession().getSessionDescription()
					+ " sent document:");
			PALLogger.logger.debug(XmlUtilities.prettyPrint(requestDocument));
		}

		// Send the flattened XML, without pretty printing.
		communicator.sendStringAsync(callback, XmlUtilities
				.toFlatXmlString(requestDocument), timeout, CliTransportCommunicator.SendOptionsWithNewLine);
	}

	/**
	 * Sends the bare terminator line that ends a WSMA document.
	 */
	public void sendSoapEnvelopeCloseAsync(
			CliTransportCommunicatorSendEngineCallback callback, long timeout) {
		CliTransportCommunicator communicator = getCommunicator();
		communicator.sendStringAsync(callback, "]]>]]>", timeout, CliTransportCommunicator.SendOptionsWithNewLine);
	}

	// throws if there is a fault or SOAP error
	public Element soapEnvelopeContentFromDocument(Document soapDocument)
			throws CliException {
		Element soapEnvelopeElement = soapDocument.getDocumentElement();
		if (!soapEnvelopeElement.getLocalName().equals("Envelope")) {
			throw getCredentials().buildException(
					CliException.CliErrorCode.ERROR_WSMA,
					"WSMA response soap envelope element not found");
		}
		Element soapBodyElement = XmlUtilities.findNodeByName(
				soapEnvelopeElement, "Body");
		if (soapBodyElement == null) {
			throw getCredentials().buildException(
					CliException.CliErrorCode.ERROR_WSMA,
					"WSMA response soap body element not found");
		}
		Element soapFaultElement = XmlUtilities.findNodeByName(soapBodyElement,
				"Fault");

		if (soapFaultElement != null) {
			throw getCredentials().buildException(
					CliException.CliErrorCode.ERROR_WSMA_SOAP_FAULT,
					XmlUtilities.toFlatXmlString(soapFaultElement));
		}

		List<Element> elements = XmlUtilities.getChildElements(soapBodyElement);

		if (elements.size() != 1) {
			throw getCredentials()
					.buildException(
							CliException.CliErrorCode.ERROR_WSMA_SOAP_FAULT,
							"Expected SOAP body to contain exactly one child element");
		}

		return elements.get(0);
	}

	/**
	 * Registers a single expect for the terminator with match value 1, escaped so it matches
	 * literally. Cumulative mode keeps the received text so far, so the whole document reaches
	 * processExpectResult.
	 */
	public void expectDocument(
			CliTransportCommunicatorExpectEngineCallback callback, long timeout) {
		List<Expect> expects = new ArrayList<Expect>();
		expects.add(new SimpleRegexExpect(RegexUtil.escapeRE("]]>]]>"), 1));
		getCommunicator().expectAsync(callback, expects, timeout, false, true); // singleExpect
																				// =
																				// false,
																				// cumulative
																				// =
																				// true
	}

	// Throws if anything failed.
	public Document processExpectResult(ExpectResult expectResult)
			throws CliException {

		// Only a match of the terminator expect (value 1) is accepted.
		if (expectResult == null
				|| expectResult.getInputMatcher().getValue() != 1) {
			throw getCredentials().buildException(
					CliException.CliErrorCode.ERROR_TIMEOUT,
					"WSMA XML terminator not successfully matched");
		}

		// The text up to the first terminator is trimmed and taken as the document. For example
		// "\n <a/> \n]]>]]>" gives "<a/>".
		String matched = ((StringExpectResult) expectResult).getMatched();

		String xmlDocumentString = matched.substring(0,
				matched.indexOf("]]>]]>")).trim();

		// Only whitespace before the terminator gives ERROR_WSMA rather than a parse attempt.
		if (xmlDocumentString.length() == 0) {
			throw getCredentials()
					.buildException(CliException.CliErrorCode.ERROR_WSMA,
							"WSMA session expected XML document but found empty string");
		}

		Document responseDocument = null;
		try {
			responseDocument = XmlUtilities
					.stringToDocumentWithException(xmlDocumentString);
		} catch (XmlUtilitiesException e) {
			// A parse failure is reported as ERROR_WSMA, and the parser's own message is not
			// included.
			throw getCredentials().buildException(
					CliException.CliErrorCode.ERROR_WSMA,
					"Could not parse WSMA XML document");
		}

		if (PALLogger.logger.isDebugEnabled()) {
			PALLogger.logger.debug(getSession().getSessionDescription()
					+ " received document:");
			PALLogger.logger.debug(XmlUtilities.prettyPrint(responseDocument));
		}

		return responseDocument;
	}

	/**
	 * Builds an empty SOAP:Envelope containing a SOAP:Body as the root of requestDocument and
	 * returns the Body for the caller to fill. SOAP_11 also adds a SOAP:encodingStyle attribute,
	 * and SOAP_12 adds none.
	 */
	private static Element createSoapBody(SoapMode soapMode,
			Document requestDocument) {
		if (soapMode.equals(SoapMode.SOAP_11)) {
			Element soapEnvelopeElement = requestDocument.createElementNS(SOAP_11_NS,
					"Envelope");
			requestDocument.appendChild(soapEnvelopeElement);
			// Setting the prefix causes us to use a SOAP: prefix.
			soapEnvelopeElement.setPrefix("SOAP");

			// Create the SOAP:encoding
			NamedNodeMap attributes = soapEnvelopeElement.getAttributes();
			// The attribute is created without a namespace, so its name is the literal string
			// "SOAP:encodingStyle".
			Attr soapEncAttribute = requestDocument
					.createAttribute("SOAP:encodingStyle");
			soapEncAttribute.setNodeValue("http://schemas.xmlsoap.org/soap/encoding/");
			attributes.setNamedItem(soapEncAttribute);

			// Create the Body, note that we use the SOAP: prefix.
			Element soapBodyElement = requestDocument.createElementNS(SOAP_11_NS,
					"Body");
			soapBodyElement.setPrefix("SOAP");
			soapEnvelopeElement.appendChild(soapBodyElement);
			return soapBodyElement;
		} else {
			Element soapEnvelopeElement = requestDocument.createElementNS(SOAP_12_NS,
					"Envelope");
			requestDocument.appendChild(soapEnvelopeElement);
			// Setting the prefix causes us to use a SOAP: prefix.
			soapEnvelopeElement.setPrefix("SOAP");
			Element soapBodyElement = requestDocument.createElementNS(SOAP_12_NS,
					"Body");
			soapBodyElement.setPrefix("SOAP");
			soapEnvelopeElement.appendChild(soapBodyElement);
			return soapBodyElement;
		}
	}

	// Test code.
	public static void main(String[] args) {
		// Prints the empty envelope each mode produces.
		Document requestDocument11 = XmlUtilities.createDocument();
		createSoapBody(SoapMode.SOAP_11, requestDocument11);
		System.out.println(XmlUtilities.prettyPrint(requestDocument11));

		Document requestDocument12 = XmlUtilities.createDocument();
		createSoapBody(SoapMode.SOAP_12, requestDocument12);
		System.out.println(XmlUtilities.prettyPrint(requestDocument12));

	}

	/**
	 * A non-null value makes the next hello use this mode instead of detecting it. It has to be
	 * set before the hello arrives.
	 */
	public void setConfiguredSoapMode(SoapMode configuredSoapMode) {
		this.configuredSoapMode = configuredSoapMode;
	}

	@Override
	public void teardownAsync() {
		getSession().getSessionCallback().sessionTeardownSuccess();
	}
}
