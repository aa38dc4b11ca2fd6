package com.cisco.nm.util.config;

/**
 * Indicates that an exception occurred while doing JMX management.
 */
public class JmxMgmtException extends RuntimeException
{

	/**
	 * Unchecked, so callers of register need not declare it.
	 */
	private static final long serialVersionUID = 1L;

	public JmxMgmtException() {
		super();
	}

	public JmxMgmtException(String message) {
		super(message);
	}

	public JmxMgmtException(Throwable cause) {
		super(cause);
	}

	public JmxMgmtException(String message, Throwable cause) {
		super(message, cause);
	}

}
