/*
 * Common entry point that runs a layout on a graph view.
 */
package com.cisco.nm.uid.engine.topo;

public interface LayoutInterface 

{
	public void run(); 
}
