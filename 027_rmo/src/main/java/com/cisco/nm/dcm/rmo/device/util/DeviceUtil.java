/*
 * Parses RMO node ids split on '/', where segment 1 must be device and segment 3 module, to pull
 * out a module serial number or a virtual context name. Either method throws RuntimeException when
 * the id has any other shape.
 */
package com.cisco.nm.dcm.rmo.device.util;

import com.cisco.nm.dcm.cs.platform.util.Utils;

public class DeviceUtil {

	public static String getModuleSerialNumber(String nodeId) {
		String[] strs = Utils.splitStr(nodeId, '/');
		if( strs.length < 5 || !"device".equals(strs[1]) || !"module".equals(strs[3])) {
			throw new RuntimeException("Not a RMO node id for trinity or csm: " + nodeId);
		}
		String trinityId = strs[4];
		// Checks for the trinity- prefix first and then csm-. The prefix's length is cut from the
		// start of the segment, so trinity-ABC yields ABC.
		int p = trinityId.indexOf("trinity-");
		if( p == -1 ) {
		    p = trinityId.indexOf("csm-");
		    if( p == -1 ) 
			throw new RuntimeException("Not a proper trinity module id: " + nodeId);
		    return trinityId.substring("csm-".length());
		}
		else {
		    return trinityId.substring("trinity-".length());
		}
	}
	
	public static String getVcName(String nodeId) {
		String[] strs = Utils.splitStr(nodeId, '/');
		if( strs.length < 6 || !"device".equals(strs[1]) || !"module".equals(strs[3])) {
			throw new RuntimeException("Not a RMO node id for VC: " + nodeId);
		}
		return strs[5];
	}
	
	public static void main(String[] args) {
		try {
			System.out.println("SN=" + getModuleSerialNumber("/device/c6k-1/module/trinity-SAD09330C30"));
		} catch(Exception xx) { xx.printStackTrace(); }
	}
}
