/*
 * Closes a NETCONF session by sending an rpc close-session, waiting for the reply and then ending
 * or continuing the teardown loop. execute builds the request from the context's message-id
 * counter and sends it. sendDocumentAsyncSuccess then waits for the reply with the same framing
 * settings. expectDocumentAsyncSuccess checks the reply's shape and then picks the next step. If
 * the specification has setup phases, startLoop continues into the host CLI's teardown; otherwise
 * haltLoopWithSuccess ends the loop. Every send or receive failure ends the loop through
 * haltLoopWithException.
 */
package com.cisco.nm.pal.cli.session.netconf;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.session.interactive.CliInteractiveSessionContext;
import com.cisco.nm.pal.cli.session.interactive.CliInteractiveSessionContextSessionTeardown;
import com.cisco.nm.pal.cli.session.interactive.CliInteractiveSessionPhaseList;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.XmlUtilities;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Performs tear-down for NETCONF CLI sessions
 */
public class CliInteractiveSessionContextSessionTeardownNetconf extends CliInteractiveSessionContextSessionTeardown implements NetconfDocumentExpectorCallback, NetconfDocumentSenderCallback {
    
    public CliInteractiveSessionContextSessionTeardownNetconf(CliInteractiveSessionContext context) {
        super(context);
    }

    /**
     * The context and credentials are cast to their NETCONF types, so this teardown works only
     * with a NetconfSessionContext and NetconfSessionCliCredentials.
     */
    public void execute() {
        
        NetconfSessionCliCredentials netconfCredentials = (NetconfSessionCliCredentials) context.getCredentials();
        NetconfSessionContext netconfSession = (NetconfSessionContext) context;
     
        // Generate the "close-session" message document
        Document closeSessionDoc = XmlUtilities.createDocument();
        Element rpcElem = closeSessionDoc.createElementNS(NetconfSession.NETCONF_1_0_BASE_NS, "rpc");
        // Uses the current counter value as the message-id and then advances the counter. For
        // example, counter 5 gives message-id "5" and leaves 6 for the next request.
        rpcElem.setAttribute("message-id", Integer.toString(netconfSession.getMessageIdNumber()));
        netconfSession.setMessageIdNumber(netconfSession.getMessageIdNumber()+1);
        closeSessionDoc.appendChild(rpcElem);
        Element closeSessionElem = closeSessionDoc.createElementNS(NetconfSession.NETCONF_1_0_BASE_NS, "close-session");
        rpcElem.appendChild(closeSessionElem);

        // The timeout is read after the counter has been advanced, so a failure here still uses up
        // that message-id.
        long deviceTimeout;
        try {
            deviceTimeout = netconfCredentials.getDeviceTimeout();
        } catch (CliException ex) {
            haltLoopWithException(ex);
            return;
        }

        // send the "close-session" message to the NETCONF server
        NetconfDocumentSender.sendDocumentAsync(this, netconfSession.getCommunicator(), netconfSession.getUseChunkedFraming(), netconfSession.getExpectEcho(), netconfSession.getUseNewlines(), netconfSession.getCharacterBased(), closeSessionDoc, deviceTimeout);
    }
    
    /**
     * Runs once close-session is sent; it reads the reply with the same chunked-framing and
     * character-based settings used for sending.
     */
    @Override
    public void sendDocumentAsyncSuccess() {
        
        NetconfSessionCliCredentials netconfCredentials = (NetconfSessionCliCredentials) context.getCredentials();
        NetconfSessionContext netconfSession = (NetconfSessionContext) context;
     
        long deviceTimeout;
        try {
            deviceTimeout = netconfCredentials.getDeviceTimeout();
        } catch (CliException ex) {
            haltLoopWithException(ex);
            return;
        }
        
        // read the response to the close-session message
        NetconfDocumentExpector.expectDocumentAsync(netconfSession.getUseChunkedFraming(), netconfSession.getCharacterBased(), this, netconfSession.getCommunicator(), netconfSession.getCredentials(), deviceTimeout);
    }

    /**
     * A missing rpc-reply root only logs a warning and ends with success. A wrong child count is
     * an error. A single child other than ok only logs a warning and teardown carries on.
     */
    @Override
    public void expectDocumentAsyncSuccess(Document closeSessionResponseDoc) {

        /**
         * Verify that the response to the close-session request is the correct OK message.
         * 
         * <rpc-reply xmlns="urn:ietf:params:xml:ns:netconf:base:1.0" xmlns:message-id="#">
         *     <ok/>
         * </rpc-reply>
         */
        
        Element rpcReplyElement = closeSessionResponseDoc.getDocumentElement();
        // Local names are compared, so a namespace prefix on the element does not affect the
        // match.
        if (rpcReplyElement.getLocalName().equals("rpc-reply")) {

            // verify that there is exactly one contained element, and it is <ok>
            List<Element> childElements = XmlUtilities.getChildElements(rpcReplyElement);
            // Zero or several children count as an error; for example, ok next to an rpc-error
            // element gives a count of 2.
            if (childElements.size() != 1) {
                haltLoopWithException(context.getCredentials().buildException(CliException.CliErrorCode.ERROR_NETCONF_RPC_ERROR, "The rpc-reply response to the NETCONF close-session message did not have exactly 1 nested element"));
                return;                
            }
            Element okElement = childElements.get(0);
            if (okElement.getLocalName().equals("ok")) {                
                if (PALLogger.logger.isDebugEnabled()) {
                    PALLogger.logger.debug(context.getSession().getSessionDescription() + " is closed.");
                }
            }
            else {
                // A single non-ok child only logs a warning and falls through to the host-CLI step
                // below.
                PALLogger.logger.warn(context.getSession().getSessionDescription() + " The response to the NETCONF close-session message was not the OK message");                
            }
        }
        else {
            // When the root is not rpc-reply, the loop ends as a success and the host-CLI step is
            // skipped.
            PALLogger.logger.warn(context.getSession().getSessionDescription() + " The response to the NETCONF close-session message was not rpc-reply");
            haltLoopWithSuccess();
            return;
        }
        
        // After closing the NETCONF session, if this is an inside-CLI NETCONF session, continue through
        // the loop's pipeline to close the host CLI session.

        NetconfSessionSpecification netconfSessionSpecification = (NetconfSessionSpecification) context.getSession().getCliSessionSpecification();
        // Setup phases being present marks an inside-CLI session, whose host CLI still needs
        // teardown steps.
        CliInteractiveSessionPhaseList netconfSetupPhases = netconfSessionSpecification.getNetconfSetupPhases();
        if (netconfSetupPhases != null) {
            // we may need to take further action for the host CLI
            startLoop();
        }
        else {
            // stop the phase list runner loop
            haltLoopWithSuccess();
        }
    }

    /**
     * Send and receive failures both stop the teardown loop with the exception.
     */
    @Override
    public void expectDocumentAsyncFailure(CliException ex) {
        haltLoopWithException(ex);
    }

    @Override
    public void sendDocumentAsyncFailure(CliException ex) {
        haltLoopWithException(ex);
    }
}
