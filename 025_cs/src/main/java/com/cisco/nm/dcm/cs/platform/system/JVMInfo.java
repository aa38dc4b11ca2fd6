package com.cisco.nm.dcm.cs.platform.system;

/**
 * Provides information about the Java virtual machine.
 */
public interface JVMInfo {
	String getJavaVMName();
	String getJavaVMVersion();
	String getJavaVMVendor();
	String getOSName();
	String getOSVersion();
	String listSystemProperties();
	String getMemoryUsage();
	String getCpuUsage();
	String runGarbageCollector();
	String getHostName();
	String getHostAddress();
	int getAvailableProcessors();
	int getActiveThreadCount();
	String top(String options);
	String getThreads(boolean stackTrace);
	String deadLockDetect();

	/**
	 * When set to true, log all function calls.
	 * This is a noop on a HotSpot JVM.
	 */
	void traceMethodCalls(boolean flag);

	/**
	 * When set to true, log all bytecodes as they are executed.
	 * This is a noop on a HotSpot JVM.
	 */
	void traceInstructions(boolean flag);
}
