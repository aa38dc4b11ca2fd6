/*
 * Applies an XSLT stylesheet, loaded as a resource and compiled once in configure, to the XML text
 * of one handler property and stores the transformed text in another. configure must run before
 * handle. It reads the stylesheet name, the input and output property names and an optional list
 * of extra input names, compiles the stylesheet into reusable Templates, and records each resource
 * imported during compilation as an explicit dependency. handle creates a new Transformer for each
 * call, lets the stylesheet fetch the extra inputs through URIs of the form inputN, and treats
 * every warning or error as a failure.
 */
package com.cisco.nm.pal.customhandler.transform;

import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.Handler;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorExplicitDependency;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorFile;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorList;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorString;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.ResourceFileLoader;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.transform.ErrorListener;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Perform XSLT transformation on the supplied input.
 * 
 */
public class XSLTHandler implements Handler
{
    /**
     * Keys read from the configure properties: the stylesheet resource, the property holding the
     * source XML, a list of further input property names, and the property that receives the
     * result.
     */
    public static final String FILE_PROPERTY = "xslt_file";

    public static final String IN_PROPERTY = "handler_input";

    public static final String IN_PROPERTY_LIST = "handler_input_list";

    public static final String OUT_PROPERTY = "handler_output";

    private TransformerFactory transformerFactory;

    /**
     * Holds the compiled stylesheet; it stays null until configure succeeds, and handle depends on
     * it.
     */
    private Templates templates;

    private String inPropertyName;

    private String outPropertyName;

    /**
     * Position N in this list is what an inputN URI refers to; the list is empty when the
     * configure properties hold no list.
     */
    private List<String> inPropertyList;

    /**
     * Filled by XSLTURIImportResolver while the stylesheet compiles and cleared at the start of
     * each compile, so it holds only the imports of the latest configure.
     */
    private List<HandlerPropertyDescriptorExplicitDependency> dependentFiles = new LinkedList<HandlerPropertyDescriptorExplicitDependency>();

    /**
     * Used only at transform time: a URI such as input1 selects the second name in inPropertyList,
     * and that property's string value is returned as the XML source.
     */
    protected class XSLTURIParameterResolver implements URIResolver
    {
        private final Pattern pattern = Pattern.compile("input(\\d+)");

        private HandlerProperties handlerProperties;

        public XSLTURIParameterResolver(HandlerProperties handlerProperties)
        {
            this.handlerProperties = handlerProperties;
        }

        public Source resolve(String href, String base)
            throws TransformerException
        {
            // find() searches anywhere in href, so "data/input2.xml" also matches and group(1) is
            // "2", selecting the third listed name.
            Matcher m = pattern.matcher(href);
            if (!m.find())
            {
                throw new TransformerException("XSLT import \"" + href
                    + "\" does not match the format inputX");
            }

            // group(1) is the integer position of the input property being
            // requested
            int index = Integer.parseInt(m.group(1));
            // With three listed names, input0 to input2 resolve, and input3 fails with "which is
            // 3" in the message.
            if ((index < 0) || (index >= inPropertyList.size()))
            {
                throw new TransformerException("XSLT import \"" + href
                    + "\" is out of range of the supplied number of parameters"
                    + " which is " + inPropertyList.size());
            }

            String paramName = inPropertyList.get(index);

            // A name that is listed but absent from the properties is an error, not an empty
            // document.
            String resolvedXML = handlerProperties.getProperty(paramName, null);
            if (resolvedXML == null)
            {
                throw new TransformerException("XSLT parameter \"" + paramName
                    + "\" does not exist");
            }

            StreamSource resolvedXMLSource = new StreamSource(
                new StringReader(resolvedXML));
            return resolvedXMLSource;
        }
    }

    /**
     * Used only while compiling in configure: it loads each imported stylesheet as a class-loader
     * resource named by the raw href, without using base.
     */
    protected class XSLTURIImportResolver implements URIResolver
    {
        private ClassLoader classLoader;

        public XSLTURIImportResolver(ClassLoader classLoader)
        {
            this.classLoader = classLoader;
        }

        public Source resolve(String href, String base)
            throws TransformerException
        {
            InputStream is = classLoader.getResourceAsStream(href);
            if (is == null)
            {
                throw new TransformerException("XSLT import \"" + href
                    + "\" does not exist");
            }

            // Recorded only once the resource is found, so a failing import adds no dependency.
            dependentFiles
                .add(new HandlerPropertyDescriptorExplicitDependency(href));

            StreamSource resolvedXMLSource = new StreamSource(is);
            return resolvedXMLSource;
        }
    }

    @Override
    public HandlerPropertyDescriptor[] getPropertyDescriptors()
    {
        ArrayList<HandlerPropertyDescriptor> result = new ArrayList<HandlerPropertyDescriptor>();

        // The four configurable properties come first, then the dependencies found at the last
        // configure; before any configure, only the four are returned.
        result.add(new HandlerPropertyDescriptorFile(FILE_PROPERTY, "xslt"));
        result
            .add(new HandlerPropertyDescriptorString(IN_PROPERTY,
                HandlerPropertyDescriptorString.StringType.VariableReference,
                ""));
        result.add(new HandlerPropertyDescriptorList(IN_PROPERTY_LIST));
        result
            .add(new HandlerPropertyDescriptorString(OUT_PROPERTY,
                HandlerPropertyDescriptorString.StringType.VariableDeclaration,
                ""));

        result.addAll(dependentFiles);

        return result.toArray(new HandlerPropertyDescriptor[0]);
    }

    @Override
    public void configure(ClassLoader loader, ConfigureContext configureContext)
        throws HandlerException
    {
        // A new factory is built on each configure, so resolver and listener settings from an
        // earlier configure do not carry over.
        transformerFactory = javax.xml.transform.TransformerFactory
            .newInstance();
        try
        {
            // An implementation that does not recognise this attribute throws
            // IllegalArgumentException, which is ignored so that configuration still proceeds.
            transformerFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD,
                "");
        }
        catch (IllegalArgumentException e)
        {
            // attribute not supported by this transformer implementation
        }

        String fileName = configureContext.getProperties().getProperty(
            FILE_PROPERTY);
        if (fileName == null)
        {
            throw new HandlerException(
                HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                "Failed to configure file handler, file parameter "
                    + FILE_PROPERTY + " missing.");
        }

        // The whole stylesheet is read into a string through the given loader; null means it could
        // not be loaded.
        String fileContents = ResourceFileLoader.getResourceFile(loader,
            fileName);

        if (fileContents == null)
        {
            throw new HandlerException(
                HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                "Failed to load handler file \"" + fileName + "\"");
        }

        StreamSource xsltSource = new StreamSource(new StringReader(
            fileContents));

        try
        {
            // The clear, the resolver and the listener must all be in place before newTemplates,
            // because imports are resolved and warnings reported during that call; with
            // StrictErrorListener even a warning aborts compilation.
            dependentFiles.clear();
            transformerFactory.setURIResolver(new XSLTURIImportResolver(loader));
            transformerFactory.setErrorListener(new StrictErrorListener());
            templates = transformerFactory.newTemplates(xsltSource);
        }
        catch (TransformerConfigurationException e)
        {
            throw new HandlerException(
                HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                "Failed to compile XSLT transform " + e.getMessage(), e);
        }

        Properties properties = configureContext.getProperties();
        // Names that are absent fall back to the empty string.
        inPropertyName = properties.getProperty(IN_PROPERTY, "");
        outPropertyName = properties.getProperty(OUT_PROPERTY, "");
        Object inList = properties.get(IN_PROPERTY_LIST);
        // A value of any other type under the list key is ignored and replaced by an empty list,
        // so no inputN URI will resolve.
        if (inList instanceof List<?>)
        {
            inPropertyList = (List<String>)inList;
        }
        else
        {
            inPropertyList = new ArrayList<String>();
        }
    }

    @Override
    public void handle(ThreadLocalUtils utils, HandlerContext handlerContext,
        HandlerProperties handlerProperties) throws HandlerException
    {
        String master = handlerProperties.getProperty(inPropertyName);

        if (master == null)
        {
            throw new HandlerException(
                HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                "Failed to find XSLT input parameter : " + inPropertyName);
        }

        StreamSource xmlSource = new StreamSource(new StringReader(master));

        StringWriter out = new StringWriter();
        StreamResult result = new StreamResult(out);

        Transformer transformer;

        try
        {
            // Templates are shared across calls, but each call gets its own Transformer, because
            // the parameter resolver is bound to this call's properties.
            transformer = templates.newTransformer();
            transformer.setURIResolver(new XSLTURIParameterResolver(
                handlerProperties));
            transformer.setErrorListener(new StrictErrorListener());
            transformer.transform(xmlSource, result);
        }
        catch (TransformerConfigurationException e)
        {
            throw new HandlerException(
                HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                "Failed to run XSLT transform " + e.getMessage(), e);
        }
        catch (TransformerException e)
        {
            throw new HandlerException(
                HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                "Failed to run XSLT transform " + e.getMessage(), e);
        }

        // The output is written only after the transform completes; on any failure the output
        // property is left untouched.
        handlerProperties.setProperty(outPropertyName, out.toString());
    }

    public String getInPropertyName()
    {
        return inPropertyName;
    }

    public String getOutPropertyName()
    {
        return outPropertyName;
    }

    public List<String> getInPropertyList()
    {
        return inPropertyList;
    }

    /**
     * Rethrows every report, warnings included, so any stylesheet warning fails the compile or the
     * transform.
     */
    private class StrictErrorListener implements ErrorListener
    {
        public void error(TransformerException exception)
            throws TransformerException
        {
            throw exception;
        }

        public void fatalError(TransformerException exception)
            throws TransformerException
        {
            throw exception;
        }

        public void warning(TransformerException exception)
            throws TransformerException
        {
            throw exception;
        }
    }
};
