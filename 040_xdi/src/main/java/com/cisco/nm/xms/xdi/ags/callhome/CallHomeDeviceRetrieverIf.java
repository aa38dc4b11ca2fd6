/*
 * Contract for fetching CallHomeDevice arrays, with overloads taking nothing, one or several int
 * method ids, or one or several MethodIf objects; every variant declares Exception.
 */
package com.cisco.nm.xms.xdi.ags.callhome;

import com.cisco.nm.xms.xdi.ags.neighbor.MethodIf;

public interface CallHomeDeviceRetrieverIf {
	
	public  CallHomeDevice[] getDevices () throws Exception;
	
	public  CallHomeDevice[] getDevices (int methodId) throws Exception;
	
	public  CallHomeDevice[] getDevices (MethodIf m) throws Exception;

	public  CallHomeDevice[] getDevices (int[] methodIds) throws Exception;
	
	public  CallHomeDevice[] getDevices (MethodIf[] m) throws Exception;

	
}
