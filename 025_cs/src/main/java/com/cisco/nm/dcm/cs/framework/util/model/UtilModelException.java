package com.cisco.nm.dcm.cs.framework.util.model;

/**
* An exception that provides information on a model for which the functionality is not applicable
*/

public class UtilModelException extends Exception {
	public static final String _id = "$Header$ ";
	/**
	 * Constructor
	 */
	public UtilModelException(String msg){
		super(msg);
	}
	/**
	 * Keeps the given exception as the cause, along with its message and stack trace.
	 */
	public UtilModelException(Throwable baseException){
		super(baseException);
	}
	/** Sub-class of UtilModelException used to specify an error of proxy invocation
	 */
	public static class ProxyExecException extends UtilModelException {
		/**
		 * Thrown by ModelProxy.invokeProxy when a proxy class cannot be instantiated, and declared
		 * by getInfo for its own failures.
		 */
		static final long serialVersionUID = 1L;
		/**
		 * Constructor
		 */
		public ProxyExecException(Throwable originalException){
			super(originalException);
		}
		public ProxyExecException(String msg){
			super(msg);
		}
	}
	
}
