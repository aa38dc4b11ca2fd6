package com.cisco.nm.uid.base;

public class SeparatorBD extends GroupBD
{
/*[start:attributes   DO NOT EDIT THIS LINE!        ]*/
/*[end:attributes   DO NOT EDIT THIS LINE!        ]*/
/*[start:constants   DO NOT EDIT THIS LINE!        ]*/
/*[end:constants   DO NOT EDIT THIS LINE!        ]*/
/*[start:methods   DO NOT EDIT THIS LINE!        ]*/
/*[end:methods   DO NOT EDIT THIS LINE!        ]*/
/*[start:generated_code   DO NOT EDIT THIS LINE! ]*/
public String getKindName() { return "Separator"; }

public static final Class _Class = (SeparatorBD.classCache == null) ? (SeparatorBD.classCache = SeparatorBD.classForName("com.cisco.nm.uid.base.SeparatorBD")) : SeparatorBD.classCache;
static Class classCache;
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
/*[end:generated_code DO NOT EDIT THIS LINE!*/
