/*
 * Builds and reads the XML result documents exchanged with callers of a workflow run. Every form
 * method starts from createResultDoc, which makes a namespaced result root holding the workflow id
 * and a copy of the caller's params element. The form methods then append observations, function
 * reports, a status and an exit code, or exception details whose message becomes the exit code.
 * The query methods find elements by name inside such a result document, or inside a progress
 * document whose root is progressFunctionReport. Each private set helper looks up the result node
 * again by name, so it depends on createResultDoc having added that node first.
 */
package com.cisco.nm.workflow.run;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionReport;
import com.cisco.nm.schemas.SchemaUtils;
import com.cisco.nm.util.ExceptionUtils;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XDERunnerUtil {

    /**
     * These status strings are written into the status element and read back by
     * statusFromResultDoc. The cancelled value is spelled CANCELLED.
     */
    public static final String FINISHED_STATUS = "FINISHED";
    public static final String EXCEPTION_THROWN_STATUS = "EXCEPTION_THROWN";
    public static final String CANCELED_STATUS = "CANCELLED";

    //////////////////////////////////////////////////////////
    // XML Node creation
    //
    private static void setExceptionName(Document doc, String exceptionNameString) {
        Node result = getResultNode(doc);
        Node exceptionName = doc.createElementNS(null, "exceptionName");
        exceptionName.appendChild(
                doc.createTextNode((exceptionNameString == null) ? "NULL"
                : exceptionNameString));
        result.appendChild(exceptionName);
    }

    private static void setXDEExceptionStack(Document doc, String exceptionStackString) {
        Node result = getResultNode(doc);
        Node exceptionStack = doc.createElementNS(null, "exceptionStack");
        exceptionStack.appendChild(
                doc.createTextNode((exceptionStackString == null) ? "NULL"
                : exceptionStackString));
        result.appendChild(exceptionStack);
    }

    private static void setJavaExceptionStack(Document doc, Throwable ex) {
        Node result = getResultNode(doc);

        // ExceptionUtils appends the Java exception under the result node in its own format.
        ExceptionUtils.appendExceptionToXmlNode(doc, result, ex);
    }

    /**
     * The exit code is written as a CDATA section, unlike the other text elements, so a value
     * containing markup characters such as < is kept verbatim.
     */
    private static void setExitCode(Document doc, String exitCodeCDATAString) {
        Node result = getResultNode(doc);
        Node exitCode = doc.createElementNS(null, "exitCode");
        Node exitCodeCData =
                doc.createCDATASection((exitCodeCDATAString == null) ? "NULL"
                : exitCodeCDATAString);
        exitCode.appendChild(exitCodeCData);
        result.appendChild(exitCode);
    }

    private static void setStatus(Document doc, String statusString) {
        Node result = getResultNode(doc);
        Node status = doc.createElementNS(null, "status");
        status.appendChild(
                doc.createTextNode((statusString == null) ? "NULL" : statusString));
        result.appendChild(status);
    }

    /**
     * Copies the recorder's observation document into the result through the public overload at
     * the end of this class.
     */
    private static void setObservationDocument(Document doc, FunctionContext context) {
        Document observationDocument = context.getObservationRecorder().getObservationDocument();
        setObservationDocument(doc, observationDocument);
    }

    private static void addFunctionReports(Document doc, FunctionContext context) {
        Node result = getResultNode(doc);
        // The functionReports element is added even when the context has no reports, so readers
        // find an empty element rather than none.
        Node functionReportsNode = doc.createElementNS(null, "functionReports");
        result.appendChild(functionReportsNode);
        for (FunctionReport functionReport : context.getFunctionReports()) {
            Node functionReportNode = functionReport.createXmlNode(doc);
            functionReportsNode.appendChild(functionReportNode);
        }
    }

    /**
     * Children of the result element appear in this order: workflowId, then params when available,
     * then whatever the form methods append.
     */
    private static Document createResultDoc(int theWorkflowId, String paramsDocumentString) {
        Document doc = XmlUtilities.createDocument();

        Node result = doc.createElementNS("http://schemas.example/cfr2", "result");
        doc.appendChild(result);

        Node workflowId = doc.createElementNS(null, "workflowId");
        workflowId.appendChild(doc.createTextNode(Integer.toString(theWorkflowId)));
        result.appendChild(workflowId);

        // The caller's string is parsed again here. If parsing or the import throws, or no params
        // element exists, the result simply has no params child.
        if (paramsDocumentString != null) {
            Document paramDocument = null;
            try {
                paramDocument = XmlUtilities.stringToDocumentWithException(paramsDocumentString);
                Node passedParams = XmlUtilities.findNodeByName(paramDocument, "params");
                if (passedParams != null) {
                    Node paramsNode = doc.importNode(passedParams, true);
                    result.appendChild(paramsNode);
                } //else we send the result back without the input params
            } catch (Throwable th) {
                // we continue from here, because the result doc is missing the input parameter history,
                // but otherwise fine
            }
        }
        // The schema reference names xdeResult.xsd in the same namespace as the result root.
        SchemaUtils.setSchemaReference(doc, "http://schemas.example/cfr2",
                "xdeResult.xsd");
        return doc;
    }

    public static Document formSuccessResultDocument(int runId,
            String paramDocumentString,
            Value result,
            FunctionContext context) {
        Document doc = createResultDoc(runId, paramDocumentString);
        setObservationDocument(doc, context);
        addFunctionReports(doc, context);
        setStatus(doc, FINISHED_STATUS);
        // The function's return value as a string becomes the exit code, so result must not be
        // null here.
        setExitCode(doc, result.asString());
        return doc;
    }

    public static Document formCanceledResultDocument(int runId,
            String paramDocumentString,
            FunctionContext context) {
        Document doc = createResultDoc(runId, paramDocumentString);
        setObservationDocument(doc, context);
        addFunctionReports(doc, context);
        setStatus(doc, CANCELED_STATUS);
        setExitCode(doc, Function.FALSE);

        return doc;
    }

    public static Document formExceptionResultDocument(int runId,
            String paramDocumentString,
            Throwable exception,
            FunctionContext context) {
        Document doc = createResultDoc(runId, paramDocumentString);
        setObservationDocument(doc, context);
        addFunctionReports(doc, context);
        // addExceptionToDocument writes both the status and the exit code, which is why neither is
        // set directly here.
        addExceptionToDocument(exception, doc);

        return doc;
    }

    /**
     * Used when no FunctionContext exists, so function reports are left out as well as
     * observations.
     */
    public static Document formNonContextExceptionResultDocument(int runId,
            String paramDocumentString,
            Throwable exception) {
        //if we don't have a context, we also don't have an observation document!
        Document doc = createResultDoc(runId, paramDocumentString);
        addExceptionToDocument(exception, doc);

        return doc;
    }

    private static void addExceptionToDocument(Throwable exception,
            Document doc) {
        setStatus(doc, EXCEPTION_THROWN_STATUS);
        // A FunctionException contributes its own name and custom stack. Any other throwable uses
        // its class's canonical name, for example java.lang.IllegalStateException, and gets no
        // exceptionStack element. Both kinds then get the Java stack and message.
        if (exception instanceof FunctionException) {
            FunctionException fe = (FunctionException) exception;
            setExceptionName(doc, fe.getName());
            setXDEExceptionStack(doc, fe.getCustomExceptionStack());
        } else {
            setExceptionName(doc, exception.getClass().getCanonicalName());
        }
        setJavaExceptionStack(doc, exception);
        // The exception message becomes the exit code, and a null message becomes NULL.
        setExitCode(doc, exception.getMessage());
    }

    //////////////////////////////////////////////////////////
    // Result Query
    //
    public static Node getResultNode(Document resultDoc) {
        // Every result query below starts from this lookup of the result element by name.
        Node resultNode = XmlUtilities.findNodeByName(resultDoc, "result");
        return resultNode;
    }

    public static Node getProgressFunctionNode(Document progressDoc) {
        Node progressFunctionNode =
                XmlUtilities.findNodeByName(progressDoc, "progressFunctionReport");
        return progressFunctionNode;
    }

    public static Node getFunctionReportNode(Document progressDoc) {
        Node progressFunctionNode = getProgressFunctionNode(progressDoc);
        // The function element is searched for under the progressFunctionReport element. The
        // progress getters below all go through this lookup.
        Node functionReportNode = XmlUtilities.findNodeByName(progressFunctionNode, "function");
        return functionReportNode;
    }

    public static String getFunctionNameFromProgressDoc(Document progressDoc) {
        Node functionReportNode = getFunctionReportNode(progressDoc);
        return XmlUtilities.getAttributeValue(functionReportNode, "name");
    }

    public static String[] getMetatagsFromProgressDoc(Document progressDoc) {
        Node functionReportNode = getFunctionReportNode(progressDoc);
        String metaTagsString = XmlUtilities.getAttributeValue(functionReportNode, "metaTags");

        // Metatags are separated by colons: a:b:c gives three entries, and an empty attribute
        // gives one empty string.
        return metaTagsString.split(":");
    }

    public static String[] getParamValsFromProgressDoc(Document progressDoc) {
        Node functionReportNode = getFunctionReportNode(progressDoc);
        List<Element> nodeList = XmlUtilities.findNodesByName(functionReportNode, "parameter");

        // The array is sized to the matched parameter list, and values keep the order in which
        // findNodesByName returns them.
        String[] paramVals = new String[nodeList.size()];
        int i = 0;
        for (Element node : nodeList) {
            paramVals[i] = XmlUtilities.getTextNodes(node);
            i++;
        }
        return paramVals;
    }

    public static String getResultStringFromProgressDoc(Document progressDoc) {
        Node functionReportNode = getFunctionReportNode(progressDoc);
        // In a progress document, result refers to the function report's child element, not to the
        // root of a result document.
        Node resultNode = XmlUtilities.findNodeByName(functionReportNode, "result");
        Node valueNode = XmlUtilities.findNodeByName(resultNode, "value");
        return XmlUtilities.getTextNodes(valueNode);

    }

    public static String getExceptionNameFromProgressDoc(Document progressDoc) {
        Node functionReportNode = getFunctionReportNode(progressDoc);
        Node resultNode = XmlUtilities.findNodeByName(functionReportNode, "result");
        Node nameNode = XmlUtilities.findNodeByName(resultNode, "name");
        // Returns null when no name element exists under the report's result, instead of passing a
        // missing node on to getTextNodes.
        if (nameNode == null) {
            return null;
        } else {
            return XmlUtilities.getTextNodes(nameNode);
        }
    }

    public static Document observationDocumentFromResultDoc(Document resultDoc) {
        Document observationDocument = XmlUtilities.createDocument();
        Node resultNode = XmlUtilities.findNodeByName(resultDoc, "result");
        Node observationDocumentNode = XmlUtilities.findNodeByName(resultNode, "observations");
        // The observations element is deep-imported as the root of a new standalone document.
        observationDocument.appendChild(observationDocument.importNode(observationDocumentNode,
                true));
        return observationDocument;
    }

    public static Document functionReportsDocFromResultDoc(Document resultDoc) {
        Document functionReportsDoc = XmlUtilities.createDocument();
        Node functionReportsNode = getFunctionReportsNode(resultDoc);
        functionReportsDoc.appendChild(functionReportsDoc.importNode(functionReportsNode,
                true));

        return functionReportsDoc;
    }

    public static Node getFunctionReportsNode(Document resultDoc) {
        Node resultNode = getResultNode(resultDoc);
        Node functionReportsNode = XmlUtilities.findNodeByName(resultNode, "functionReports");

        return functionReportsNode;
    }

    public static Node getWorkflowIdNode(Document resultDoc) {
        Node resultNode = getResultNode(resultDoc);
        Node workflowIdNode = XmlUtilities.findNodeByName(resultNode, "workflowId");

        return workflowIdNode;
    }

    public static String exitCodeFromResultDoc(Document resultDoc) {
        return getNodeTextContent(resultDoc, "exitCode");
    }

    public static String exceptionNameFromResultDoc(Document resultDoc) {
        return getNodeTextContent(resultDoc, "exceptionName");
    }

    public static String statusFromResultDoc(Document resultDoc) {
        return getNodeTextContent(resultDoc, "status");
    }

    public static String getNodeTextContent(Document resultDoc, String tagName) {
        Node resultNode = getResultNode(resultDoc);
        // This is the shared lookup for the exitCode, exceptionName and status getters above;
        // despite its variable name, it reads whichever tag is given.
        Node exitCodeNode = XmlUtilities.findNodeByName(resultNode, tagName);
        return XmlUtilities.getTextNodes(exitCodeNode);
    }

    public static String[] paramsFromResultDoc(Document resultDoc) {
        Node resultNode = getResultNode(resultDoc);
        Node paramsNode = XmlUtilities.findNodeByName(resultNode, "params");
        List<Element> argNodes = XmlUtilities.findNodesByName(paramsNode, "argument");
        String[] args = new String[argNodes.size()];
        // Arguments keep their document order. Each entry is only the argument's text, and any
        // type attribute is dropped.
        for (int i = 0; i < args.length; i++) {
            args[i] = XmlUtilities.getTextNodes(argNodes.get(i));
        }

        return args;
    }

    public static void setObservationDocument(Document parentDoc,
            Document observationDocument) {
        Node result = getResultNode(parentDoc);
        // The observation document's first child is deep-imported and appended under result, then
        // cast to Element so the namespace attribute can be set on it.
        org.w3c.dom.Element obsDocNode =
                (org.w3c.dom.Element) result.appendChild(
                parentDoc.importNode(observationDocument.getFirstChild(),
                true));

        // Make sure the namespace is not inherited because the overall document
        // has a namespace other than null (default)
        Attr nameAttribute = parentDoc.createAttribute("xmlns");
        nameAttribute.setNodeValue("");
        NamedNodeMap attributes = obsDocNode.getAttributes();
        attributes.setNamedItem(nameAttribute);
    }
}
