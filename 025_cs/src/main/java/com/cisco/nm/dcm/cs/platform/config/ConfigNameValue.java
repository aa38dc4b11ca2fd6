package com.cisco.nm.dcm.cs.platform.config;

import java.io.Serializable;

/**
 * One named value of a configuration change: an attribute or column and its value, or a table
 * name and a row index.
 */
public class ConfigNameValue implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private Object value;

	public ConfigNameValue(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public String toString() {
		return name + "=" + value;
	}
}
