/*
 * Runs a TL1 command for one device asynchronously and reports the outcome through a handler
 * callback as an XML document. handleAsync wraps all the work so that every failure reaches the
 * callback instead of being thrown. handleTL1Request reads the request XML from the in-property,
 * places an empty document on the out-property, and parses the request into a command of
 * interactions. runCommandOnDevice then either replays canned responses on the calling thread or
 * passes the command to the session runner, whose reply arrives later on the inner callback. Both
 * paths end in callbackResult, which checks the response count, builds a cliChunks document and
 * signals the result.
 */
package com.cisco.nm.pal.customhandler.tl1;

import com.cisco.nm.expression.function.runrecord.CannedDataException;
import com.cisco.nm.expression.function.runrecord.CannedDataProvider;
import com.cisco.nm.expression.function.runrecord.XftRecorder;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.runner.client.SessionRunnerInterfaceCallback;
import com.cisco.nm.pal.cli.runner.command.CliRunnerTL1Command;
import com.cisco.nm.pal.cli.runner.command.CliRunnerTL1Command.ExpectBehavior;
import com.cisco.nm.pal.cli.runner.command.CliRunnerTL1Command.Interaction;
import com.cisco.nm.pal.cli.session.tl1.TL1SessionSpecification;
import com.cisco.nm.pal.cli.session.tl1.message.TL1OutputMessage;
import com.cisco.nm.pal.client.PALProperties;
import com.cisco.nm.pal.customhandler.HandlerCliCredentialProvider;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.HandlerAsync;
import com.cisco.nm.pal.handler.HandlerCallback;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.handler.InOutHandler;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A handler used to run TL1 commands and retrieve their results.  The command is given
 * via an input property and the result is returned as an XML doc in the OUT property.
 *
 * It takes as input a TL1 request XML document and outputs a TL1 response document.
 */
public class TL1TransportHandler extends InOutHandler implements HandlerAsync {

  /**
   * Configuration key whose value names the handler property that holds the device id for each
   * request.
   */
  public static final String DEVICE_ID_PROPERTY = "device_id_property";

  public static final String TL1_REQUEST = "TL1_REQUEST";
  public static final String TL1_RESPONSE = "TL1_RESPONSE";

  /**
   * Every request reads its device id under this property name, so configure must run before
   * handleAsync for a configured name to apply.
   */
  private String deviceIdParameterName = "DEVICE_ID"; // default, overridden in configure.

  public TL1TransportHandler() {
    // Fixes the property names that getInPropertyName and getOutPropertyName return for the
    // request and result documents.
    super(TL1_REQUEST, TL1_RESPONSE);
  }

  public HandlerPropertyDescriptor[] getPropertyDescriptors() {
    // The inherited descriptors are copied into an ArrayList because the list from Arrays.asList
    // is fixed-size and could not take the extra device-id descriptor.
    List<HandlerPropertyDescriptor> descriptors = new ArrayList<HandlerPropertyDescriptor>(Arrays.asList(super.getPropertyDescriptors()));
    descriptors.add(new HandlerPropertyDescriptorString(DEVICE_ID_PROPERTY, HandlerPropertyDescriptorString.StringType.VariableReference, "DEVICE_ID"));
    return descriptors.toArray(new HandlerPropertyDescriptor[0]);
  }

  public void configure(ClassLoader classLoader, ConfigureContext configureContext) throws HandlerException {
    super.configure(classLoader, configureContext);
    // Runs after the superclass has configured; an unset property falls back to the same
    // "DEVICE_ID" default the field starts with.
    deviceIdParameterName = configureContext.getProperties().getProperty(DEVICE_ID_PROPERTY, "DEVICE_ID");
    configureContext.getMetaTags().add("DEVICE_HANDLER_METATAG");
  }

  public void handle(ThreadLocalUtils threadLocalUtils, HandlerContext handlerContext, HandlerProperties propertiesArray)
          throws HandlerException {
    // Only the asynchronous entry point is supported, so callers must use handleAsync.
    throw new HandlerException(HandlerException.HandlerErrorCode.UNSPECIFIED_ERROR, "Sync not implemented");
  }

  public void handleAsync(HandlerCallback callback, ThreadLocalUtils threadLocalUtils, HandlerContext handlerContext,
                          HandlerProperties handlerProperties) {
    // No exception escapes: checked handler errors are passed on unchanged, and anything else is
    // reported as a failure through the callback.
    try {
      handleTL1Request(callback, threadLocalUtils, handlerContext, handlerProperties);
    } catch (HandlerException he) {
      callback.handlerException(handlerContext, this, he);
    } catch (Throwable th) {
      // Any other throwable becomes a TL1 CLI error carrying the device id, the throwable's
      // message and the throwable as its cause.
      String deviceId = handlerProperties.getProperty(deviceIdParameterName);
      callback.handlerException(handlerContext, this, new CliException(CliErrorCode.ERROR_TL1, deviceId, th.getMessage(), th));
    }
  }

  private void handleTL1Request(HandlerCallback callback, ThreadLocalUtils threadLocalUtils, HandlerContext handlerContext,
                                HandlerProperties handlerProperties) throws HandlerException {
    String deviceId = handlerProperties.getProperty(deviceIdParameterName);
    Value requestValue = handlerProperties.getPropertyValue(getInPropertyName());
    // A missing request is thrown and turned into a callback exception by handleAsync, while the
    // later document errors report to the callback directly and return.
    if (requestValue == null) {
      throw new CliException(CliErrorCode.ERROR_TL1, deviceId, "No TL1 request found");
    }
    Document commandDocument;
    try {
      commandDocument = requestValue.asXml();
    } catch (TypeException e) {
      callback.handlerException(handlerContext, this,
              new CliException(CliErrorCode.ERROR_TL1, deviceId, "Invalid document given to handler " + requestValue.asString()));
      return;
    }
    if (commandDocument.getDocumentElement() == null) {
      callback.handlerException(handlerContext, this,
              new CliException(CliErrorCode.ERROR_TL1, deviceId, "Invalid document given to handler.  Failed to find root node"));
      return;
    }

    if (PALLogger.debugEnabled()) {
      PALLogger.logger.debug("Run ID "+handlerContext.getFunctionContext().getRunId()+" Running TL1 transport handler on device " +
              deviceId + " with input " + requestValue.asString());
    }

    //Prep the return document.  Set the value now so no matter what there'll be a uniform document returned.
    Document resultDocument = XmlUtilities.createDocument();
    // The empty document is set before any parsing or device work, so the out-property holds a
    // document even when a later step fails; a successful run replaces it in callbackResult.
    handlerProperties.setPropertyValue(getOutPropertyName(), new Value(resultDocument, false));

    CliRunnerTL1Command tl1Command = new CliRunnerTL1Command();
    try {
      // Parsing yields the interactions, each with command text and expect behaviors, which fix
      // how many responses are needed and how the result is laid out.
      tl1Command.parse(commandDocument.getDocumentElement(), deviceId);
    } catch (CliException cliException) {
      callback.handlerException(handlerContext, this,
              new CliException(CliErrorCode.ERROR_TL1, deviceId, "TL1 command document failed to parse: " + cliException.getMessage(), cliException));
      return;
    }

    runCommandOnDevice(handlerContext, handlerProperties, deviceId, tl1Command, callback);
  }

  private void runCommandOnDevice(HandlerContext handlerContext, HandlerProperties handlerProperties,
                                  String deviceID, CliRunnerTL1Command cliRunnerTL1Command, HandlerCallback handlerCallback)
          throws HandlerException, CliException {
    //Extract the optional TL1 session spec
    Value tl1SessionScriptValue = handlerContext.getHandlerInventory().getCredentialValue(deviceID, "TL1_SESSION_SCRIPT");
    // The session script credential is optional; when the device has none, null goes into the
    // session specification.
    Document tl1SessionScriptDocument = null;
    if (tl1SessionScriptValue != null) {
      try {
        tl1SessionScriptDocument = tl1SessionScriptValue.asXml();
      } catch (TypeException e) {
        throw new CliException(CliErrorCode.ERROR_TL1, deviceID, "TL1 session script is not a valid XML document: " + e.getMessage(), e);
      }
    }

    // The specification is used only on the live path below; replaying canned data does not need
    // it.
    TL1SessionSpecification tl1SessionSpecification = new TL1SessionSpecification(deviceID, new HandlerCliCredentialProvider(
            handlerContext.getHandlerInventory()), tl1SessionScriptDocument, null);

    CannedDataProvider cannedDataProvider = handlerContext.getFunctionContext().getCannedDataProvider();
    Value firstCannedDataPiece = null;
    if (cannedDataProvider != null) {
      try {
        String threadingKey = handlerContext.getFunctionContext().getStack().getThreadingKey();
        // Fetching the first canned response also serves as the check for replay mode: a non-null
        // piece means recorded responses are used instead of the device.
        firstCannedDataPiece = cannedDataProvider.replayDeviceInteractionResponse(threadingKey, deviceID, handlerContext.getItemLocationPath(),
                getClass().getCanonicalName());
      } catch (CannedDataException e) {
        throw new CliException(CliErrorCode.ERROR_TL1, deviceID, "Error retrieving canned device response: " + e.getMessage(), e);
      }
    }
    // The canned path finishes on this thread before returning, while the live path returns at
    // once and finishes when the session runner calls TL1SessionRunnerCallback.
    if (firstCannedDataPiece != null) {
      //Replay canned data: one canned response per expect behavior of each interaction
      List<List<TL1OutputMessage>> cannedInteractionResponse =
              getCannedCommandResponse(handlerContext, deviceID, cannedDataProvider, firstCannedDataPiece, cliRunnerTL1Command);
      callbackResult(deviceID, cannedInteractionResponse, cliRunnerTL1Command, handlerCallback, handlerContext, handlerProperties);
    } else {
      handlerContext.getFunctionContext().getFunctionRunnerFactoryInstance().getSessionRunner().runSession(
              new TL1SessionRunnerCallback(deviceID, handlerCallback, handlerContext, handlerProperties, cliRunnerTL1Command),
              handlerContext.getFunctionContext(), tl1SessionSpecification, cliRunnerTL1Command);
    }
  }

  /**
   * Builds one list per interaction with one response per expect behavior, taking canned responses
   * in order. For example, interactions with 1 and 2 expect behaviors consume 3 responses, the
   * passed piece plus two fetched here, giving lists of sizes 1 and 2.
   */
  private List<List<TL1OutputMessage>> getCannedCommandResponse(HandlerContext handlerContext, String deviceID, CannedDataProvider cannedDataProvider,
                                                                Value firstCannedDataPiece,
                                                                CliRunnerTL1Command cliRunnerTL1Command)
          throws HandlerException {
    // The flag is set once, not per interaction, so only the very first expect behavior of the
    // whole command uses the response that was already fetched.
    boolean first = true;
    String threadingKey = handlerContext.getFunctionContext().getStack().getThreadingKey();
    List<List<TL1OutputMessage>> cannedResponse = new ArrayList<List<TL1OutputMessage>>();
    List<Interaction> interactions = cliRunnerTL1Command.getInteractions();
    for (Interaction interaction : interactions) {
      List<TL1OutputMessage> resultMessages = new ArrayList<TL1OutputMessage>();
      cannedResponse.add(resultMessages);
      for (ExpectBehavior expectBehavior : interaction.getExpectBehaviors()) {
        Value nextResult = null;
        if (first) {
          nextResult = firstCannedDataPiece;
          first = false;
        } else {
          try {
            nextResult = cannedDataProvider.replayDeviceInteractionResponse(threadingKey, deviceID, handlerContext.getItemLocationPath(),
                    getClass().getCanonicalName());
          } catch (CannedDataException e) {
            throw new CliException(CliErrorCode.ERROR_TL1, deviceID, "Error retrieving canned device response: " + e.getMessage(), e);
          }
          // If the canned responses run out before every expect behavior is covered, the whole
          // request fails.
          if (nextResult == null) {
            throw new CliException(CliErrorCode.ERROR_TL1, deviceID, "Error retrieving canned device response: not enough responses for " +
                    "this TL1 request document");
          }
        }

        // Each canned response is held as text and parsed back into a TL1 output message so both
        // paths hand callbackResult the same structure.
        TL1OutputMessage resultMessage =TL1OutputMessage.stringToTL1OutputMessage(nextResult.asString());
        resultMessages.add(resultMessage);
      }

    }
    return cannedResponse;
  }

  /**
   * Receives the session runner's outcome on live runs, records it when an XFT recorder is
   * present, and forwards it to the handler callback.
   */
  private class TL1SessionRunnerCallback implements SessionRunnerInterfaceCallback {

    private String deviceID;
    private HandlerCallback handlerCallback;
    private HandlerContext handlerContext;
    private HandlerProperties handlerProperties;
    private CliRunnerTL1Command cliRunnerTL1Command;

    public TL1SessionRunnerCallback(String deviceID, HandlerCallback handlerCallback, HandlerContext handlerContext,
                                    HandlerProperties handlerProperties, CliRunnerTL1Command cliRunnerTL1Command) {
      this.deviceID = deviceID;
      this.handlerCallback = handlerCallback;
      this.handlerContext = handlerContext;
      this.handlerProperties = handlerProperties;
      this.cliRunnerTL1Command = cliRunnerTL1Command;
    }

    public void sessionRunnerCallbackResult(Value result) {
      @SuppressWarnings("unchecked")
      List<List<TL1OutputMessage>> resultMessageList = (List<List<TL1OutputMessage>>)result.asObject();
      XftRecorder xftRecorder = handlerContext.getFunctionContext().getXftRecorder();
      if (xftRecorder != null) {
        for (List<TL1OutputMessage> expectResponses : resultMessageList) {
          for (TL1OutputMessage outputMessage : expectResponses) {
            // Recording is set up again before each message, and each message is both recorded as
            // an unkeyed device response and passed to the canned-recording check.
            handlerContext.setupXftRecording(deviceID, TL1TransportHandler.this);
            xftRecorder.recordUnkeyedDeviceResponse(deviceID, outputMessage.toString());
            handlerContext.checkForCannedRecording(new Value(outputMessage.toString()));
          }
        }
      }
      callbackResult(deviceID, resultMessageList, cliRunnerTL1Command, handlerCallback, handlerContext, handlerProperties);
    }

    public void sessionRunnerCallbackException(HandlerException he) {
      XftRecorder xftRecorder = handlerContext.getFunctionContext().getXftRecorder();
      if (xftRecorder != null) {
        // Failures are recorded the same way as responses when a recorder is present, and are
        // forwarded to the callback whether or not one exists.
        handlerContext.setupXftRecording(deviceID, TL1TransportHandler.this);
        handlerContext.checkForCannedRecording(he);
      }
      handlerCallback.handlerException(handlerContext, TL1TransportHandler.this, he);
    }
  }

  private void callbackResult(String deviceId, List<List<TL1OutputMessage>> resultMessageList, CliRunnerTL1Command cliRunnerTL1Command,
                              HandlerCallback handlerCallback, HandlerContext handlerContext, PALProperties handlerProperties) {
    List<Interaction> interactions = cliRunnerTL1Command.getInteractions();
    // A mismatch is reported as an exception and no result document is built, so the out-property
    // keeps the empty placeholder set earlier.
    if (resultMessageList.size() != interactions.size()) {
      handlerCallback.handlerException(handlerContext, this,
              new CliException(CliErrorCode.ERROR_TL1, deviceId, "Wrong number of TL1 interaction responses received"));
      return;
    }
    Document resultDocument = constructResultDocument(cliRunnerTL1Command, resultMessageList);
    if (PALLogger.debugEnabled()) {
      String resultStr = XmlUtilities.toFlatXmlString(resultDocument);
      PALLogger.logger
              .debug("Run ID "+handlerContext.getFunctionContext().getRunId()+" TL1TransportHandler returned with output " + resultStr);
    }
    // Replaces the placeholder with the finished document before handlerResult is signaled, so the
    // callback can read the result from the out-property.
    handlerProperties.setPropertyValue(getOutPropertyName(), new Value(resultDocument));

    handlerCallback.handlerResult(handlerContext, this);
  }

  /**
   * Produces a cliChunks root with one cliChunk per interaction: a cli element with the command
   * text, then one response element per output message, all as CDATA. An interaction with two
   * responses yields cli plus two response elements. Index i pairs interactions with
   * resultMessageList, so the lists must be the same length, which callbackResult checks before
   * calling.
   */
  public static Document constructResultDocument(CliRunnerTL1Command cliRunnerTL1Command, List<List<TL1OutputMessage>> resultMessageList) {
    List<Interaction> interactions = cliRunnerTL1Command.getInteractions();
    Document resultDocument = XmlUtilities.createDocument();
    Element cliChunksElem = resultDocument.createElement("cliChunks");
    resultDocument.appendChild(cliChunksElem);
    for (int i = 0; i < interactions.size(); i++) {
      Element cliChunkElem = resultDocument.createElement("cliChunk");
      cliChunksElem.appendChild(cliChunkElem);
      Element cliElem = resultDocument.createElement("cli");
      cliChunkElem.appendChild(cliElem);
      cliElem.appendChild(resultDocument.createCDATASection(interactions.get(i).getTextCommand().getCommandText()));
      List<TL1OutputMessage> expectResponses = resultMessageList.get(i);
      for (TL1OutputMessage expectResponse : expectResponses) {
        Element responseElem = resultDocument.createElement("response");
        cliChunkElem.appendChild(responseElem);
        responseElem.appendChild(resultDocument.createCDATASection(expectResponse.toString()));
      }
    }
    return resultDocument;
  }

}
