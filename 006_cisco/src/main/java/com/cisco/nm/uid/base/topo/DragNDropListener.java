/*
 * Receives each node that GraphBD.addNode has just added and attached.
 */
package com.cisco.nm.uid.base.topo;

public interface DragNDropListener 
{
	public void nodeDropped(NodeBD node);

}
