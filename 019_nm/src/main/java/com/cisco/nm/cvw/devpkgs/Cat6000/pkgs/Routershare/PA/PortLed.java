/*
 * Serializable pair of integer coordinates x and y, zero unless given to the constructor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import java.io.Serializable;

public class PortLed implements Serializable 
{
	int x = 0;
	int y = 0;		
	
	PortLed ()
	{
		this.x = 0;
		this.y = 0;
		return;
	}

	PortLed ( int x, int y )
	{
		this.x = x;
		this.y = y;
		return;
	}
	

}
