/*
 * Implements xml.throwableAsDocument, which turns a wrapped Throwable into a Document rooted at a
 * throwable element. call checks the argument and creates the root. addThrowableElement then fills
 * one element per exception level and recurses into a nested cause element down the cause chain.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Creates an XML document from an arbitrary Throwable object.
 *
 */

public class XmlThrowableAsDocumentFunction extends Function
{
    public XmlThrowableAsDocumentFunction()
    {
        super("xml.throwableAsDocument", "Given a Value which wraps an instance of java.lang.Throwable," +
                                         " returns an XML document which contains all the information in the Throwable." +
                                         " If the throwable or one of its causes is a FunctionException, extra elements are included",
              new String[] { "throwableValue" });
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException
    {
        if (parameters.size() != 1)
        {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters");
        }

        Value throwableValue = parameters.get(0);
        Object throwableObject = throwableValue.asObject();

        if (!(throwableObject instanceof Throwable))
        {
            throw new FunctionException("xde.types.InvalidObject", "Value object was not an instance of java.lang.Throwable");
        }

        Throwable throwable = (Throwable)throwableObject;

        Document document = XmlUtilities.createDocument();

        Element throwableElem = XmlUtilities.appendElement(document, document, "throwable");

        addThrowableElement(document, throwableElem, throwable);

        return new Value(document);
    }

    /**
     * Fills one level in a fixed order: a class attribute, then any FunctionException details,
     * then message and javaStackTrace CDATA elements, and last a cause child.
     */
    private void addThrowableElement(Document document, Element throwableElem, Throwable throwable)
    {
        XmlUtilities.setAttributeValue(document, throwableElem, "class", throwable.getClass().getCanonicalName() );

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        // The Java stack trace, which also lists the causes, is captured in memory. It is turned
        // into text with the platform default charset below.
        throwable.printStackTrace(ps);

        String message = throwable.getMessage();

        if (throwable instanceof FunctionException)
        {
            String xdeStackTrace = ((FunctionException)throwable).getCustomExceptionStack();
            XmlUtilities.appendCDataElement(document, throwableElem, "xdeStackTrace", xdeStackTrace );

            String xdeExceptionName = ((FunctionException)throwable).getName();
            XmlUtilities.setAttributeValue(document, throwableElem, "xdeExceptionName", xdeExceptionName);

            // For a PAL error, the message is tried as an XML document. If parsing fails, the text
            // is kept as an ordinary message element.
            if (xdeExceptionName.equals("xde.pal.PALError"))
            {
                Document palErrorDocument = null;
                try
                {
                    palErrorDocument = XmlUtilities.stringToDocumentWithException(message);
                }
                catch(Exception ex)
                {
                    // ignore the failure to parse (non-fatal)
                }

                if (palErrorDocument != null)
                {
                    // The parsed root is copied in with importNode, since the DOM will not append
                    // a node owned by another document. message is cleared so the content is not
                    // written twice.
                    message = null;
                    Node palErrorElem = document.importNode(palErrorDocument.getDocumentElement(), true);
                    throwableElem.appendChild(palErrorElem);
                }
            }
        }

        if (message != null)
        {
            XmlUtilities.appendCDataElement(document, throwableElem, "message", new String(message));
        }

        XmlUtilities.appendCDataElement(document, throwableElem, "javaStackTrace", new String(baos.toByteArray()));

        // A RuntimeException caused by an IOException yields throwable class RuntimeException
        // containing cause class IOException. The comparison skips a throwable naming itself as
        // its cause.
        if (throwable.getCause() != null && throwable.getCause() != throwable)
        {
            Element causeElem = XmlUtilities.appendElement(document, throwableElem, "cause");
            addThrowableElement(document, causeElem, throwable.getCause());
        }
    }
}
