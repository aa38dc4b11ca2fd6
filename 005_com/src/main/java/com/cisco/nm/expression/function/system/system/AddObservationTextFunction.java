/*
 * Implements system.observeText. The first parameter is parsed as an XML location, the second is
 * taken as a string, and that text is added to the context's observation recorder at the location.
 * The function returns an empty string.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.xmllocation.XmlExpressionProcessor;
import com.cisco.nm.expression.xmllocation.XmlLocationParser;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class AddObservationTextFunction extends Function {

    public AddObservationTextFunction() {
        super("system.observeText", "Add text to a location in the observation document", new String[] { "location",
                "text" });
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // Exactly two parameters are accepted, the location and the text. Any other count fails
        // before the location is parsed.
        if (parameters.size() != 2)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters");

        String locationString = parameters.get(0).asString();
        XmlLocationParser.XmlLocation location = XmlExpressionProcessor.getXmlLocation(locationString);

        String textContent = parameters.get(1).asString();

        XmlExpressionProcessor.xmlAddText(context.getObservationRecorder(), location, textContent);

        // Returns an empty string; the text only reaches the observation recorder through
        // xmlAddText.
        return new Value("");
    }
}
