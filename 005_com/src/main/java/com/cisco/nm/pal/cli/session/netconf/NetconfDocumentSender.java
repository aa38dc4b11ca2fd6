/*
 * Writes one XML document to a CliTransportCommunicator without blocking, then notifies a
 * NetconfDocumentSenderCallback. sendDocumentAsync chooses one of three one-shot senders: chunked
 * framing, end-of-message framing over strings, or end-of-message framing over raw bytes. Each
 * sender serializes the document first, then moves through a Stage enum. Each write is started
 * asynchronously, and the communicator's sendSuccess callback triggers the next stage. The final
 * stage reports success, and the first send failure stops the sequence and reports it.
 */
package com.cisco.nm.pal.cli.session.netconf;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicator;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorSendEngineCallback;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.XmlUtilities;

import org.w3c.dom.Document;

/**
 * Handles sending of XML documents. 
 * 
 *
 */
public class NetconfDocumentSender {
    /**
     * Send an XML document in an event-driven fashion. Do not block the thread.
     * The callback is informed when this is complete.
     * @param callback the callback to receive events
     * @param communicator 
     * @param useChunkedFraming true if netconf chunked framing should be used
     * @param expectEcho true if the client should expect echoed characters
     * @param useNewlines true if newlines should be sent
     * @param charBased true if characters are being used
     * @param document the document to send
     * @param timeout the timeout in ms for reading the expected echo
     */
    public static void sendDocumentAsync(
            NetconfDocumentSenderCallback callback,
            CliTransportCommunicator communicator,
            boolean useChunkedFraming,
            boolean expectEcho,
            boolean useNewlines,
            boolean charBased,
            Document document,
            long timeout) {
        // The pretty-printed document is logged before any framing is chosen, so it appears in the
        // log even if serialization later fails.
        if (PALLogger.logger.isDebugEnabled()) {
            PALLogger.logger.debug(communicator.getCliSession().getSessionDescription() + " sent document:");
            PALLogger.logger.debug(XmlUtilities.prettyPrint(document));
        }
        // Chunked framing takes precedence over charBased. The chunked sender is not given
        // expectEcho, useNewlines or timeout, so those settings have no effect in that mode.
        if (useChunkedFraming) {
            NetconfDocumentSenderChunked sender = new NetconfDocumentSenderChunked(
                    callback,
                    communicator);
            sender.sendDocumentUsingChunkedFraming(document);
        }
        else if (charBased) {
            NetconfDocumentSenderEOMChar sender = new NetconfDocumentSenderEOMChar(
                    callback,
                    communicator,
                    expectEcho,
                    useNewlines);
            sender.sendDocumentUsingEOMFraming(document, timeout);
        }
        else {
            NetconfDocumentSenderEOM sender = new NetconfDocumentSenderEOM(
                    callback,
                    communicator,
                    expectEcho,
                    useNewlines);
            sender.sendDocumentUsingEOMFraming(document, timeout);
        }
    }
       
    // state machine to handle sending of chunked framing
    private static class NetconfDocumentSenderChunked implements CliTransportCommunicatorSendEngineCallback {
        private NetconfDocumentSenderCallback callback;
        private CliTransportCommunicator communicator;
        private enum Stage {
            sendLength,
            sendDocument,
            sendTerminator,
            finished
        }
        /**
         * Each sendNext call moves the stage forward before it starts the write. When sendSuccess
         * calls sendNext again, the stage already names the next step.
         */
        private Stage stage = Stage.sendLength;
        private byte[] documentBytes;
        
        private NetconfDocumentSenderChunked(NetconfDocumentSenderCallback callback,
                CliTransportCommunicator communicator) {
            this.callback = callback;
            this.communicator = communicator;
        }
                
        public void sendDocumentUsingChunkedFraming(Document document) {
            try {
                // The whole document is serialized once and sent as a single chunk.
                documentBytes = XmlUtilities.toXmlBytes(document, false, 0);
            } catch (Throwable th) {
                callback.sendDocumentAsyncFailure(communicator.getCliCredentials().buildException(
                        CliErrorCode.UNSPECIFIED_ERROR, "Unknown netconf send exception : " + th.getMessage(), th));
                // After a serialization failure nothing has been written, and the return keeps
                // sendNext from running.
                return;
            }
            sendNext();
        }
        
        private void sendNext() {
            int numBytes = documentBytes.length;
            switch (stage) {
            case sendLength:
                stage = Stage.sendDocument;
                // The header carries the document's byte count. Example: a 120-byte document gives
                // "\n#120\n", then the 120 bytes, then "\n##\n".
                String lengthMessage = "\n" + "#" + numBytes + "\n";
                // don't block thread, wait to continue in callback
                communicator.sendBytesAsync(this, lengthMessage.getBytes(), -1);                
                break;
            case sendDocument:
                stage = Stage.sendTerminator;
                communicator.sendBytesAsync(this, documentBytes, -1);
                break;
            case sendTerminator:
                stage = Stage.finished;
                String terminatorMessage = "\n" + "##\n";
                communicator.sendBytesAsync(this, terminatorMessage.getBytes(), -1);
                break;
            // This stage is reached only after the terminator's send succeeds. It reports success
            // without writing anything.
            case finished:
                callback.sendDocumentAsyncSuccess();
                break;
            }
        }
        @Override
        public void sendSuccess() {
            sendNext();
        }
        @Override
        public void sendFailure(CliException exception) {
            // A failed send stops the sequence: no further sendNext call follows, so success is
            // never reported.
            callback.sendDocumentAsyncFailure(exception);
        }
    }
    
    private static class NetconfDocumentSenderEOMChar implements CliTransportCommunicatorSendEngineCallback {
        private NetconfDocumentSenderCallback callback;
        private CliTransportCommunicator communicator;
        private enum Stage {
            sendDocument,
            sendTerminator,
            finished
        }
        private Stage stage = Stage.sendDocument;
        private String documentString;
        private boolean expectEcho;
        /**
         * When true, the document and the terminator are each sent with the communicator's newline
         * option.
         */
        private boolean useNewlines; // true if newlines should be sent after document and terminator
        /**
         * Either 0 or SendOptionsWithNewLine. It applies to both strings.
         */
        private long sendOptions;
        /**
         * The caller's timeout is kept only when an echo is expected; otherwise it is -1.
         */
        private long sendTimeout;
        
        private NetconfDocumentSenderEOMChar(NetconfDocumentSenderCallback callback,
                CliTransportCommunicator communicator,
                boolean expectEcho, boolean useNewlines) {
            this.callback = callback;
            this.communicator = communicator;
            this.expectEcho = expectEcho;
            this.useNewlines = useNewlines;
        }
        
        public void sendDocumentUsingEOMFraming(Document document, long timeout) {
            try {
                // The document is serialized as a flat XML string for this character-based mode.
                documentString = XmlUtilities.toFlatXmlString(document);
            } catch (Throwable th) {
                callback.sendDocumentAsyncFailure(communicator.getCliCredentials().buildException(
                        CliErrorCode.UNSPECIFIED_ERROR, "Unknown netconf send exception : " + th.getMessage(), th));
                return;
            }
            sendOptions = 0;
            if (useNewlines) {
                sendOptions = CliTransportCommunicator.SendOptionsWithNewLine;
            }
            sendTimeout = timeout;
            if (!expectEcho) {
                sendTimeout = -1;
            }
            sendNext();
        }
        
        private void sendNext() {
            switch (stage) {
            case sendDocument:
                stage = Stage.sendTerminator;
                // The sequence is the document string, then the terminator string, then the
                // success report. With useNewlines, each string goes out with the newline option.
                communicator.sendStringAsync(this, documentString, sendTimeout, sendOptions);
                break;
            case sendTerminator:
                stage = Stage.finished;
                communicator.sendStringAsync(this, "]]>]]>", sendTimeout, sendOptions);
                break;
            case finished:
                callback.sendDocumentAsyncSuccess();
                break;
            }
        }
        @Override
        public void sendSuccess() {
            sendNext();            
        }
        @Override
        public void sendFailure(CliException exception) {
            callback.sendDocumentAsyncFailure(exception);
        }
    }
    
    private static class NetconfDocumentSenderEOM implements CliTransportCommunicatorSendEngineCallback {
        private NetconfDocumentSenderCallback callback;
        private CliTransportCommunicator communicator;
        private enum Stage {
            sendDocument,
            sendDocumentNewLines,
            sendTerminator,
            sendTerminatorNewLines,
            finished
        }
        private Stage stage = Stage.sendDocument;
        /**
         * The document is serialized once to raw bytes. Each newline is a separate byte send
         * rather than a send option.
         */
        private byte[] documentBytes;
        private boolean expectEcho;
        private boolean useNewlines; // true if newlines should be sent after document and terminator
        private long sendTimeout;
        
        private NetconfDocumentSenderEOM(NetconfDocumentSenderCallback callback,
                CliTransportCommunicator communicator,
                boolean expectEcho, boolean useNewlines) {
            this.callback = callback;
            this.communicator = communicator;
            this.expectEcho = expectEcho;
            this.useNewlines = useNewlines;
        }
        
        public void sendDocumentUsingEOMFraming(Document document, long timeout) {
            try {
                documentBytes = XmlUtilities.toXmlBytes(document, false, 0);
            } catch (Throwable th) {
                callback.sendDocumentAsyncFailure(communicator.getCliCredentials().buildException(
                        CliErrorCode.UNSPECIFIED_ERROR, "Unknown netconf send exception : " + th.getMessage(), th));
                return;
            }
            sendTimeout = timeout;
            // Without an expected echo, every send in this mode uses a timeout of -1.
            if (!expectEcho) {
                sendTimeout = -1;
            }
            sendNext();
        }
        
        /**
         * With useNewlines the writes are: document, "\n", "]]>]]>", "\n". Without it they are:
         * document, "]]>]]>". The newline stages are skipped because the stage is advanced
         * straight to the next step.
         */
        private void sendNext() {
            String newlineSequence = "\n";
            switch (stage) {
            case sendDocument:
                if (useNewlines) {
                    stage = Stage.sendDocumentNewLines;
                }
                else {
                    stage = Stage.sendTerminator;
                }
                communicator.sendBytesAsync(this, documentBytes, sendTimeout);                
                break;
            case sendDocumentNewLines:
                stage = Stage.sendTerminator;
                communicator.sendBytesAsync(this, newlineSequence.getBytes(), sendTimeout);
                break;
            case sendTerminator:
                String terminatorMessage = "]]>]]>";
                if (useNewlines) {
                    stage = Stage.sendTerminatorNewLines;
                }
                else {
                    stage = Stage.finished;
                }
                communicator.sendBytesAsync(this, terminatorMessage.getBytes(), sendTimeout);
                break;
            case sendTerminatorNewLines:
                stage = Stage.finished;
                communicator.sendBytesAsync(this, newlineSequence.getBytes(), sendTimeout);
                break;
            case finished:
                callback.sendDocumentAsyncSuccess();
                break;
            }
        }
        @Override
        public void sendSuccess() {
            sendNext();            
        }
        @Override
        public void sendFailure(CliException exception) {
            // After a failure the stage is left as it was and nothing more is sent.
            callback.sendDocumentAsyncFailure(exception);
        }
    }
}
