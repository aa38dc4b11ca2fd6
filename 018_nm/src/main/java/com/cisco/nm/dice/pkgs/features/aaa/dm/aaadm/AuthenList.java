/*
 * Holds one named authentication login list: a type and four ordered method slots, with type
 * "login" and every slot "none" by default. The name is checked by
 * AuthenListCollection.validateName in the constructor and in setName, while the type and methods
 * are stored unchecked. A slot holds either a plain method name or a group or cache target
 * carrying the collection's prefixes. equals compares all of these, so the collection can tell
 * changed lists from unchanged ones.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.util.Log;

import java.io.Serializable;

public class AuthenList implements Serializable {

	public transient AuthenList _backup = null;
	transient AAAModel _model = null;

	public static final String TYPE = "login";
	public static final String NONE = "none";

	String _name;
	String _type = TYPE;
	String _method1 = NONE;
	String _method2 = NONE;
	String _method3 = NONE;
	String _method4 = NONE;

	/* list of actual IOS supported method types */
	public static String[] methods = { NONE, "line", "enable", "local", "local-case",
    	                                    AuthenListCollection.GROUP + "radius",
    	                                    AuthenListCollection.CACHE + "radius"};

	/* {group tacacs+,cache tacacs+}: methods the user may not choose */
	public static String[] unsupported_methods = {
			AuthenListCollection.GROUP + "tacacs+",
			AuthenListCollection.CACHE + "tacacs+" };

	/**
	 * Builds a list with the default type and every slot set to none. Throws DiceException if the
	 * name fails validation.
	 */
	public AuthenList(String name) throws DiceException {
		this(name, TYPE, NONE, NONE, NONE, NONE);

	}

	public AuthenList(String name, String type, String method1, String method2,
			String method3, String method4) throws DiceException {


		// Validation runs before any field is set, so a bad name leaves no object.
		AuthenListCollection.validateName(name);

		_name = name;
		_type = type;
		_method1 = method1;
		_method2 = method2;
		_method3 = method3;
		_method4 = method4;

	}

	public String getName() {
		return _name;
	}

	public String getType() {
		return _type;
	}

	public String getMethod1() {
		return _method1;
	}

	public String getMethod2() {
		return _method2;
	}

	public String getMethod3() {
		return _method3;
	}

	public String getMethod4() {
		return _method4;
	}

	/**
	 * Throws before assigning, so an invalid name keeps the old one.
	 */
	public void setName(String val) throws DiceException {
		AuthenListCollection.validateName(val);
		_name = val;
	}

	public void setType(String val) {
		_type = val;
	}

	public void setMethod1(String val) {
		_method1 = val;
	}

	public void setMethod2(String val) {
		_method2 = val;
	}

	public void setMethod3(String val) {
		_method3 = val;
	}

	public void setMethod4(String val) {
		_method4 = val;
	}

	public void printAuthenList() {
		Log.println("*********************************");
		Log.println("Name: " + _name);
		Log.println("Type: " + _type);
		Log.println("Method1: " + _method1);
		Log.println("Method2: " + _method2);
		Log.println("Method3: " + _method3);
		Log.println("Method4: " + _method4);

		Log.println("*********************************");
	}

	/**
	 * Name and type are compared directly, while each method slot also treats two nulls as equal.
	 * The model and backup fields play no part.
	 */
	public boolean equals(java.lang.Object obj) {
		if (this == obj)
			return true;
		if ((obj == null) || (getClass() != obj.getClass()))
			return false;

		AuthenList al = (AuthenList) obj;

		if (!_name.equals(al.getName()))
			return false;
		if (!_type.equals(al.getType()))
			return false;
		if ((_method1 == null && al.getMethod1() != null)
				|| (_method1 != null && !_method1.equals(al.getMethod1())))
			return false;
		if ((_method2 == null && al.getMethod2() != null)
				|| (_method2 != null && !_method2.equals(al.getMethod2())))
			return false;
		if ((_method3 == null && al.getMethod3() != null)
				|| (_method3 != null && !_method3.equals(al.getMethod3())))
			return false;
		if ((_method4 == null && al.getMethod4() != null)
				|| (_method4 != null && !_method4.equals(al.getMethod4())))
			return false;

		return true;
	}

	public void setModel(AAAModel model) {
		_model = model;
	}

	/**
	 * Only restores the transient model; there is no other transient state to rebuild.
	 */
	public void reinitializeTransients(AAAModel model) {
		_model = model;

	}

	// true if none of the four methods is one of the unsupported methods
	public boolean isSupported() {
		// Matching is exact on the prefixed strings. For example, "group tacacs+" fails, but
		// "tacacs+" on its own passes.
		if (_method1.equals(unsupported_methods[0])
				|| _method1.equals(unsupported_methods[1])
				|| _method2.equals(unsupported_methods[0])
				|| _method2.equals(unsupported_methods[1])
				|| _method3.equals(unsupported_methods[0])
				|| _method3.equals(unsupported_methods[1])
				|| _method4.equals(unsupported_methods[0])
				|| _method4.equals(unsupported_methods[1])) {
			return false;
		}

		return true;
	}

}
