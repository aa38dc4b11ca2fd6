/*
 * Asks the registry server to refresh its registry and prints the result. main calls
 * refreshRegistry, which sends a REFRESH_REGISTRY request through CTMRegistryServer.executeCommand
 * and keeps the returned CTMRegistry in the registry field. printRegistryContents then walks that
 * field.
 */
package com.cisco.nm.xms.ctm.diagnosis;

import com.cisco.nm.xms.ctm.common.CTMUrnServerProperties;
import com.cisco.nm.xms.ctm.registry.CTMRegistry;
import com.cisco.nm.xms.ctm.registry.CTMRegistryRequest;
import com.cisco.nm.xms.ctm.registry.CTMRegistryResponse;
import com.cisco.nm.xms.ctm.registry.CTMRegistryServer;

import java.util.Enumeration;
import java.util.Vector;

/**
* Class TestRegistry --> to query objects in registry
*
*/
public class TestRegistry {
	CTMRegistry registry;

	public static void main(String[] arg) {
		try {
	    TestRegistry tr = new TestRegistry();

		System.out.println("will refresh registry");
		tr.refreshRegistry();
		System.out.println("Registry refreshed ");
		tr.printRegistryContents();
		}
		catch(Exception e){
			System.out.println("Error "+e.getMessage());
		}
	}

	public void refreshRegistry() throws Exception{

		//Request for refreshing registry
		CTMRegistryResponse response=null;

		response = CTMRegistryServer.executeCommand(new CTMRegistryRequest(CTMRegistryRequest.REFRESH_REGISTRY));
		// Any status other than SUCCESS aborts with an exception and leaves registry unset; main
		// prints the message.
		if (response.getStatus()!=CTMRegistryResponse.SUCCESS) {
			throw new Exception("Cannot refresh registry");
		}

		registry = (CTMRegistry)response.getRegistry();

	}

	public void printRegistryContents() {
		Enumeration enumeration;
		System.out.print("\nRegistry =\t");
		// registry is null until refreshRegistry succeeds, so this must run after it. Each key is
		// cast to an Integer port whose entry is a Vector of CTMUrnServerProperties, printed in
		// the same {port [..]} form as PrintRegistry.
		enumeration= registry.listAllEntries();
			Vector urnServerPropertiesVector;
			while (enumeration.hasMoreElements()) {
				Integer port = (Integer) enumeration.nextElement();
				urnServerPropertiesVector = (Vector) registry.getEntry(port);
				System.out.print("{" + port);
				for (int i=0; i < urnServerPropertiesVector.size(); i++)
				System.out.print(" [" + (CTMUrnServerProperties) urnServerPropertiesVector.elementAt(i) + "]");
				System.out.print("}\n\t\t");
			}
	}
} //TestRegistry
