/*
 * Holds one parameter as text plus a type name and converts it to a typed Value on demand.
 * getParamValue picks a parser by type name: list, map and xml values are built with a false
 * second argument, boolean, integer and float are parsed to their types, and any other name,
 * including string and multistring, keeps the raw text.
 */
package com.cisco.nm.run;

import com.cisco.nm.util.types.BooleanType;
import com.cisco.nm.util.types.DoubleType;
import com.cisco.nm.util.types.IntegerType;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueListType;
import com.cisco.nm.util.types.ValueMapType;
import com.cisco.nm.util.types.XmlType;

/**
 * Class that wraps a single test parameter
 */

public class RunParameters {

	public static String PARAM_TYPES_STRING = "string";
	public static String PARAM_TYPES_MULTI_STRING = "multistring";
	public static String PARAM_TYPES_XML = "xml";
	public static String PARAM_TYPES_LIST = "list";
	public static String PARAM_TYPES_MAP = "map";
	public static String PARAM_TYPES_BOOLEAN = "boolean";
	public static String PARAM_TYPES_FLOAT = "float";
	public static String PARAM_TYPES_INTEGER = "integer";

	public static String[] PARAM_TYPES = { PARAM_TYPES_STRING,
			PARAM_TYPES_MULTI_STRING, PARAM_TYPES_XML, PARAM_TYPES_LIST,
			PARAM_TYPES_MAP, PARAM_TYPES_BOOLEAN, PARAM_TYPES_FLOAT,
			PARAM_TYPES_INTEGER};
	private String value;
	private String type;

	/**
	 * Without a type, the parameter is treated as a plain string.
	 */
	public RunParameters(String value) {
		this (value, PARAM_TYPES_STRING);
	}

	public RunParameters(String value, String type) {
		this.value = value;
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public String getType() {
		return type;
	}

	public Value getParamValue() throws TypeException
	{
		Value param = null;
		try
		{
			// Type names are matched exactly and case-sensitively, so a type of Integer falls
			// through to the string branch; a null type throws inside the try and also ends up as
			// a string.
			if (type.equals(PARAM_TYPES_LIST))
				param = new Value(ValueListType.fromString(this.value), false);
			else if (type.equals(PARAM_TYPES_MAP))
				param = new Value(ValueMapType.fromString(this.value), false);
			else if (type.equals(PARAM_TYPES_XML))
				param = new Value(XmlType.fromString(this.value), false);
			else if (type.equals(PARAM_TYPES_BOOLEAN))
				param = new Value(BooleanType.fromString(this.value));
			else if (type.equals(PARAM_TYPES_INTEGER))
				param = new Value(IntegerType.fromString(this.value));
			else if (type.equals(PARAM_TYPES_FLOAT))
				param = new Value(DoubleType.fromString(this.value));
			else
				param = new Value(this.value);
		}
		catch (Throwable th)
		{
			// If we fail to create a parameter of the requested type, we will return a string.
			param = new Value(this.value);
		}
		// The caller cannot tell from the result alone whether conversion failed: type integer
		// with value abc yields the string Value abc.
		return param;
	}
}
