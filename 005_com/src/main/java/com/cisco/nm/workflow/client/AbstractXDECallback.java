package com.cisco.nm.workflow.client;

import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

public abstract class AbstractXDECallback implements XDECallback {

	/**
	 * Do nothing by default, can be implemented by subclasses.
	 */
	public void progressReport(int workflowID, String result) {

	}

	/**
	 * Call into String based version and convert to Values.
	 * 
	 */
	public Value externalFunctionCall(int workflowID, Value[] parameters) throws FunctionException {
		// convert to strings and call back to string function interface
		String[] parametersStrings = new String[parameters.length];
		// Converts each argument to its string form in order, so index i of the string array
		// matches index i of the values; an empty array calls through with no arguments.
		for (int i = 0; i < parameters.length; i++) {
			parametersStrings[i] = parameters[i].asString();
		}
		// Dispatches to the protected String overload, so subclasses only need to override that
		// one to answer external calls.
		String result = externalFunctionCall(workflowID, parametersStrings);
		
		// The string result is always wrapped back as a Value, whatever type the caller passed in.
		return new Value(result);
	}
	
	/**
	 * The default implementation will return empty strings for all external function calls.
	 * 
	 */
	protected String externalFunctionCall(int workflowID, String[] parameters) throws FunctionException {
		// Unless overridden, every external function yields an empty string rather than failing.
		return "";
	}

	
	/**
	 * Do nothing, can be implemented by subclasses.
	 */
	public void result(int workflowID, String resultDocument) {

	}

}
