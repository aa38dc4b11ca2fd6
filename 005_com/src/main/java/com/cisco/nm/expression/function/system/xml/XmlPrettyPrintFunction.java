/*
 * Implements xml.prettyPrint: the single XML argument's node goes to XmlUtilities.prettyPrint, and
 * the formatted text comes back as a string Value, not as XML.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Node;

/**
 * A function that returns an XML node reformatted as a readable String.
 *
 */
public class XmlPrettyPrintFunction extends Function {
    public XmlPrettyPrintFunction() {
        super("xml.prettyPrint", "Reformat an XML document to something more humanly readable." +
        		"<br>Returns valid XML document with unchanged meaning from the original.",
              new String[] {"document"});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        if (parameters.size() != 1)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters");
        
        // The node is passed as it is, without being lifted to its owner Document the way xml.eq
        // does. Which part gets printed is decided by XmlUtilities.prettyPrint.
        Node inValue = parameters.get(0).asInternalXml();
        String pretty = XmlUtilities.prettyPrint(inValue);
        return new Value(pretty);
    }
}
