/*
 * Keeps a short module status value passed to its constructor.
 */
package com.cisco.nm.discovery.util;

public class ModuleStatusMapper {

	private short modulesStatus = 0;
	
	public ModuleStatusMapper(short status) {
		this.modulesStatus = status;
	}
	
	public void update(short status) {
		
	}
	
}
