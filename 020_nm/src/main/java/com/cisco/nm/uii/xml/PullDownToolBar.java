/*
 * Declares a Vector subclass that adds only a no-argument constructor.
 */
package com.cisco.nm.uii.xml;

import java.util.Vector;

public class PullDownToolBar extends Vector {
	public PullDownToolBar()
	{
	  super();
	}
}
