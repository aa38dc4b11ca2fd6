/*
 * An empty serializable class with only a no-argument constructor.
 */
package com.cisco.nm.dcm.dal.server;

import java.io.Serializable;

public class ConfigChangeUtil implements Serializable {
	public ConfigChangeUtil() {
		super();
	}
}
