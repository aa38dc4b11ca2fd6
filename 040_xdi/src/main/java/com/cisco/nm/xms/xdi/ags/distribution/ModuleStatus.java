/*
 * Serializable holder for the status flags of one module's software.
 */
package com.cisco.nm.xms.xdi.ags.distribution;

import java.io.Serializable;

public class ModuleStatus implements Serializable {
	public Boolean swStatus[];
}
