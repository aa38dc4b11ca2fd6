/*
 * Base of the typed registry entries. Each subclass gives a type tag and converts its value to and
 * from text, and getInternalEntry rebuilds one saved line as an entry of the named type.
 */
package com.cisco.nm.dice.registry;

import java.io.IOException;

public abstract class RegistryEntry {
	protected abstract String getTypeRepr();
	protected abstract void internalize(String extRepr) throws Exception;
	protected abstract String externalize() throws IOException;
	/**
	 * An unrecognized tag yields null, so getInternalEntry then throws NullPointerException when
	 * it sets the key.
	 */
	static RegistryEntry newRegistryEntry(String type) {
		if (type.equals("String")) {
			return new StringRegistryEntry();
		}
		if (type.equals("boolean")) {
			return new BooleanRegistryEntry();
		}
		if (type.equals("int")) {
			return new IntRegistryEntry();
		}
		if (type.equals("String[]")) {
			return new StringArrayRegistryEntry();
		}
		if (type.equals("Object")) {
			return new ObjectRegistryEntry();
		}
		return null;
	}
	/**
	 * For 'boolean flag = true;' q lands on '=', giving type 'boolean' and key 'flag'. The loop
	 * moves q onto the space after '=', which leaves 'true;', and the semicolon is then dropped.
	 */
	static RegistryEntry getInternalEntry(String line)
			throws Exception {
		int q = line.indexOf('=');
		String left = line.substring(0, q);
		int p = left.indexOf(' ');
		String type = left.substring(0, p);
		String key = left.substring(p+1).trim();
		while (line.charAt(q+1) == ' ') {
			q++;
		}
		String val = line.substring(q).trim(); // includes opening quote
		if (val.endsWith(";"))
			val = val.substring(0, val.length()-1);
		RegistryEntry re = newRegistryEntry(type);
		re._key = key;
		re.internalize(val);
		return re;
	}
	public String toString() {
		String v;
		try {
			v = externalize();
		} catch (Exception ex) {
			v = ex.getMessage();
		}
		return "(" + _key + "|" + v + ")";
	}
	String _key;
	String _caller;
}
