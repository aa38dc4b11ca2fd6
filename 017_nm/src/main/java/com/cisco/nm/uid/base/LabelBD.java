/*
 * Describes a text label component that reports the kind name "Label" and carries alignment
 * options in _option.
 */
package com.cisco.nm.uid.base;

public class LabelBD extends ComponentBD
{
	public long _option;
	/**
	 * The alignment flags are distinct bits, 1, 2 and 4, so each is tested with a bitwise AND.
	 */
	public static final long OPTION_left = 1L;
	public static final long OPTION_right = 2L;
	public static final long OPTION_center = 4L;
public String getKindName() { return "Label"; }

static Class classCache;
public static final Class _Class = (classCache == null) ? (classCache = classForName("com.cisco.nm.uid.base.LabelBD")) : classCache;
static Class classForName(String className)
{
	Class result = null;
	try {
		result = Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
	return result;
}

}
