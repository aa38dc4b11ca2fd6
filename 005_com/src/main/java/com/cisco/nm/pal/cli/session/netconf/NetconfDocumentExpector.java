/*
 * Reads one NETCONF XML reply asynchronously and delivers it to a NetconfDocumentExpectorCallback
 * as a DOM Document or as a CliException. expectDocumentAsync builds a new state machine for each
 * call, chosen by framing. The chunked reader alternates between waiting for a chunk-size header
 * or the end marker and collecting exactly the announced number of bytes into one buffer. The
 * end-of-message reader waits once for the "]]>]]>" terminator and parses what comes before it.
 * Both readers register themselves as the communicator's expect callback, so every step resumes in
 * expectResult or expectFailure and ends in the success or failure method.
 */
package com.cisco.nm.pal.cli.session.netconf;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.session.CliSessionDescription;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicator;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorExpectEngineCallback;
import com.cisco.nm.pal.cli.transport.expect.ByteExpect;
import com.cisco.nm.pal.cli.transport.expect.ByteExpectResult;
import com.cisco.nm.pal.cli.transport.expect.Expect;
import com.cisco.nm.pal.cli.transport.expect.ExpectResult;
import com.cisco.nm.pal.cli.transport.expect.SimpleRegexExpect;
import com.cisco.nm.pal.cli.transport.expect.SpecificBytesExpect;
import com.cisco.nm.pal.cli.transport.expect.StringExpectResult;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.RegexUtil;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlUtilitiesException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Document;

/**
 * Handles receiving of XML documents.
 * 
 *
 */
public class NetconfDocumentExpector {
    /**
     * Matches once the buffered input holds at least the number of bytes still owed to the current
     * chunk. It returns exactly that many bytes from the front, so bytes past the end of the chunk
     * are left out of the result.
     */
    private static class ChunkCompleteExpect extends Expect implements ByteExpect {
        private int remainingChunkBytes;
        
        /**
         * Expect to match an exact number of chunk bytes.
         * @param remainingChunkBytes the exact chunk bytes to match
         * @param value the value of this expect if it matches (not used for any purpose except to match results from multiple Expects)
         */
        protected ChunkCompleteExpect(int remainingChunkBytes, int value) {
            super(value);
            this.remainingChunkBytes = remainingChunkBytes;
        }
        
        @Override
        public ByteExpectResult attemptMatch(CliSessionDescription cliSesssion, byte[] input) {
            // Example: with 3 bytes owed and 5 buffered, the first 3 bytes are returned. With only
            // 2 buffered, this returns null, meaning no match.
            if (input.length >= remainingChunkBytes) {
                byte[] resultBytes = new byte[remainingChunkBytes];
                System.arraycopy(input, 0, resultBytes, 0, remainingChunkBytes);
                return new ByteExpectResult(resultBytes, this);
            }
            return null;
        }

        @Override
        public String logString() {
            return "Chunk completion: " + remainingChunkBytes + " bytes";
        }
    }

    /**
     * Matches a chunk header byte by byte, anchored at index 0. Any bytes before the leading
     * newline prevent a match, and a first digit of 0 is rejected.
     */
    private static class ChunkSizeMessageExpect extends Expect implements ByteExpect {
        /**
         * Expect to match "\n#[1-9][0-9]*\n", the chunk size message of chunked framing.
         * @param value the value of this expect if it matches (not used for any purpose except to match results from multiple Expects)
         */
        protected ChunkSizeMessageExpect(int value) {
            super(value);
        }
        
        @Override
        public ByteExpectResult attemptMatch(CliSessionDescription cliSesssion, byte[] input) {
            // Four bytes is the shortest possible header, "\n#1\n".
            if (input.length < 4) {
                return null; // need length for any matching text
            }
            // must start with "\n#[1-9]"
            if (input[0] != '\n') {
                return null;
            }
            if (input[1] != '#') {
                return null;
            }
            if (input[2] < '1' || input[2] > '9') {
                return null;
            }
            boolean matched = false;
            int i;
            // have [1-9] so far, match [0-9]*\n
            for (i = 3; i < input.length; i++) {
                if (input[i] == '\n') {
                    matched = true;
                    break;
                }
                else if (input[i] < '0' || input[i] > '9') {
                    return null;
                }
                // match any other [0-9] char
            }
            // The digits ran to the end of the buffer with no closing newline, so the header may
            // still be arriving and nothing matches yet.
            if (! matched) {
                return null;
            }
            // end of matched text should be i
            byte[] matchedBytes = new byte[i+1];
            System.arraycopy(input, 0, matchedBytes, 0, matchedBytes.length);
            return new ByteExpectResult(matchedBytes, this);
        }

        @Override
        public String logString() {
            return "Expect number of bytes message of form \n#[1-9][0-9]*\n";
        }
    }
    
    /**
     * Matches any non-empty input and returns all of it as a partial piece of the current chunk.
     * Its value tells the inner loop that the chunk is not yet complete.
     */
    private static class ChunkIncompleteExpect extends Expect implements ByteExpect {
        /**
         * Expect that will match any bytes that could make up the remainder of a chunk.
         * This will match any chunk that is not complete.
         * @param value the value of this expect if it matches (not used for any purpose except to match results from multiple Expects)
         */
        protected ChunkIncompleteExpect(int value) {
            super(value);
        }

        @Override
        public ByteExpectResult attemptMatch(CliSessionDescription cliSesssion, byte[] input) {
            // Empty input gives null, so a zero-byte piece is never recorded.
            if (input.length > 0) {
                return new ByteExpectResult(input, this);
            }
            return null;
        }

        @Override
        public String logString() {
            return "Chunk incomplete";
        }
    }
    
    /**
     * Start listening for an XML document. This is done in an event-driven fashion.
     * The callback is informed when this is complete.
     * @param useChunkedFraming true if chunked framing is being used
     * @param charBased true if character based encoding is being used
     * @param callback interface to be called on success or failure
     * @param communicator 
     * @param credentials 
     * @param timeout the timeout in ms for reading
     */
    public static void expectDocumentAsync(
            boolean useChunkedFraming,
            boolean charBased,
            NetconfDocumentExpectorCallback callback,
            CliTransportCommunicator communicator,
            CliCredentials credentials,
            long timeout) {
        // Chunked framing ignores charBased. Only the end-of-message reader uses it, to choose
        // between string and byte matching.
        if (useChunkedFraming) {
            NetconfDocumentExpectorChunked expector = new NetconfDocumentExpectorChunked(
                    callback,
                    communicator,
                    credentials,
                    timeout);
            
            expector.start();
        }
        else {
            NetconfDocumentEOMFraming expector = new NetconfDocumentEOMFraming(
                    callback,
                    communicator,
                    credentials,
                    charBased,
                    timeout);
            
            expector.start();            
        }
    }
    
    // state machine to handle reading of chunked framing
    private static class NetconfDocumentExpectorChunked implements CliTransportCommunicatorExpectEngineCallback {
        private NetconfDocumentExpectorCallback callback;
        private CliTransportCommunicator communicator;
        private CliCredentials credentials;
        
        /**
         * Holds the payloads of every chunk of the message, in arrival order, with headers
         * excluded. It is never reset, so each instance handles one message; expectDocumentAsync
         * creates a fresh one per call.
         */
        private ByteArrayOutputStream baos = new ByteArrayOutputStream();
        /**
         * Tells expectResult which handler the pending expect belongs to. It must be set before
         * each expectAsync call.
         */
        private boolean outerLoop = true; // true if looking for chunk size / end
        /**
         * Counts only chunks finished through the value-1 complete expect.
         * finishedOuterLoopWithSuccess rejects a message whose count is still zero.
         */
        private int numChunks = 0; // track chunks so we don't forget for zero chunks
        /**
         * Bytes still owed to the current chunk. It is set from the header and reduced by the
         * length of each piece received.
         */
        private int remainingBytes;
        private long timeout;
        private NetconfDocumentExpectorChunked(
                NetconfDocumentExpectorCallback callback,
                CliTransportCommunicator communicator,
                CliCredentials credentials,
                long timeout) {
            this.callback = callback;
            this.communicator = communicator;
            this.credentials = credentials;
            this.timeout = timeout;
        }
        public void start() {
            continueOuterLoop();
        }
        
        private void continueOuterLoop() {            
            // Value 1 marks a chunk header and value 2 marks the "\n##\n" end marker.
            // expectResultOuterLoop branches on these values.
            ChunkSizeMessageExpect chunkSizeMessageExpect = new ChunkSizeMessageExpect(1);
            SpecificBytesExpect endOfMessageExpect = new SpecificBytesExpect("\n##\n".getBytes(), 2);
            // Set before registering the expects, so that the next result is routed to
            // expectResultOuterLoop.
            outerLoop = true;
            communicator.expectAsync(
                    this,
                    Arrays.asList((Expect) chunkSizeMessageExpect, (Expect) endOfMessageExpect),
                    timeout,
                    false,
                    true);
        }
        @Override
        public void expectResult(ExpectResult expectResult) {
            // Every error, whether a CliException or any other Throwable, ends in
            // finishedOuterLoopWithException. Example: a header such as "\n#99999999999\n" makes
            // Integer.parseInt throw NumberFormatException, which is wrapped here as
            // ERROR_NETCONF.
            try {
                if (outerLoop) {
                    expectResultOuterLoop(expectResult);
                }
                else {
                    expectResultInnerLoop(expectResult);
                }
            } catch (CliException ex) {
                finishedOuterLoopWithException(ex);
            } catch (Throwable th) {
                CliException ex = credentials.buildException(
                        CliErrorCode.ERROR_NETCONF,
                        "NETCONF error, " + th.getMessage(), th);
                finishedOuterLoopWithException(ex);
            }
        }
        
        protected void expectResultOuterLoop(ExpectResult expectResult) throws CliException {
            // A null result is treated as a timeout: neither a header nor the end marker arrived.
            if (expectResult == null) {
                throw credentials.buildException(
                        CliErrorCode.ERROR_TIMEOUT,
                        "NETCONF chunk size / end of message was not matched");
            }
            if (expectResult.getInputMatcher().getValue() == 1) {
                // start inner loop
                byte[] matchedBytes = ((ByteExpectResult) expectResult).getMatched();
                // Example: the matched bytes "\n#512\n" become "\n512\n" after removing '#', then
                // "512" after trim, which parses to 512.
                int numBytesInChunk = Integer.parseInt(new String(matchedBytes).replace("#", "").trim()); 
                remainingBytes = numBytesInChunk;
                PALLogger.logger.debug(communicator.getCliSession().getSessionDescription() +
                        " starting netconf message " + remainingBytes + " in length");
                continueInnerLoop();
            }
            else {
                PALLogger.logger.debug(communicator.getCliSession().getSessionDescription() + " finished netconf message");
                finishedOuterLoopWithSuccess();
            }
        }
        
        protected void continueInnerLoop() {
            // When no bytes are owed, control returns to the outer loop to read the next header or
            // the end marker.
            if (remainingBytes > 0) {
                ChunkCompleteExpect chunkCompleteExpect = new ChunkCompleteExpect(remainingBytes, 1);
                ChunkIncompleteExpect chunkIncompleteExpect = new ChunkIncompleteExpect(2);
                // Set before registering, so that results are routed to expectResultInnerLoop.
                outerLoop = false;
                communicator.expectAsync(
                        this,
                        Arrays.asList((Expect) chunkCompleteExpect, (Expect) chunkIncompleteExpect),
                        timeout,
                        false,
                        true);
            }
            else {
                // inner loop ended, jump back to outer loop
                continueOuterLoop();
            }            
        }
        
        protected void expectResultInnerLoop(ExpectResult chunkExpectResult) throws CliException {
            // A null result in mid-chunk becomes a timeout error that reports how many bytes were
            // still owed.
            if (chunkExpectResult == null) {
                throw credentials.buildException(
                        CliErrorCode.ERROR_TIMEOUT,
                        "NETCONF chunked message underflow: " + remainingBytes + " bytes remaining.");
            }
            // Only the complete expect (value 1) counts a chunk. Partial pieces (value 2) only
            // reduce remainingBytes.
            boolean finishedChunk = chunkExpectResult.getInputMatcher().getValue() == 1;
            if (finishedChunk) {
                numChunks++;
            }
            // ByteArrayOutputStream.write(byte[]) is inherited from OutputStream, which declares
            // IOException.
            try {
                byte[] matched = ((ByteExpectResult) chunkExpectResult).getMatched();
                // Example: with 512 owed, a 200-byte partial piece leaves 312. A later complete
                // match of 312 bytes brings the count to 0.
                remainingBytes -= matched.length;
                if (PALLogger.logger.isDebugEnabled()) {
                    PALLogger.logger.debug(communicator.getCliSession().getSessionDescription() +
                            " received " + ((finishedChunk) ? "final" : "mid") + " part of chunk " + matched.length + " bytes, " +
                            remainingBytes + " bytes remaining.");
                }
                baos.write(matched);
            } catch (IOException ioe) {
                // this is never thrown
            }
            // Either waits for more bytes of the same chunk or, once 0 remain, goes back to the
            // outer loop.
            continueInnerLoop();
        }
        
        @Override
        public void expectFailure(CliException exception) {
            finishedOuterLoopWithException(exception);
        }
        
        protected void finishedOuterLoopWithSuccess() {
            // convert to Document
            Document resultDocument;       
            try {
                // This case happens when the end marker "\n##\n" arrives before any chunk header.
                if (numChunks == 0) {
                    throw credentials.buildException(
                            CliErrorCode.ERROR_NETCONF,
                            "NETCONF error, message had zero chunks.");
                }
                try {
                    // The payloads of all chunks, concatenated, are parsed as one XML document.
                    InputStream is = new ByteArrayInputStream(baos.toByteArray());
                    resultDocument = XmlUtilities.inputStreamToDocumentWithException(is);
                } catch (XmlUtilitiesException e) {
                    throw credentials.buildException(
                            CliErrorCode.ERROR_NETCONF,
                            "Could not parse NETCONF XML document from bytes: " + e.getMessage(), e);
                }
                if (PALLogger.logger.isDebugEnabled()) {
                    PALLogger.logger.debug(communicator.getCliSession().getSessionDescription() + " session received document:");
                    PALLogger.logger.debug(XmlUtilities.prettyPrint(resultDocument));
                }
            } catch (CliException ex) {
                // The return ensures that success is not reported after a failure.
                finishedOuterLoopWithException(ex);
                return;
            }
            callback.expectDocumentAsyncSuccess(resultDocument);
        }
        
        protected void finishedOuterLoopWithException(CliException ex) {
            callback.expectDocumentAsyncFailure(ex);
        }
    }
 
    // non-chunked framing
    private static class NetconfDocumentEOMFraming implements CliTransportCommunicatorExpectEngineCallback {
        private NetconfDocumentExpectorCallback callback;
        private CliTransportCommunicator communicator;
        private CliCredentials credentials;
        private long timeout;
        private boolean charBased;
        /**
         * The end-of-message marker that follows the XML document in this framing.
         */
        private static final String terminatorSequence = "]]>]]>";
        
        private NetconfDocumentEOMFraming(
                NetconfDocumentExpectorCallback callback,
                CliTransportCommunicator communicator,
                CliCredentials credentials,
                boolean charBased,
                long timeout) {
            this.callback = callback;
            this.communicator = communicator;
            this.credentials = credentials;
            this.timeout = timeout;
            this.charBased = charBased;
        }
        
        public void start() {
            List<Expect> expects = new ArrayList<Expect>();
            // Character mode uses two regex expects with the same value 1. One needs an XML
            // declaration, any text, then the terminator; "(?s)" lets ".*" span newlines. The
            // other needs only the terminator. Either one is accepted as a result.
            if (charBased) {
                expects.add(new SimpleRegexExpect(
                        "(?s)<\\?xml[ \\.=\"\\-A-Za-z0-9]*\\?>.*" + RegexUtil.escapeRE(terminatorSequence), 1));
                expects.add(new SimpleRegexExpect(RegexUtil.escapeRE(terminatorSequence), 1));
            }
            else {
                // Byte mode waits only for the terminator's bytes.
                expects.add(new SpecificBytesExpect(terminatorSequence.getBytes(), 1));
            }
            communicator.expectAsync(
                    this,
                    expects,
                    timeout,
                    false,
                    true);            
        }
        
        @Override
        public void expectResult(ExpectResult expectResult) {
            Document responseDocument = null;            
            try {
                // A null result, or any value other than 1, is reported as a timeout.
                if (expectResult == null || expectResult.getInputMatcher().getValue() != 1) {
                    throw credentials.buildException(
                            CliErrorCode.ERROR_TIMEOUT,
                            "NETCONF XML declaration / terminator not successfully matched");
                }
                if (charBased) {
                    String matched = ((StringExpectResult) expectResult).getMatched();
                    // find xml declaration and remove
                    int startIndex = matched.indexOf("<?xml");
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    String xmlDocumentString = 
                        matched.substring(startIndex, matched.indexOf(terminatorSequence)).trim();
                    try {
                        responseDocument = XmlUtilities.stringToDocumentWithException(xmlDocumentString);
                    } catch (XmlUtilitiesException e) {
                        throw credentials.buildException(
                                CliErrorCode.ERROR_NETCONF,
                                "Could not parse NETCONF XML document from string: " + e.getMessage(), e);
                    }                    
                }
                else {
                    // parse to document
                    byte[] matched = ((ByteExpectResult) expectResult).getMatched();
                    // find xml declaration and remove
                    int startIndex = SpecificBytesExpect.byteSearch(matched, "<?xml".getBytes());
                    // A negative index means no declaration was found, so parsing starts at the
                    // first matched byte.
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    // The stream length drops the start offset and the last 6 bytes, the length of
                    // the terminator. Example: 40 matched bytes with the declaration at 3 give a
                    // length of 40 - 3 - 6 = 31.
                    ByteArrayInputStream bais = new ByteArrayInputStream(
                            matched,
                            startIndex,
                            (matched.length - startIndex - terminatorSequence.getBytes().length)); // remove terminator
                    try {
                        responseDocument = XmlUtilities.inputStreamToDocumentWithException(bais);
                    } catch (XmlUtilitiesException e) {
                        throw credentials.buildException(
                                CliErrorCode.ERROR_NETCONF,
                                "Could not parse NETCONF XML document from bytes: " + e.getMessage(), e);
                    }
                }
            } catch (CliException ex) {
                // The return keeps the code below from logging and reporting success after a
                // failure.
                callback.expectDocumentAsyncFailure(ex);
                return;
            } catch (Throwable th) {
                // Unexpected errors, such as an invalid cast of the result type, are wrapped as
                // ERROR_NETCONF and reported through the same failure call.
                CliException ex = credentials.buildException(
                        CliErrorCode.ERROR_NETCONF,
                        "NETCONF error, " + th.getMessage(), th);
                callback.expectDocumentAsyncFailure(ex);
                return;
            }
            if (PALLogger.logger.isDebugEnabled()) {
                // log document
                PALLogger.logger.debug(communicator.getCliSession().getSessionDescription() + " session received document:");
                PALLogger.logger.debug(XmlUtilities.prettyPrint(responseDocument));
            }
            
            callback.expectDocumentAsyncSuccess(responseDocument);
        }

        @Override
        public void expectFailure(CliException ex) {
            callback.expectDocumentAsyncFailure(ex);
        }
    }
}
