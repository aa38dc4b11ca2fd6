/*
 * Runs the NETCONF handshake for a CLI session as a chain of asynchronous callbacks, and every
 * step passes results through the shared NetconfSessionContext. For an inside-CLI session that has
 * setup phases, execute first runs them through a phase-list runner; otherwise it goes straight to
 * phaseListFinishedSuccess. That step copies the framing and echo settings from the credentials
 * into the context and waits for the server hello. The server hello is checked and its session ID
 * and capabilities are stored, then the client hello is sent. Once the send succeeds, framing may
 * switch to chunked, and the session is marked set up and reported as started.
 */
package com.cisco.nm.pal.cli.session.netconf;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.session.interactive.CliInteractiveSessionPhaseList;
import com.cisco.nm.pal.cli.session.interactive.CliInteractiveSessionPhaseListRunner;
import com.cisco.nm.pal.cli.session.interactive.CliInteractiveSessionPhaseListRunnerCallback;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.XmlUtilities;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Performs session setup steps for NETCONF CLI sessions
 */
public class CliInteractiveSessionContextSessionSetupNetconf implements CliInteractiveSessionPhaseListRunnerCallback, NetconfDocumentExpectorCallback, NetconfDocumentSenderCallback {
    
    /**
     * Shared with the expector, the sender and the runner: it holds the credentials, the
     * communicator, the framing flags, the supported-capability set and the session callback that
     * every outcome is reported to.
     */
    private NetconfSessionContext context;

    public CliInteractiveSessionContextSessionSetupNetconf(NetconfSessionContext context) {
        this.context = context;
    }
    
    /**
     * Entry point; decides whether the host-CLI setup phases must run before the hello exchange.
     */
    public void execute() {
        NetconfSessionCliCredentials netconfCredentials = context.getNetconfSessionCredentials();
        boolean insideCli = false;
        try {
            insideCli = netconfCredentials.getNetconfInsideCLI();
        } catch (CliException e) {
            // A credential lookup failure ends setup here; the return keeps the hello exchange
            // from starting with unknown settings.
            phaseListFinishedFailure(e);
            return;
        }
        if (insideCli) {
            // The cast requires inside-CLI sessions to carry a NetconfSessionSpecification.
            NetconfSessionSpecification netconfSessionSpecification = (NetconfSessionSpecification) context.getSession().getCliSessionSpecification();
            CliInteractiveSessionPhaseList netconfSetupPhases = netconfSessionSpecification.getNetconfSetupPhases();
            if (netconfSetupPhases != null) {
                // This object is the runner's callback, so the phase list's outcome comes back
                // through phaseListFinishedSuccess or phaseListFinishedFailure.
                CliInteractiveSessionPhaseListRunner runner = new CliInteractiveSessionPhaseListRunner(this, context, netconfSetupPhases);
                runner.startIteration();                
            }
            else {
                phaseListFinishedSuccess();    
            }
        }
        else {
            phaseListFinishedSuccess();
        }
    }

    /**
     * Copies the char-buffer, echo and newline settings into the context before any document is
     * read, because the expector and the later sender take these values from the context.
     */
    @Override
    public void phaseListFinishedSuccess() {
        
        NetconfSessionCliCredentials netconfCredentials = context.getNetconfSessionCredentials();
        long deviceTimeout;
        try {
            context.setCharacterBased(netconfCredentials.getUseCharBuffer());
            context.setExpectEcho(netconfCredentials.getNetconfExpectEcho());
            context.setUseNewlines(netconfCredentials.getNetconfUseNewlines());
            deviceTimeout = netconfCredentials.getDeviceTimeout();
        } catch (CliException ex) {
            phaseListFinishedFailure(ex);
            return;
        }
        
        // read the hello message from the server
        NetconfDocumentExpector.expectDocumentAsync(context.getUseChunkedFraming(), context.getCharacterBased(), this, context.getCommunicator(), context.getCredentials(), deviceTimeout);
    }

    /**
     * Checks the server hello in a fixed order: root name, session ID, capabilities. Any failure
     * is reported and returns before the client hello is sent.
     */
    @Override
    public void expectDocumentAsyncSuccess(Document helloDocument) {
        
        // excavate the important information from the hello message
        long deviceTimeout;
        try {
            Element helloElement = helloDocument.getDocumentElement();
    
            // The full node name is compared, so the root must be named exactly "hello".
            if (!helloElement.getNodeName().equals("hello")) {
                throw context.getCredentials().buildException(CliException.CliErrorCode.ERROR_NETCONF, "Missing hello message");
            }
    
            // First look for the session ID.  This must be found in the message.
    
            String sessionIdValue = XmlUtilities.getNodeContentsByName(helloElement, "session-id");
            if (sessionIdValue == null) {
                throw context.getCredentials().buildException(CliException.CliErrorCode.ERROR_NETCONF, "Missing session ID in hello message");
            }
    
            // Save the session ID in the session context
            context.setSessionId(sessionIdValue);
    
            // Next, look to see what the server tells us about its capabilities.
    
            Element capabilitiesElement = XmlUtilities.findNodeByName(helloElement, "capabilities");
            if (capabilitiesElement == null) {
                throw context.getCredentials().buildException(CliException.CliErrorCode.ERROR_NETCONF, "Missing capabilities element in hello message");
            }
    
            List<Element> capabilityElements = XmlUtilities.findNodesByName(capabilitiesElement, "capability");
            for (Element namespaceElement : capabilityElements) {
                
                // Each capability's text is trimmed so the stored value carries no whitespace from
                // indented XML.
                context.getSupportedCapabilities().add(XmlUtilities.getTextNodes(namespaceElement).trim());
            }
            
            deviceTimeout = context.getCredentials().getDeviceTimeout();

        } catch (CliException ex) {
            // CliExceptions from the checks above are passed on unchanged as session failures.
            context.getSession().getSessionCallback().sessionFailure(ex);
            return;
        } catch (Exception e) {
            // Any other exception, such as a runtime error from DOM handling, is wrapped as
            // UNSPECIFIED_ERROR with its message and cause kept.
            context.getSession().getSessionCallback().sessionFailure(context.getCredentials().buildException(CliException.CliErrorCode.UNSPECIFIED_ERROR, "Exception during CLI session setup, " + e.getMessage() + ", ", e));
            return;
        }
        
        // send the client hello message
        Document clientHelloDocument = createClientHelloDocument("urn:ietf:params:netconf:base:1.0", NetconfSession.NETCONF_1_1_BASE_CAPABILITY);
        NetconfDocumentSender.sendDocumentAsync(this, context.getCommunicator(), context.getUseChunkedFraming(), context.getExpectEcho(), context.getUseNewlines(), context.getCharacterBased(), clientHelloDocument, deviceTimeout);        
    }
    
    @Override
    public void sendDocumentAsyncSuccess() {

        // Chunked framing is turned on only after the client hello has gone out, so the hello
        // itself uses the framing set before. If the server listed only the 1.0 base, framing
        // stays as it was.
        if (context.isCapabilitySupported(NetconfSession.NETCONF_1_1_BASE_CAPABILITY)) {
        
            // the server supports capability NETCONF_1_1_BASE_CAPABILITY, so set the context to support it
            if (PALLogger.logger.isDebugEnabled()) {
                PALLogger.logger.debug(context.getSession().getSessionDescription() + " server indicated 1.1 support, switching to chunked message framing");
            }
            context.setUseChunkedFraming(true);
        }

        if (PALLogger.logger.isDebugEnabled()) {
            PALLogger.logger.debug(context.getSession().getSessionDescription() + " is set up.");
        }
        // The setup flag is set before the session callback is told of success.
        context.setSessionIsSetup(true);
        context.getSession().getSessionCallback().sessionStartSuccess();
    }
    
    /**
     * Builds hello, then capabilities, then one capability element per argument, all in the 1.0
     * base namespace. With no arguments the capabilities element is empty.
     */
    private Document createClientHelloDocument(String ... capabilities) {
        
        Document clientHelloDocument = XmlUtilities.createDocument();
        Element helloRoot = clientHelloDocument.createElementNS(NetconfSession.NETCONF_1_0_BASE_NS, "hello");
        clientHelloDocument.appendChild(helloRoot);
        Element capabilitiesElem = clientHelloDocument.createElementNS(NetconfSession.NETCONF_1_0_BASE_NS, "capabilities");
        helloRoot.appendChild(capabilitiesElem);
        
        // for each of the capability string passed to this method, add a capability element to the client hello
        for (String capabilityString : capabilities) {
            Element capabilityElem = clientHelloDocument.createElementNS(NetconfSession.NETCONF_1_0_BASE_NS, "capability");
            Node capabilityTextNode = clientHelloDocument.createTextNode(capabilityString);
            capabilityElem.appendChild(capabilityTextNode);
            capabilitiesElem.appendChild(capabilityElem);
        }
        
        return clientHelloDocument;
    }

    /**
     * All three failure callbacks forward the exception to the session callback unchanged and do
     * not retry.
     */
    @Override
    public void expectDocumentAsyncFailure(CliException ex) {
        context.getSession().getSessionCallback().sessionFailure(ex);
    }

    @Override
    public void phaseListFinishedFailure(CliException ex) {
        context.getSession().getSessionCallback().sessionFailure(ex);
    }

    @Override
    public void sendDocumentAsyncFailure(CliException ex) {
        context.getSession().getSessionCallback().sessionFailure(ex);
    }
}
