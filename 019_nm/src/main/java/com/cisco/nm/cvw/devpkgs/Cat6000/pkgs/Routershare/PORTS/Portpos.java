/*
 * Serializable integer x,y pair that defaults to 0,0, the same shape as PortLed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import java.io.Serializable;

public class Portpos implements Serializable {
	int x;
	int y;

	Portpos() {
		x = 0;
		y = 0;
	}


	Portpos(int xpos, int ypos) 
	{
		x = xpos;
		y = ypos;
	}
}
