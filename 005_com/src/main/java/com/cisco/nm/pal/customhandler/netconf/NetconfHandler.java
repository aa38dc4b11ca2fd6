/*
 * Sends the NETCONF rpc request held in the handler's input property to a device and stores the
 * device's reply in the output property, working only asynchronously. handleAsync delegates to
 * handleNetconfRequest, which checks the request document and then either replays a canned
 * response or builds a session specification and command for the session runner. Both paths end in
 * one NetconfHandlerCallback, which records the reply when a recorder exists, stores it, can scan
 * it for an rpc-error, and then reports a result or an exception to the caller's HandlerCallback.
 * The inner callback reads the device id property name and error flag that configure sets on the
 * outer instance.
 */
package com.cisco.nm.pal.customhandler.netconf;

import com.cisco.nm.expression.function.runrecord.CannedDataException;
import com.cisco.nm.expression.function.runrecord.CannedDataProvider;
import com.cisco.nm.expression.function.runrecord.XftRecorder;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.client.SessionRunnerInterfaceCallback;
import com.cisco.nm.pal.cli.runner.command.CliRunnerNetconfRequestCommand;
import com.cisco.nm.pal.cli.session.netconf.NetconfSession;
import com.cisco.nm.pal.cli.session.netconf.NetconfSessionSpecification;
import com.cisco.nm.pal.customhandler.HandlerCliCredentialProvider;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.HandlerAsync;
import com.cisco.nm.pal.handler.HandlerCallback;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerInventory;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorBoolean;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.handler.InOutHandler;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class NetconfHandler extends InOutHandler implements HandlerAsync {

    public static final String NETCONF_REQUEST = "NETCONF_REQUEST";
    public static final String NETCONF_RESPONSE = "NETCONF_RESPONSE";

    /**
     *  Name of the property that controls whether to throw a CliException if an rpc-error is detected in the response
     */
    public static final String THROW_NETCONF_ERROR= "throw_netconf_error";
    /**
     * Set in configure; when true, sessionRunnerCallbackResult parses the reply and reports a
     * found rpc-error as an exception instead of a result.
     */
    private Boolean throwNetconfError = false;

    /**
     * Name property used to control the name of the device id parameter in run record if not set
     * then the variable DEVICE_ID is assumed
     */
    public static final String DEVICE_ID_PROPERTY = "device_id_property";
    /**
     * Name of the handler property whose value is the device id; configure replaces it when the
     * device_id_property setting is given.
     */
    private String deviceIdParameterName = "DEVICE_ID".toString();

    public NetconfHandler() {
        super(NETCONF_REQUEST, NETCONF_RESPONSE);
    }

    @Override
    public void configure(ClassLoader parentClassLoader , ConfigureContext configureContext)
        throws HandlerException {

        super.configure(parentClassLoader, configureContext);

        Properties properties = configureContext.getProperties();
        // A missing property falls back to "false", and parseBoolean gives false for any text
        // except a case-insensitive "true", so a value such as "yes" leaves the check off.
        this.throwNetconfError = Boolean.parseBoolean(properties.getProperty(THROW_NETCONF_ERROR,"false"));

        configureContext.getMetaTags().add("DEVICE_HANDLER_METATAG");
        // Without the property the name stays DEVICE_ID, matching the default in the descriptor
        // below.
        this.deviceIdParameterName =
            configureContext.getProperties().getProperty(DEVICE_ID_PROPERTY, "DEVICE_ID".toString());
    }

    @Override
    public HandlerPropertyDescriptor[] getPropertyDescriptors() {
        // Order of the result: the device id descriptor first, then every superclass descriptor,
        // then the error flag, whose default of FALSE matches configure.
        LinkedList<HandlerPropertyDescriptor> descriptors = new LinkedList<HandlerPropertyDescriptor>();

        /**
         * The device id property, a variable reference defaulting to DEVICE_ID.
         */
        descriptors.add(new HandlerPropertyDescriptorString(DEVICE_ID_PROPERTY,
                                                            HandlerPropertyDescriptorString.StringType.VariableReference,
                                                            "DEVICE_ID".toString()));

        descriptors.addAll(Arrays.asList(super.getPropertyDescriptors()));

        descriptors.add(new HandlerPropertyDescriptorBoolean(THROW_NETCONF_ERROR,
                                                             Boolean.FALSE));

        return descriptors.toArray(new HandlerPropertyDescriptor[0]);
    }

    @Override
    public void handle(ThreadLocalUtils threadLocalUtils , HandlerContext handlerContext, HandlerProperties handlerProperties)
        throws HandlerException {
        // Only the asynchronous path is supported, so every synchronous call fails with
        // UNSPECIFIED_ERROR.
        throw new HandlerException(HandlerException.HandlerErrorCode.UNSPECIFIED_ERROR, "Sync not implemented");
    }

    @Override
    public void handleAsync(HandlerCallback callback , ThreadLocalUtils threadLocalUtils , HandlerContext handlerContext, HandlerProperties handlerProperties) {
                
        // Nothing escapes to the caller: each failure is reported through the callback instead of
        // being thrown.
        try {
            this.handleNetconfRequest(callback, threadLocalUtils, handlerContext, handlerProperties);
        } catch (HandlerException he) {
            // CliException is a HandlerException, so the validation errors from
            // handleNetconfRequest are passed on unchanged here.
            callback.handlerException(handlerContext, this, he);
        } catch (Throwable th) {
            // Any other Throwable is wrapped as an ERROR_NETCONF CliException, with the device id
            // read again because the local copy in handleNetconfRequest is out of scope.
            String deviceId = handlerProperties.getProperty(this.deviceIdParameterName);
            callback.handlerException(handlerContext, this, new CliException(CliException.CliErrorCode.ERROR_NETCONF, deviceId, th.getMessage(), th));
        }
    }

    /**
     * The result callback handling class used for supporting asynchronous handlers of this
     * type.
     */
    public class NetconfHandlerCallback implements SessionRunnerInterfaceCallback {

        /**
         * Holds what one request needs to finish: the caller's callback, the properties that
         * receive the output, the context, and the parsed request.
         */
        private HandlerCallback callback;
        private HandlerProperties handlerProperties;
        private HandlerContext handlerContext;
        /**
         * Kept only so that a NetconfRpcErrorException can carry both the request and the reply.
         */
        private Document requestDocument;

        /**
         * One instance is made per request in handleNetconfRequest and receives either the session
         * runner's reply or a canned replay.
         */
        NetconfHandlerCallback(HandlerCallback callback, HandlerContext handlerContext, HandlerProperties handlerProperties, Document requestDocument) {
            this.callback = callback;
            this.handlerProperties = handlerProperties;
            this.handlerContext = handlerContext;
            this.requestDocument = requestDocument;
        }

        @Override
        public void sessionRunnerCallbackResult(Value result) {
            if (PALLogger.debugEnabled()) {
                PALLogger.logger.debug("Run ID " + this.handlerContext.getFunctionContext().getRunId() + " NetconfHandler returned with output " + result);
            }

            // Steps run in a fixed order: record, store the output, then check for rpc-error, so
            // the output property is set even when an rpc-error is reported as an exception.
            String deviceID = this.handlerProperties.getProperty(NetconfHandler.this.deviceIdParameterName);
            XftRecorder xftRecorder = handlerContext.getFunctionContext().getXftRecorder();
            // Recording happens only when a recorder exists; an unkeyed response is stored as the
            // reply's string form under the device id.
            if (xftRecorder!=null) {
                if (xftRecorder.recordsUnkeyedDeviceResponses()) {
                    xftRecorder.recordUnkeyedDeviceResponse(deviceID, result.asString());
                }
                handlerContext.checkForCannedRecording(result);
            }

            this.handlerProperties.setPropertyValue(getOutPropertyName(), result);
            if (NetconfHandler.this.throwNetconfError) {
                try {
                    // If the reply cannot be read as an XML Document, the failure goes to the
                    // catch below and is reported as ERROR_NETCONF.
                    Document responseDocument = (Document)result.asInternalXml();
                    Element documentElement = responseDocument.getDocumentElement();
                    Element rpcErrorElem = XmlUtilities.findNodeByName(documentElement, "rpc-error");
                    if (rpcErrorElem != null) {
                        // The message is the error-message text when present; otherwise "type
                        // severity: tag" when all three elements exist, e.g. "rpc error:
                        // invalid-value"; otherwise this generic text stays.
                        String msg = "NETCONF rpc-error";
                        Element errorMsgElem = XmlUtilities.findNodeByName(rpcErrorElem, "error-message");
                        if (errorMsgElem != null) { 
                            msg = XmlUtilities.getTextNodes(errorMsgElem);
                        } else {
                            Element errorTypeElem = XmlUtilities.findNodeByName(rpcErrorElem, "error-type");
                            Element errorSeverityElem = XmlUtilities.findNodeByName(rpcErrorElem, "error-severity");
                            Element errorTagElem = XmlUtilities.findNodeByName(rpcErrorElem, "error-tag");
                            if (errorTypeElem != null && errorSeverityElem != null && errorTagElem != null) {
                                msg = XmlUtilities.getTextNodes(errorTypeElem) + " " + XmlUtilities.getTextNodes(errorSeverityElem) + ": " + XmlUtilities.getTextNodes(errorTagElem);
                            }
                        }
                        // Reported through the exception path, and the return stops handlerResult,
                        // so the caller gets exactly one report.
                        this.sessionRunnerCallbackException(new NetconfRpcErrorException(deviceID, this.requestDocument, responseDocument, msg));
                        return;
                    }
                } catch(Throwable th) {
                    // Any failure while parsing or scanning the reply is also reported as an
                    // exception, and the return skips handlerResult.
                    this.sessionRunnerCallbackException(new CliException(CliException.CliErrorCode.ERROR_NETCONF, deviceID, th.getMessage(), th));
                    return;
                }
            }
            // Reached only when the check is off or no rpc-error element was found.
            this.callback.handlerResult(this.handlerContext, NetconfHandler.this);            
        }

        @Override
        public void sessionRunnerCallbackException(HandlerException he) {
            // Used both by the session runner for failed sessions and by the rpc-error check
            // above.
            this.callback.handlerException(this.handlerContext, NetconfHandler.this, he);
        }
    }

    /**
     * Runs in order: read and check the input, look for a canned reply, set up recording, build
     * the callback, then replay or run a live session. Failures before the session starts are
     * thrown; later ones arrive through the callback.
     */
    private void handleNetconfRequest(HandlerCallback callback , ThreadLocalUtils threadLocalUtils , HandlerContext handlerContext, HandlerProperties handlerProperties)
        throws HandlerException {

        Document netconfSessionScript;
        String deviceID = handlerProperties.getProperty(this.deviceIdParameterName);
        Value requestValue = handlerProperties.getPropertyValue(getInPropertyName());
        // A missing input value fails at once, before any logging or parsing.
        if (requestValue == null) {
            throw new CliException(CliException.CliErrorCode.ERROR_NETCONF, deviceID, "No input given to NetconfHandler");
        }

        if (PALLogger.debugEnabled()) {
            PALLogger.logger.debug("Run ID " + handlerContext.getFunctionContext().getRunId() + " Running NetconfHandler with input " + requestValue.asString());
        }

        Document requestDocument;
        try {
            // A value that cannot be turned into XML is wrapped, and the message includes the raw
            // input text.
            requestDocument = requestValue.asXml();
        } catch (TypeException e) {
            throw new CliException(CliException.CliErrorCode.ERROR_NETCONF, deviceID, "Invalid document given to handler " + requestValue.asString(), e);
        }

        if (requestDocument.getDocumentElement() == null) {
            throw new CliException(CliException.CliErrorCode.ERROR_NETCONF, deviceID, "Invalid document given to handler.  Failed to find root node");
        }

        // The root must be an element named rpc in the NETCONF 1.0 base namespace, so an rpc root
        // with no namespace is rejected.
        if (!requestDocument.getDocumentElement().getLocalName().equals("rpc") || 
            !NetconfSession.NETCONF_1_0_BASE_NS.equals(requestDocument.getDocumentElement().getNamespaceURI())) {
            throw new CliException(CliException.CliErrorCode.ERROR_NETCONF, deviceID, "Invalid document given to handler.  Unrecognised root node : " + requestDocument.getDocumentElement().getNodeName());
        }

        CannedDataProvider cannedDataProvider = handlerContext.getFunctionContext().getCannedDataProvider();
        Value cannedResponses = null;
        // With a canned data provider, the reply is looked up by threading key, device id, item
        // location path and this class's canonical name; a null result means no canned data, so
        // the live session runs.
        if (cannedDataProvider!=null) {
            try {
                String threadingKey = handlerContext.getFunctionContext().getStack().getThreadingKey();
                cannedResponses = cannedDataProvider.replayDeviceInteractionResponse(threadingKey, deviceID, handlerContext.getItemLocationPath(), this.getClass().getCanonicalName());
            } catch (CannedDataException e) {
                throw new CliException(CliException.CliErrorCode.ERROR_NETCONF, deviceID, "Error retrieving unkeyed device response: " + e.getMessage(), e);
            }
        }
        // Called on both paths before any callback can fire, so recording is ready when the reply
        // arrives.
        handlerContext.setupXftRecording(deviceID, this);

        NetconfHandlerCallback sessionCallback = new NetconfHandlerCallback(callback, handlerContext, handlerProperties, requestDocument);

        // A canned reply goes through the same callback, so recording, output storage and the
        // rpc-error check work as they do for a live reply.
        if (cannedResponses!=null) {

            // If canned response data was retrieved, report it to the callback
            // as if it came from the device interaction result.
            sessionCallback.sessionRunnerCallbackResult(cannedResponses);

        } else {

            HandlerInventory handlerInventory = handlerContext.getHandlerInventory();
            netconfSessionScript = null;
            // The per-device NETCONF_SESSION_SCRIPT credential is optional; a blank or
            // whitespace-only value counts as absent, and the script stays null.
            Value netconfSessionScriptValue = handlerInventory.getCredentialValue(deviceID, "NETCONF_SESSION_SCRIPT");
            if (netconfSessionScriptValue!=null && netconfSessionScriptValue.asString().trim().length()>0) {
                try {
                    netconfSessionScript = netconfSessionScriptValue.asXml();
                } catch (TypeException te) {
                    throw new CliException(CliException.CliErrorCode.ERROR_NETCONF, deviceID, "NETCONF Session Script was not an XML document: " + te.getMessage(), te);
                }
            }
            
            // The specification combines the device id, a credential provider backed by the
            // inventory, and the optional session script.
            NetconfSessionSpecification netconfSessionSpecification = new NetconfSessionSpecification(deviceID, new HandlerCliCredentialProvider(handlerInventory), netconfSessionScript);
            // Only the root rpc element is sent, which was checked above.
            CliRunnerNetconfRequestCommand netconfRequestCommand =
                new CliRunnerNetconfRequestCommand(requestDocument.getDocumentElement());

            // Run the NETCONF command, the result of which will call back to the NetconfHandlerCallback
            handlerContext.getFunctionContext().getFunctionRunnerFactoryInstance().getSessionRunner()
                .runSession(sessionCallback, handlerContext.getFunctionContext(), netconfSessionSpecification, netconfRequestCommand);

        }
    }

}
