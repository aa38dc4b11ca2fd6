package com.cisco.nm.workflow.client;

/**
 * This interface describes the external interface to XDE.
 * 
 *
 */
public interface XDE {

	/**
	 * Capability flags a caller can request for a workflow run; the trailing numbers follow the
	 * declaration order, so reordering changes any ordinal-based use.
	 */
	public enum Capability {
		PROGRESS_FUNCTION_REPORTING, // 00
		RESULT_DOC_FUNCTION_REPORTING, // 01
		CACHE_FUNCTIONS, // 02
		CONSOLE_EVENTS // 03
	};

	/**
	 * Runs a workflow.
	 * 
	 * The document names the package and workflow to execute, whether to
	 * install a debugger, the capabilities to enable and the arguments to
	 * pass (see XDEUtils.createParamDoc).
	 * 
	 * @param callback
	 *            used for messages while running the workflow
	 * @param document
	 *            XPath document expression for the workflow
	 * 
	 * @return a workflow identifier
	 * 
	 * @see XDECallback
	 */
	public int runWorkflow(XDECallback callback, String document);

	/**
	 * Cancel a workflow.
	 * 
	 * @param workflowID
	 *            to cancel
	 * 
	 * @return true if it was able to cancel the workflow, false otherwise
	 */
	public boolean cancelWorkflow(int workflowID);
}
