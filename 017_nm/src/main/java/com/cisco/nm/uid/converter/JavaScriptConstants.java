/*
 * Collects the string pieces that convert joins into JavaScript if-blocks and calls, along with
 * the table that maps a dialog operation name to the JavaScript function name emitted for it.
 * Operation names are classified by their get or set prefix, which decides whether the emitted
 * call takes only the element id or the id and a value.
 */
package com.cisco.nm.uid.converter;

import java.util.Hashtable;

/**
 * This class declares tjava script constants
 *
 */

public class JavaScriptConstants {

	public static final String NEW_LINE						= "\n";         
	public static final String JAVA_SCRIPT_SEPARATOR 		= ".";
	public static final String JAVA_SCRIPT_SPACE 			= " ";
	public static final String JAVA_SCRIPT_IF				= "if";
	public static final String JAVA_SCRIPT_COMMA 			= ",";
	public static final String JAVA_SCRIPT_START_BRACKET	= "(";
	public static final String JAVA_SCRIPT_END_BRACKET	    = ")";
	public static final String JAVA_SCRIPT_CURLY_START		= "{";
	public static final String JAVA_SCRIPT_CURLY_END		= "}";
	public static final String JAVA_SCRIPT_EQUAL_OP			= "=";
	
	// BD Declared Actions e.g. Component With Actions 
	
	public static final String SET_VISIBLE_OPERATION 		= "setVisible";
	public static final String GET_VISIBLE_OPERATION 		= "getVisible";
	public static final String SET_ENABLE_OPERATION  		= "setEnable";
	public static final String GET_ENABLE_OPERATION  		= "getEnable";
	public static final String SET_COLOR_OPERATION 	 		= "setColor";
	public static final String SET_VALUE_OPERATION   		= "setValue";
	public static final String GET_VALUE_OPERATION   	    = "getValue";

	/**
	 * Keyed into the mapping like an operation, so a plus in a statement maps to echoValue.
	 */
	public static final String FIELD_ADD_OPERATION          = "+";

    // Mapping for JavaScript apis
	public static final String JAVA_SCRIPT_GET_VISIBLITY_API= "getVisible";
	public static final String JAVA_SCRIPT_SET_VISIBLITY_API= "setVisible";
	public static final String JAVA_SCRIPT_SET_ENA_API 		= "setElementEnabled";
	public static final String JAVA_SCRIPT_GET_ENA_API 		= "getEnabled";
	public static final String JAVA_SCRIPT_GET_COLOR_API 	= "getColor";
	public static final String JAVA_SCRIPT_COLOR_API 		= "setColor";
	public static final String JAVA_SCRIPT_SET_VALUE_API 	= "setValue";
	public static final String JAVA_SCRIPT_GET_VALUE_API  	= "getValue";
	
	public static final String JAVA_SCRIPT_ECHO_VALUE_API  	= "echoValue";

	
	public static final String JAVA_SCRIPT_TRUE 	= "true";
	public static final String JAVA_SCRIPT_FALSE 	= "false";
	
	/**
	 * convert tests get before set with startsWith; an operation with neither prefix, such as the
	 * plus key, reaches the branch that prints an unknown-operation message and returns just the
	 * function name.
	 */
	public static final String GET_OPER_IDENTIFIER 	= "get";
	public static final String SET_OPER_IDENTIFIER 	= "set";

	/** 
	 * Returns the hashtable containing the DisplayBD names and their
	 * corresponding java script apis 
	 * @return The hashtable with the Mapping between operstion and api
	 */
	public static Hashtable getBDtoJscriptAPIMapping() {
		// A new table is built on each call, so a caller can alter its copy without affecting
		// others; convert's getJScrAPI builds one per lookup.
		Hashtable mappingTable = new Hashtable();
		
		mappingTable.put(SET_VISIBLE_OPERATION,JAVA_SCRIPT_SET_VISIBLITY_API);
		mappingTable.put(GET_VISIBLE_OPERATION,JAVA_SCRIPT_GET_VISIBLITY_API);
		// The enable operations map to differently named functions, setEnable to setElementEnabled
		// and getEnable to getEnabled, while the other operation names map to functions of the
		// same name.
		mappingTable.put(SET_ENABLE_OPERATION,JAVA_SCRIPT_SET_ENA_API);
		mappingTable.put(GET_ENABLE_OPERATION,JAVA_SCRIPT_GET_ENA_API);
		mappingTable.put(SET_COLOR_OPERATION,JAVA_SCRIPT_COLOR_API);
		mappingTable.put(SET_VALUE_OPERATION,JAVA_SCRIPT_SET_VALUE_API);
		mappingTable.put(GET_VALUE_OPERATION,JAVA_SCRIPT_GET_VALUE_API);

		mappingTable.put(FIELD_ADD_OPERATION,JAVA_SCRIPT_ECHO_VALUE_API);
		
		return mappingTable;
	}

}
