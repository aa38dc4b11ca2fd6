/*
 * Thread group whose uncaughtException logs a warning for any thread in the group that dies from
 * an uncaught exception. The warning carries the group name, the thread name when given, and the
 * full stack trace.
 */
package com.cisco.nm.dcm.cs.platform.system;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

/**
 * Thread group for services container to catch uncaught
 * exceptions and log to a LoggingService.
 */
public class ContainerThreadGroup extends ThreadGroup {

	private LoggingService logger;

	public ContainerThreadGroup(String name) {
		super(name);
	}

    public ContainerThreadGroup(ThreadGroup parent, String name) {
        super(parent, name);
    }

     
    public void uncaughtException(Thread t, Throwable e) {
    	// The logger is fetched on the first uncaught exception and reused after that.
    	if (logger == null) {
    		logger = Logger.getLogger("com.inkra.mgmt.system");
    	}
    	StringBuffer s = new StringBuffer("Uncaught exception (");
    	s.append(getName());
    	s.append(" threadgroup): ");
    	// A null thread just drops the thread= part of the message.
    	if (t != null) {
    		s.append("thread=");
    		s.append(t.getName());
    		s.append(", ");
    	}
    	s.append(StackTrace.asString(e));
    	logger.warning(s.toString());

    }

}
