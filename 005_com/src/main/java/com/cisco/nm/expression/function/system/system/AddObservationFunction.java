/*
 * Implements system.observe. The first parameter is parsed as an XML location, each remaining
 * parameter is converted to an XML document, and all those documents are added to the context's
 * observation recorder at that location. The function returns an empty string.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.xmllocation.XmlExpressionProcessor;
import com.cisco.nm.expression.xmllocation.XmlLocationParser;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;

public class AddObservationFunction extends Function {

    public AddObservationFunction() {
        super("system.observe", "Add XML fragments to a location in the observation document", new String[] { "location",
                Function.ELIPSES });
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // Only the location is required. With three parameters there are two fragments. With one
        // parameter the fragment array is empty.
        if (parameters.size() < 1)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters");

        String locationString = parameters.get(0).asString();
        XmlLocationParser.XmlLocation location = XmlExpressionProcessor.getXmlLocation(locationString);

        Document[] fragments = new Document[parameters.size() - 1];
        for (int i = 1; i < parameters.size(); ++i)
            fragments[i - 1] = parameters.get(i).asXml();

        XmlExpressionProcessor.xmlAddFragments(context.getObservationRecorder(), location, fragments);

        // The empty string is the result because the effect lies in the observation recorder, not
        // in the returned value.
        return new Value("");
    }
}
