/*
 * Holds a numbered group of blades in insertion order; ModuleSorter numbers its zones upward from
 * LOWEST_ZONE. getModules hands out the stored Vector itself, so changes to it show in the zone.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import java.util.Vector;

public class ModuleZone {

	public static final int LOWEST_ZONE = 0;
	
	int	   _number;
	Vector _serviceModuleNodes;

	public ModuleZone(int number) {
		_number = number;
 		_serviceModuleNodes = new Vector();
	}

	public void addModule(Blade module) {
		_serviceModuleNodes.addElement(module);
	}

	public int getZoneNo() {
           return _number;
	}

	public Vector getModules() {
		return _serviceModuleNodes;
	}
}
