package com.cisco.nm.dcm.cs.sysapi.metadata;

/**
* Exception thrown by MDOInterface methods when metadata access fails.
*/
public class MDException extends Exception {
    public static final String  _id = "$Header$";

    private String id;
    private String syntax;
    private String detail;

	private String valType;
    
    public static final String InvalidCommand = "Invalid Command";
    public static final String MissingArgument = "Missing Argument";
    public static final String InvalidArgument = "Invalid Argument";
    public static final String UnknownArgument = "Unknown Argument";
    public static final String InvalidValue = "Invalid Value";
    
	/**
     * Construct the exception.
     * @param idx The ID of the object causing error
     * @param det The details of the error
	 */
    public MDException(String idx, String det) {
    	// The message is the id and detail joined by one space; a null argument appears as the
    	// text "null".
    	super(idx + " " + det);
		this.id = idx;
		this.detail = det;
    }
    
	/**
     * Construct the exception.
     * @param idx The ID of the object causing error
     * @param stx The syntax associated with the object
     * @param det The details of the error
     */
    public MDException(String idx, String stx, String det) {
    	// Syntax goes between id and detail in the message, each joined by one space.
    	super(idx + " " + stx + " " + det);
		this.id = idx;
		this.syntax = stx;
		this.detail = det;
    }
    
    public String getId() {
		return this.id;
    }
    
    public String getSyntax() {
		return this.syntax;
    }
    
    public String getDetail() {
		return this.detail;
    }

	/**
     * Persists information about the value being tested
     * when an exception is generated.
     * @param id The ID of the object being tested
     * @param valType The value type being interrogated
     * @param stx The parser syntax string associated with the object test
     * @param det Details about the failing condition
	 */
	public MDException(String id, String valType, String stx, String det) {
		// This form puts the detail first, then the id, then the syntax in brackets, for example
		// "Invalid Value for port [1,65535]".
		super(det + " for " + id + " [" + stx + "]");
		
		this.id = id;
		this.syntax = stx;
		// Only this constructor sets valType, so getValType returns null for exceptions built by
		// the other two.
		this.valType = valType;
		this.detail = det;
	}
	
	/**
     * Get the value type for the failing object.
     * @return A string representation of the value type.
	 */
	public String getValType() {
		return this.valType;
	}
}
