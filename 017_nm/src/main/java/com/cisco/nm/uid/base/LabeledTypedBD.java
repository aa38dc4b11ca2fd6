package com.cisco.nm.uid.base;

public abstract class LabeledTypedBD extends ComponentBD
{
/*[start:attributes   DO NOT EDIT THIS LINE!        ]*/
	public int _options;
/*[end:attributes   DO NOT EDIT THIS LINE!        ]*/
/*[start:constants   DO NOT EDIT THIS LINE!        ]*/
	public static final int OPTION_readonly = 1;
/*[end:constants   DO NOT EDIT THIS LINE!        ]*/
/*[start:methods   DO NOT EDIT THIS LINE!        ]*/
public boolean isReadOnly() {return (_options & OPTION_readonly)>0;}

/*[end:methods   DO NOT EDIT THIS LINE!        ]*/
/*[start:generated_code   DO NOT EDIT THIS LINE! ]*/
public static final Class _Class = (LabeledTypedBD.classCache == null) ? (LabeledTypedBD.classCache = classForName("com.cisco.nm.uid.base.LabeledTypedBD")) : LabeledTypedBD.classCache;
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
