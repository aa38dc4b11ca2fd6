/*
 * Serializable holder for an integer x,y pair that defaults to 0,0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import java.io.Serializable;

public class PortLed implements Serializable {
	
	int x;
	int y;

	PortLed() 
	{
		x = 0;
		y = 0;
	}

	PortLed(int xpos, int ypos) 
	{
		x = xpos;
		y = ypos;
	}
}
