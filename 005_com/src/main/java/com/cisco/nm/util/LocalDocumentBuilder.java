package com.cisco.nm.util;

import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.validation.SchemaFactory;

import org.apache.xml.utils.PrefixResolver;
import org.apache.xml.utils.QName;
import org.apache.xpath.VariableStack;
import org.apache.xpath.XPathContext;
import org.apache.xpath.objects.XObject;
import org.w3c.dom.DOMException;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * <p>A ThreadLocal singleton class which returns thread-specific versions of
 * the following classes:</p>
 * <ul>
 * <li>DocumentBuilder &mdash; a namespace-aware and a non-aware DocumentBuilder</li>
 * <li>Transformer &mdash; a Transformer initialised with no stylesheet</li>
 * <li>SchemaFactory &mdash; a SchemaFactory instance</li>
 * <li>PrefixResolver &mdash; a resolver for the known namespace prefixes</li>
 * </ul>
 * <p>This ensures that in a multithreaded environment where each thread is assigned a
 * specific classloader, the objects thread-local state will be used within
 * the context of the given thread.</p>
 *
 */

public class LocalDocumentBuilder {

    private DocumentBuilder namespaceBuilder;
    private DocumentBuilder normalBuilder;
    private Transformer transformer;
    private SchemaFactory schemaFactory;
    private PrefixResolver prefixResolver;

    public static class ParameterVariableStack extends VariableStack {

        private Map<String,String> parameters = new HashMap<String,String>();

        public void resetParameters() {
            parameters.clear();
        }

        public void setParameterValue(String name, String value) {
            parameters.put(name, value);
        }

        @Override
        public XObject getVariableOrParam(XPathContext xctxt, QName qname)
            throws TransformerException {

            String result = parameters.get(qname.getLocalName());
            if (result != null) {
                XObject xobject = XObject.create(result, xctxt);
                return xobject;
            }
            return super.getVariableOrParam(xctxt, qname);
        }
    }

    /**
     * Creates the builders and factories. The context classloader is set to this
     * class's classloader while the factories are created and restored afterwards.
     */
    public LocalDocumentBuilder() {
        ClassLoader previousClassloader = Thread.currentThread().getContextClassLoader();

        try {
            Thread.currentThread().setContextClassLoader(getClass().getClassLoader());

            DocumentBuilderFactory namespaceFactory = DocumentBuilderFactory.newInstance();
            namespaceFactory.setNamespaceAware(true);
            namespaceBuilder = namespaceFactory.newDocumentBuilder();
            namespaceBuilder.setErrorHandler(errorHandler);

            DocumentBuilderFactory normalFactory = DocumentBuilderFactory.newInstance();
            normalBuilder = normalFactory.newDocumentBuilder();
            normalBuilder.setErrorHandler(errorHandler);

            TransformerFactory tf = TransformerFactory.newInstance();
            transformer = tf.newTransformer();

            schemaFactory = XmlUtilities.getSchemaFactory();
            schemaFactory.setErrorHandler(errorHandler);

            prefixResolver = new PrefixResolver() {
                public String getBaseIdentifier() {
                    return null;
                }

                public String getNamespaceForPrefix(String prefix) {
                    String[][] namespaceToPrefix = SchemaToXml.KNOWN_NAMESPACE_TO_PREFIX;

                    for (int i = 0; i < namespaceToPrefix.length; i++) {
                        if (prefix.equals(namespaceToPrefix[i][1])) {
                            return namespaceToPrefix[i][0];
                        }
                    }
                    return null;
                }

                public String getNamespaceForPrefix(String prefix, Node context) {
                    return getNamespaceForPrefix(prefix);
                }

                public boolean handlesNullPrefixes() {
                    return false;
                }
            };

        } catch (TransformerConfigurationException ex) {
            throw new DOMException(DOMException.INVALID_STATE_ERR,
                    "ParserConfigurationException creating DOM Document");
        } catch (FactoryConfigurationError ex) {
            throw new DOMException(DOMException.INVALID_STATE_ERR,
                    "FactoryConfigurationError creating DOM Document");
        } catch (ParserConfigurationException ex) {
            throw new DOMException(DOMException.INVALID_STATE_ERR,
                    "ParserConfigurationException creating DOM Document");
        } finally {
            Thread.currentThread().setContextClassLoader(previousClassloader);
        }
    }

    /**
     * Gets a namespace-aware DocumentBuilder for use on the current thread.
     * @return a DocumentBuilder
     */
    public DocumentBuilder getNamespaceBuilder() {
        return this.namespaceBuilder;
    }

    /**
     * Gets a non-aware DocumentBuilder for use on the current thread.
     * @return a DocumentBuilder
     */
    public DocumentBuilder getNormalBuilder() {
        return this.normalBuilder;
    }

    /**
     * Gets a Transformer instance for use on the current thread.
     * @return a Transformer
     */
    public Transformer getTransformer() {
        return this.transformer;
    }

    /**
     * Gets a SchemaFactory instance for use on the current thread.
     * @return a SchemaFactory
     */
    public SchemaFactory getSchemaFactory() {
        return this.schemaFactory;
    }

    /**
     * Gets a PrefixResolver instance for use on the current thread.
     * @return a PrefixResolver
     */
    public PrefixResolver getPrefixResolver() {
        return this.prefixResolver;
    }

    private ErrorHandler errorHandler = new ErrorHandler() {

        public void error(SAXParseException exception) throws SAXException {
            throw new SAXException(exception);
        }

        public void fatalError(SAXParseException exception) throws SAXException {
            throw new SAXException(exception);
        }

        public void warning(SAXParseException exception) throws SAXException {
            throw new SAXException(exception);
        }
    };

    private static ThreadLocal<LocalDocumentBuilder> localDocumentBuilder =
            new ThreadLocal<LocalDocumentBuilder>() {

                protected synchronized LocalDocumentBuilder initialValue() {
                    return new LocalDocumentBuilder();
                }
            };

    /**
     * Gets a thread-specific LocalDocumentBuilder instance. When the first instance
     * is requested on a given thread, a new document builder is created using the
     * current thread context.
     * @return a LocalDocumentBuilder for the current thread
     */
    public static LocalDocumentBuilder get() {
        return localDocumentBuilder.get();
    }


}
