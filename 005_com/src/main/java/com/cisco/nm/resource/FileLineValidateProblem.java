/*
 * A validation problem tied to a line number, with ERROR as the default severity. getFullMessage
 * prefixes the message by severity, treating anything other than ERROR and WARNING as Info, and
 * appends the line, as in Error: bad tag (Line : 12).
 */
package com.cisco.nm.resource;

import com.cisco.nm.location.ItemLocation;

public class FileLineValidateProblem extends ValidateProblem {
	public int line;

	public FileLineValidateProblem(ItemLocation itemLocation, String problem, int line) {
		this(itemLocation, problem, ValidateProblem.Severity.ERROR, line);
	}

	public FileLineValidateProblem(ItemLocation itemLocation, String problem, Severity severity, int line) {
		super(itemLocation, problem, severity);
		this.line = line;
	}
	
	public int getLine() {
		return line;
	}
	
	public String getFullMessage() {
		switch (getSeverity()) {
		case ERROR: return "Error: " + getMessage() + " (Line : " + line + ")";
		case WARNING: return "Warning: " + getMessage() + " (Line : " + line + ")";
		default: return "Info: " + getMessage() + " (Line : " + line + ")"; 
		}
	}

}
