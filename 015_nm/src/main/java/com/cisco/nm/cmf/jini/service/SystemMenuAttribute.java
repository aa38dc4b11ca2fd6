/*
 * Field-less Jini entry used as a lookup template marker for system-menu services.
 */
package com.cisco.nm.cmf.jini.service;

import net.jini.entry.AbstractEntry;

public class SystemMenuAttribute extends AbstractEntry {
	public SystemMenuAttribute() {
		super();
	}
}
