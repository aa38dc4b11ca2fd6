/*
 * Sends each element of a request document to one device through runWsmaRequestOnDeviceAsync, one
 * element after another, and builds a separate result document from the XML replies. The
 * constructor fixes the result's root: a cliChunks element when translation is on, or a namespaced
 * wsmaResponses element otherwise. Each reply, whether replayed from canned data or received from
 * the device, reaches sessionRunnerCallbackResult. That method turns it into an element and hands
 * it to callbackResultInternal. callbackResultInternal either unpacks exec dialogue logs into
 * cliChunk entries or copies the reply as is. Any error there halts the iteration, and the
 * HandlerCallback is told of the outcome when iteration ends.
 */
package com.cisco.nm.pal.customhandler.cli;

import com.cisco.nm.expression.function.runrecord.CannedDataException;
import com.cisco.nm.expression.function.runrecord.CannedDataProvider;
import com.cisco.nm.expression.function.runrecord.XftRecorder;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.client.SessionRunnerInterfaceCallback;
import com.cisco.nm.pal.handler.DeviceHandlerException;
import com.cisco.nm.pal.handler.HandlerCallback;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.async.AsyncNodeIterator;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CLIHandlerImplBaseWSMADocument extends AsyncNodeIterator<HandlerException>
        implements SessionRunnerInterfaceCallback {

    private String deviceStr;
    private HandlerCallback callback;
    private Document resultDocument;
    /**
     * The root element of resultDocument, created in the constructor, which every reply or
     * cliChunk is appended under.
     */
    private Element responseParentElement;
    private ThreadLocalUtils utils;
    private CLIHandlerImplBase implBase;
    private HandlerContext handlerContext;
    private HandlerProperties handlerProperties;
    /**
     * When true, exec replies are rewritten into cliChunk entries; when false, each reply is
     * copied whole.
     */
    private boolean wsmaTranslateResponse;

    CLIHandlerImplBaseWSMADocument(String deviceStr, HandlerCallback callback,
            Document doc, Document resultDocument, ThreadLocalUtils utils,
            CLIHandlerImplBase implBase, HandlerContext handlerContext,
            HandlerProperties handlerProperties, boolean wsmaTranslateResponse) {
        super(HandlerException.class);
        this.callback = callback;
        this.resultDocument = resultDocument;
        this.utils = utils;
        this.implBase = implBase;
        this.handlerContext = handlerContext;
        this.handlerProperties = handlerProperties;
        this.wsmaTranslateResponse = wsmaTranslateResponse;
        this.deviceStr = deviceStr;

        // add a cliChunks or wsmaResponses element
        if (wsmaTranslateResponse) {
            // resultDocument must not already have a document element, since DOM allows only one
            // element child on a Document.
            responseParentElement = (Element)resultDocument.appendChild(
                    resultDocument.createElementNS(null, "cliChunks"));
        }
        else {
            // This element is expected to be part of the original document, so we have to
            // make sure that the namespace matches the namespace that appears in the original
            // document.
            responseParentElement = (Element)resultDocument.appendChild(
                    resultDocument.createElementNS("http://www.vendor.example/cfr2", "wsmaResponses"));
        }

        // Passes no name filter, unlike the show and config iterators, and there is no format
        // version check on these elements.
        initializeNodeIterator(doc.getDocumentElement(), null);
    }


/*
 * AsyncNodeIterator methods
 */

    @Override
    protected void finishedIterationWithSuccess() {
        if(PALLogger.debugEnabled()) {
            String result = XmlUtilities.toFlatXmlString(resultDocument.getDocumentElement());
            PALLogger.logger.debug("Run ID " + handlerContext.getFunctionContext().getRunId() +
                        " CLIHandler returned with output " + result);
        }
        // The output is not passed here; it stays in resultDocument, which the debug log above
        // prints.
        callback.handlerResult(handlerContext, implBase.getHandler());
    }

    @Override
    protected void finishedIterationWithException(HandlerException he) {
        callback.handlerException(handlerContext, implBase.getHandler(), he);
    }

    @Override
    protected HandlerException processIterationException(Throwable th) {
        // Any throwable escaping an item becomes a DeviceHandlerException with UNSPECIFIED_ERROR
        // for this device, keeping the original as its cause.
        return new DeviceHandlerException(HandlerException.HandlerErrorCode.UNSPECIFIED_ERROR, deviceStr,
                th.getMessage(), th);
    }

    @Override
    protected void processIterationItem(Element requestElement) throws Exception {
        CannedDataProvider cannedDataProvider = handlerContext.getFunctionContext().getCannedDataProvider();

        /*
         * Check if we have recorded responses for this device. If so, we do not
         * need to send requests to the actual device. Use canned responses instead.
         */
        Value cannedResponses = null;
        if (cannedDataProvider != null) {
            try {
                String threadingKey = handlerContext.getFunctionContext().getStack().getThreadingKey();
                cannedResponses = cannedDataProvider.replayDeviceInteractionResponse(
                        threadingKey, deviceStr, handlerContext.getItemLocationPath(),
                        implBase.getHandler().getClass().getCanonicalName());
            }
            catch(CannedDataException e) {
                // A replay lookup failure aborts this element instead of falling back to the live
                // device.
                throw new CliException(CliException.CliErrorCode.ERROR_CONFIG, deviceStr,
                        "Error retrieving unkeyed device response: " + e.getMessage(), e);
            }
        }

        // Recording is set up before the replay or live path is chosen, so both paths reach the
        // callback with it in place.
        handlerContext.setupXftRecording(deviceStr, implBase.getHandler());

        if (cannedResponses != null) {
            // A replayed response goes straight into the result callback on this thread, and the
            // device is never contacted.
            sessionRunnerCallbackResult(cannedResponses);
        }
        else {
            // The raw request element is passed to the device run with this object as the
            // callback, so the reply comes back through sessionRunnerCallbackResult.
            implBase.runWsmaRequestOnDeviceAsync(this, utils, handlerContext, handlerProperties, deviceStr, requestElement);
        }
    }

    @Override
    public void sessionRunnerCallbackResult(Value result) {
        Element responseElement = null;
        try {
            // A reply may arrive as an element or as a whole document. A document is reduced to
            // its root so callbackResultInternal always works on an element.
            Node responseNode = result.asInternalXml();
            if (responseNode instanceof Element) {
                responseElement = (Element)responseNode;
            }
            else if (responseNode instanceof Document) {
                responseElement = ((Document)responseNode).getDocumentElement();
            }
        }
        catch (TypeException te) {
            // ignore, will be covered by try below
        }
        try {
            callbackResultInternal(responseElement);
            continueIteration();
        }
        catch (Throwable th) {
            // Unlike the show and config handlers, failures while writing the result are caught
            // here and end the iteration instead of escaping the callback.
            haltIterationWithException(th);
        }
    }

    /**
     * Records the reply if recording is active, then writes it into the result document either
     * translated or copied as is. It throws CliException with ERROR_WSMA for malformed exec logs
     * or device-reported errors.
     */
    private void callbackResultInternal(Element responseElement) throws HandlerException {
        XftRecorder xftRecorder = handlerContext.getFunctionContext().getXftRecorder();
        if (xftRecorder != null) {
        	// Wrap the response in a Document for recording.
        	Document recordDocument = XmlUtilities.createDocument();
        	// The reply is deep-copied into its own new document so it can be pretty-printed for
        	// recording without moving the original node.
        	recordDocument.appendChild(recordDocument.importNode(responseElement, true));

            // Pretty-printed text is recorded only when the recorder accepts unkeyed responses,
            // but the canned-recording check below runs whenever a recorder exists.
            if (xftRecorder.recordsUnkeyedDeviceResponses()) {
                xftRecorder.recordUnkeyedDeviceResponse(deviceStr, XmlUtilities.prettyPrint(recordDocument));
            }
            handlerContext.checkForCannedRecording(new Value(responseElement));
        }

        // getNodeName includes any prefix, so only an element literally named response in the exec
        // namespace is translated. Any other reply falls to the copy branch even with translation
        // on.
        if (wsmaTranslateResponse &&
                    responseElement.getNodeName().equals("response") &&
                    "urn:cisco:wsma-exec".equals(responseElement.getNamespaceURI())) {
            Element execLogElement = XmlUtilities.findNodeByName(responseElement, "execLog");
            if (execLogElement == null) {
                throw new CliException(CliException.CliErrorCode.ERROR_WSMA, deviceStr,
                        "Missing execLog element");
            }

            List<Element> dialogueLogElements = XmlUtilities.findNodesByName(execLogElement, "dialogueLog");
            // Each dialogueLog becomes one cliChunk in order. The first one carrying errorInfo
            // aborts the reply, leaving the chunks already written from earlier entries in place.
            for (Element dialogueElement : dialogueLogElements) {
                // Check for an error

                // <dialogueLog>
                Element errorInfoElement = XmlUtilities.findNodeByName(dialogueElement, "errorInfo");
                if (errorInfoElement != null) {
                    // <errorCode>
                    String errorCode = XmlUtilities.getNodeContentsByName(errorInfoElement, "errorCode", "UNKNOWN");
                    // <Message>
                    String errorMessage = XmlUtilities.getNodeContentsByName(errorInfoElement, "Message", "UNKNOWN");
                    throw new CliException(CliException.CliErrorCode.ERROR_WSMA, deviceStr,
                            "WSMA error, code \"" + errorCode + "\": " + errorMessage);
                }

                Element cliChunk = (Element)responseParentElement.appendChild(
                        responseParentElement.getOwnerDocument().createElementNS(null, "cliChunk"));

                // <sent>
                Element sentElement = XmlUtilities.findNodeByName(dialogueElement, "sent");
                if (sentElement == null) {
                    throw new CliException(CliException.CliErrorCode.ERROR_WSMA, deviceStr,
                            "Missing sent element");
                }

                // The cli text is the sent element's text content; a dialogue with sent "show
                // version" yields a cli child of "show version".
                XmlUtilities.appendTextElement(responseParentElement.getOwnerDocument(),
                        cliChunk, "cli", XmlUtilities.getTextNodes(sentElement));

                // <received>
                String strResult = "";
                Element receivedElement = XmlUtilities.findNodeByName(dialogueElement, "received");
                if (receivedElement != null) {
                    // <text>
                    Element textElement = XmlUtilities.findNodeByName(receivedElement, "text");
                    if (textElement != null) {
                        strResult = XmlUtilities.getTextNodes(textElement);
                    }
                }

                XmlUtilities.appendCDataElement(responseParentElement.getOwnerDocument(),
                        cliChunk, "response", strResult);
            }
        }
        else {
            // importNode makes a deep copy owned by resultDocument, because a node belonging to
            // the reply's document cannot be appended to it directly.
            responseParentElement.appendChild(responseParentElement.getOwnerDocument().importNode(responseElement, true));
        }
    }

    @Override
    public void sessionRunnerCallbackException(HandlerException he) {
        // Halts the remaining elements with the device's HandlerException, passed on unwrapped.
        haltIterationWithException(he);
    }
}
