package com.cisco.nm.expression.function;

import com.cisco.nm.pal.customhandler.VelocityMgmt;
import com.cisco.nm.util.LocalDocumentBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;

import org.apache.log4j.Logger;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.RuntimeInstance;
import org.apache.velocity.runtime.parser.ParseException;
import org.apache.velocity.runtime.parser.node.SimpleNode;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Utility class used by the FunctionContext to store the ThreadLocal for the function engine 
 */
public class FunctionThreadUtils {
    /**
     * Logger for the thread status
     */
    public static final Logger logger = Logger.getLogger("XDE.ThreadLocal");

    /**
     * One per thread; it is reached by VelocityResourceLoader through the thread's
     * FunctionThreadUtils.
     */
    public static class VelocityResourceLoaderThreadImpl {
        private ClassLoader classLoader;
        
        public void setClassLoader(ClassLoader classLoader) {
            this.classLoader = classLoader;
        }
        
        public InputStream getResourceStream(String fileName) throws ResourceNotFoundException{
        	// With no class loader set, null is returned rather than ResourceNotFoundException.
        	if(classLoader==null){
        		return null;
        	}
            if (fileName.startsWith("/")) {
                // Class loader resource names take no leading slash, so only the first '/' is
                // removed.
                fileName = fileName.replaceFirst("/", "");
            }
            InputStream is = classLoader.getResourceAsStream(fileName);
            if (is == null) {
                throw new ResourceNotFoundException("Failed to load handler file \"" + fileName + "\"");
            }
            return is;
        }
    }

    /**
     * One engine per thread, created lazily on first use.
     */
    private RuntimeInstance velocityEngine;
    /** Do not reattempt to init velocity if it fails the first time */
    private boolean attemptedToInitVelocity = false;
    
    private VelocityResourceLoaderThreadImpl threadImpl = new VelocityResourceLoaderThreadImpl();

    private void initVelocityEngine() {
        // Set first, so a failed init is never retried and velocityEngine stays null afterwards.
        attemptedToInitVelocity = true;

        /*
         * A custom resource loader is registered so that templates are loaded through
         * the class loader set on this thread's resource loader implementation.
         */
        Properties velocityProperties = new Properties();
        velocityProperties.setProperty("resource.loader", "xde"); 
        velocityProperties.setProperty("xde.resource.loader.description", "Velocity XDE loader");
        // Velocity creates this class by reflection, and it routes to the thread's loader
        // implementation.
        velocityProperties.setProperty("xde.resource.loader.class", VelocityResourceLoader.class.getCanonicalName());
        velocityProperties.setProperty("xde.resource.loader.cache", "false");
        velocityProperties.setProperty("xde.resource.loader.modificationCheckInterval", "0");
        velocityProperties.setProperty("velocimacro.library", "");
        if (VelocityMgmt.instance().getInlineVMsReplaceGlobal()) {
            velocityProperties.setProperty("velocimacro.permissions.allow.inline.to.replace.global", "true");
        } else {
            velocityProperties.setProperty("velocimacro.permissions.allow.inline.to.replace.global", "false");
        }
        // Each engine serves a single thread, so one parser is enough.
        velocityProperties.setProperty("parser.pool.size", "1");
        velocityProperties.setProperty("runtime.log.logsystem.class", VelocityNoOutputLogger.class.getCanonicalName());
        
        ClassLoader formerContextCL = Thread.currentThread().getContextClassLoader();
        try {
            this.velocityEngine = new RuntimeInstance();
            this.velocityEngine.setProperty("runtime.log.logsystem", new VelocityNoOutputLogger());
            // The context class loader is switched while init runs and restored in finally, even
            // when init fails.
            Thread.currentThread().setContextClassLoader(this.velocityEngine.getClass().getClassLoader());
            this.velocityEngine.init(velocityProperties);
        } catch (Exception e) {
            logger.error("Failed to create velocity engine for thread : " + e.getMessage(), e);
            velocityEngine = null;
        } finally {
            Thread.currentThread().setContextClassLoader(formerContextCL);
        }
    }

    /**
     * Get a document builder for the thread
     * @return the document builder
     */
    public DocumentBuilder getBuilder() {
        return LocalDocumentBuilder.get().getNamespaceBuilder();
    }

    /**
     * Parse errors are logged and null is returned; the full XML text goes into the log.
     */
    public Document getDocument(String xmlStr) {
        Document doc = null;
        try {
            doc = getDocumentThrowExceptions(xmlStr);
        } catch(SAXException ex) {
            logger.error("SAX Exception while parsing document: " + xmlStr + " : " + ex.getLocalizedMessage());
        } catch(IOException ex) {
            logger.error("IO Exception while parsing document: " + xmlStr + " : " + ex.getLocalizedMessage());
        }
        return doc;
    }

    public Document getDocumentThrowExceptions(String xmlStr) throws SAXException, IOException {        
        // The builder comes from a per-thread, namespace-aware factory.
        Document doc = getBuilder().parse(new InputSource(new StringReader(xmlStr)));
        return doc;
    }

    public String applyVelocityTemplate(String template, String logTag, VelocityContext context) {
        StringWriter w = new StringWriter();
        if(!attemptedToInitVelocity) {
            initVelocityEngine();
        }
        
        try
        {
            // A failed init leaves velocityEngine null. The resulting NullPointerException is
            // caught too, so an empty string comes back.
            velocityEngine.evaluate(context, w, logTag, template);
        } 
        catch (Exception ioe)
        {
            // evaluation failures are logged, whatever was written is returned
            logger.error("Failed to evaluate velocity template " + logTag + " : " + ioe.getMessage(), ioe);
        }
        return w.toString();
    }
    
    /**
     * Parse a Velocity template, the first phase of the parse and render approach.
     * @param template the template text
     * @param logTag the template name
     * @return the parsed template
     * @throws ParseException
     */
    public SimpleNode parseVelocityTemplate(String template, String logTag) throws ParseException {
    	ensureVelocityInited2();
        SimpleNode simpleNode = velocityEngine.parse(new StringReader(template), logTag);
        return simpleNode;
    }
    
    /**
     * Render a parsed Velocity template, the second phase of the parse and render approach.
     * @param simpleNode the parsed template
     * @param context context workspace
     * @return String representing the rendered template
     * @throws IOException on failure
     */
    public String renderVelocityTemplate(SimpleNode simpleNode, VelocityContext context) throws IOException {
    	ensureVelocityInited1();
        StringWriter output = new StringWriter();
        // The fixed log tag "PAL" is used for every render.
        velocityEngine.render(context, output, "PAL", simpleNode);
        return output.toString();
    }

	/**
	 * The same check as ensureVelocityInited2, but it throws IOException to fit the render
	 * signature.
	 */
	private void ensureVelocityInited1() throws IOException {
		if(!attemptedToInitVelocity) {
            initVelocityEngine();
        }
        if(velocityEngine == null) {
           throw new IOException("Velocity engine did not init correctly, check log warnings for the cause.");
        }
	}
	
	/**
	 * Throws ParseException to fit the parse signature.
	 */
	private void ensureVelocityInited2() throws ParseException {
		if(!attemptedToInitVelocity) {
            initVelocityEngine();
        }
        if(velocityEngine == null) {
            throw new ParseException("Velocity engine did not init correctly, check log warnings for the cause.");
        }
	}

	public VelocityResourceLoaderThreadImpl getVelocityResourceLoaderThreadImpl() {
		return threadImpl;
	}
}
