/*
 * Runs each cliConv element of a request document as a show command on one device, strictly one
 * element after another, and appends each command and reply as a cliChunk under the supplied
 * cliChunks element. processIterationItem checks the element's format version, parses it into a
 * CliRunnerShowCommand kept in a field, and then either replays a canned response or sends the
 * command to the device with this object as the callback. The result callback writes the chunk
 * from that field and calls continueIteration, while a device failure halts the iteration. When
 * iteration ends, the HandlerCallback is told of success or of the HandlerException.
 */
package com.cisco.nm.pal.customhandler.cli;

import com.cisco.nm.expression.function.runrecord.CannedDataException;
import com.cisco.nm.expression.function.runrecord.CannedDataProvider;
import com.cisco.nm.expression.function.runrecord.XftRecorder;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.client.SessionRunnerInterfaceCallback;
import com.cisco.nm.pal.cli.runner.command.CliRunnerShowCommand;
import com.cisco.nm.pal.config.PALVersion;
import com.cisco.nm.pal.handler.DeviceHandlerException;
import com.cisco.nm.pal.handler.HandlerCallback;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlVersioningRuntimeException;
import com.cisco.nm.util.XmlVersioningUtils;
import com.cisco.nm.util.async.AsyncNodeIterator;
import com.cisco.nm.util.types.Value;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CLIHandlerImplBaseShowDocument extends AsyncNodeIterator<HandlerException>
        implements SessionRunnerInterfaceCallback {

    private String deviceStr;
    private HandlerCallback callback;
    private Document doc;
    private Element cliChunks;
    private ThreadLocalUtils utils;
    private CLIHandlerImplBase implBase;
    private HandlerContext handlerContext;
    private HandlerProperties handlerProperties;

    /**
     * Holds the command for the element in progress. The result callback reads it back for the cli
     * text, so it relies on elements being handled one after another.
     */
    private CliRunnerShowCommand showCommand;

    CLIHandlerImplBaseShowDocument(String deviceStr, HandlerCallback callback, Document doc,
            Element cliChunks, ThreadLocalUtils utils, CLIHandlerImplBase  implBase,
            HandlerContext handlerContext, HandlerProperties handlerProperties) {
        super(HandlerException.class);
        this.callback = callback;
        this.doc = doc;
        this.cliChunks = cliChunks;
        this.utils = utils;
        this.implBase = implBase;
        this.handlerContext = handlerContext;
        this.handlerProperties = handlerProperties;
        this.deviceStr = deviceStr;

        // Restricts the iteration to elements named cliConv, starting from the request document's
        // root.
        initializeNodeIterator(doc.getDocumentElement(), "cliConv");
    }


/*
 * AsyncNodeIterator methods
 */

    @Override
    protected void finishedIterationWithSuccess() {
        if(PALLogger.debugEnabled()) {
            String result = XmlUtilities.toFlatXmlString(cliChunks.getOwnerDocument().getDocumentElement());
            PALLogger.logger.debug("Run ID " + handlerContext.getFunctionContext().getRunId() +
                        " CLIHandler returned with output " + result);
        }
        // The output is not passed here. It stays in the cliChunks element's document, which the
        // debug log above prints in full.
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
    protected void processIterationItem(Element cliConvNode)
            throws Exception {
        CannedDataProvider cannedDataProvider = handlerContext.getFunctionContext().getCannedDataProvider();

        // Check that our version of PAL(CLI) can handle the document format version
        String formatVersion = XmlUtilities.getAttributeValue(cliConvNode, "formatVersion");
        // A missing or non-numeric formatVersion counts as 1, so "x1" leaves 1 and "3" yields 3.
        int formatVersionNumber = 1;
        if (formatVersion != null) {
            try {
                formatVersionNumber = Integer.parseInt(formatVersion);
            }
            catch (NumberFormatException nfe) {
                // do nothing
            }
        }
        // A version above CLI_SHOW_FORMAT_VERSION fails the element before parsing, wrapped as an
        // ERROR_CONFIG CliException.
        if (formatVersionNumber > CLIHandlerImplBase.CLI_SHOW_FORMAT_VERSION) {
            XmlVersioningRuntimeException versioningException =
                new XmlVersioningRuntimeException(
                            "CLI show command",
                            CLIHandlerImplBase.CLI_SHOW_FORMAT_VERSION,
                            formatVersionNumber,
                            PALVersion.getInstance().getIntegrationVersion(),
                            XmlVersioningUtils.getSdkVersion(doc));

            throw new CliException(CliException.CliErrorCode.ERROR_CONFIG, deviceStr,
                    "Error parsing show command: " + versioningException.getMessage(),
                            versioningException);
        }

        // Parsing comes before the canned-data lookup, so a malformed element fails even when a
        // replayed response exists.
        showCommand = CliRunnerShowCommand.createFromNode(cliConvNode);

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
                // A replay lookup failure aborts this element rather than falling back to the live
                // device.
                throw new CliException(CliException.CliErrorCode.ERROR_CONFIG, deviceStr,
                        "Error retrieving unkeyed device response: " + e.getMessage(), e);
            }
        }

        // Recording is set up before the path is chosen, so replayed and live replies are both
        // handled with it in place.
        handlerContext.setupXftRecording(deviceStr, implBase.getHandler());

        if (cannedResponses != null) {
            // A replayed response goes straight into the result callback on this thread, and the
            // device is never contacted.
            sessionRunnerCallbackResult(cannedResponses);
        }
        else {
            // This object is the callback, so the reply re-enters at sessionRunnerCallbackResult
            // and a failure at sessionRunnerCallbackException.
            implBase.runShowCommandOnDeviceAsync(this, utils, handlerContext, handlerProperties, deviceStr, showCommand);
        }
    }

    @Override
    public void sessionRunnerCallbackResult(Value result) {
        String strResult = result.toString();
        XftRecorder xftRecorder = handlerContext.getFunctionContext().getXftRecorder();
        // With a recorder present, the reply's string form is recorded as an unkeyed response and
        // the Value is checked for canned recording.
        if (xftRecorder != null) {
            xftRecorder.recordUnkeyedDeviceResponse(deviceStr, strResult);
            handlerContext.checkForCannedRecording(result);
        }

        // Adds a namespace-less cliChunk whose cli child holds the main command's text and whose
        // response child holds the raw reply as CDATA.
        Element cliChunk = (Element)cliChunks.appendChild(
                cliChunks.getOwnerDocument().createElementNS(null,
                        "cliChunk"));
        XmlUtilities.appendTextElement(cliChunks.getOwnerDocument(),
        cliChunk, "cli", showCommand.getMainCommand().toString());
        XmlUtilities.appendCDataElement(cliChunks.getOwnerDocument(),
                cliChunk, "response", strResult);
        // Moves to the next cliConv element only after the chunk exists, keeping the output in
        // request order.
        continueIteration();
    }

    @Override
    public void sessionRunnerCallbackException(HandlerException he) {
        // Halts the remaining elements with the device's HandlerException, passed on unwrapped.
        haltIterationWithException(he);
    }
}
