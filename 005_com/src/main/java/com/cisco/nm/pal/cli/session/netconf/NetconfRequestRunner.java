/*
 * Runs one NETCONF rpc request asynchronously as a two-step chain. It checks the request, copies
 * it into a new document stamped with a message-id, and hands that document to
 * NetconfDocumentSender; once the send succeeds, it asks NetconfDocumentExpector for the reply.
 * The runner is its own callback for both steps, so sendDocumentAsyncSuccess starts the read and
 * the expector callbacks end the chain. The communicator and the framing, echo, newline and
 * character-mode flags are read from the shared NetconfSessionContext at each step. Results reach
 * the session callback as sessionFailure or sessionRunCommandSuccess.
 */
package com.cisco.nm.pal.cli.session.netconf;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.command.CliRunnerNetconfRequestCommand;
import com.cisco.nm.pal.cli.session.CliSessionCallback;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class NetconfRequestRunner implements NetconfDocumentExpectorCallback, NetconfDocumentSenderCallback {

    /*
     * Send the request, wait for the response, and return the response
     * document.
     */

    private NetconfSessionContext context;
    private CliSessionCallback callback;
    private long timeout;

    /**
     * The timeout is passed unchanged to both the sender and the expector; NetconfSessionContext
     * supplies the device timeout narrowed to int.
     */
    public NetconfRequestRunner(CliSessionCallback callback, NetconfSessionContext context, long timeout) {
        this.context = context;
        this.callback = callback;
        this.timeout = timeout;
    }

    protected NetconfSessionContext getContext() {
        return context;
    }

    public void runCommandAsync(CliRunnerNetconfRequestCommand command, int messageIdNumber) {
        Element requestElement = command.getRequestElement();

        // Make sure it's an rpc element in the NETCONF 1.0 namespace
        if (!requestElement.getLocalName().equals("rpc") || !NetconfSession.NETCONF_1_0_BASE_NS.equals(requestElement.getNamespaceURI())) {
            // Rejecting here ends the request before anything is written to the device.
            this.callback.sessionFailure(context.getCredentials().buildException(
                    CliException.CliErrorCode.ERROR_NETCONF, "NETCONF request was not an rpc"));
            return;
        }

        Document requestDocument = XmlUtilities.createDocument();
        // The deep import copies the whole rpc subtree into the new document, so the message-id
        // set below lands on the copy and the caller's element is left unchanged.
        requestDocument.appendChild(requestDocument.importNode(requestElement, true));

        // set the message-id attribute in the rpc element
        requestDocument.getDocumentElement().setAttribute("message-id", Integer.toString(messageIdNumber));

        // This returns at once; the outcome arrives later through sendDocumentAsyncSuccess or
        // sendDocumentAsyncFailure.
        NetconfDocumentSender.sendDocumentAsync(this,
                context.getCommunicator(),
                context.getUseChunkedFraming(),
                context.getExpectEcho(),
                context.getUseNewlines(),
                context.getCharacterBased(),
                requestDocument,
                timeout);
    }

    // Called from NetconfDocumentSender once the request has been sent.
    @Override
    public void sendDocumentAsyncSuccess() {
        // The read starts only after the request has been fully sent, and it uses the same framing
        // and character-mode flags as the send.
        NetconfDocumentExpector.expectDocumentAsync(
                context.getUseChunkedFraming(),
                context.getCharacterBased(),
                this,
                context.getCommunicator(),
                context.getCredentials(),
                timeout);
    }

    @Override
    public void expectDocumentAsyncSuccess(Document responseDocument) {
        // Only the root's local name is checked here; the reply's namespace and message-id are not
        // compared.
        if (!responseDocument.getDocumentElement().getLocalName().equals("rpc-reply")) {
            this.callback.sessionFailure(context.getCredentials().buildException(
                    CliException.CliErrorCode.ERROR_NETCONF, "NETCONF response was not an rpc-reply"));
            return;
        }

        // The whole reply document, root included, is handed back as the command result.
        this.callback.sessionRunCommandSuccess(new Value(responseDocument, false));
    }

    @Override
    public void expectDocumentAsyncFailure(CliException ex) {
        // Read failures are forwarded unchanged.
        this.callback.sessionFailure(ex);
    }

    @Override
    public void sendDocumentAsyncFailure(CliException ex) {
        // Send failures are forwarded unchanged, and in that case no read is started.
        this.callback.sessionFailure(ex);
    }
}
