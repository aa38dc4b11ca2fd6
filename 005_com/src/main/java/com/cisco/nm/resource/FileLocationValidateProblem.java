/*
 * A validation problem tied to a column and a length, with ERROR as the severity when none is
 * given.
 */
package com.cisco.nm.resource;

import com.cisco.nm.location.ItemLocation;

public class FileLocationValidateProblem extends ValidateProblem {
	public int column;
	public int length;
	public FileLocationValidateProblem(ItemLocation itemLocation, String problem, int column, int length) {
		this(itemLocation, problem, ValidateProblem.Severity.ERROR, column, length);
	}
	
	public FileLocationValidateProblem(ItemLocation itemLocation, String problem, Severity severity, int column, int length) {
		super(itemLocation, problem, severity);
		this.column = column;
		this.length = length;
	}
	
	public int getColumn() {
		return column;
	}
	
	public int getLength() {
		return length;
	}
	
	/**
	 * Any severity other than ERROR or WARNING is reported as Info; a warning at column 5 spanning
	 * 3 gives Warning: msg (Location : 5, 3).
	 */
	public String getFullMessage() {
		switch (getSeverity()) {
		case ERROR: return "Error: " + getMessage() + " (Location : " + column + ", "+ length + ")";
		case WARNING: return "Warning: " + getMessage() + " (Location : " + column + ", "+ length + ")";
		default: return "Info: " + getMessage() + " (Location : " + column + ", "+ length + ")"; 
		}
	}

}
