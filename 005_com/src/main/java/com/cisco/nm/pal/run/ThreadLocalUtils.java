package com.cisco.nm.pal.run;

import com.cisco.nm.expression.function.FunctionContext;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.runtime.parser.ParseException;
import org.apache.velocity.runtime.parser.node.SimpleNode;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Instance facade over the per-thread helpers held by FunctionContext, so each call uses the
 * current thread's parser and template engine.
 */
public class ThreadLocalUtils {
    /**
     * Get the DocumentBuilder for the current thread.
     *
     * @return The DocumentBuilder for the current thread.
     */
    public DocumentBuilder getBuilder() {
        // The builder belongs to the calling thread and should not be handed to other threads.
        return FunctionContext.getFunctionThreadUtils().getBuilder();
    }

    /**
     * Tries to parse a string into an Document.  Returns null if it fails.
     */
    public Document getDocument(String xmlStr) {
        return FunctionContext.getFunctionThreadUtils().getDocument(xmlStr);
    }

    /**
     * Tries to parse a string into an Document.  Throws exception if it fails.
     */
    public Document getDocumentThrowExceptions(String xmlStr) throws SAXException, IOException {
        return FunctionContext.getFunctionThreadUtils().getDocumentThrowExceptions(xmlStr);
    }

    /**
     * Quickly execute a velocity template and return a string.
     */
    public String applyVelocityTemplate(String template, String logTag, VelocityContext context) {
        return FunctionContext.getFunctionThreadUtils().applyVelocityTemplate(template, logTag, context);
    }

    /**
     * Parse a velocity template.
     */
    public SimpleNode parseVelocityTemplate(String template, String logTag) throws ParseException {
        return FunctionContext.getFunctionThreadUtils().parseVelocityTemplate(template, logTag);
    }

    /**
     * Execute a parsed velocity template and return a string.
     */
    public String renderVelocityTemplate(SimpleNode simpleNode, VelocityContext context) throws IOException {
        return FunctionContext.getFunctionThreadUtils().renderVelocityTemplate(simpleNode, context);
    }
}
