/*
 * Holds an ordered list of refresh-rate choices, each stored as a two-element String array of
 * value then display text, plus an optional default value that starts out null.
 */
package com.cisco.nm.uii.reports.grapher;

import java.util.ArrayList;

public class GraphRefreshRateValues {

	public ArrayList values;

	public GraphRefreshRateValues() {
		values = new ArrayList();
	}

	/**
	 * The array order is fixed, and readers rely on it: index 0 holds the value and index 1 holds
	 * the label.
	 */
	public void addOption(String value, String text) {
		String[] s = new String[2];
		s[0] = value;
		s[1] = text;
		values.add(s);
	}

	public void addOption(String value) {
		addOption(value, value);
	}

	public String defaultValue = null;

	public void setDefaultRefreshRate(String rate) {
		this.defaultValue = rate;
	}

	public String getDefaultRefreshRate() {
		return defaultValue;
	}

	public ArrayList getValues() {
		return values;
	}

}
