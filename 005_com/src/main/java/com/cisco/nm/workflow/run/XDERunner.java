/*
 * Runs a workflow from an XML parameter document. runWorkflow parses the document and reads the
 * workflow name, package id, debug flag, typed arguments, capability switches and credentials into
 * a fresh FunctionContext, then hands the run to the package repository runner. The inner callback
 * class is registered as the context's progress handler, as its external-function handler and as
 * the run's completion callback. It turns each outcome into a result XML string built by
 * XDERunnerUtil and passes that string to the caller's XDECallback. An input error stops setup
 * early and is reported through the same callback as a task on the main thread pool, not as a
 * thrown exception.
 */
package com.cisco.nm.workflow.run;

import com.cisco.nm.capabilities.Capabilities;
import com.cisco.nm.credential.CredentialProvider;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionExternalFunction;
import com.cisco.nm.expression.function.FunctionProgress;
import com.cisco.nm.expression.function.FunctionReport;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.runner.PackageRepositoryRunner;
import com.cisco.nm.runner.client.FunctionRunnerCallback;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlUtilitiesException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.client.XDE;
import com.cisco.nm.workflow.client.XDECallback;
import com.cisco.nm.workflow.util.XDELogger;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XDERunner implements XDE {

    //our main point of entry to the world
    private PackageRepositoryRunner packageRepositoryRunner;

    public XDERunner(PackageRepositoryRunner aPackageRepositoryRunner) {
        packageRepositoryRunner = aPackageRepositoryRunner;
    }

    @Override
    public int runWorkflow(XDECallback xdeCallback, String paramDocumentString) {

        //set up callbacks
        XdePackageRepositoryRunnerCallback packageRepositoryRunnerCallback
                = new XdePackageRepositoryRunnerCallback(paramDocumentString, xdeCallback);
        // One callback object serves as completion callback, progress sink and external-function
        // bridge. It also keeps the raw parameter string so each result document can echo the
        // input params back.
        FunctionContext context = new FunctionContext();
        context.setProgress(packageRepositoryRunnerCallback);
        context.setExternalFunction(packageRepositoryRunnerCallback);

        //parse the params document, verify proper format
        Document params = null;
        XmlUtilitiesException xmlex = null;
        try {
            params = XmlUtilities.stringToDocumentWithException(paramDocumentString);
        } catch (XmlUtilitiesException ex) {
            xmlex = ex;
        }
        // The null check also covers a parse that returns no document without throwing. Either way
        // the run ends with a ParamParseError.
        if (params == null || xmlex != null) {
            return returnException(packageRepositoryRunnerCallback, context,
                    new FunctionException("xde.lang.ParamParseError",
                    "Unable to parse params document : " + paramDocumentString, xmlex));
        }

        //extract the information we need from the document
        String workflowName = XmlUtilities.getNodeContentsByName(
                params.getDocumentElement(), "workflow");
        // Workflow and package are both required; if either is missing, the run ends before any
        // argument is read.
        if (workflowName == null) {
            return returnException(packageRepositoryRunnerCallback, context,
                    new FunctionException("xde.lang.NoWorkflowError",
                    "No xDE function was supplied"));
        }
        String packageId = XmlUtilities.getNodeContentsByName(
                params.getDocumentElement(), "package");
        if (packageId == null) {
            return returnException(packageRepositoryRunnerCallback, context,
                    new FunctionException("xde.lang.NoPackageError",
                    "No package was supplied"));
        }
        boolean debugging = false;
        String debug = XmlUtilities.getNodeContentsByName(params.getDocumentElement(), "debug");
        // Only the text true, in any letter case, turns debugging on. A missing element or any
        // other text leaves it off.
        if (debug != null && debug.equalsIgnoreCase("true")) {
            debugging = true;
        }
        // Arguments keep document order and become the positional parameters of the call. A
        // non-blank type attribute must match a Value.ValueType constant name exactly, because
        // enum valueOf is case-sensitive; a blank type builds an untyped value.
        List<Value> parameters = new ArrayList<Value>();
        for (org.w3c.dom.Element argumentElement :
                XmlUtilities.getChildElements(params.getDocumentElement(), "argument")) {
            String argumentType = argumentElement.getAttribute("type");
            String argumentValue = XmlUtilities.getTextNodes(argumentElement);

            try {
                Value paramValue = null;
                if (argumentType.trim().length() > 0) {
                    paramValue = new Value(argumentValue, Value.ValueType.valueOf(argumentType));
                } else {
                    paramValue = new Value(argumentValue);
                }
                parameters.add(paramValue);
            } catch (Exception ex) {
                // Any failure while building a value, including an unknown type name, rejects the
                // whole run with an Argument exception. Arguments already collected are dropped
                // along with the local list.
                return returnException(packageRepositoryRunnerCallback, context,
                        new FunctionException("xde.lang.Argument",
                        "Invalid argument  \"" + argumentValue + "\"", ex));
            }
        }
        // Each capability element names a Capabilities.Capability constant. Its text must be
        // exactly on to enable it; any other text, such as On or an empty body, disables it.
        for (org.w3c.dom.Element capabilityElement :
                XmlUtilities.getChildElements(params.getDocumentElement(), "capability")) {
            String capabilityName = capabilityElement.getAttribute("name");
            Capabilities.Capability capability;
            try {
                capability = Capabilities.Capability.valueOf(capabilityName);
            } catch (IllegalArgumentException ex) {
                // An unknown capability name ends the run. Capabilities applied before it stay set
                // on this context, which is still handed to the error callback.
                return returnException(packageRepositoryRunnerCallback, context,
                        new FunctionException("xde.lang.Capability",
                        "Unknown capability " + capabilityName + " was supplied to the workflow run"));
            }
            boolean onOff = XmlUtilities.getTextNodes(capabilityElement).equals("on");
            context.getCapabilities().setCapabilityEnabled(capability.toString(), onOff);
        }


        // Credentials go straight into the context's credential provider, keyed by subject and
        // name. A later credential with the same subject and name is passed to the provider after
        // the earlier one.
        CredentialProvider cp = context.getCredentialProvider();
        List<org.w3c.dom.Element> credentialsList = XmlUtilities.getChildElements(params.getDocumentElement(), "credentials");
        for (org.w3c.dom.Element credentialsElement : credentialsList) { //Multiple credentials tag groups possible
            for (org.w3c.dom.Element credentialElement : XmlUtilities.getChildElements(credentialsElement, "credential")) {
                String credentialSubject = credentialElement.getAttribute("subject");
                String credentialName = credentialElement.getAttribute("name");
                // DOM getAttribute returns an empty string for a missing attribute, so this check
                // rejects credentials that lack a subject or a name. Such a credential fails the
                // whole run, even if earlier credentials were already stored.
                if (!credentialSubject.isEmpty() && !credentialName.isEmpty()) {
                    String credentialType = credentialElement.getAttribute("type");
                    String credentialValueStr = XmlUtilities.getTextNodes(credentialElement);
                    try {
                        Value credValue = null;
                        // The type handling mirrors the argument loop: a non-blank type must name
                        // a Value.ValueType constant exactly, otherwise the value is untyped.
                        if (credentialType.trim().length() > 0) {
                            credValue = new Value(credentialValueStr, Value.ValueType.valueOf(credentialType));
                        } else {
                            credValue = new Value(credentialValueStr);
                        }
                        cp.setCredentialValue(credentialSubject, credentialName, credValue);
                    } catch (Exception ex) {
                        // the credential value itself is kept out of the message
                        return returnException(packageRepositoryRunnerCallback, context,
                                new FunctionException("xde.lang.Argument",
                                "Invalid credential value for \"" + credentialName + "\"", ex));
                    }
                } else {
                    return returnException(packageRepositoryRunnerCallback, context,
                            new FunctionException("xde.lang.Argument",
                            "Invalid credential provided, ensure each credential has a subject and name"));
                }
            }
        }

        //we have set up our callbacks, verified the document, and extracted all the info.  Run the function!
        if (XDELogger.debugEnabled()) {
            XDELogger.logger.debug("Starting new xDE procedure invocation.\n"
                    + "******************************************************");
            // log a copy without the credentials
            Document loggedParams = (Document) params.cloneNode(true);
            // Removing the credentials elements from the deep clone leaves params as it was, so
            // this logging has no effect on the values already extracted.
            for (Element credentialsElement : XmlUtilities.getChildElements(loggedParams.getDocumentElement(), "credentials")) {
                credentialsElement.getParentNode().removeChild(credentialsElement);
            }
            XDELogger.logger.debug(XmlUtilities.prettyPrint(loggedParams));
        } else {
            // Without debug logging, only the workflow name is logged, at info level.
            XDELogger.logger.info("Starting new xDE procedure invocation : "
                    + workflowName);
        }


        // The runner's integer result is returned as is. The regex is anchored at the end, so for
        // example deploy.xde is passed as deploy, while a.xde.b stays unchanged.
        return packageRepositoryRunner.runFunction(context, packageRepositoryRunnerCallback,
                packageId,
                workflowName.replaceAll("\\.xde$", ""), //if the whole function name was supplied, we need to strip off the suffix
                debugging,
                parameters.toArray(new Value[0]));
    }

    //returns an exception via the callback, run on the main thread pool
    private int returnException(final XdePackageRepositoryRunnerCallback xdeCallback,
            final FunctionContext context, final FunctionException result) {
        // The error is queued as a task on the main pool instead of running inline, so the
        // caller's callback does not run on the thread that called runWorkflow.
        packageRepositoryRunner.getMainThreadPool().execute(new PriorityQueueThreadPool.PriorityRunnable() {

            @Override
            public void run() {
                xdeCallback.runFunctionException(context, result);
            }

            @Override
            public int getThreadPriority() {
                // The priority is read from the context when the pool asks for it, so the error
                // task is ordered by that context's priority.
                return context.getPriority();
            }
        });


        //always returns 0
        return 0;
    }

    /**
     * Adapts one run's events to the caller's XDECallback. Results, cancellation and exceptions
     * become pretty-printed result XML, progress reports become flat XML, and external calls are
     * forwarded unchanged.
     */
    class XdePackageRepositoryRunnerCallback implements FunctionRunnerCallback,
            FunctionProgress, FunctionExternalFunction {

        private XDECallback callback;
        /**
         * Kept so that each result document can copy the original params element back to the
         * caller.
         */
        private String paramDocumentString;

        XdePackageRepositoryRunnerCallback(String paramDocumentString, XDECallback callback) {
            this.callback = callback;
            this.paramDocumentString = paramDocumentString;
        }

        @Override
        public void runFunctionResult(FunctionContext context, Value result) {
            Document doc =
                    XDERunnerUtil.formSuccessResultDocument(context.getRunId(),
                    paramDocumentString,
                    result, context); // add information from the run context here

            String stringResult = XmlUtilities.prettyPrint(XDERunnerUtil.getResultNode(doc));
            // If pretty printing yields null, the literal <error/> is sent instead, so the
            // callback still receives a string.
            stringResult = (stringResult == null) ? "<error/>" : stringResult;

            if (XDELogger.debugEnabled()) {
                XDELogger.logger.debug("Finished xDE procedure invocation. : \n"
                        + stringResult);
            }

            callback.result(context.getRunId(),                     //the workflowId
                    stringResult);
        }

        @Override
        public void runFunctionCanceled(FunctionContext context) {
            // The document has the same shape as for success, but with status CANCELLED and exit
            // code Function.FALSE.
            Document doc =
                    XDERunnerUtil.formCanceledResultDocument(context.getRunId(),
                    paramDocumentString,
                    context); // add information from the run context here

            String stringResult = XmlUtilities.prettyPrint(XDERunnerUtil.getResultNode(doc));
            stringResult = (stringResult == null) ? "<error/>" : stringResult;

            if (XDELogger.debugEnabled()) {
                XDELogger.logger.debug("Canceled xDE procedure invocation when canceled. : \n"
                        + stringResult);
            }

            callback.result(context.getRunId(),                     //the workflowId
                    stringResult);
        }

        @Override
        public void runFunctionException(FunctionContext context, FunctionException ex) {
            // The exception's name, XDE stack, Java stack and message are written by XDERunnerUtil
            // into the status and exit-code part of the document.
            Document doc =
                    XDERunnerUtil.formExceptionResultDocument(context.getRunId(),
                    paramDocumentString,
                    ex,
                    context); // add information from the run context here

            String stringResult = XmlUtilities.prettyPrint(XDERunnerUtil.getResultNode(doc));
            stringResult = (stringResult == null) ? "<error/>" : stringResult;

            if (XDELogger.debugEnabled()) {
                XDELogger.logger.debug("Finished xDE procedure invocation with exception. : \n"
                        + stringResult);
            }
            callback.result(context.getRunId(),                     //the workflowId
                    stringResult);
        }

        @Override
        public Value externalFunctionCall(
                FunctionContext functionContext, Value[] params) throws FunctionException {
            // The call is forwarded to the caller, keyed by run id. The method declares
            // FunctionException, so such an error reaches whoever invoked the external function.
            return callback.externalFunctionCall(functionContext.getRunId(), params);
        }

        @Override
        public void progressFunctionReport(FunctionContext functionContext,
                FunctionReport functionReport) {
            //first we create a document with the expected format
            Document progressDocument = XmlUtilities.createDocument();
            // Each report is wrapped in a progressFunctionReport root, which is the element
            // XDERunnerUtil.getProgressFunctionNode looks for. The string sent is flat XML, not
            // pretty-printed like the result strings.
            Node progressReportNode = progressDocument.createElementNS(null,
                    "progressFunctionReport");
            progressDocument.appendChild(progressReportNode);

            Node functionReportNode = functionReport.createXmlNode(progressDocument);
            progressReportNode.appendChild(functionReportNode);


            //then we call the callback with the document stringified
            callback.progressReport(
                    functionContext.getRunId(),
                    XmlUtilities.toFlatXmlString(progressDocument));
        }
    }

    @Override
    public boolean cancelWorkflow(int workflowId) {
        // Cancellation is delegated entirely, and the repository runner's answer is returned
        // unchanged.
        return packageRepositoryRunner.cancelRun(workflowId);
    }
}
