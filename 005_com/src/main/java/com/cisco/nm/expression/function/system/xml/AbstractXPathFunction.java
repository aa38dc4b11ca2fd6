package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.schemas.SchemaMgmt;
import com.cisco.nm.util.SimpleXPathEvaluator;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.util.XDELogger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.xpath.objects.XObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;

/**
 * Base class to handle common methods for the xpath functions
 * 
 */
public abstract class AbstractXPathFunction extends Function {

    /**
     * Flag as to whether the function should stop matching on the xpath once the
     * first match. With this set to true the xpath function acts as if it was the
     * 'first-of-xpath'
     */
    private boolean stopOnFirstMatch = false;

    /**
     * When true, element and document matches are returned as references into the source tree.
     * When false, each match is deep-copied into a new document, so changes to results leave the
     * input untouched.
     */
    private boolean referenceResultNodes = false;

    /**
     * Constructor
     * 
     * @param name
     * @param desc
     * @param paramNames
     * @param stopOnFirstMatch
     * @param referenceResultNodes
     */
    protected AbstractXPathFunction(String name, String desc, String[] paramNames, boolean stopOnFirstMatch, boolean referenceResultNodes) {
        super(name, desc, paramNames);
        this.stopOnFirstMatch = stopOnFirstMatch;
        this.referenceResultNodes = referenceResultNodes;
    }

    /**
     * simple enum for constructing values List
     *
     */
    protected static enum SimpleMode {
    	NormalMode,
    	SimpleMode,    // do not use normal xpath ... instead use SimpleXPath style (@foo, @foo/bar ...)
    	AutoMode;    // let the engine figure out how to do things
    }

    /*
     * In auto-mode:
     *  * simple xpaths will be converted to node walker calls
     *  * complex xpaths will be converted to xpath
     * and author can always use 'simpleMode' versions explicitly
     */

    /**
     * Construct a list of Value objects using xpath. No xpath namespaces are
     * supported by this method
     * 
     * @param context
     * @param parameters
     * @return List of values from applying the xpath (value 1) to the xml
     *         (value 0)
     * @throws FunctionException 
     */
    protected List<Value> createResult(FunctionContext context, List<Value> parameters, SimpleMode simple) throws FunctionException {
        return createResult(context, parameters, simple, null);
    }

    /**
     * Construct a list of Value objects using xpath. If namespaces are supplied
     * use them
     * 
     * @param context
     * @param parameters
     * @param namespaces -
     *            namespaces for the xpath search
     * @return List of values from applying the xpath (value 1) to the document
     *         (value 0)
     * @throws FunctionException 
     */
    protected List<Value> createResult(FunctionContext context, List<Value> parameters, SimpleMode simple, Map<String, String> namespaces) throws FunctionException {

        // get the xml doc
        Value documentValue = parameters.get(0);
        // Parameter 0 is the XML and parameter 1 is the XPath string. XML that yields no node
        // fails with InvalidXPath.
        Node node = documentValue.asInternalXml();
        if (node == null) {
            throw new FunctionException("xde.xml.InvalidXPath", "Failed to parse \""
                    + documentValue.asString() + "\"");
        }

        // get the xpath
        String xPathString = parameters.get(1).asString();

        switch (simple) {
        case AutoMode:
            return createValueAuto(context, documentValue, node, xPathString, namespaces);
        case SimpleMode:
        	return createValueSimple(node, xPathString);
        case NormalMode:
        default:
            return createValueUsingXPath(context, documentValue, node, xPathString, namespaces);
        }
    }

    // try to use SimpleXPath ... or user XPath ...
    // depending on how the xpath looks
    private List<Value> createValueAuto(FunctionContext context, Value documentValue, Node node, String xPathString, Map<String, String> namespaces)
	    throws FunctionException {
	// Simplification stays on if the setting cannot be read.
	boolean optimize = true;
	try {
	    optimize = SchemaMgmt.getInstance().getXpathAutoSimplification();
	} catch (RuntimeException ex) {
	    // keep the default
	}

	// namespace.size()==0 ... then attempt to user SimpleXPath
	if (optimize && (namespaces==null || namespaces.isEmpty())) {
	    try {
		SimpleXPathEvaluator.NodeWalker nodeWalker = SimpleXPathEvaluator.compileXPath(xPathString);
		List<Value> result = createValueUsingNodeWalker(nodeWalker, node);
		return result;
	    } catch (SimpleXPathEvaluator.SimpleXPathException e) {
		if (XDELogger.logger.isDebugEnabled()) {
	            XDELogger.logger.debug("XPATH complex : " + xPathString);
                }
		return createValueUsingXPath(context, documentValue, node, xPathString, namespaces);
	    }
	}
	return createValueUsingXPath(context, documentValue, node, xPathString, namespaces);
    }

    private List<Value> createValueSimple(Node node, String xPathString) throws FunctionException {
	try {
	    SimpleXPathEvaluator.NodeWalker nodeWalker = SimpleXPathEvaluator.compileXPath(xPathString);
	    return createValueUsingNodeWalker(nodeWalker, node);
	} catch (SimpleXPathEvaluator.SimpleXPathException e) {
	    // SimpleMode has no fallback: an expression the simple evaluator rejects is an error.
	    throw new FunctionException("xde.xml.XPathRunFailed", "Failed to run simple xpath \"" + xPathString, e);
	}
    }

    private List<Value> createValueUsingNodeWalker(SimpleXPathEvaluator.NodeWalker nodeWalker, Node node) throws SimpleXPathEvaluator.SimpleXPathException  {
	List<Value> result = new ArrayList<Value>();
	List<Node> resultNodes = new LinkedList<Node>();
	nodeWalker.walkNode(resultNodes, node, stopOnFirstMatch);
	for (Node resultNode : resultNodes) {
	    Value value = convertToValue(resultNode);
	    result.add(value);
	}
	return result;
    }

    private List<Value> createValueUsingXPath(FunctionContext context, Value documentValue, Node node, String xPathString, Map<String, String> namespaces)
            throws FunctionException {

        Value ourValue = null;
        List<Value> result = new ArrayList<Value>();
        try {
            Node evalNode = node;

            XObject expResult = XmlUtilities.evalXPath(context.getXPathContext(), evalNode, xPathString, namespaces);
            int expType = expResult.getType();
            if (expType == XObject.CLASS_NODESET) {
                // Check for a nodeset return and add all results
                NodeIterator nodeIter = expResult.nodeset();
                Node currentNode = nodeIter.nextNode();
                while (currentNode != null) {
                    ourValue = convertToValue(currentNode);
                    result.add(ourValue);
                    // stopOnFirstMatch returns after the first node. Non-node-set results always
                    // yield a single value anyway.
                    if (stopOnFirstMatch) {
                        return result;
                    }
                    currentNode = nodeIter.nextNode();

                }
            } else if (expType == XObject.CLASS_BOOLEAN) {
                // Scalar results become a one-element list. Numbers are always Double, for example
                // count(...) giving 3 yields 3.0.
                ourValue = new Value(Boolean.valueOf(expResult.bool()));
                result.add(ourValue);
            } else if (expType == XObject.CLASS_NUMBER) {
                ourValue = new Value(Double.valueOf(expResult.num()));
                result.add(ourValue);
            } else if (expType == XObject.CLASS_STRING) {
                ourValue = new Value(expResult.str());
                result.add(ourValue);
            } else {
                throw new FunctionException("xde.xml.XPathRunFailed", "Failed to run xpath \""
                        + xPathString + "\" on string \"" + documentValue.asString()
                        + "\": The result was of an unexpected type: " + expType);
            }
        } catch (Exception ex) {
            // This also catches the unexpected-type FunctionException thrown above and rewraps it,
            // so that message appears nested inside this one.
            throw new FunctionException("xde.xml.XPathRunFailed", "Failed to run xpath \""
                    + xPathString + "\" on string \"" + documentValue.asString() + "\": "
                    + ex.getMessage());
        }

        return result;
    }

    private Value convertToValue(Node currentNode) {
        Value ourValue;
        // Text, CDATA and attribute matches yield their string value, never a node.
        if (currentNode.getNodeType() == Node.CDATA_SECTION_NODE
                || currentNode.getNodeType() == Node.TEXT_NODE
                || currentNode.getNodeType() == Node.ATTRIBUTE_NODE) {
            ourValue = new Value(currentNode.getNodeValue());
        } else if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
            if (referenceResultNodes) {
                ourValue = new Value(currentNode, false);
            } else {
                Document resultDoc = XmlUtilities.createDocument();
                resultDoc.appendChild(resultDoc.importNode(currentNode, true));
                ourValue = new Value(resultDoc, false);
            }
        } else if (currentNode.getNodeType() == Node.DOCUMENT_NODE) {
            if (referenceResultNodes) {
                ourValue = new Value(currentNode, false);
            } else {
                Document resultDoc = XmlUtilities.createDocument();
                // A document match is copied through its document element, so any nodes outside
                // that element are not carried over.
                resultDoc.appendChild(resultDoc.importNode(((Document) currentNode)
                        .getDocumentElement(), true));
                ourValue = new Value(resultDoc, false);
            }
        } else {
            // possibly an array of things - doing a naive pretty print of matches
            ourValue = new Value(XmlUtilities.prettyPrint(currentNode));
        }
        return ourValue;
    }

    /**
     * Determine the return type of the xpath function based on the result of the
     * 'xpath' call.
     * 
     */
    @Override
    public Value getType(List<Value> parameters) {
        // The result type is found by running the function on the given parameters.
        return getTypeFromExecution(parameters);
    }
}
