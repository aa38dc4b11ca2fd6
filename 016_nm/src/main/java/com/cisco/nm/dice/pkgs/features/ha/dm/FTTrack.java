/*
 * Holds a local and a peer priority, both starting at DEFAULT_PRIORITY (0). The constructor is
 * package-private, so only code in this package creates instances.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import java.io.Serializable;

public class FTTrack
implements Serializable 
{
	
	int priority =DEFAULT_PRIORITY;
	int peerpriority =DEFAULT_PRIORITY;
	
	public static final int DEFAULT_PRIORITY =0;
	
	/**
     *  Creates a new instance of FTTrack 
     */	
	FTTrack( ){
		
	
	}

	public int getPeerpriority(){
		
		return peerpriority;
	}
		
	public int getPriority(){
		
		return priority;
	}
	
	public void setPeerpriority(final int peerpriority){
		
		this.peerpriority =peerpriority;
	}
	
	public void setPriority(final int priority){
		
		this.priority =priority;
	}

	

}
