package com.cisco.nm.dcm.cs.platform.system;

import com.cisco.nm.dcm.cs.platform.service.Service2;

/**
 * Management interface for a Java virtual machine.
 */
public interface JVMMBean extends JVMInfo, Service2 {

	public static final String OBJECT_NAME = "JVM";

}
