package com.cisco.nm.util;

import com.cisco.nm.schemas.SchemaMgmt;
import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.unit.XmlElementDiff;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.apache.log4j.Logger;
import org.apache.xerces.impl.Version;
import org.apache.xml.dtm.DTMManager;
import org.apache.xml.dtm.ref.DTMManagerDefault;
import org.apache.xml.serializer.Serializer;
import org.apache.xml.serializer.ToXMLStream;
import org.apache.xml.utils.PrefixResolver;
import org.apache.xml.utils.PrefixResolverDefault;
import org.apache.xpath.XPath;
import org.apache.xpath.XPathContext;
import org.apache.xpath.objects.XMLStringFactoryImpl;
import org.apache.xpath.objects.XObject;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.SAXException;

/**
 * Utility class for simplifying code interacting with JAXP.
 */
public class XmlUtilities {

    private static final String SCHEMA_FACTORY_CLASS = "org.apache.xerces.jaxp.validation.XMLSchemaFactory";

    public static final Logger logger = Logger.getLogger("XDE.resource");

    private static final int PRETTY_PRINT_INDENTATION = 4;

    private static final int NO_INDENTATION = 0;

    private XmlUtilities() {
    }

    /**
     * Create a new document.
     * 
     * @return The new document.
     */
    public static Document createDocument() {
        // Defaults to a namespace-aware document, the same builder kind that the parsing methods
        // use.
        return createDocument(true);
    }

    /**
     * Create a new document.
     * 
     * @param namespaceAware
     *            Set to true if the document should be namespace aware.
     * @return The new document.
     */
    public static Document createDocument(boolean namespaceAware) {
        if (namespaceAware) {
            // Builders come from LocalDocumentBuilder.get(), so each call reuses a cached builder
            // instead of configuring a new factory.
            return LocalDocumentBuilder.get().getNamespaceBuilder().newDocument();
        } else {
            return LocalDocumentBuilder.get().getNormalBuilder().newDocument();
        }
    }

    /**
     * Swallows every Throwable, logs it with its stack trace and returns null, so a null result
     * means empty input or a parse failure.
     */
    public static Document stringToDocument(String xml) {
        try {
            return stringToDocumentWithException(xml);
        } catch (Throwable th) {
            logger.warn("XmlUtilities::stringToDocument failed", th);
            return null;
        }
    }

    public static Document stringToDocumentWithException(String xml) throws XmlUtilitiesException {
        // Null, empty or whitespace-only input yields null without parsing, for example "  "
        // returns null rather than throwing a parse error.
        if ((xml == null) || (xml.trim().length() == 0)) {
            return null;
        }

        Document dom = null;

        // The string is encoded as UTF-8 bytes so the parser reads a byte stream; an encoding
        // declared in the XML text is then applied to those bytes.
        InputStream istr = new ByteArrayInputStream(StringUtilities.stringAsUTF8Bytes(xml));
        try {
            dom = inputStreamToDocumentWithException(istr);
        } finally {
            // The stream is closed even when parsing fails; a close failure is ignored so it
            // cannot hide the parse result or the parse exception.
            try {
                istr.close();
            } catch (IOException ex) {
                // Ignore exception
            }
        }

        return dom;
    }

    /**
     * Each checked JAXP failure is wrapped in XmlUtilitiesException with its type name as a
     * message prefix, for example "SAXException: ...", and the cause is kept.
     */
    public static Document inputStreamToDocumentWithException(InputStream istr) throws XmlUtilitiesException {
        try {
            return inputStreamToDocumentInternal(istr);
        } catch (FactoryConfigurationError err) {
            throw new XmlUtilitiesException("FactoryConfigurationError: " + err.getMessage(), err);
        } catch (ParserConfigurationException ex) {
            throw new XmlUtilitiesException("ParserConfigurationException: " + ex.getMessage(), ex);
        } catch (SAXException ex) {
            throw new XmlUtilitiesException("SAXException: " + ex.getMessage(), ex);
        } catch (IOException ex) {
            throw new XmlUtilitiesException("IOException: " + ex.getMessage(), ex);
        }
    }

    /**
     * Unlike stringToDocument, this logs only the message and no stack trace, and it returns null
     * on any failure.
     */
    public static Document inputStreamToDocument(InputStream istr) {
        try {
            return inputStreamToDocumentWithException(istr);
        } catch (Throwable th) {
            logger.warn("XmlUtilities::inputStreamToDocument failed: " + th.getLocalizedMessage());
            return null;
        }
    }

    /**
     * A missing file throws FileNotFoundException, but a parse failure returns null through
     * inputStreamToDocument. The stream is always closed.
     */
    public static Document fileToDocument(File file) throws FileNotFoundException {
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            return XmlUtilities.inputStreamToDocument(fileInputStream);
        } finally {
            try {
                fileInputStream.close();
            } catch (IOException ioe) {
                // Don't care
            }
        }
    }

    private static Document inputStreamToDocumentInternal(InputStream istr) throws ParserConfigurationException,
            SAXException, IOException {
        // Always uses the namespace-aware builder, so parsed nodes have local names that
        // findNodeByName can match.
        DocumentBuilder builder = LocalDocumentBuilder.get().getNamespaceBuilder();
        Document doc = builder.parse(istr);
        return doc;
    }

    /**
     * Get the string value of the node returned for the specified XPath. This
     * uses getNodeForXPath() to find the node, and then gets its string value.
     * 
     * @param xpath
     *            to use for the search.
     * @param node
     *            where to start the search.
     * @return The string value, or null if not found.
     */
    public static String getStringForXPath(String xpath, Node node) {
        return getStringForXPath(getXPathContext(), xpath, node);
    }

    /**
     * Get the string value of the node returned for the specified XPath. This
     * uses getNodeForXPath() to find the node, and then gets its string value.
     * 
     * @param context
     *            to use while performing the search.
     * @param xpath
     *            to use for the search.
     * @param node
     *            where to start the search.
     * @return The string value, or null if not found.
     */
    public static String getStringForXPath(XPathContext context, String xpath, Node node) {
        Node aNode = getNodeForXPath(context, xpath, node);
        return nodeToString(aNode);
    }

    /**
     * Get string value of a node.
     * 
     * @param aNode
     *            The node to use.
     * @return The string value, or null if the node is null.
     */
    public static String nodeToString(Node aNode) {
        // An element has a null node value, so its tag name is returned instead. An attribute or
        // text node returns its value.
        if (aNode != null) {
            String value = aNode.getNodeValue();
            if (value == null) {
                value = aNode.getNodeName();
            }
            return value;
        } else {
            return null;
        }
    }

    /**
     * Get the node that corresponds to the first node returned for the
     * specified XPath. This will not be suitable in all cases. If the found
     * node is an attribute node, then use getStringForXPath for attribute
     * value, since not doing so makes the wrong assumption that the caller is
     * always after the text assigned to the attribute vs. its value.
     * 
     * @param xpath
     *            for the search.
     * @param node
     *            from where to start the search.
     * @return The found node, or null if not found.
     */
    public static Node getNodeForXPath(String xpath, Node node) {
        return getNodeForXPath(getXPathContext(), xpath, node);
    }

    /**
     * Get the node that corresponds to the first node returned for the
     * specified XPath. This will not be suitable in all cases. If the found
     * node is an attribute node, then use getStringForXPath for attribute
     * value, since not doing so makes the wrong assumption that the caller is
     * always after the text assigned to the attribute vs. its value.
     * 
     * @param context
     *            to use while performing the search.
     * @param xpath
     *            for the search.
     * @param node
     *            from where to start the search.
     * @return The found node, or null if not found.
     */
    public static Node getNodeForXPath(XPathContext context, String xpath, Node node) {
        return getNodeForXPath(context, xpath, node, null);
    }

    /**
     * Get the node that corresponds to the first node returned for the
     * specified XPath. This will not be suitable in all cases. If the found
     * node is an attribute node, then use getStringForXPath for attribute
     * value, since not doing so makes the wrong assumption that the caller is
     * always after the text assigned to the attribute vs. its value.
     * 
     * @param context
     *            to use while performing the search.
     * @param xpath
     *            for the search.
     * @param node
     *            from where to start the search.
     * @param namespaces
     *            map of key (namespace) value (url)
     * @return The found node, or null if not found.
     */
    public static Node getNodeForXPath(XPathContext context, String xpath, Node node, Map<String, String> namespaces) {
        try {
            // A null namespaces map falls back to a resolver built from the start node's own
            // namespace declarations.
            XObject list = evalXPath(context, node, xpath, namespaces);
            if (list == null) {
                return null;
            }
            // Returns only the first node in document order. A non-node-set result, such as a
            // number, typically raises TransformerException and so yields null.
            Node aNode = list.nodeset().nextNode();
            return aNode;
        } catch (TransformerException ex) {
            // Syntax and evaluation errors are reported as null, the same result as finding no
            // match.
            return null;
        }
    }

    /**
     * Get the string values of the nodes returned for the specified XPath. This
     * uses getNodesForXPath() to find the nodes, and then gets their string
     * values.
     * 
     * @param xpath
     *            to use for the search.
     * @param node
     *            where to start the search.
     * @return The string values, or null if the XPath could not be evaluated.
     */
    public static List<String> getStringsForXPath(String xpath, Node node) {
        return getStringsForXPath(getXPathContext(), xpath, node);
    }

    /**
     * Get the string values of the nodes returned for the specified XPath. This
     * uses getNodesForXPath() to find the nodes, and then gets their string
     * values.
     * 
     * @param context
     *            to use while performing the search.
     * @param xpath
     *            to use for the search.
     * @param node
     *            where to start the search.
     * @return The string values, or null if the XPath could not be evaluated.
     */
    public static List<String> getStringsForXPath(XPathContext context, String xpath, Node node) {
        List<Node> nodes = getNodesForXPath(context, xpath, node);
        if (nodes == null) {
            // Bad XPath syntax, unsupported xpath etc., so return null.
            return null;
        }
        List<String> result = new ArrayList<String>();
        // The null check and the node-name fallback match nodeToString, so elements give their
        // names and attributes give their values.
        for (Node aNode : nodes) {
            if (aNode != null) {
                String value = aNode.getNodeValue();
                if (value == null) {
                    value = aNode.getNodeName();
                }
                result.add(value);
            }
        }
        return result;
    }

    /**
     * Get a list of nodes that corresponds to the nodes returned for the
     * specified XPath. The returned list may be empty. A null is returned only
     * if the xPath expression could not be evaluated.
     * 
     * @param xpath
     *            for the search.
     * @param node
     *            from where to start the search.
     * @return The found nodes, or null if the XPath could not be evaluated.
     */
    public static List<Node> getNodesForXPath(String xpath, Node node) {
        return getNodesForXPath(getXPathContext(), xpath, node);
    }

    /**
     * Get a list of nodes that corresponds to the nodes returned for the
     * specified XPath. The returned list may be empty. A null is returned only
     * if the xPath expression could not be evaluated.
     * 
     * @param context
     *            to use while performing the search.
     * @param xpath
     *            for the search.
     * @param node
     *            from where to start the search.
     * @return The found nodes, or null if the XPath could not be evaluated.
     */
    public static List<Node> getNodesForXPath(XPathContext context, String xpath, Node node) {
        // An empty list means the XPath ran but matched nothing. Null means it could not be
        // evaluated.
        List<Node> result = new ArrayList<Node>();
        try {
            XObject list = evalXPath(context, node, xpath);
            if (list == null) {
                return null;
            }
            NodeList aNodes = list.nodelist();
            for (int i = 0; i < aNodes.getLength(); i++) {
                Node aNode = aNodes.item(i);
                if (aNode != null) {
                    result.add(aNode);
                }
            }
            return result;
        } catch (TransformerException ex) {
            return null;
        }
    }

    public static XObject evalXPath(XPathContext context, Node evalNode, String xPathString)
            throws TransformerException {
        // For a Document node, prefixes are resolved from the root element, since the Document
        // node itself carries no xmlns attributes.
        PrefixResolver prefixResolver = new PrefixResolverDefault((evalNode.getNodeType() == Node.DOCUMENT_NODE) ? ((Document) evalNode)
                .getDocumentElement()
                : evalNode);
        return evalXPath(context, evalNode, xPathString, prefixResolver);

    }

    public static XObject evalXPath(XPathContext context, Node evalNode, String xPathString,
            Map<String, String> namespaces) throws TransformerException {
        if (namespaces == null) {
            return evalXPath(context, evalNode, xPathString);
        } else {
            PrefixResolver prefixResolver = new XPathPrefixResolver(namespaces);
            return evalXPath(context, evalNode, xPathString, prefixResolver);
        }
    }

    protected static XObject evalXPath(XPathContext context, Node evalNode, String xPathString,
            PrefixResolver prefixResolver) throws TransformerException {

        // Compiled on every call with no caching, so repeated queries with the same expression pay
        // the compile cost each time.
        XPath xpath = new XPath(xPathString, null, prefixResolver, XPath.SELECT, null);
        XObject expResult = xpath.execute(context, evalNode, prefixResolver);

        return expResult;

    }

    /**
     * Create a new XPath context that uses a parameter variable stack and a
     * default DTM manager.
     * 
     * @return The new XPath context.
     */
    public static XPathContext getXPathContext() {
        // A fresh context on every call; passing the same context into several calls lets them
        // share its DTM manager and variable stack.
        XPathContext xctxt = new XPathContext(false) {

            @Override
            public void reset() {
                // Clears the parameters held on the parameter variable stack before the base class
                // resets, so values do not leak into the next use of the context.
                if (getVarStack() instanceof LocalDocumentBuilder.ParameterVariableStack) {
                    ((LocalDocumentBuilder.ParameterVariableStack) getVarStack()).resetParameters();
                }
                super.reset();
            }

            // Supplies a DTMManagerDefault wired to the default XMLString factory instead of the
            // one XPathContext would otherwise pick.
            protected DTMManager createDTMManager() {
                DTMManager manager = new DTMManagerDefault();
                manager.setXMLStringFactory(XMLStringFactoryImpl.getFactory());
                return manager;
            }

        };

        // Must be a ParameterVariableStack for reset() to clear its parameters.
        xctxt.setVarStack(new LocalDocumentBuilder.ParameterVariableStack());

        return xctxt;
    }

    /**
     * Creates a pretty printed string from the given document. The indentation
     * amount is set to four.
     * 
     * @param doc
     *            The document to get the string from.
     * @return The pretty print representation.
     */
    public static String prettyPrint(Node doc) {
        return toXmlString(doc, true, PRETTY_PRINT_INDENTATION);
    }

    /**
     * Creates a flat string from the given document.
     * 
     * @param doc
     *            The document to get the string from.
     * @return The string representation.
     */
    public static String toFlatXmlString(Node doc) {
        return toXmlString(doc, false, NO_INDENTATION);
    }

    /**
     * Creates a string out of the given document. Nodes start on new lines if
     * split is true. If indentation is greater than zero, when nodes start on
     * new lines they will also be indented by the given amount.
     * 
     * @param node
     *            The node to get the string from.
     * @param split
     *            Use true if you want split string.
     * @param indentation
     *            Use an integer greater than 0 to indicate an indentation
     *            amount.
     * @return The string representation.
     */
    public static String toXmlString(Node node, boolean split, int indentation) {
        // Decodes the serialized bytes as UTF-8.
        return new String(toXmlBytes(node, split, indentation), Charset.forName("UTF-8"));
    }

    /**
     * Creates a byte array out of the given document. If split is true, nodes
     * start on new lines. If indentation is greater than zero, when nodes start
     * on new lines they will also be indented by the given amount.
     * 
     * @param node
     *            The node to get the bytes from.
     * @param split
     *            Whether to split or not.
     * @param indentation
     *            By how much indent, or 0.
     * @return The byte array representation, or null.
     */
    public static byte[] toXmlBytes(Node node, boolean split, int indentation) {
        // A null node or a negative indentation throws. Any failure during serialization is logged
        // and returns null instead.
        String splitIntoLines = null;
        String indent = null;

        if (node == null) {
            throw new IllegalArgumentException("[node] argument is null");
        }

        if (indentation < 0) {
            throw new IllegalArgumentException("[indentation] argument is negative");
        }

        splitIntoLines = split ? "yes" : "no";
        indent = Integer.toString(indentation);
        Transformer transformer = null;

        try {
            DOMSource domSource = new DOMSource(node);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            StreamResult result = new StreamResult(baos);
            // A cached transformer is reused, so every output property it relies on is set again
            // on each call to override values left by the previous call.
            transformer = LocalDocumentBuilder.get().getTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, splitIntoLines);
            // Xalan-specific keys: indent-amount gives the spaces per level (for example 4 with
            // prettyPrint) and line-separator forces "\n" on every platform.
            transformer.setOutputProperty("{http://xml.apache.org/xalan}indent-amount", indent);
            transformer.setOutputProperty("{http://xml.apache.org/xalan}line-separator", "\n");

            // Only whole documents get an XML declaration.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,
                    ((Node.DOCUMENT_NODE != node.getNodeType()) ? "yes" : "no"));
            // Before JMX is initialized, or when the schema option is on, output goes through a
            // new ToXMLStream.
            if (!JmxMgmt.isInitialized() || SchemaMgmt.getInstance().getDtmMangerOptimization()) {
                // Serialize through a fresh ToXMLStream configured with the transformer's output properties
                Serializer ser = new ToXMLStream();
                // The serializer copies the output properties, so it must be created after they
                // are all set above.
                ser.setOutputFormat(transformer.getOutputProperties());
                ser.setOutputStream(baos);
                ser.asDOMSerializer().serialize(node);
                return baos.toByteArray();
            }

            // Use the XmlUtilities class loader as the thread context class
            // loader while transforming, and restore the previous one afterwards.
            ClassLoader previousClassloader = Thread.currentThread().getContextClassLoader();
            try {
                Thread.currentThread().setContextClassLoader(XmlUtilities.class.getClassLoader());
                transformer.transform(domSource, result);
            } finally {
                Thread.currentThread().setContextClassLoader(previousClassloader);
            }

            return baos.toByteArray();

        } catch (Exception ex) {
            logger.error("Failed to transform doc to a string due to: " + ex.getMessage(), ex);
        }
        return null;
    }

    /**
     * Returns the concatenation of the text content of startNode: its own value
     * if it is a Text or CDATA node, followed by the values of its immediate
     * child Text and CDATA nodes.
     * 
     * @param startNode
     *            the containing node for which you want the text
     * @return the concatenation of child text or cdata node values
     */
    public static String getTextContent(Node startNode) {
        String startNodeText = null;
        if ((startNode.getNodeType() == Node.TEXT_NODE) || (startNode.getNodeType() == Node.CDATA_SECTION_NODE)) {
            startNodeText = startNode.getNodeValue();
        }

        String childrenText = getTextNodes(startNode);

        // When both are present the node's own text comes first; for an element, whose node value
        // is null, only the child text is returned.
        if (null == startNodeText || 0 == startNodeText.length()) {
            return childrenText;
        } else if (0 == childrenText.length()) {
            return startNodeText;
        } else {
            return startNodeText + childrenText;
        }
    }

    /**
     * returns the concatenation of all the immediate child Text and CDATA nodes
     * of startNode
     */
    public static String getTextNodes(Node startNode) {
        Object result = null;
        boolean isBuff = false;

        // Only direct children are read. Text inside nested elements is not included.
        for (Node node = startNode.getFirstChild(); node != null; node = node.getNextSibling()) {
            if ((node.getNodeType() == Node.TEXT_NODE) || (node.getNodeType() == Node.CDATA_SECTION_NODE)) {
                String value = node.getNodeValue();
                if (value.length() > 0) {
                    if (null == result) {
                        // A single text segment is returned without copying. A StringBuilder is
                        // created only when a second segment appears.
                        result = value; // avoid allocating StringBuilder if
                                        // only one String segment
                    } else {
                        if (!isBuff) {
                            result = new StringBuilder(result.toString());
                            isBuff = true;
                        }
                        ((StringBuilder) result).append(value);
                    }
                }
            }
        }
        // Returns "" and never null when there is no text, so callers can check length() safely.
        return (result == null ? "" : result.toString());
    }

    /**
     * return an attribute value or a children element node's content, given
     * the node and the name
     * 
     * @param startNode
     *            a node that contains a NAME-like attribute or element
     * @param name
     *            name of the NAME-like attribute or element
     * @return the node contents.
     */
    public static String getNodeContentsByName(Node startNode, String name) {
        return XmlUtilities.getNodeContentsByName(startNode, name, null);
    }

    /**
     * return an attribute value or a children element node's content, given
     * the node and the name
     * 
     * @param startNode
     *            a node that contains a NAME-like attribute or element
     * @param name
     *            name of the NAME-like attribute or element
     * @param defaultResult
     *            to use if NAME-like attribute or element isn't found
     * @return the node contents.
     */
    public static String getNodeContentsByName(Node startNode, String name, String defaultResult) {
        // Check the attribute name first.
        Node foundAttribute = startNode.getAttributes().getNamedItem(name);

        if (foundAttribute != null) {
            return foundAttribute.getNodeValue();
        }

        // If no attribute was found, then check for a child element.
        Node foundNode = findNodeByName(startNode, name);

        if (foundNode == null) {
            return defaultResult;
        }

        return getTextNodes(foundNode);
    }

    /**
     * Return the children element nodes of node, optionally filtered by name.
     * @param element node
     * @param elementName name to match, or null for all child elements
     * @return List of child elements or empty list
     */
    public static List<Element> getChildElements(Node element, String elementName) {
        List<Element> childElements = new ArrayList<Element>();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            // Here the comparison uses getNodeName, which includes any prefix, unlike
            // findNodeByName, which uses the local name.
            if (node.getNodeType() == Node.ELEMENT_NODE
                    && (elementName == null || node.getNodeName().equals(elementName))) {
                childElements.add((Element) node);
            }
        }
        return childElements;
    }

    public static List<Element> getChildElements(Node element) {
        return getChildElements(element, null);
    }

    public static List<Node> getChildNodes(Node element) {
        List<Node> childNodes = new ArrayList<Node>();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            childNodes.add(node);
        }
        return childNodes;
    }
    
    /**
     * Searches the first level children of this element for a node with the
     * specified name.
     * 
     * @param startNode
     *            node to scan.
     * @param name
     *            to search for.
     * @return The found node.
     */
    public static Element findNodeByName(Node startNode, String name) {
        for (Node node = startNode.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                // getLocalName is null for nodes built without namespace support, so the qualified
                // name is used for those.
                String nodeName = node.getLocalName();
                if (nodeName == null) {
                    nodeName = node.getNodeName();
                }
                if (nodeName.equals(name)) {
                    return (Element) node;
                }
            }
        }
        return null;
    }

    /**
     * Searches the first level children of this element for nodes with the
     * specified name.
     * 
     * @param startNode
     *            node to scan.
     * @param name
     *            to search for.
     * @return The found nodes.
     */
    public static List<Element> findNodesByName(Node startNode, String name) {
        List<Element> result = new ArrayList<Element>();
        for (Node node = startNode.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                String nodeName = node.getLocalName();
                if (nodeName == null) {
                    nodeName = node.getNodeName();
                }
                if (nodeName.equals(name)) {
                    result.add((Element) node);
                }
            }
        }
        return result;
    }

    /**
     * Sets a given attribute value.
     * 
     * @param document
     *            node belongs to.
     * @param node
     *            to set the attribute value.
     * @param name
     *            of the attribute to set.
     * @param value
     *            to set it to.
     */
    public static void setAttributeValue(Document document, Node node, String name, String value) {

        // Creating the attribute with a null namespace and adding it through setNamedItem replaces
        // an existing attribute with the same name.
        Attr nameAttribute = document.createAttributeNS(null, name);
        nameAttribute.setNodeValue(value);

        NamedNodeMap attributes = node.getAttributes();
        attributes.setNamedItem(nameAttribute);
    }

    /**
     * Gets a given attribute value.
     * 
     * @param node
     *            to get the attribute value.
     * @param name
     *            of the attribute to get the value of.
     * @return The attribute value, or null if not found.
     */
    public static String getAttributeValue(Node node, String name) {

        NamedNodeMap attributes = node.getAttributes();
        // The lookup is by qualified name. A missing attribute returns null.
        Attr attr = (Attr) attributes.getNamedItem(name);

        if (attr != null) {
            return attr.getValue();
        }
        return null;
    }

    /**
     * Gets a given attribute value with a default value.
     * 
     * @param node
     *            to get the attribute value.
     * @param name
     *            of the attribute to get the value of.
     * @param defaultValue
     *            to return if no value found.
     * @return The attribute value, or defaultValue if not found.
     */
    public static String getAttributeValue(Node node, String name, String defaultValue) {
        String value = getAttributeValue(node, name);
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    /**
     * Wraps a provided string in a couple of CDATA tags to escape it. Will take
     * care to escape every internal CDATA tag it encounters.
     * 
     * @param data
     *            The data to escape.
     * @return The cdata to use.
     */
    public static String createCDATA(String data) {
        // Each "]]>" is split across two CDATA sections. For example, "a]]>b" becomes
        // "<![CDATA[a]]]]><![CDATA[>b]]>". A null data value throws.
        return ("<![CDATA[" + data.replace("]]>", "]]]]><![CDATA[>") + "]]>");
    }

    /**
     * Appends a new element to the given parent.
     * 
     * @param doc
     *            used to create the element.
     * @param parent
     *            to append the element to.
     * @param tagName
     *            of the element to create.
     * @return The created element.
     */
    public static Element appendElement(Document doc, Node parent, String tagName) {
        // Created with no namespace, so the element has no namespace even inside a namespace-aware
        // document.
        Element element = doc.createElementNS(null, tagName);
        parent.appendChild(element);
        return element;
    }

    /**
     * Appends a new element containing the given string to the given parent.
     * 
     * @param doc
     *            used to create the element.
     * @param parent
     *            to append the element to.
     * @param tagName
     *            of the element to create.
     * @param text
     *            to setup the element to contain; null is written as "&lt;null&gt;".
     * @return The created element.
     */
    public static Element appendTextElement(Document doc, Node parent, String tagName, String text) {
        return appendTextElement(doc, parent, tagName, text, null);
    }

    /**
     * Appends a new element containing the given string to the given parent.
     * 
     * @param doc
     *            used to create the element.
     * @param parent
     *            to append the element to.
     * @param tagName
     *            of the element to create.
     * @param text
     *            to setup the element to contain; null is written as "&lt;null&gt;".
     * @param defaultText
     *            if text contains it
     * @return The created element, or null if text is the default value.
     */
    public static Element appendTextElement(Document doc, Node parent, String tagName, String text, String defaultText) {
        if (text == null) {
            // Null is written as the literal text "<null>". This substitution happens before the
            // default check, so a default of "<null>" suppresses null text.
            text = "<null>";
        }
        if (defaultText != null && defaultText.equals(text)) {
            return null; // no need to add anything
        }
        Element element = XmlUtilities.appendElement(doc, parent, tagName);
        Text textNode = doc.createTextNode(text);
        element.appendChild(textNode);
        return element;
    }

    /**
     * Appends a new element containing CDATA to the given parent.
     * 
     * @param doc
     *            used to create the element.
     * @param parent
     *            to append the element to.
     * @param tagName
     *            of the element to create.
     * @param text
     *            to setup the cdata to contain.
     * @return The created element.
     */
    public static Element appendCDataElement(Document doc, Node parent, String tagName, String text) {
        return appendCDataElement(doc, parent, tagName, text, null);
    }

    /**
     * Appends a new element containing CDATA to the given parent.
     * 
     * @param doc
     *            used to create the element.
     * @param parent
     *            to append the element to.
     * @param tagName
     *            of the element to create.
     * @param text
     *            to setup the element to contain.
     * @param defaultText
     *            the default text value for this element.
     * @return The created element, or null if text is the default value.
     */
    public static Element appendCDataElement(Document doc, Node parent, String tagName, String text, String defaultText) {

        // Null text is not replaced here and goes straight to createCDATASection.
        if (defaultText != null && defaultText.equals(text)) {
            return null; // no need to add anything
        }

        Element element = XmlUtilities.appendElement(doc, parent, tagName);
        Text textNode = doc.createCDATASection(text);
        element.appendChild(textNode);
        return element;
    }

    /**
     * Validate a node using the given schema.
     * 
     * @param toValidate
     *            the node to validate.
     * @param schema
     *            to use for validation.
     * @exception SAXException
     * @exception IOException
     * @exception ParserConfigurationException
     */
    public static void validate(Node toValidate, Schema schema) throws SAXException, IOException,
            ParserConfigurationException {

        Validator validator = schema.newValidator();
        DOMSource ds = new DOMSource(toValidate);
        validator.validate(ds);
    }

    /**
     * Create a reusable schema object.
     * 
     * @param schemaString
     *            the schema string to parse.
     * @return The create schema object.
     * @throws SAXException
     */
    public static Schema createSchema(String schemaString) throws SAXException {
        return createSchema(schemaString, null);
    }

    /**
     * Create a reusable schema object.
     * 
     * @param schemaString
     *            the schema string to parse.
     * @param resourceResolver
     *            the thing that can find files for processing import/include
     *            statements vs. looking in a URL.
     * @return The create schema object.
     * @throws SAXException
     */
    public static Schema createSchema(String schemaString, LSResourceResolver resourceResolver) throws SAXException {
        // The factory is shared and keeps this resolver until the next call; passing null clears
        // one set earlier.
        SchemaFactory schemaFactory = LocalDocumentBuilder.get().getSchemaFactory();
        schemaFactory.setResourceResolver(resourceResolver);
        Source schemaSource = new StreamSource(new StringReader(schemaString));
        return schemaFactory.newSchema(schemaSource);
    }

    /**
     * determines if two Documents are logically equal or not.
     * 
     * @param document1
     *            First document.
     * @param document2
     *            Second document.
     * @return true if equal, and false if documents have different structures,
     *         or with different values in elements or attributes.
     */
    public static boolean documentsEqual(Document document1, Document document2) {
        return XmlElementDiff.diffDocuments(document1, document2, false);
    }

    /**
     * Test the current XML implementation to see if it matches what we expect.
     * 
     * @return true if the current XML implementation is as expected, and false
     *         if not.
     */
    public static boolean testExpectedXmlImplementations() {
        boolean allCorrect = true;

        String xercesVersion = Version.getVersion();
        // The expected versions and factory class names are fixed. Each mismatch only logs a
        // warning, and all checks run so that every mismatch gets reported.
        allCorrect &= assertEquals("Xerces version", "Xerces-J 2.9.1", xercesVersion);

        String xalanVersion = org.apache.xalan.Version.getVersion();
        allCorrect &= assertEquals("Xalan version", "Xalan Java 2.7.2", xalanVersion);

        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        String dbfClass = documentBuilderFactory.getClass().getName();
        allCorrect &= assertEquals("document builder factory class",
                "org.apache.xerces.jaxp.DocumentBuilderFactoryImpl", dbfClass);

        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        String tfClass = transformerFactory.getClass().getName();
        allCorrect &= assertEquals("transformer factory class", "org.apache.xalan.processor.TransformerFactoryImpl",
                tfClass);

        SchemaFactory schemaFactory = getSchemaFactory();
        String sfClass = schemaFactory.getClass().getName();
        allCorrect &= assertEquals("schema factory class", SCHEMA_FACTORY_CLASS, sfClass);
        return allCorrect;
    }

    public static SchemaFactory getSchemaFactory() {
        SchemaFactory schemaFactory = null;
        try {
            // Asks for the Xerces schema factory by class name first. If it cannot be created, the
            // JAXP default lookup is used.
            schemaFactory = SchemaFactory.newInstance(javax.xml.XMLConstants.W3C_XML_SCHEMA_NS_URI, SCHEMA_FACTORY_CLASS, null);
        } catch (Exception e) {
            // fall back to the default factory in the next step
        }

        if (schemaFactory == null) {
            schemaFactory = SchemaFactory.newInstance(javax.xml.XMLConstants.W3C_XML_SCHEMA_NS_URI);
        }
        return schemaFactory;
    }

    /**
     * Check to see if two strings are equal. If not, log a warning message.
     * 
     * @param message
     *            to use in warning log.
     * @param expected
     *            the expected string.
     * @param actual
     *            the actual string.
     * @return true if both strings are equal, and false otherwise.
     */
    private static boolean assertEquals(String message, String expected, String actual) {
        // When actual is null, this returns false without throwing, because expected is never
        // null.
        if (expected.equals(actual)) {
            return true;
        } else {
            logger.warn("Unexpected " + message + " (expected " + expected + " but was " + actual + ")");
            return false;
        }
    }

    /**
     * Used to clean unwanted whitespace from the XML document.
     * 
     * @param document
     *            to clean up.
     */
    public static void removeWhitespace(Document document) {

        // Select all text nodes that contain only whitespace.
        List<Node> emptyTextNodes = getNodesForXPath(getXPathContext(), "//text()[normalize-space(.) = '']", document);

        for (Node emptyTextNode : emptyTextNodes) {
            emptyTextNode.getParentNode().removeChild(emptyTextNode);
        }
    }

    /**
     * removes all the namespace references from an XML element and returns a
     * new element. Note that this method does NOT scan cdata fields for
     * qualified names.
     * 
     * @param doc
     *            - the new document where the result will go
     * @param element
     *            - an Document branch to be cleansed of XML namespaces
     * @return the element to be added to the passed doc
     */
    public static Element removeNamespaces(Document doc, Element element) {
        // getLocalName is null for elements created without namespace support, which makes the
        // name passed here null.
        Element newElement = doc.createElementNS(null, element.getLocalName());
        NamedNodeMap map = element.getAttributes();
        for (int i = 0; i < map.getLength(); i++) {
            Node node = map.item(i);
            String qualifiedName = node.getLocalName();

            // A plain xmlns declaration has the local name "xmlns" and is skipped. A prefixed
            // declaration such as xmlns:a has the prefix "xmlns" and is skipped too.
            if (qualifiedName == null || qualifiedName.equals("xmlns") || "xmlns".equals(node.getPrefix())) {
                continue;
            } else {
                newElement.setAttributeNS(null, qualifiedName, node.getNodeValue());
            }
        }

        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                Element newChild = removeNamespaces(doc, (Element) child);
                newElement.appendChild(newChild);

            } else {
                // Non-element children are deep-copied into doc unchanged. Prefixed names inside
                // text or CDATA are left as they are.
                Node newNode = doc.importNode(child, true);
                newElement.appendChild(newNode);
            }
        }

        return newElement;
    }
}
