/*
 * Builds a small XML fragment describing a message and appends it at a caller-given location in
 * the observation document held by the context's observation recorder. The first argument is
 * parsed into an XML location, the second becomes the message key, and each further argument
 * becomes a parameter element. So system.observeMessage("loc", "k", "a", "b") records a message
 * element holding key k followed by parameters a and b, in argument order. The function always
 * returns an empty string.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.xmllocation.XmlExpressionProcessor;
import com.cisco.nm.expression.xmllocation.XmlLocationParser;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;

import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Adds a message element, with its key and parameters, to a location in the observation document.
 * <br>
 * <remark>
 * The function returns a constant "".
 * </remark>
 */

public class ObserveMessageFunction extends Function {
    public ObserveMessageFunction() {
        super("system.observeMessage", "Add a message to a location in the observation document",
          new String[] {"location", "key", "..."});
    }
    
    /** {@inheritDoc} */
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // Location and key are both required and later arguments are optional, so two is the
        // minimum.
        if (parameters.size() < 2) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters");
        }
        
        // One iterator walks the arguments, so the first two are consumed as location and key and
        // the loop below sees only the remainder.
        Iterator<Value> iter = parameters.iterator();

        String locationString = iter.next().asString();
        XmlLocationParser.XmlLocation xmlLocation = XmlExpressionProcessor.getXmlLocation(locationString);

        String messageKey = iter.next().asString();

        // The message is built in its own new document, which is handed to xmlAddFragments as a
        // one-element array.
        Document fragment = XmlUtilities.createDocument();
        Element message = XmlUtilities.appendElement(fragment, fragment, "message");
        XmlUtilities.appendTextElement(fragment, message, "key", messageKey);
          
        while (iter.hasNext()) {
            String param = iter.next().asString();
            XmlUtilities.appendTextElement(fragment, message, "parameter", param);
        }
        XmlExpressionProcessor.xmlAddFragments(context.getObservationRecorder(), xmlLocation,
                                               new Document[] {fragment});
        return new Value("");
    }
}
