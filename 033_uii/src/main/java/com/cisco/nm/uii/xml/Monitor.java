/*
 * An empty class with only a no-argument constructor.
 */
package com.cisco.nm.uii.xml;

public class Monitor {

	public Monitor() {

	}

}
