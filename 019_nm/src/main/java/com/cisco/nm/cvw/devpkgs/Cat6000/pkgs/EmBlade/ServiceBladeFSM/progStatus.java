/*
 * Holds one shared static blade counter, Blades, which starts at zero.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeFSM;

import java.io.Serializable;

public class progStatus implements Serializable
{
	public static int Blades = 0;
}
