/*
 * Exposes the running Java VM as MBean attributes and operations: system properties, memory and
 * CPU summaries from the profilers, host name and address, processor and thread counts, and
 * deadlock detection. top and getThreads build a text report wrapped in PRE tags. top first tries
 * an external dumpThreads method through reflection. Otherwise, like getThreads, it walks from the
 * root thread group down through every subgroup, listing each thread with its CPU time, deadlock
 * status and optional stack. startTime, taken at construction, drives the uptime line. The
 * Service2 lifecycle methods do nothing, and isEnabled reports true.
 */
package com.cisco.nm.dcm.cs.platform.system;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.platform.util.profiler.MemoryProfiler;
import com.cisco.nm.dcm.cs.platform.util.profiler.PerfProfiler;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Unified representation of a Java virtual machine
 * in a single MBean interface.
 */
public class JVM implements JVMMBean {

	private Logger logger;
	/**
	 * Set in milliseconds when this object is built; reported uptime counts from here, not from VM
	 * start.
	 */
	private long startTime;

	public JVM() {
		this.logger = Logger.getLogger(JVM.class);
		this.startTime = System.currentTimeMillis();
	}

	public String getJavaVMName() {
		return System.getProperty("java.vm.name");
	}

	public String getJavaVMVersion() {
		return System.getProperty("java.vm.version");
	}

	public String getJavaVMVendor() {
		return System.getProperty("java.vm.vendor");
	}

	public String getOSName() {
		return System.getProperty("os.name");
	}

	public String getOSVersion() {
		return System.getProperty("os.version");
	}

	/**
	 * Each property becomes one "name: value" line, and PRE tags keep the line breaks when shown
	 * as HTML.
	 */
	public String listSystemProperties() {
		Enumeration names = System.getProperties().propertyNames();
		StringBuffer s = new StringBuffer("<PRE>");
		while (names.hasMoreElements()) {
			String name = (String)names.nextElement();
			s.append(name);
			s.append(": ");
			s.append(System.getProperty(name));
			s.append("\n");
		}
		s.append("</PRE>");
		return s.toString();
	}

	public String getMemoryUsage() {
		return MemoryProfiler.getMemoryProfiler().memory();
	}

	public String getCpuUsage() {
		return PerfProfiler.getPerfProfiler().summary();
	}

	public String runGarbageCollector() {
		MemoryProfiler profiler = MemoryProfiler.getMemoryProfiler();
		// force a full garbage collection
		profiler.gc(1);
		// The summary is read after the collection, so it reflects memory after gc.
		return profiler.memory();
	}

	/**
	 * Cached only after a successful lookup. A failure is not cached: that call returns "unknown -
	 * " plus the exception message, and the next call tries again.
	 */
	private String hostName = null;
	private String hostAddress = null;

	public String getHostName() {
		if (hostName != null) {
			return hostName;
		}
		try {
			InetAddress localhost = InetAddress.getLocalHost();
			hostName = localhost.getHostName();
		} catch (UnknownHostException ex) {
			return "unknown - " + ex.getMessage();
		}
		return hostName;
	}

	public String getHostAddress() {
		if (hostAddress != null) {
			return hostAddress;
		}
		try {
			InetAddress localhost = InetAddress.getLocalHost();
			hostAddress = localhost.getHostAddress();
		} catch (UnknownHostException ex) {
			return "unknown - " + ex.getMessage();
		}
		return hostAddress;
	}

	/**
	 * Returns the number of processors available to the virtual machine.
	 * This value may change during a particular invocation of the virtual
	 * machine. Applications that are sensitive to the number of available
	 * processors should therefore occasionally poll this property and adjust
	 * their resource usage appropriately.
	 */
	public int getAvailableProcessors() {
		return Runtime.getRuntime().availableProcessors();
	}

	/**
	 * Climbs parent links from the caller's group to the root and returns that group's estimated
	 * active count, which includes threads in all subgroups.
	 */
	public int getActiveThreadCount() {
		ThreadGroup group = Thread.currentThread().getThreadGroup();
		while (true) {
			if ((group.getParent()) == null) {
				break;
			}
			group = group.getParent();
		}
		return group.activeCount();
	}

	/**
	 * Options are split by Utils.splitStr. -nostack turns off stacks, -h returns usage, and -t
	 * takes every remaining word as a thread name. Any other word returns an error with usage. For
	 * example, "-nostack -t main worker" gives stacktrace false and threads {main, worker}, while
	 * "-t -nostack" treats -nostack as a thread name.
	 */
	public String top(String options) {
		String args[];
		if (options == null) {
			args = new String[0];
		} else {
			args = Utils.splitStr(options);
		}
		ArrayList threadList = new ArrayList();
		boolean stacktrace = true;
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("-t")) {
				// add all the remaining threads to the filter
				for (int j = (i + 1); j < args.length; j++) {
					threadList.add(args[j]);
				}
				break;
			} else if (args[i].equals("-nostack")) {
				stacktrace = false;
			} else if (args[i].equals("-h")) {
				return "top [-h] [-nostack] [-t thread1 thread2 ...]";
			} else {
				return "Unrecognized argument " + args[i] + ", usage:" + "top [-h] [-nostack] [-t thread1 thread2 ...]";
			}
		}
		String threads[] = null;
		// threads stays null when no names were given; only the reflective path passes the names
		// on, and the built-in report lists every thread.
		if (!threadList.isEmpty()) {
			threads = new String[threadList.size()];
			int n = 0;
			Iterator i = threadList.iterator();
			while (i.hasNext()) {
				threads[n++] = (String)i.next();
			}
		}

		String output;
		try {
			// use the Top plugin if present, otherwise fall back to the built-in dump
			Class topClass = Class.forName("com.inkra.pvm.Top");
			output = top(topClass, threads, stacktrace);
		} catch (ClassNotFoundException ex) {
			output = top(threads, stacktrace);
		}
		StringBuffer s = new StringBuffer(output.length());
		s.append("<PRE>\n");
		s.append(output);
		s.append("</PRE>");
		return s.toString();
	}

	/**
	 * Uses the built-in report every time, with no plugin lookup and no thread filter.
	 */
	public String getThreads(boolean stackTrace) {
		String threads[] = null;
		String output = top(threads, stackTrace);
		StringBuffer s = new StringBuffer(output.length());
		s.append("<PRE>\n");
		s.append(output);
		s.append("</PRE>");
		return s.toString();
	}

	/**
	 * When set to true, log all function calls.
	 * This is a noop on a HotSpot java vm.
	 */
	public void traceMethodCalls(boolean flag) {
		// Runtime.traceMethodCalls is gone from the JDK (it did nothing on HotSpot).
	}

	/**
	 * When set to true, log all bytecodes as they are executed.
	 * This is a noop on a HotSpot java vm.
	 */
	public void traceInstructions(boolean flag) {
		// Runtime.traceInstructions is gone from the JDK (it did nothing on HotSpot).
	}

	/**
	 * Returns null rather than an empty string when no thread is deadlocked on monitors; otherwise
	 * it returns the ids in the form "[12, 15]".
	 */
	public String deadLockDetect() {
		ThreadMXBean mbean = ManagementFactory.getThreadMXBean();
		long[] ids = mbean.findMonitorDeadlockedThreads();
		if (ids == null || ids.length == 0) {
			return null;
		} else {
			return Arrays.toString(ids);
		}
	}

	/**
	 * Looks up a static dumpThreads(boolean, String[]). The array built here only supplies the
	 * String[] class for the lookup; the caller's threads, possibly null, is what gets passed. Any
	 * exception, including a missing method, becomes "Error: " plus its message.
	 */
	private String top(Class topClass, String threads[], boolean stacktrace) {
		Class paramTypes[] = new Class[2];
		paramTypes[0] = boolean.class;
		int threadListLength = 0;
		if (threads != null) {
			threadListLength = threads.length;
		}
		Object threadListObj = Array.newInstance(String.class, threadListLength);
		paramTypes[1] = threadListObj.getClass();
		try {
			Method topMethod = topClass.getMethod("dumpThreads", paramTypes);
			Object arguments[] = new Object[2];
			arguments[0] = new Boolean(stacktrace);
			arguments[1] = threads;
			String output = (String)topMethod.invoke(null, arguments);
			return output;
		} catch (Exception ex) {
			return "Error: " + ex.getMessage();
		}
	}

	/**
	 * Report layout: date and uptime, memory and CPU summaries, thread and group counts from the
	 * root group, then the dump of each group. The threads argument is not read.
	 */
	private String top(String[] threads, boolean stackTrace) {
		StringBuffer s = new StringBuffer(2048);
		Date date = new Date();

		s.append(date.toString());
		s.append("  up ");
		// startTime is in milliseconds, so the difference is divided by 1000 to give uptime2Str
		// seconds.
		s.append(uptime2Str((System.currentTimeMillis() - startTime) / 1000));
		s.append("\n");
		s.append(MemoryProfiler.getMemoryProfiler().memory());
		s.append("\n");
		s.append(PerfProfiler.getPerfProfiler().summary());
		s.append("\n");
		ThreadGroup root = getRootThreadGroup();
		s.append(root.activeCount());
		s.append(" threads, ");
		s.append(root.activeGroupCount());
		s.append(" thread groups\n\n");
		s.append(getThreadGroupInfo(root, stackTrace));
		return s.toString();
	}

	private ThreadGroup getRootThreadGroup() {
		ThreadGroup group = Thread.currentThread().getThreadGroup();
		while (true) {
			if ((group.getParent()) == null) {
				break;
			}
			group = group.getParent();
		}
		return group;
	}


	/**
	 * Dumps the group's own threads, then recurses into each direct subgroup, so every group under
	 * the root is printed once.
	 */
	private String getThreadGroupInfo(ThreadGroup group, boolean stackTrace) {
		StringBuffer rc = new StringBuffer();
		String tmp;

		tmp = String.format("*** Thread Group: %s : max priority:%d, daemon:%s ***\r\n\r\n", group.getName(), group.getMaxPriority(), group.isDaemon());
		rc.append(tmp);

		// Dump out all the threads within this threadgroup
		Thread[] threads = new Thread[group.activeCount()];
		// The array is sized by activeCount, which also counts subgroup threads, while enumerate
		// with recurse false fills only direct members. The unused tail stays null, and the loop
		// below stops at the first null.
		group.enumerate(threads, false);
		StringBuffer sb = rc;
		ThreadMXBean mxbean = ManagementFactory.getThreadMXBean();
		Set<Long> deadLocks = new HashSet<Long>();
		// Deadlocked ids are fetched once per group and kept in a set, so each thread is checked
		// with one lookup.
		long[] ids = mxbean.findMonitorDeadlockedThreads();
		if (ids != null) {
			for (long id: ids) {
				deadLocks.add(id);
			}
		}
		for (int i = 0; i < threads.length && threads[i] != null; i++) {
			final Thread t = threads[i];
			final boolean isDeadLocked = deadLocks.contains(t.getId());
			final String status = isDeadLocked ? "DEADLOCKED" : "OK";
			// Stays -1 when the call throws, for example when CPU timing is unsupported; the
			// MXBean itself also returns -1 when timing is disabled or the thread has ended.
			long cpu = -1;
			try {
				//this can throw: UnsupportedOperationException
				cpu = mxbean.getThreadCpuTime(t.getId());
			} catch (Throwable except) {
			}
			tmp = String.format("Thread : %s : id=%d, priority:%d, daemon:%s, cpu:%d, status:%s\r\n", t.getName(), t.getId(), t.getPriority(), t.isDaemon(), cpu, status); 
			sb.append(tmp);
			if (stackTrace == false) {
				// no stack trace requested, go on with the next thread
				continue;
			}

			String msg;
			// Frames are numbered from 1, innermost first, so a line looks like "    1  Foo:run
			// Foo.java:42".
			String fmt = "  %3d  %s:%s    %s:%d\r\n";
			int j = 0;
			StackTraceElement[] trace = t.getStackTrace();
			for (StackTraceElement elem : trace) {
				j++;
				msg = String.format(fmt, j, elem.getClassName(), elem.getMethodName(), elem.getFileName(), elem.getLineNumber());
				sb.append(msg);
			}
			sb.append("\r\n");
		}

		rc.append("\r\n");
		// Now do the thread subgroups
		ThreadGroup[] groups = new ThreadGroup[group.activeGroupCount()];
		// Only direct subgroups are listed here; the recursive call reaches deeper levels.
		group.enumerate(groups, false);
		for (int i = 0; i < groups.length && groups[i] != null; i++) {
			rc.append(getThreadGroupInfo(groups[i], stackTrace));
		}

		return rc.toString();
	}

	/**
	 * Splits seconds into days, hours, minutes and seconds; for example, 93784 gives "1 days 2
	 * hours 3 mins 4 secs".
	 */
	private static String uptime2Str(long uptime) {
		long sec = uptime % 60;
		long min = (uptime / 60) % 60;
		long hour = (uptime / 3600) % 24;
		long day = (uptime / 3600) / 24;
		StringBuffer str = new StringBuffer(Long.toString(day));
		str.append(" days ");
		str.append(hour);
		str.append(" hours ");
		str.append(min);
		str.append(" mins ");
		str.append(sec);
		str.append(" secs");
		return str.toString();
	}

	/**
	 * Formats one thread's header and, when asked, its numbered frames, in the same frame layout
	 * as getThreadGroupInfo but without CPU time or status.
	 */
	private String formatThread(Thread t, boolean stackTrace) {
		String tmp;
		int j = 0;
		StringBuffer sb = new StringBuffer();

		tmp = String.format("Thread : %s : id=%d, priority:%d, daemon:%s ***\r\n", t.getName(), t.getId(), t.getPriority(), t.isDaemon()); 
		sb.append(tmp);
		if (stackTrace == false) {
			// no stack trace requested
			return sb.toString();
		}

		String msg;
		String fmt = "  %3d  %s:%s    %s:%d\r\n";
		StackTraceElement[] trace = t.getStackTrace();
		for (StackTraceElement elem : trace) {
			j++;
			msg = String.format(fmt, j, elem.getClassName(), elem.getMethodName(), elem.getFileName(), elem.getLineNumber());
			sb.append(msg);
		}
		sb.append("\r\n");
		return sb.toString();
	}

	/**
	 * These are no-op methods needed because the interface extends Service2.
	 */
	public void create() throws ServiceException {}
	public void start() throws ServiceException {}
	public void stop() throws ServiceException {}
	public void destroy() throws ServiceException {}
	/**
	 * isEnabled answers true and setEnabled ignores its argument.
	 */
	public boolean isEnabled() throws ServiceException { return true; }
	public void setEnabled(boolean flag) throws ServiceException {}
}
