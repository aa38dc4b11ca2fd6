package com.cisco.nm.workflow.client;

import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

/**
 * A callback interface to relay intermediate results (such as logging, external
 * function call requests and final results) back to a caller. Use 
 * AbstractXDECallback if you do not want to implement external function
 * calls.
 * 
 *
 */
public interface XDECallback {
	/**
	 * Provide a progress report back to the calling application.
	 * 
	 * @param workflowID
	 *            which has made this call
	 * @param message
	 *            from the workflow
	 */
	public void progressReport(int workflowID, String message);

	/**
	 * Call an external function
	 * 
	 * @param workflowID
	 *            which has made this call
	 * @param parameters
	 *            values of each function
	 * 
	 * @return result value of the call
	 * 
	 * @throws FunctionException
	 */
	public Value externalFunctionCall(int workflowID, Value[] parameters) throws FunctionException;

	/**
	 * Workflow has completed
	 * 
	 * @param workflowID
	 *            of the completed workflow
	 * @param document
	 *            result from the workflow
	 */
	public void result(int workflowID, String document);
}
