/*
 * Runs each cliConv element of a request document as a configuration exchange on one device,
 * strictly one element after another, and appends every command and reply pair as a cliChunk under
 * the supplied cliChunks element. Each element handed to processIterationItem has its format
 * version checked and is turned into a CliRunnerConfigCommand. It is then either answered from a
 * replayed canned response or sent to the device with this object as the callback.
 * sessionRunnerCallbackResult writes the chunk and calls continueIteration to move to the next
 * element, and a device failure halts the iteration. At the end the HandlerCallback receives
 * either success or the HandlerException.
 */
package com.cisco.nm.pal.customhandler.cli;

import com.cisco.nm.expression.function.runrecord.CannedDataException;
import com.cisco.nm.expression.function.runrecord.CannedDataProvider;
import com.cisco.nm.expression.function.runrecord.XftRecorder;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.client.SessionRunnerInterfaceCallback;
import com.cisco.nm.pal.cli.runner.command.CliRunnerConfigCommand;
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

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CLIHandlerImplBaseConfigDocument extends AsyncNodeIterator<HandlerException>
        implements SessionRunnerInterfaceCallback {

    private String deviceStr;
    private HandlerCallback callback;
    private Document doc;
    private Element cliChunks;
    private ThreadLocalUtils utils;
    private CLIHandlerImplBase implBase;
    private HandlerContext handlerContext;
    private HandlerProperties handlerProperties;

    private CliRunnerConfigCommand configCommand;

    /**
     * Holds the command text that formConfigCommands writes for the current element. It is
     * replaced for each element and read back by sessionRunnerCallbackResult as the chunk's cli
     * text, so it relies on elements being processed one after another.
     */
    private StringBuffer commandText;

    CLIHandlerImplBaseConfigDocument(String deviceStr, HandlerCallback callback,
            Document doc, Element cliChunks, ThreadLocalUtils utils,
            CLIHandlerImplBase implBase, HandlerContext handlerContext, HandlerProperties handlerProperties) {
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
        // Only the context and handler are passed on. The output itself stays in the cliChunks
        // element's document, which the debug log above prints in full.
        callback.handlerResult(handlerContext, implBase.getHandler());
    }

    @Override
    protected void finishedIterationWithException(HandlerException he) {
        callback.handlerException(handlerContext, implBase.getHandler(), he);
    }

    @Override
    protected HandlerException processIterationException(Throwable th) {
        // Any throwable escaping an item becomes a DeviceHandlerException with UNSPECIFIED_ERROR
        // for this device, keeping the original as its cause and message.
        return new DeviceHandlerException(HandlerException.HandlerErrorCode.UNSPECIFIED_ERROR, deviceStr,
                th.getMessage(), th);
    }

    @Override
    protected void processIterationItem(Element cliConvElement) throws Exception {
        CannedDataProvider cannedDataProvider = handlerContext.getFunctionContext().getCannedDataProvider();

        // Make sure the XML version is something we understand
        // Check that our version of PAL(CLI) can handle the document format version
        String formatVersion = XmlUtilities.getAttributeValue(cliConvElement, "formatVersion");
        // A missing or non-numeric formatVersion counts as 1, so "abc" leaves 1 and "2" yields 2.
        int formatVersionNumber = 1;
        if (formatVersion != null) {
            try {
                formatVersionNumber = Integer.parseInt(formatVersion);
            }
            catch (NumberFormatException nfe) {
                // do nothing
            }
        }
        // Formats newer than CLI_CONFIG_FORMAT_VERSION are rejected before any command is built or
        // sent. The versioning exception only supplies the message and cause for the CliException.
        if (formatVersionNumber > CLIHandlerImplBase.CLI_CONFIG_FORMAT_VERSION) {
            XmlVersioningRuntimeException versioningException =
                new XmlVersioningRuntimeException(
                            "CLI config command",
                            CLIHandlerImplBase.CLI_CONFIG_FORMAT_VERSION,
                            formatVersionNumber,
                            PALVersion.getInstance().getIntegrationVersion(),
                            XmlVersioningUtils.getSdkVersion(doc));

            throw new CliException(CliException.CliErrorCode.ERROR_CONFIG, deviceStr,
                    "Error parsing config command: " + versioningException.getMessage(),
                            versioningException);
        }

        // A fresh buffer for each element keeps one chunk's cli text from carrying commands from
        // an earlier element.
        commandText = new StringBuffer();
        List<CliRunnerConfigCommand.ConfigEntry> configEntries = new ArrayList<CliRunnerConfigCommand.ConfigEntry>();

        // Add a "config t" if working with IOS and the version is 1 (legacy code will
        // not put this "config t" in)
        String software = handlerContext.getHandlerInventory().getCredential(deviceStr, "software");
        // Only versions below 2, including the non-numeric case that became 1, get the extra
        // entry, and only when the software credential exactly equals the tested name. Its prompt
        // pattern waits for output containing "(config)" and marks a mode change.
        if (formatVersionNumber < 2 && software != null &&  software.equals("IOS")) {
            CliRunnerConfigCommand.ConfigEntry configEntry =
                new CliRunnerConfigCommand.ConfigEntry("config t");
            configEntry.setPrompt(".*\\(config\\).*");
            configEntry.setModeChange(true);
            configEntries.add(configEntry);
        }

        // formConfigCommands also fills commandText, which later becomes this element's cli text.
        configCommand = CLIHandlerImplBase.formConfigCommands(cliConvElement,commandText);

        // The getConfigCommands() call returns the command's own list of
        // CliRunnerConfigCommand.ConfigEntry objects
        List<CliRunnerConfigCommand.ConfigEntry> parsedConfigEntries = configCommand.getConfigCommands();

        // Put any leading entries in front of the parsed ones in the command's own list
        configEntries.addAll(parsedConfigEntries);
        // Rewrites the command's list in place, so parsed entries [a, b] become [config t, a, b].
        // When no leading entry was added, the list ends up unchanged.
        parsedConfigEntries.clear();
        parsedConfigEntries.addAll(configEntries);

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
                // A replay lookup failure aborts this element as an ERROR_CONFIG CliException
                // instead of falling back to the live device.
                throw new CliException(CliException.CliErrorCode.ERROR_CONFIG, deviceStr,
                        "Error retrieving unkeyed device response: " + e.getMessage(), e);
            }
        }

        // Recording is set up before the replay or live path is chosen, so both paths reach the
        // callback with it in place.
        handlerContext.setupXftRecording(deviceStr, implBase.getHandler());

        if (cannedResponses != null) {
            // A replayed response is fed straight into the result callback on this thread, and the
            // device is never contacted.
            sessionRunnerCallbackResult(cannedResponses);
        }
        else {
            // Passing this object as the callback makes the device's reply re-enter at
            // sessionRunnerCallbackResult and its failure at sessionRunnerCallbackException.
            implBase.runConfigCommandOnDeviceAsync(this, utils, handlerContext, handlerProperties, deviceStr, configCommand);
        }
    }

    @Override
    public void sessionRunnerCallbackResult(Value result) {
        String strResult = result.toString();

        // With a recorder present, the reply's string form is recorded as an unkeyed response for
        // this device and the Value is checked for canned recording.
        XftRecorder xftRecorder = handlerContext.getFunctionContext().getXftRecorder();
        if (xftRecorder != null) {
            xftRecorder.recordUnkeyedDeviceResponse(deviceStr, strResult);
            handlerContext.checkForCannedRecording(result);
        }

        // Adds a namespace-less cliChunk whose cli child holds commandText and whose response
        // child holds the raw reply as CDATA. For commands "x" and reply "ok", cli gets "x" and
        // response gets "ok".
        Element cliChunk = (Element)cliChunks.appendChild(
                cliChunks.getOwnerDocument().createElementNS(null,
                        "cliChunk"));
        XmlUtilities.appendTextElement(cliChunks.getOwnerDocument(),
        cliChunk, "cli", commandText.toString());
        XmlUtilities.appendCDataElement(cliChunks.getOwnerDocument(),
                cliChunk, "response", strResult);
        // Advancing only after the chunk is written keeps the chunks in the same order as the
        // cliConv elements.
        continueIteration();
    }

    @Override
    public void sessionRunnerCallbackException(HandlerException he) {
        // Stops the remaining elements, passing on the device's own HandlerException unwrapped.
        haltIterationWithException(he);
    }
}
