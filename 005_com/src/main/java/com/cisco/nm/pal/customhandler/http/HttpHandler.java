/*
 * Sends one HTTP request per asynchronous handler call and turns the response into handler
 * property values. configure reads the verb, content type and property names once. handleAsync
 * then either replays a canned response or builds a request with initRequest and passes it to the
 * session runner with an HttpHandlerCallback. The callback checks the response, may raise on HTTP
 * error statuses, and writes the status line, headers, payload and a combined XML document into
 * the configured properties. It then feeds any XFT recorder and reports to the HandlerCallback, so
 * configure must run before handleAsync, and its fields are shared by every later call.
 */
package com.cisco.nm.pal.customhandler.http;

import com.cisco.nm.expression.function.runrecord.CannedDataException;
import com.cisco.nm.expression.function.runrecord.CannedDataProvider;
import com.cisco.nm.expression.function.runrecord.XftRecorder;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.runner.client.SessionRunnerInterfaceCallback;
import com.cisco.nm.pal.cli.runner.command.CliRunnerHttpRequestCommand;
import com.cisco.nm.pal.cli.runner.command.CliRunnerHttpResponse;
import com.cisco.nm.pal.cli.session.http.CliRunnerHttpResponseCannedImpl;
import com.cisco.nm.pal.cli.session.http.HttpSessionSpecification;
import com.cisco.nm.pal.customhandler.HandlerCliCredentialProvider;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.HandlerAsync;
import com.cisco.nm.pal.handler.HandlerCallback;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerException.HandlerErrorCode;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorBoolean;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorEnum;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlUtilitiesException;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Only the asynchronous contract is supported. Every field below is written by configure and read
 * by each later handleAsync call and by callback threads, so changing them after configuration
 * affects requests still in flight.
 */
public class HttpHandler implements HandlerAsync {

    /**
     * These keys are used both by getPropertyDescriptors and configure, so a key renamed in one
     * place must be renamed in the other.
     */
    public static final String REQUEST_VERB = "request_verb";
    public static final String DEVICE_ID_PROPERTY = "device_id_property";
    public static final String REQUEST_URL_PATH_PROPERTY = "request_url_path_property";
    public static final String REQUEST_HEADERS_PROPERTY = "request_headers_property";
    public static final String REQUEST_CONTENT_TYPE = "request_content_type";
    public static final String REQUEST_PAYLOAD_PROPERTY = "request_payload_property";
    public static final String RESPONSE_STATUS_PROPERTY = "response_status_property";
    public static final String RESPONSE_HEADERS_PROPERTY = "response_headers_property";
    public static final String RESPONSE_PAYLOAD_PROPERTY = "response_payload_property";
    public static final String RESPONSE_COMBINED_PROPERTY = "response_combined_property";
    public static final String THROW_HTTP_ERROR = "throw_http_error";

    /**
     * configure turns the configured text into one of these with valueOf, which matches names
     * exactly, so "get" or " GET" is rejected.
     */
    public static enum Verb { GET, PUT, POST, DELETE, PATCH, HEAD, OPTIONS, TRACE };

    /**
     * initRequest chooses the payload encoding from this value: MULTIPART_FORM_DATA passes the
     * Value unchanged, APPLICATION_OCTET_STREAM needs a byte[] or InputStream, APPLICATION_JSON is
     * encoded as UTF-8 and every other type as ISO-8859-1.
     */
    public static enum PayloadContentType {
        TEXT_PLAIN,
        TEXT_XML,
        TEXT_HTML,
        APPLICATION_JSON,
        APPLICATION_SVG_XML,
        APPLICATION_XHTML_XML,
        APPLICATION_XML,
        MULTIPART_FORM_DATA,
        APPLICATION_OCTET_STREAM
    }

    /**
     * These defaults match the descriptor defaults and stay in force when configure finds a blank
     * verb or content type.
     */
    private Verb requestVerb = Verb.POST;
    private PayloadContentType requestContentType = PayloadContentType.TEXT_PLAIN;

    /**
     * These hold names of handler variables, not the values themselves; the values are looked up
     * in HandlerProperties on each request. configure replaces null with "" when a key is absent,
     * and an empty name means the header or payload input is not used.
     */
    private String requestUrlPathProperty = null;
    private String requestHeadersProperty = null;
    private String requestPayloadProperty = null;

    /**
     * Names of variables that receive response data; configure sets them, and a blank name skips
     * that output. The payload name defaults to OUTPUTS.
     */
    private String responseStatusProperty = null;
    private String responseHeadersProperty = null;
    private String responsePayloadProperty = null;
    private String responseCombinedProperty = null;

    /**
     * When true, statuses 400–417 and 500–505 end the call with an exception instead of writing
     * results.
     */
    private Boolean throwHttpError = false;

    /**
     * Name of the handler variable that holds the device ID; it is read in handleAsync and again
     * in the callback.
     */
    private String deviceIdParameterName = "DEVICE_ID";

    /**
     * Declares every configurable property with its kind and default. VariableReference is used
     * for inputs read from handler variables and VariableDeclaration for outputs this handler
     * writes. The defaults should stay in step with those passed to getProperty in configure.
     */
    public HandlerPropertyDescriptor[] getPropertyDescriptors() {
        LinkedList<HandlerPropertyDescriptor> descriptors = new LinkedList<HandlerPropertyDescriptor>();

        descriptors.add(new HandlerPropertyDescriptorString(
                DEVICE_ID_PROPERTY,
                HandlerPropertyDescriptorString.StringType.VariableReference,
                "DEVICE_ID"
            ));

        descriptors.add(new HandlerPropertyDescriptorEnum(
                REQUEST_VERB,
                EnumSet.allOf(Verb.class),
                Verb.POST.name()
            ));

        descriptors.add(new HandlerPropertyDescriptorString(
                REQUEST_URL_PATH_PROPERTY,
                HandlerPropertyDescriptorString.StringType.VariableReference,
                ""
            ));

        descriptors.add(new HandlerPropertyDescriptorEnum(
                REQUEST_CONTENT_TYPE,
                EnumSet.allOf(PayloadContentType.class),
                PayloadContentType.TEXT_PLAIN.name()
            ));

        descriptors.add(new HandlerPropertyDescriptorString(
                REQUEST_HEADERS_PROPERTY,
                HandlerPropertyDescriptorString.StringType.VariableReference,
                ""
            ));

        descriptors.add(new HandlerPropertyDescriptorString(
                REQUEST_PAYLOAD_PROPERTY,
                HandlerPropertyDescriptorString.StringType.VariableReference,
                ""
            ));

        descriptors.add(new HandlerPropertyDescriptorString(
                RESPONSE_STATUS_PROPERTY,
                HandlerPropertyDescriptorString.StringType.VariableDeclaration,
                ""
            ));

        descriptors.add(new HandlerPropertyDescriptorString(
                RESPONSE_HEADERS_PROPERTY,
                HandlerPropertyDescriptorString.StringType.VariableDeclaration,
                ""
            ));

        descriptors.add(new HandlerPropertyDescriptorString(
                RESPONSE_PAYLOAD_PROPERTY,
                HandlerPropertyDescriptorString.StringType.VariableDeclaration,
                "OUTPUTS"
            ));

        descriptors.add(new HandlerPropertyDescriptorString(
                RESPONSE_COMBINED_PROPERTY,
                HandlerPropertyDescriptorString.StringType.VariableDeclaration,
                ""
            ));

        // Opt-in switch; with the default false, error statuses are delivered as ordinary results.
        descriptors.add(new HandlerPropertyDescriptorBoolean(
                THROW_HTTP_ERROR,
                false
           ));

        return descriptors.toArray(new HandlerPropertyDescriptor[0]);
    }

    /**
     * Reads each setting with the same default as its descriptor. A blank verb or content type
     * keeps the current value, while a non-blank one must match an enum name exactly, untrimmed,
     * or a HandlerException names the bad value. Example: "PUT" sets Verb.PUT, but " PUT" fails
     * because only the emptiness test trims.
     */
    public void configure(ClassLoader loader, ConfigureContext configureContext) throws HandlerException {
        Properties properties = configureContext.getProperties();

        String requestVerbString = properties.getProperty(REQUEST_VERB, Verb.POST.name());
        if (requestVerbString.trim().length() > 0) {
            try {
                requestVerb = Verb.valueOf(requestVerbString);
            } catch (IllegalArgumentException iae) {
                throw new HandlerException(
                        HandlerErrorCode.ERROR_HANDLER_ERROR,
                        "Illegal value for " + REQUEST_VERB + ": " + requestVerbString.trim());
            }
        }

        requestUrlPathProperty = properties.getProperty(REQUEST_URL_PATH_PROPERTY, "");
        requestHeadersProperty = properties.getProperty(REQUEST_HEADERS_PROPERTY, "");
        requestPayloadProperty = properties.getProperty(REQUEST_PAYLOAD_PROPERTY, "");

        String requestContentTypeString = properties.getProperty(REQUEST_CONTENT_TYPE, PayloadContentType.TEXT_PLAIN.name());
        if (requestContentTypeString.trim().length() > 0) {
            try {
                requestContentType = PayloadContentType.valueOf(requestContentTypeString);
            } catch (IllegalArgumentException iae) {
                throw new HandlerException(
                        HandlerErrorCode.ERROR_HANDLER_ERROR,
                        "Illegal value for " + REQUEST_CONTENT_TYPE + ": " + requestContentTypeString.trim());
            }
        }

        responseStatusProperty = properties.getProperty(RESPONSE_STATUS_PROPERTY, "");
        responseHeadersProperty = properties.getProperty(RESPONSE_HEADERS_PROPERTY, "");
        responsePayloadProperty = properties.getProperty(RESPONSE_PAYLOAD_PROPERTY, "OUTPUTS");
        responseCombinedProperty = properties.getProperty(RESPONSE_COMBINED_PROPERTY, "");


        // parseBoolean gives true only for "true" in any letter case; any other text, including
        // "yes", gives false.
        throwHttpError = Boolean.parseBoolean(properties.getProperty(THROW_HTTP_ERROR, "false"));


        // Adds a meta tag to the configure context and records which variable holds the device ID.
        configureContext.getMetaTags().add("DEVICE_HANDLER_METATAG");
        deviceIdParameterName = configureContext.getProperties().getProperty(DEVICE_ID_PROPERTY, "DEVICE_ID");
    }

    /**
     * Synchronous calls always fail; callers must use handleAsync.
     */
    public void handle(ThreadLocalUtils utils, HandlerContext handlerContext, HandlerProperties handlerProperties) throws HandlerException {
        throw new HandlerException(HandlerErrorCode.UNSPECIFIED_ERROR, "Sync not implemented");
    }

    /**
     * Per-call bridge from the session runner to the handler callback. As an inner class it reads
     * the outer handler's configuration and reports results with HttpHandler.this, so one instance
     * must serve only the call it was built for.
     */
    public class HttpHandlerCallback implements SessionRunnerInterfaceCallback {
        private String deviceId;
        private HandlerCallback callback;
        private HandlerProperties handlerProperties;
        private HandlerContext handlerContext;

        HttpHandlerCallback(String deviceId, HandlerCallback callback, HandlerContext handlerContext, HandlerProperties handlerProperties) {
            this.deviceId = deviceId;
            this.callback = callback;
            this.handlerProperties = handlerProperties;
            this.handlerContext = handlerContext;
        }

        /**
         * When already on a global pool thread the response is processed inline; otherwise it is
         * queued at the function's priority, so the work below runs on a pool thread. Any failure,
         * checked or not, becomes a call to sessionRunnerCallbackException, and non-handler
         * throwables are wrapped as ERROR_HTTP with the device ID.
         */
        public void sessionRunnerCallbackResult(final Value result) {
            PriorityQueueThreadPool globalThreadPool =
                    handlerContext.getFunctionContext().getFunctionRunnerFactoryInstance().getSessionRunner().getGlobalThreadPool();

            if (globalThreadPool.ownsThread(Thread.currentThread())) {
                try {
                    callbackResultInternal(result);

                }
                catch (HandlerException e) {
                    sessionRunnerCallbackException(e);
                } catch (Throwable th) {
                    sessionRunnerCallbackException(new CliException(CliErrorCode.ERROR_HTTP, deviceId, th.getMessage(), th));
                }
            }
            else {
                globalThreadPool.execute(new PriorityQueueThreadPool.PriorityRunnable() {

                    public void run() {
                        try {
                            callbackResultInternal(result);
                        }
                        catch (HandlerException e) {
                            sessionRunnerCallbackException(e);
                        } catch (Throwable th) {
                            sessionRunnerCallbackException(new CliException(CliErrorCode.ERROR_HTTP, deviceId, th.getMessage(), th));
                        }
                    }

                    // Priority is read from the function context when the pool asks, not when the
                    // task is created.
                    public int getThreadPriority() {
                        return handlerContext.getFunctionContext().getPriority();
                    }
                });
            }
        }

        /**
         * Checks the status, builds the status line, header text and payload Value, writes the
         * configured output variables, records for XFT and canned data, and only then reports
         * success; any exception skips the success report.
         */
        private void callbackResultInternal(final Value result) throws HandlerException {

            CliRunnerHttpResponse response = null;
            try {
                // The result must wrap a CliRunnerHttpResponse; a failure in asObject or a failed
                // cast both end as the same "Initial response not in correct form" error.
                response = (CliRunnerHttpResponse)result.asObject();
            } catch (Exception te) {
                throw new CliException(
                        CliErrorCode.ERROR_HTTP,
                        deviceId,
                        "Initial response not in correct form");
            }

            int statusCode = response.getStatusCode();
            String reasonPhrase = response.getReasonPhrase();
            // Example: with throwHttpError true, status 404 and reason "Not Found" give the
            // ERROR_HTTP_404 description followed by ": Not Found". Status 418 or any 3xx status
            // falls outside both ranges and is processed as a normal result.
            if (throwHttpError && ((statusCode >= 400 && statusCode <= 417) || (statusCode >= 500 && statusCode <= 505)) ) {
                // valueOf needs an enum constant for every code in the ranges above; a missing one
                // throws IllegalArgumentException, which the caller wraps as ERROR_HTTP.
                CliErrorCode httpErrorCode = CliErrorCode.valueOf("ERROR_HTTP_"+Integer.toString(statusCode));
                String message = httpErrorCode.getDescription();
                if (reasonPhrase != null && reasonPhrase.length() > 0) {
                    message += ": "+reasonPhrase;
                }
                throw new CliException(httpErrorCode, deviceId, message);
            }

            // Example: protocol "HTTP", versions 1 and 1, status 200 and reason "OK" give
            // "HTTP/1.1 200 OK\r\n"; a null reason phrase appears as the text "null".
            final String responseStatusLine =
                    response.getProtocol() +
                    "/" +
                    response.getMajorVersion() +
                    "." +
                    response.getMinorVersion() +
                    " " +
                    statusCode +
                    " " +
                    reasonPhrase +
                    "\r\n";

            String responseHeadersString = null;
            // One "name: value" line per header, ended with "\n" rather than the CRLF of the
            // status line, in the map's iteration order; an empty header map gives "".
            StringBuffer headersBuf = new StringBuffer();
            for (Map.Entry<String,String> entry : response.getHeaders().entrySet()) {
                headersBuf.append(entry.getKey()).append(": ");
                headersBuf.append(entry.getValue()).append("\n");
            }
            responseHeadersString = headersBuf.toString();

            Value responsePayload = null;

            String payloadString = null;
            try {
                // A null payload string leaves responsePayload null, so the payload variable is
                // not written and the combined XML has no payload element.
                payloadString = response.getPayloadAsString(); // Either XML or text
            } catch (IOException ioe) {
                throw new CliException(
                        CliErrorCode.ERROR_HTTP,
                        deviceId,
                        "Unable to serialize HTTP response payload: " + ioe.getMessage(),
                        ioe);
            }
            if (payloadString != null) {
                // An XML payload is parsed into a Document so that later users get an XML Value;
                // text that does not parse stops the call with ERROR_HTTP.
                if (response.payloadIsXml()) {
                    Document payloadDoc = null;
                    try {
                        payloadDoc = XmlUtilities.stringToDocumentWithException(payloadString);
                    } catch (XmlUtilitiesException xue) {
                        throw new CliException(
                                CliErrorCode.ERROR_HTTP,
                                deviceId,
                                "Attempt to parse to XML from response payload failed: " + xue.getMessage(),
                                xue);
                    }
                    responsePayload = new Value(payloadDoc);
                }
                else {
                    responsePayload = new Value(payloadString);
                }
            }
            // Logging only; responseHeadersString is never null here because it was built above.
            if (PALLogger.debugEnabled()) {
                PALLogger.logger.debug("Run ID " + handlerContext.getFunctionContext().getRunId() + " HTTP response status line:\n" + responseStatusLine);
                if (responseHeadersString.length() > 0) {
                    PALLogger.logger.debug("Run ID " + handlerContext.getFunctionContext().getRunId() + " HTTP response headers:\n" + responseHeadersString);
                }
                if (responsePayload != null ) {
                    PALLogger.logger.debug("Run ID " + handlerContext.getFunctionContext().getRunId() + " HTTP response payload:\n" + responsePayload.asString());
                }
            }

            // Each output is written only when its variable name is non-blank.
            if (responseStatusProperty != null && responseStatusProperty.trim().length() > 0) {
                handlerProperties.setPropertyValue(responseStatusProperty, new Value(responseStatusLine));
            }

            if (responseHeadersProperty != null && responseHeadersProperty.trim().length() > 0) {
                handlerProperties.setPropertyValue(responseHeadersProperty, new Value(responseHeadersString));
            }

            // The payload variable is written only when a payload exists, so any earlier value in
            // it is left as it was.
            if (responsePayloadProperty != null && responsePayloadProperty.trim().length() > 0 && responsePayload != null) {
                handlerProperties.setPropertyValue(responsePayloadProperty, responsePayload);
            }

            // The combined document is built at most once per response and reused for XFT
            // recording below.
            Document responseAsCombinedXml = null;
            if (responseCombinedProperty != null && responseCombinedProperty.trim().length() > 0) {
                // The device ID is read again from the handler variable rather than from the
                // deviceId field; both come from the same lookup in handleAsync.
                String deviceID = handlerProperties.getProperty(deviceIdParameterName);
                responseAsCombinedXml = responseAsCombinedXml(deviceID, response, responsePayload);
                handlerProperties.setPropertyValue(responseCombinedProperty, new Value(responseAsCombinedXml));
            }

            // Recording needs the combined XML form, so it is built here when no combined output
            // variable was configured.
            XftRecorder xftRecorder = handlerContext.getFunctionContext().getXftRecorder();
            if (xftRecorder != null) {
                String deviceID = handlerProperties.getProperty(deviceIdParameterName);
                // recordUnkeyedDeviceResponse() and recordKeyedDeviceResponse() expect the CLI response to be XML
                // generate it here if it is not already present through the responseCombinedProperty property
                if (responseAsCombinedXml == null) {
                    responseAsCombinedXml = responseAsCombinedXml(deviceID, response, responsePayload);
                }
                // One Value serves both the unkeyed recording, in its string form, and the
                // canned-data recording.
                Value combinedXmlValue = new Value(responseAsCombinedXml);
                //
                // Record the response, but only if the XFT recorder wants unkeyed responses.
                //
                if (xftRecorder.recordsUnkeyedDeviceResponses()) {
                    xftRecorder.recordUnkeyedDeviceResponse(deviceID, combinedXmlValue.asString());
                }

                //
                // Recording for canned data providers
                //
                handlerContext.checkForCannedRecording(combinedXmlValue);
            }
            // Success is reported only after every output variable has been written.
            callback.handlerResult(handlerContext, HttpHandler.this);
        }

        /**
         * Follows the same thread rule as sessionRunnerCallbackResult: deliver inline on a pool
         * thread, otherwise queue at the function's priority.
         */
        public void sessionRunnerCallbackException(final HandlerException he) {
            PriorityQueueThreadPool globalThreadPool =
                    handlerContext.getFunctionContext().getFunctionRunnerFactoryInstance().getSessionRunner().getGlobalThreadPool();

                if (globalThreadPool.ownsThread(Thread.currentThread())) {
                    callback.handlerException(handlerContext, HttpHandler.this, he);
                }
                else {
                    globalThreadPool.execute(new PriorityQueueThreadPool.PriorityRunnable() {

                        public void run() {
                            callback.handlerException(handlerContext, HttpHandler.this,  he);
                        }

                        public int getThreadPriority() {
                            return handlerContext.getFunctionContext().getPriority();
                        }
                    });
                }
        }
    }

    /**
     * Resolves the device ID, tries a canned replay, and otherwise builds a request and starts a
     * session; the outcome arrives later through HttpHandlerCallback.
     */
    public void handleAsync(HandlerCallback callback, ThreadLocalUtils utils, HandlerContext handlerContext, HandlerProperties handlerProperties) {

        // Starts as "" so error messages still have a device value if the property lookup throws.
        String deviceID = "";

        try {

            deviceID = handlerProperties.getProperty(deviceIdParameterName);

            Value cannedResponseValue = null;
            // A replay is keyed by the threading key, device ID, item location path and this
            // class's canonical name; a null reply means a live request is sent.
            CannedDataProvider cannedDataProvider = handlerContext.getFunctionContext().getCannedDataProvider();
            if (cannedDataProvider != null) {
                try {
                    String threadingKey = handlerContext.getFunctionContext().getStack().getThreadingKey();

                    cannedResponseValue = cannedDataProvider.replayDeviceInteractionResponse(
                            threadingKey,
                            deviceID,
                            handlerContext.getItemLocationPath(),
                            getClass().getCanonicalName());
                }
                catch (CannedDataException e) {
                    throw new CliException(
                            CliErrorCode.ERROR_HTTP,
                            deviceID,
                            "Error retrieving canned response: " + e.getMessage(),
                            e);
                }
            }

            // Recording is set up before either path, so canned and live responses are both
            // recorded by the callback.
            handlerContext.setupXftRecording(deviceID, this);
            HttpHandlerCallback sessionCallback = new HttpHandlerCallback(deviceID, callback, handlerContext, handlerProperties);

            if (cannedResponseValue != null) {
                // The canned value is stored as XML and wrapped so the callback handles it like a
                // live response; it is delivered from this thread, and the callback moves it to
                // the pool if needed.
                Document responseDocument = cannedResponseValue.asXml();
                sessionCallback.sessionRunnerCallbackResult(new Value(new CliRunnerHttpResponseCannedImpl(responseDocument)));
                return; // don't actually run a CLI request, since we've got the "answer" already
            }

            //
            // Not canned data
            //
            CliRunnerHttpRequestCommand httpRequestCommand = initRequest(deviceID, handlerContext, handlerProperties);

            // Credentials for the session come from the handler inventory through
            // HandlerCliCredentialProvider.
            HttpSessionSpecification httpSessionSpecification =
                new HttpSessionSpecification(deviceID, new HandlerCliCredentialProvider(handlerContext.getHandlerInventory()));

            //
            // Goes to server ...
            //
            handlerContext.getFunctionContext().getFunctionRunnerFactoryInstance().getSessionRunner().runSession(
                    sessionCallback,
                    handlerContext.getFunctionContext(),
                    httpSessionSpecification,
                    httpRequestCommand);

        } catch (CliException ex) {
            // Failures raised before the session starts are reported directly on the calling
            // thread, not through the global pool.
            callback.handlerException(handlerContext,this, ex);
        } catch (Throwable th) {
            callback.handlerException(handlerContext,this,new CliException(CliErrorCode.ERROR_HTTP, deviceID, th.getMessage(), th));
        }
    }

    /**
     * Builds the request from configured names and current variable values: URL path and verb
     * always, headers and payload only when their variable names are non-blank.
     */
    private CliRunnerHttpRequestCommand initRequest(String deviceId, HandlerContext handlerContext, HandlerProperties handlerProperties) throws HandlerException {

        CliRunnerHttpRequestCommand command = new CliRunnerHttpRequestCommand();

        // The URL lookup happens even when the configured name is empty; a null value falls back
        // to "/".
        Value requestUrlPathValue = handlerProperties.getPropertyValue(requestUrlPathProperty);
        String requestUrlPathString;
        if (requestUrlPathValue == null) {
            requestUrlPathString = "/";
        }
        else {
            requestUrlPathString = requestUrlPathValue.asString();
        }

        command.setUrlPath(requestUrlPathString);
        command.setVerb(requestVerb);

        // A configured header variable that resolves to null is an error rather than a request
        // with no headers; the headers go to the command as one string.
        boolean requestHasCustomHeaders = requestHeadersProperty != null && requestHeadersProperty.trim().length() > 0;
        if (requestHasCustomHeaders) {
            Value requestHeadersValue = handlerProperties.getPropertyValue(requestHeadersProperty);
            if (requestHeadersValue == null) {
                throw new CliException(
                        CliErrorCode.ERROR_HTTP,
                        deviceId,
                        "Could not obtain request headers from property: " + requestHeadersProperty);
            }
            String headersString = requestHeadersValue.asString();
            command.setHeaders(headersString);
        }

        // The content type is set only when a payload is sent, and a configured payload variable
        // that resolves to null is an error.
        boolean requestHasPayload = requestPayloadProperty != null && requestPayloadProperty.trim().length() > 0;
        if (requestHasPayload) {
            command.setPayloadContentType(requestContentType);
            Value requestPayloadValue = handlerProperties.getPropertyValue(requestPayloadProperty);
            if (requestPayloadValue == null) {
                throw new CliException(
                        CliErrorCode.ERROR_HTTP,
                        deviceId,
                        "Could not obtain request payload from property: " + requestPayloadProperty);
            }
            // Multipart payloads pass the Value unchanged so the command can read its parts.
            if (requestContentType.equals(PayloadContentType.MULTIPART_FORM_DATA)) {
                command.setPayload(requestPayloadValue);
            } else if (requestContentType.equals(PayloadContentType.APPLICATION_OCTET_STREAM)) {
                //
                // The payload value can hold an InputStream or byte[].
                //
                Object object = requestPayloadValue.asObject();
                // The stream is read fully into memory in 1024-byte chunks until read returns -1;
                // it is not closed here.
                if (object instanceof InputStream) {
                    InputStream is = (InputStream) object;
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                    int nRead;
                    byte[] data = new byte[1024];
                    try {
                        while ((nRead = is.read(data, 0, data.length)) != -1) {
                            buffer.write(data, 0, nRead);
                        }
                        buffer.flush();
                    } catch (IOException e) {
                        throw new CliException(
                                CliErrorCode.ERROR_HTTP,
                                deviceId,
                                "Content type APPLICATION_OCTET_STREAM failed to read from input stream",
                                e);
                    }

                    command.setPayload(buffer.toByteArray());
                } else if (object instanceof byte[]) {
                    command.setPayload((byte[]) object);
                } else {
                    // Any other object type is rejected, and the message names the Value's type.
                    throw new CliException(
                            CliErrorCode.ERROR_HTTP,
                            deviceId,
                            "Content type APPLICATION_OCTET_STREAM but no binary value type found :" + requestPayloadValue.getValueType());
                }
            } else {

                String requestPayloadString = requestPayloadValue.asString();

                ByteBuffer payloadAsBytes;

                // JSON is encoded as UTF-8 and other text as ISO-8859-1, where Charset.encode
                // replaces characters it cannot map. Example: "é" becomes two bytes in UTF-8 but
                // one byte in ISO-8859-1.
                if (requestContentType.equals(PayloadContentType.APPLICATION_JSON)) {
                    payloadAsBytes = Charset.forName("UTF-8").encode(requestPayloadString);
                }
                else {
                    payloadAsBytes = Charset.forName("ISO-8859-1").encode(requestPayloadString);
                }

                // The buffer from Charset.encode starts at position zero with its limit at the
                // encoded length, so this copies exactly the encoded bytes.
                byte[] bytesResult = new byte[payloadAsBytes.limit()];
                payloadAsBytes.get(bytesResult);

                command.setPayload(bytesResult);
            }
        }

        return command;
    }


    /**
     * Exposes the configured output variable name for callers outside this handler.
     */
    public String getResponsePayloadProperty() {
        return responsePayloadProperty;
    }

    public String getResponseCombinedProperty() {
        return responseCombinedProperty;
    }

    /**
     * Builds httpResponse > statusLine (with reasonPhrase, a statusCode attribute and
     * protocolVersion attributes), headers with one header per entry, and a payload element only
     * when one exists.
     */
    private Document responseAsCombinedXml(String deviceId, CliRunnerHttpResponse response, Value responsePayload) throws HandlerException {

        Document document = XmlUtilities.createDocument();
        Element httpResponseElem = XmlUtilities.appendElement(document, document, "httpResponse");
        Element statusLineElem = XmlUtilities.appendElement(document, httpResponseElem, "statusLine");
        XmlUtilities.appendTextElement(document, statusLineElem, "reasonPhrase", response.getReasonPhrase());
        XmlUtilities.setAttributeValue(document, statusLineElem, "statusCode", Integer.toString(response.getStatusCode()));

        Element protocolVersionElem = XmlUtilities.appendElement(document, statusLineElem, "protocolVersion");

        XmlUtilities.setAttributeValue(document, protocolVersionElem, "protocol", response.getProtocol());
        XmlUtilities.setAttributeValue(document, protocolVersionElem, "majorVersion", Integer.toString(response.getMajorVersion()));
        XmlUtilities.setAttributeValue(document, protocolVersionElem, "minorVersion", Integer.toString(response.getMinorVersion()));

        Element headersElem = XmlUtilities.appendElement(document, httpResponseElem, "headers");

        Map<String,String> allHeaders = response.getHeaders();

        for (Map.Entry<String,String> entry : allHeaders.entrySet()) {
            // Null header values become empty text, so every header element is still written.
            String headerValue = entry.getValue() == null ? "" : entry.getValue();
            Element headerElem = XmlUtilities.appendTextElement(document, headersElem, "header", headerValue);
            XmlUtilities.setAttributeValue(document, headerElem, "fieldName", entry.getKey());
        }

        if (responsePayload != null) {
            Element payloadElem = XmlUtilities.appendElement(document, httpResponseElem, "payload");
            if (response.payloadIsXml()) {
                Document payloadDoc = null;
                try {
                    // The XML payload must unwrap to a Document; the root is imported deeply
                    // because nodes owned by another document cannot be appended here directly.
                    payloadDoc = (Document)responsePayload.asInternalXml();
                } catch (TypeException te) {
                    throw new CliException(
                            CliErrorCode.ERROR_HTTP,
                            deviceId,
                            "HTTP Response not XML: " + te.getMessage(),
                            te);
                }
                Node importedRoot = document.importNode(payloadDoc.getDocumentElement(), true);
                XmlUtilities.setAttributeValue(document, payloadElem, "type", "xml");
                payloadElem.appendChild(importedRoot);
            }
            else {
                // Text payloads go into a CDATA section marked type="string", so markup characters
                // in them stay literal text.
                XmlUtilities.setAttributeValue(document, payloadElem, "type", "string");
                payloadElem.appendChild(document.createCDATASection(responsePayload.asString()));
            }
        }

        return document;
    }
}
