/*
 * Adds a free-form string location to a validation problem; the shorter constructor defaults
 * severity to ERROR by delegating to the longer one.
 */
package com.cisco.nm.resource;

import com.cisco.nm.location.ItemLocation;

public class StringLocationValidateProblem extends ValidateProblem {

	/**
	 * Public, and also returned by getLocation.
	 */
	public String location;

	public StringLocationValidateProblem(ItemLocation itemLocation, String problem, String location) {
		this(itemLocation, problem, Severity.ERROR, location);
	}
	
	public StringLocationValidateProblem(ItemLocation itemLocation, String problem, Severity severity, String location) {
		super(itemLocation, problem, severity);
		this.location = location;
	}
	
	public String getLocation() {
		return location;
	}
}
