/*
 * Builds create and change commands for the "Resource" and "VirtualContext" types from plain
 * strings. For resources, each property string holds "name=value" pairs separated by ";". Each
 * string becomes its own list of StringNameValuePair, giving a list of lists. Virtual contexts use
 * one flat list with fixed names: "vcname", "resourceclass" and "vlanlist".
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.dal.common.ConfigChangeCmd;
import com.cisco.nm.dcm.dal.common.ConfigCmd;
import com.cisco.nm.dcm.dal.common.ConfigCreateCmd;
import com.cisco.nm.dcm.dal.common.StringNameValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConfigCmdFactory implements Serializable {
	public static ConfigCmd createResource(String resourceName, List resourceProperties) {
		List listOfListOfNVPair = new ArrayList();
		// A null list throws NullPointerException, and a non-String element throws
		// ClassCastException.
		Iterator itor = resourceProperties.iterator();
		while(itor.hasNext()){
			List nameValueList = new ArrayList();
			String resourceStr = (String)itor.next();
			// "cpu=10;mem=20" yields (cpu,10) and (mem,20). "k=" splits to one part and is
			// dropped, and "a=b=c" keeps only (a,b).
			String[] nvPairs = resourceStr.split(";");
			for (int i = 0; i < nvPairs.length; i++) {
                String[] nv = nvPairs[i].split("=");
                if(nv.length >= 2)
                	nameValueList.add(new StringNameValuePair(nv[0], nv[1]));
            }
			// The inner list is added even when empty, so the outer list has exactly one entry per
			// input string.
			listOfListOfNVPair.add(nameValueList);
		}
		
		ConfigCreateCmd create = new ConfigCreateCmd("Resource", resourceName, listOfListOfNVPair);
				
		return create;
	}
	
	public static ConfigCmd updateResource(String resourceName, List resourceProperties) {
		List listOfListOfNVPair = new ArrayList();
		// Parses the properties the same way as `createResource` but wraps the result in a change
		// command.
		Iterator itor = resourceProperties.iterator();
		while(itor.hasNext()){
			List nameValueList = new ArrayList();
			String resourceStr = (String)itor.next();
			String[] nvPairs = resourceStr.split(";");
			for (int i = 0; i < nvPairs.length; i++) {
                String[] nv = nvPairs[i].split("=");
                if(nv.length >= 2)
                	nameValueList.add(new StringNameValuePair(nv[0], nv[1]));
            }
			listOfListOfNVPair.add(nameValueList);
		}
		
		ConfigChangeCmd change = new ConfigChangeCmd("Resource", resourceName, listOfListOfNVPair);
				
		return change;
	}

	public static ConfigCmd createVirtualContext(String virtualContextName, 
			                                     String vlanIds,
			                                     String resourceClassName) {
		List nameValueList = new ArrayList();
		nameValueList.add(new StringNameValuePair("vcname", virtualContextName));
		nameValueList.add(new StringNameValuePair("resourceclass", resourceClassName));
		// "vcname" and "resourceclass" are always added, even when null; only "vlanlist" is
		// skipped when null.
		if(vlanIds != null)
			nameValueList.add(new StringNameValuePair("vlanlist", vlanIds));
		ConfigCreateCmd create = new ConfigCreateCmd("VirtualContext", virtualContextName, nameValueList);
				
		return create;
	}
	
	public static ConfigCmd updateVirtualContext(String virtualContextName, 
            String vlanids,
            String resourceClassName) {
		List nameValueList = new ArrayList();
		// Null fields are left out of the change. The context name is passed only as the command's
		// name, with no "vcname" pair.
		if(resourceClassName != null)
			nameValueList.add(new StringNameValuePair("resourceclass", resourceClassName));
		if(vlanids != null)
			nameValueList.add(new StringNameValuePair("vlanlist", vlanids));
		ConfigChangeCmd change = new ConfigChangeCmd("VirtualContext", virtualContextName, nameValueList);
		
		return change;
	}
}
