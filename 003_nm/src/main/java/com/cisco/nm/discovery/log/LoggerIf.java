package com.cisco.nm.discovery.log;

/**
 * Each level has six overloads: with a device, without a device, or message only, each with and
 * without a Throwable. The argument named deviceIP here fills the third, device field in
 * DefaultLoggerIfImpl.
 */
public interface LoggerIf
{
	/**
	 * Binds the logger to its container name. Callers must invoke it before any logging method.
	 */
	public void initialize(String logContainer);

	/* used by app to log messages.
	 *
	 * @param className
	 *	 class name that calls log function, typically__CLASS__, class.getName()
	 * @param methodName
	 *	 method calling the log function, typically__FUNCTION__
	 * @param deviceIP
	 *	 currently processed deviceIP
	 * @param message
	 *	 log message
	 */
	public void debug(String className, String methodName, String deviceIP, String message);
	public void info(String className, String methodName, String deviceIP, String message);
	public void warn(String className, String methodName, String deviceIP, String message);
	public void error(String className, String methodName, String deviceIP, String message);
	public void fatal(String className, String methodName, String deviceIP, String message);

	/**
	 * Overloads without a device leave that field to the implementation, which writes "." in
	 * DefaultLoggerIfImpl.
	 */
	public void debug(String className, String methodName, String message);
	public void info(String className, String methodName, String message);
	public void warn(String className, String methodName, String message);
	public void error(String className, String methodName, String message);
	public void fatal(String className, String methodName, String message);

	/**
	 * Message-only overloads leave class, method and device to the implementation's placeholders.
	 */
	public void debug(String message);
	public void info(String message);
	public void warn(String message);
	public void error(String message);
	public void fatal(String message);

	/* used by app to log messages.
	 *
	 * @param className
	 *	 class name that calls log function, typically__CLASS__, class.getName()
	 * @param methodName
	 *	 method calling the log function, typically__FUNCTION__
	 * @param deviceIP
	 *	 currently processed deviceIP
	 * @param message
	 *	 log message
	 * @param e
	 *	 exception
	 */

	public void debug(String className, String methodName, String deviceIP, String message, Throwable e);
	public void info(String className, String methodName, String deviceIP, String message, Throwable e);
	public void warn(String className, String methodName, String deviceIP, String message, Throwable e);
	public void error(String className, String methodName, String deviceIP, String message, Throwable e);
	public void fatal(String className, String methodName, String deviceIP, String message, Throwable e);

	public void debug(String className, String methodName, String message, Throwable e);
	public void info(String className, String methodName, String message, Throwable e);
	public void warn(String className, String methodName, String message, Throwable e);
	public void error(String className, String methodName, String message, Throwable e);
	public void fatal(String className, String methodName, String message, Throwable e);

	public void debug(String message, Throwable e);
	public void info(String message, Throwable e);
	public void warn(String message, Throwable e);
	public void error(String message, Throwable e);
	public void fatal(String message, Throwable e);
}
