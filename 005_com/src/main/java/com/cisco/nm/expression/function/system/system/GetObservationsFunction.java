/*
 * Returns the observation document held by the context's observation recorder, wrapped in a Value;
 * the function takes no parameters and ignores any that are passed.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;

/**
* Returns the XML observation document of the function context
*
 */
public class GetObservationsFunction extends Function {
	public GetObservationsFunction() {
		super("system.getObservations", 
				"Returns the XML observation document",
				new String[] { } );
	}
	
	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
		// Each call asks the recorder again rather than keeping the document in this function.
		Document document = context.getObservationRecorder().getObservationDocument();
		return new Value(document, false);
	}
}
