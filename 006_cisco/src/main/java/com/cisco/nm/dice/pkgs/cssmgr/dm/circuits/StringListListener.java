/*
 * Declares the two checks StringList gathers for a proposed add or remove, and the two callbacks
 * it forwards once a change is reported.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Listener for changes to StringList.
 */
public interface StringListListener
{

// ======================================================
// *                        Methods  
// ======================================================

	public Checkpoint checkAddElement( String e );


	public Checkpoint checkRemoveElement( String e );


	public void elementAdded( String e );


	public void elementRemoved( String e );


}
