package com.cisco.nm.util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ExceptionUtils {
    /**
     * Returns the stack trace and other information from a Throwable in multi-line
     * form.
     * @param throwable the Throwable
     * @return the text lines
     */
    public static String throwableAsTextLines(Throwable throwable) {
        StringBuffer text = new StringBuffer();
        text.append("Threw ");
        throwableAsTextAux(text, throwable);
        return text.toString();
    }

    private static void throwableAsTextAux(StringBuffer text, Throwable throwable) {
        text.append(throwable.getClass().getName()).append(": ").append(throwable.getMessage()).append("\n");
        for (StackTraceElement ste : throwable.getStackTrace()) {
            text.append("    ").append(ste.toString()).append("\n");
        }
        Throwable cause = throwable.getCause();
        if (cause != null && cause != throwable) {
            text.append("Caused by ");
            throwableAsTextAux(text, cause);
        }
    }

    /**
     * Creates a <javaExceptionStack> Element under the given node showing the structure
     * of the provided exception
     * @param doc the owner document
     * @param parentNode the parent node for the new element
     * @param ex the exception to be placed on the stack
     */
    public static void appendExceptionToXmlNode(Document doc, Node parentNode, Throwable ex) {
        Node exceptionStack = doc.createElementNS(null, "javaExceptionStack");
        parentNode.appendChild(exceptionStack);

        for (Throwable th = ex; th != null; th = th.getCause()) {
            Element stackItem = doc.createElementNS(null, "stackItem");
            exceptionStack.appendChild(stackItem);
            stackItem.setAttributeNS(null, "className", th.getClass().getCanonicalName());
            StringBuilder trace = new StringBuilder();
            for (StackTraceElement ste : th.getStackTrace())
                trace.append(ste.toString()).append("\n");
            XmlUtilities.appendTextElement(doc, stackItem, "stackTrace", trace.toString());
            XmlUtilities.appendTextElement(doc, stackItem, "message", th.getMessage());
        }
    }
}
